package app.analytics;

/**
 * <p>
 * 功能描述：事件相关常量
 */
public interface EventKeys {

    /**
     * aoe初始化事件
     */
    String aoeEventInit = "aoe_event_init";

    /**
     * aoe释放事件
     */
    String aoeEventRelease = "aoe_event_release";

    /**
     * 事件存储模块的key
     */
    String keyModuleTag = "key_module_tag";

    /**
     * 内存占用
     */
    String MEM_KEY = "mem";

    /**
     * cpu使用率
     */
    String cpu = "cpu";


    /**
     * 耗时
     */
    String timeCost = "timec";
}
