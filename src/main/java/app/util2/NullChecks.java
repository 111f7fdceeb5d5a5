/*
 * Returns obj unchanged, or throws a RuntimeException carrying msg if it is null.
 */
package app.util2;

public class NullChecks {

    public static <T> T requireNonNull(T obj, String msg){
        if (obj == null) throw new RuntimeException(msg);
        return obj;
    }
}
