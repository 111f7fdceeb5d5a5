/*
 * Compile-time build constants: build type, application id, version code and name, and a debug
 * flag.
 */
package app.config10;

public final class BuildInfo {

	public static final String FLAVOR = "";
	public static final String BUILD_TYPE = "release";
	public static final String APPLICATION_ID = "com.example.speechalg";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "0.2.1";
	public static final boolean DEBUG = false;
}
