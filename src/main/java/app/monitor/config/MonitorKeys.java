package app.monitor.config;

/**
 * Shared string constants for monitor payload field names, storage key prefixes, per-type
 * upper-limit keys and I/O sizes. Every value is a compile-time constant, so callers inline it and
 * must be rebuilt when one changes.
 */
public class MonitorKeys {
    public static final String pageTime = "pt";
    public static final String errTrace = "errTrace";
    public static final String state = "state";
    public static final String clientVersionName = "cvn";

    public static final String appKey = "a";
    public static final String appVersionKey = "av";
    public static final String accessKey = "akey";
    public static final String sequence = "seq";
    public static final String issue = "issue";
    public static final String appStateInfo = "asi";
    public static final String state_code = "stateCode";
    public static final String time = "time";
    public static final String navigation = "nav";
    public static final String errorCode = "errorCode";
    public static final String userSessionId = "usid";
    public static final String userId= "uid";
    public static final String requestId = "rid";
    public static final String session_start_time = "sst";
    public static final String ip = "ip";
    public static final String language = "l";
    public static final String session_start = "ss";
    public static final String app_start_time = "ast";
    public static final String time_zone = "timeZone";
    public static final String infoKey = "info";
    public static final String method = "method";

    public final static String objectId = "oid";
    /**
     * objectId and ownerId both map to "oid", so a map cannot hold both fields. Whichever is
     * written last replaces the other.
     */
    public final static String ownerId = "oid";
    public final static String platformVersion = "platformVersion";




    public final static String smiTag = "smi";
    public final static String ocTag = "oc";
    public final static String otherTag = "ot";

    public final static String massSdkName = "massdk";
    /**
     * A suffix appended to another string, not a key on its own.
     */
    public final static String improveSuffix = "-IMPROVE";


    public final static String deviceModel = "dm";
    public final static String phoneModel = "ph";
    public final static String osVersion = "ov";
    public final static String osVersionName = "ovn";
    public final static String osAppName = "oan";
    public final static String phoneHash = "pph";
    public final static String userToken = "utk";





    public final static String type = "type";

    public final static String traceId = "traceid";

    public final static String scheme = "scheme";


    public final static String reuseConnection = "reuseCon";
    public final static String url = "url";

    public final static String logcat = "logcat";
    public final static String screenshots = "screenshots";

    public final static String patchVersion = "patch_version";
    public final static String isEmbed = "isEmbed";


    /**
     * Per-type sequence counter keys. Each one must stay distinct from the others and from seqKey
     * so counters never overwrite each other.
     */
    public final static String crashSeq = "c_seq";
    public final static String anrSeq = "a_seq";
    public final static String lagSeq = "l_seq";
    public final static String customEventSeq = "ce_seq";
    /**
     * Same string as sequence ("seq"). The two names are interchangeable as keys.
     */
    public final static String seqKey = "seq";
    public final static String upDirection = "up";
    public final static String downDirection = "down";

    /**
     * Key prefixes for each record type. None of them is a prefix of another, so a prefix match on
     * "mas_c_" never picks up "mas_ce_" keys, because the character after "mas_c" differs. Keep
     * that property when adding new prefixes.
     */
    public final static String masCrashPrefix = "mas_c_";
    public final static String masAnrPrefix = "mas_a_";
    public final static String masLagPrefix = "mas_l_";
    public final static String masOomPrefix = "mas_oom_";
    public final static String masDevicePrefix = "mas_de_";
    public final static String masCacheEventPrefix = "mas_ce_";
    public final static String masNetCheckPrefix = "mas_nc_";


    public final static String uniqueDeviceId = "udid";
    public final static String deviceId = "de";
    public final static String location = "loc";
    public final static String cityId = "cityid";
    public final static String systemVersion = "sv";

    public final static String fileHash = "fh";

    public final static String upLimitOrientation = "uo";

    public final static String memoryInfo = "mi";
    public final static String wanType = "wanType";
    public final static String mobileSdkVersion = "msv";
    public final static String connectionState = "conState";
    public final static String protocolName = "protocolName";
    public final static String appName = "an";
    public final static String channelName = "ch";

