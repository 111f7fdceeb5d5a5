/*
 * Holds one build-wide version code constant, fixed at zero.
 */
package app.build;

public class BuildConstants {
    public static final int VERSION_CODE = 0;
}
