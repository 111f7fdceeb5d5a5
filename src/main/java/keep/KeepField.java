package keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks what a shrinker must keep under its name.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepField {
}
