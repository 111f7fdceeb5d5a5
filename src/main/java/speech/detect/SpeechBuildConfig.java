/*
 * Compile-time build flags and identifiers for the speech detection module. As static final
 * constants they are inlined into callers, so changing them needs those callers recompiled.
 */
package speech.detect;

public final class SpeechBuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean ENABLE_LOG = true;
  public static final String APPLICATION_ID = "com.xiaoju.speechdetect";
  public static final String BUILD_TYPE = "release";
  public static final String DETECT_TYPE = "word";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.4.1.6.3";
  public static final boolean ENABLE_DUMP = false;
  public static final boolean ENABLE_UPLOAD = false;
}
