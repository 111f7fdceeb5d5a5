/*
 * Plain mutable record of package, channel, tags, build and version settings; status starts at -1
 * until assigned.
 */
package app.config8;

import java.util.List;

public class SdkConfig {
    public int level;
    public String packageId;
    public List<String> tags;
    public String channel;

    public String buildType;
    public int versionCode;
    public int minVersion;

    public int status = -1;
}
