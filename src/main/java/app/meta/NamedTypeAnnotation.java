/*
 * Annotation for types, visible at runtime, carrying an optional name that defaults to empty.
 */
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NamedTypeAnnotation {
    String name() default "";
}
