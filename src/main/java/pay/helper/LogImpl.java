package pay.helper;

/**
 * Where Logger2 writes its lines.
 */
public interface LogImpl {
    void d(String tag, String msg);

    void v(String tag, String msg);

    void i(String tag, String msg);

    void e(String tag, String msg);

    void w(String tag, String msg);
}
