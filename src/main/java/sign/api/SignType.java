/*
 * Defines three integer sign type codes, 1 to 3, and an empty annotation that is kept only in
 * source.
 */
package sign.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SignType {

    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_THREE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeDef {}
}
