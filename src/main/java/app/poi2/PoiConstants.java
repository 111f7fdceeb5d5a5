/*
 * Integer codes and a storage key for the POI module, plus a source-only marker annotation; some
 * codes share values, e.g. FLAG_258 and FLAG_258_ALT are both 258.
 */
package app.poi2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * POI 模块使用的常量
 */
public interface PoiConstants {

    int MODE_POI = 6;

    /**
     * POI参数存储键
     */
    String PARAMS_KEY = "params_poi";

    int FLAG_259 = 259;

    int FLAG_2 = 2;

    int FLAG_260 = 260;

    int FLAG_257 = 257;

    int FLAG_258 = 258;

    int FLAG_258_ALT = 258;

    int FLAG_260_ALT = 260;

    /**
     * 仅源码保留的注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StringDef {
    }

}
