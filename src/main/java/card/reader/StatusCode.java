/*
 * Integer result codes: zero success, one pending, negative one failure.
 */
package card.reader;

public class StatusCode {
    public static final int SUCCESS = 0;
    public static final int PENDING = 1;
    public static final int FAILED = -1;
}
