/*
 * Stand-in for the hybrid SDK's console message (com.didi.onehybrid): a line the page wrote to
 * its console.
 */
package com.didi.onehybrid.api.wrapper;

public interface IConsoleMessage {
    String message();

    String sourceId();

    int lineNumber();
}