    public final static String launchEvent = "le";
    public final static String appVersionName = "avn";
    public final static String networkInfo = "ni";
    public final static String crashPackage = "cp";
    public final static String deviceProfile = "dp";
    public final static String bizPayload = "bp";
    public final static String fileType = "file_type";
    public final static String classKey = "class";

    public final static String omegaName = "omega";
    public final static String ifName = "if";





    public final static String upperLimitCrash = "upper_limit_crash";
    public final static String upperLimitAnr = "upper_limit_anr";
    public final static String upperLimitLag = "upper_limit_lag";
    public final static String upperLimitNativeCrash = "upper_limit_native_crash";
    public final static String upperLimitCpuOverload = "upper_limit_cpu_overload";
    public final static String upperLimitMemOverload = "upper_limit_mem_overload";
    public final static String upperLimitSocketKey = "upper_limit_socket_key";
    public final static String upperLimitTrafficKey = "upper_limit_traffic_key";
    /**
     * Built by concatenating constants, so the result is still a compile-time constant:
     * "upper_limit_thread_count_event_key". It follows the same "upper_limit_" naming as the keys
     * above.
     */
    public final static String upperLimitThreadCountEventKey = "upper_limit_" + "thread_count_event_key";
    public final static String upperLimitDiskDetectCountEventKey = "upper_limit_" + "disk_detect_count_event_key";
    public final static String upperLimitCdnDetectOverload = "upper_limit_cdn_detect_overload";
    public final static String upperLimitCdnDetectOday = "upper_limit_cdn_detect_oday";






    public final static String bucketKey = "b";

    public final static String ecg_userChannelId = "ucid";

    /**
     * 1048576 bytes is 1 MiB (1024 * 1024).
     */
    public static final int maxSizeBytes = 1048576;
    /**
     * 30000 ms is 30 seconds. connectTimeoutMillis below uses the same value but is declared
     * separately, so changing one leaves the other as it is.
     */
    public static final int timeoutMillis = 30000;
    /**
     * 8192 bytes is 8 KiB. readBufferSize and bufferSize are separate constants with equal values.
     */
    public static final int readBufferSize =8192;
    public static final int bufferSize= 8192;

    public static final String dycPluginName = "dycplugin";

    public static final String flutterPageEn = "tech_pub_flutter_page_en";

    public static final String alarmLevel = "al";

    /**
     * Charset name as accepted by the standard Java charset lookup. UTF-8 is always supported on
     * the Java platform.
     */
    public static final String utf8Charset ="UTF-8";

    public static final String flutterSdkVersion = "masFlutterSDKVersion";

    public static final int connectTimeoutMillis = 30000;

    public static final String sniperName = "OMGSniper";
    public static final String cssFile = "css";




    public static final String cacheEvent = "ce";
    public final static String netCheck = "nc";


    public static final String background = "background";
    /**
     * The value is spelled "forground", not "foreground". Anything that matches on this string
     * must use this exact spelling, and correcting it changes the value seen by the other side.
     */
    public static final String foreground = "forground";

    public static final String cccKey = "ccc";
    public static final String carrier = "carrier";
    public static final String isiKey = "isi";
    public static final String localError = "localError";
    public static final String coiKey = "coi";
    public static final String ntAppState = "nt_appState";
    public static final String dccKey = "dcc";
    public static final String gpsiKey = "gpsi";
    /**
     * The upper-case value is kept as written.
     */
    public static final String unknownValue = "UNKNOWN";
    public static final String tags = "tags";
    public static final String isRelease = "isRelease";
    public static final String msgId = "msgid";
    /**
     * A file name rather than a payload key.
     */
    public static final String remoteConfFile = "remote.conf";
    public static final String cKey = "c";
    public static final String ntKey = "nt";
    public static final String mKey = "m";
    public static final String adId = "adid";
    public static final String httpDns = "httpdns";
    public static final String cpuAbi = "cpuabi";
    public static final String midKey = "mid";
    public static final String tcKey = "tc";
    public static final String glbKey = "glb";


}
