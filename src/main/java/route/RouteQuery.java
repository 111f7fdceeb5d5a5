/*
 * Search request holding query text, a result limit and a mode; the no-argument form starts with
 * an empty query, limit zero and MODE_DEFAULT.
 */
package route;

public class RouteQuery {
    /**
     * 默认模式
     */
    public static final int MODE_DEFAULT = 3;

    /**
     * 扩展模式
     */
    public static final int MODE_EXTRA = 4;

    public String query = "";

    public int limit;

    public int mode = MODE_DEFAULT;

    public RouteQuery() {
    }

    /**
     * Stores the arguments unchecked, so a null query, negative limit or unknown mode is kept.
     */
    public RouteQuery(String query, int limit, int mode) {
        this.query = query;
        this.limit = limit;
        this.mode = mode;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
