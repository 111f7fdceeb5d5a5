/*
 * Shared integer result codes for the session package, held as interface constants.
 */
package app.session;

public interface ErrorCodes {
    int CODE_NORMAL = 1;
    int CODE_START = 2011;
    int CODE_ERROR = 2;
    int CODE_FAILURE = -2;
    int CODE_LIMIT = 1025;
    int CODE_RETRY = 4;



}
