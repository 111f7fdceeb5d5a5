/*
 * Sets a named field by reflection, rethrowing any failure as a RuntimeException naming the field.
 */
package app.util2;

import java.lang.reflect.Field;

public class ReflectUtils {

    public static void setField(String name, Object src, Object value) {
        try {
            // getDeclaredField searches only the runtime class of src, not its superclasses.
            Field field = src.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(src, value);
        } catch (Exception e) {
            throw new RuntimeException("updateFiled failed: filedName = " + name, e);
        }
    }
}
