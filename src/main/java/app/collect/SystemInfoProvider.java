/*
 * Contract for a named source that reports whether it is enabled and gives a timestamp.
 */
package app.collect;

public interface SystemInfoProvider {

    boolean isEnabled();

    String getName();

    long getTimestamp();
}
