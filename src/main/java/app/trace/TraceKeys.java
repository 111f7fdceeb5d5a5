/*
 * Holds string keys for launch and page trace maps, plus integer launch-type codes, and maps such
 * a code to a display label.
 */
package app.trace;

public class TraceKeys {

    // 平台
    public static final String PLATFORM_ANDROID = "android";

    // Launch类型
    public static final int LAUNCH_TYPE_UNKNOWN = 0;
    /**
     * Only codes 1 to 3 get their own label in getLaunchModeName; 0 and every other value share
     * the unknown label.
     */
    public static final int LAUNCH_TYPE_LAUNCH = 1;
    public static final int LAUNCH_TYPE_PULL = 2;
    public static final int LAUNCH_TYPE_SELF = 3;
    public static final String LAUNCH_MODE_NAME = "launchModeName";

    /**
     * Unlike the camelCase launchMode keys, the snake_case values from here on equal the lowercase
     * constant names; for example, API_TOTAL_COST is "api_total_cost".
     */
    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";

    // Launch方式
    public static final String LAUNCH_MODE = "launchMode";

    // App 的启动各阶段
    public static final String STAGES = "stages";

    // App 启动所有阶段的总耗时
    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";

    // App 启动第一阶段耗时
    public static final String FIRST_LOAD_COST = "first_load_cost";

    // App 完整阶段耗时
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";

    // 自定义项
    public static final String CUSTOMS = "customs";

    // 基础信息
    public static final String BASICS = "basics";

    // 接口
    public static final String APIS = "apis";
    public static final String API_TOTAL_COST = "api_total_cost";

    // 页面
    public static final String PAGES = "pages";
    public static final String PAGE_TOTAL_COST = "page_total_cost";

    // 其它信息
    public static final String EXTRAS = "extras";

    // 自定义耗时
    public static final String CUSTOMIZE_PARAMS = "customize_params";
    public static final String TOTAL_COST_CUSTOMIZE = "total_cost_customize";

    public static final String NAME = "name";
    public static final String TOTAL_COST = "total_cost";
    public static final String MAIN_PAGE_NAME = "main_page_name";
    public static final String IMPORTANCE = "importance";

    public static final String TYPE = "type";
    public static final String PROCESS1 = "process1";
    public static final String PROCESS2 = "process2";

    /** 排除的阶段 */
    public static final String EXCLUDE_TIMES = "exclude_times";


    /**
     * Uses a plain switch on the code: 2 returns the LAUNCH_TYPE_PULL label, while 0, 7 or -1 all
     * reach the same unknown-start label.
     */
    public static String getLaunchModeName(int pid) {
        switch (pid) {
            case LAUNCH_TYPE_LAUNCH:
                return "launch启动";
            case LAUNCH_TYPE_PULL:
                return "拉端启动";
            case LAUNCH_TYPE_SELF:
                return "自启动";
            // LAUNCH_TYPE_UNKNOWN shares the default branch, so a new code added without its own
            // case silently gets the unknown label.
            case LAUNCH_TYPE_UNKNOWN:
            default:
                return "未知启动";

        }
    }
}
