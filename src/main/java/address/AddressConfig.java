/*
 * Compile-time constants for a release build with debug and mock off, plus the package and
 * database names.
 */
package address;

public final class AddressConfig {

    public static final String BUILD_TYPE = "release";

    public static final boolean IS_DEBUG = false;

    public static final boolean IS_MOCK = false;

    public static final String PACKAGE_NAME = "com.sdk.address";

    public static final String REC_SUG_DB_NAME = "map_rec_sug_db";
}
