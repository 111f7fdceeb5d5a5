package keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps the methods of the class with the given modifiers whose names match methodReg.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepMethods {
    int methodModifiers() default 0;

    String methodReg() default "";
}
