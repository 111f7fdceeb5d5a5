/*
 * Runtime-kept method marker listing alias names; MethodRegistry maps each alias to the annotated
 * public method.
 */
package app.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // 运行时保留
@Target(ElementType.METHOD)       // 只能标记在方法上
public @interface MethodAlias {
    String[] value();
}
