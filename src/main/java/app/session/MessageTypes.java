/*
 * Integer message type tags for sessions; several values coincide numerically with codes in
 * ErrorCodes.
 */
package app.session;

public interface MessageTypes {
    int TYPE_NONE = 1;
    int TYPE_START = 2011;
    int TYPE_STATUS = 4;
    int TYPE_DRIVER = 2;
    int TYPE_ARRIVE = 5;
    int TYPE_ORDER = 11;
    int TYPE_ROUTE = 8;
    int TYPE_SERVICE = 12;
    int TYPE_CANCEL = 7;

}
