package app.reflect;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class MethodRegistry {
    public String name;                      // 注册源名字
    public Class<?> targetClass;             // 单个目标类
    public Set<Class<?>> targetClasses;      // 多个目标类
    public Map<String, Method> methodMap;    // 缓存构建好的方法映射

    // ------------------------------
    // 构造方法
    // ------------------------------

    public MethodRegistry(String name, Class<?> targetClass) {
        this.name = name;
        this.targetClass = targetClass;
        this.targetClasses = null; // 单类模式，不使用列表
    }

    /**
     * 多类构造方法
     */
    public MethodRegistry(String name, Set<Class<?>> targetClasses) {
        this.name = name;
        this.targetClasses = targetClasses;
        // The default class is the set's first element, which is only stable if the set has a
        // defined order, such as a LinkedHashSet.
        this.targetClass = (targetClasses != null && !targetClasses.isEmpty()) ? targetClasses.iterator().next() : null;
    }

    /**
     * 收集带 @MethodAlias 的方法并填充到 map
     *
     * @param clazz 目标类
     * @param map   方法映射表（alias -> Method）
     */
    public final void collectAnnotatedMethods(Class<?> clazz, Map<String, Method> map) {
        // getMethods includes inherited public methods, so an annotated superclass or interface
        // method is also registered under this class.
        for (Method m : clazz.getMethods()) { // 只收集 public 方法
            MethodAlias anno = m.getAnnotation(MethodAlias.class); // 获取注解
            if (anno == null) continue;                            // 未标注则跳过
            for (String alias : anno.value()) {
                // A later method with the same alias overwrites an earlier one, so with several
                // classes the winner follows the set's iteration order.
                map.put(alias, m);                                 // alias 映射 Method
            }
        }
    }

    // ------------------------------
    // 方法映射构建
    // ------------------------------

    /**
     * 构建 alias -> Method 映射
     *
     * @return Map key=alias, value=Method
     */
    public final Map<String, Method> buildMethodMap() {
        Map<String, Method> map = new HashMap<>(); // 返回的映射表

        // A non-empty set takes priority over targetClass; an empty set falls back to single-class
        // mode.
        if (targetClasses != null && !targetClasses.isEmpty()) {
            // 多类模式：遍历所有类收集 alias
            for (Class<?> clazz : targetClasses) {
                collectAnnotatedMethods(clazz, map);
            }
        } else if (targetClass != null) {
            // 单类模式：只收集目标类方法
            collectAnnotatedMethods(targetClass, map);
        }

        return map;
    }

    // ------------------------------
    // 方法查询
    // ------------------------------

    /**
     * 获取所有已注册的方法别名
     *
     * @return JSONArray 包含所有 alias
     */
    public JSONArray getMethodNames() {
        JSONArray array = new JSONArray();

        if (methodMap == null) {
            // The map is built once and cached; classes or annotations changed afterwards are not
            // picked up. The null check is unsynchronised, so concurrent first calls may each
            // build a map.
            methodMap = buildMethodMap(); // 延迟加载，只有第一次调用才构建
        }

        for (String alias : methodMap.keySet()) {
            array.put(alias);             // 将 alias 放入 JSONArray
        }

        return array;
    }

    /**
     * 获取目标类列表
     *
     * @return 目标类集合
     */
    public Set<Class<?>> getTargetClasses() {
        if (targetClasses != null && !targetClasses.isEmpty()) {
            return targetClasses;                    // 多类模式返回
        } else {
            // A fresh empty set is returned on each call in single-class mode, so adding to it
            // does not change the registry.
            return new LinkedHashSet<>();        // 否则返回空集合
        }
    }

    /**
     * 获取注册源名字
     *
     * @return 注册源名字
     */
    public String getName() {
        return name;
    }

    /**
     * 获取默认目标类
     *
     * @return 单个目标类
     */
    public Class<?> getTargetClass() {
        if (targetClass != null) return targetClass;
        if (targetClasses != null && !targetClasses.isEmpty())
            return targetClasses.iterator().next();
        return null;
    }

    /**
     * 根据方法别名获取 Method 对象
     *
     * @param methodName 方法别名
     * @return Method 对象，如果不存在返回 null
     */
    public Method getMethod(String methodName) {
        if (methodMap == null) {
            methodMap = buildMethodMap();  // 延迟加载
        }
        // Returns null both for an unknown alias and when no target class was given.
        return methodMap.get(methodName); // 查找映射表
    }
}
