/*
 * Result states as ints: OK 1, FAILED 0, PENDING 2.
 */
package app.session;

public interface Status {

    int OK = 1;
    int FAILED = 0;
    int PENDING = 2;

}
