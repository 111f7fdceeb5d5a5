/*
 * Three session modes as ints: off 0, on 1, automatic 2.
 */
package app.session;

public interface SessionMode {
    int MODE_OFF = 0;
    int MODE_ON = 1;
    int MODE_AUTO = 2;

}
