/*
 * Type-level annotation kept at runtime, carrying a class array, optional alias strings and a
 * priority that defaults to 0.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AliasInfo {
    Class<?>[] value();
    String alias() default "";
    String[] aliases() default {};
    int priority() default 0;
}
