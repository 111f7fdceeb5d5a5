/*
 * Declares compile-time constants shared by the fusion code: header keys and source tags,
 * monitoring event ids and attribute keys, offline cache limits, cache priority levels, error code
 * strings and a JavaScript template. Each is a top-level const val, so its value is inlined at
 * every use site and changing one requires recompiling the callers.
 */
package fusion.constants

// trace id默认长度
const val TRACE_ID_LENGTH = 11
// 融合服务版本
const val VERSION = 202206
// 融合服务UA标示
const val FUSION_UA = "FusionKit/2.0.0"
// 来源标识头的key
const val FUSION_HEADER_KEY = "fusion_source"
// 预加载日志的Tag
const val PRELOAD_TAG = "[PreLoadBackground]"
// 后台预下载离线包的事件type
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
// 默认事件-> 命中离线包
const val FUSION_OFFLINE_DEF_EVENT = "0"
// 触发事件-> 下载离线包
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
// 下载事件广播码
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
// 后台预下载离线包的事件广播监听器
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
// fusion相关埋点在omega中的事件id
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
// 控制敏感参数监测埋点的事件id
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
// 存放不安全的参数key
const val FUSION_URL_SENSITIVE_KRY = "param_key"
// 存放不安全的参数值
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
// 敏感参数的key
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
// 敏感参数监测埋点事件中的参数属性key
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
/**
 * Further attribute keys for the sensitive-parameter monitoring event, next to the path key above.
 */
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
/**
 * An Int, unlike the neighbouring String attribute keys.
 */
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"

/**
 * Standard CORS response header name.
 */
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

// 自定义标识头 网络加载
const val FUSION_HEADER_SOURCE_NET = "net"
// 自定义标识头 离线包加载
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
// 自定义标识头 缓存加载
const val FUSION_HEADER_SOURCE_CACHE = "cache"
// 线上离线包目录
const val HYBRID_DIR = "fusioncache"
// 离线管理最大150M
const val MAX_DIR_LEN_M = 150
// 最大缩小比例
const val MAX_SIZE_MULTIPLIER = 0.1f
// 低内存机型最大缩小比例
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0f

// 规定域场景
// 首屏采集的首屏文档
const val ENTRY_BODY = 1
// 首屏采集的首屏meta信息
const val ENTRY_METADATA = 0
// 总场景
const val ENTRY_COUNT = 2
// 获取缓存优先级
// 离线包
const val OFFLINE = 1
// 磁盘
const val DISK = 2
// 网络
const val HTTP = 3
// 预置
const val SYSTEM = 4
// 活动
const val ACTIVE = 5

// 允许白名单查询标识
const val WHITE_CHECKER = "whiteChecker"
// 启用离线
const val WEB_ASSEMBLER = "webAssembler"
// 代理离线
const val WEB_DELEGATE = "webDelegate"
// ERROR +code
const val ERROR_CODE_INVALID_ARGUMENTS = "401"
/**
 * Error codes are Strings, not Ints, so callers compare them as text.
 */
const val ERROR_CODE_NO_INTERFACE = "400"
const val ERROR_CODE_CALLBACK = "402"
const val ERROR_CODE_NO_MODULE = "403"

/**
 * Meant for String.format with eight arguments in order; the first is inserted bare, so it must be
 * a JavaScript literal such as a number, while the other seven land inside single quotes. With
 * fewer than eight arguments String.format throws MissingFormatArgumentException.
 */
const val UPLOAD_JS = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"


const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
