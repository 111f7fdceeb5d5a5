/*
 * Declares two boolean queries, isEnabled and isReady, for implementers to answer.
 */
package app.core;

public interface StateChecker {
    boolean isEnabled();

    boolean isReady();
}
