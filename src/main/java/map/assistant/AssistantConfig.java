/*
 * Build constants for the assistant module: package name, debug flag, base URLs, SDK version and
 * app metadata. VersionLogger repeats the SDK version and app type as literals, so changes here
 * need matching edits there.
 */
package map.assistant;

public final class AssistantConfig {
  public static final String packageName = "com.didi.map.sdk.assistant";

  public static final boolean debug = false;
  public static final String baseUrl = "https://assistant.example";
  public static final String altBaseUrl = "https://assistant.example";
  public static final String sdkVersion = "0.0.557";

  public static final int versionCode = 1;
  public static final String flavor = "";
  public static final String versionName = "1.0";
  public static final String buildType = "release";
  public static final String appType = "driver";
}
