/*
 * Declares one operation, loading a native library given its name; each implementation decides how
 * that load is done.
 */
package nativelib;

public interface LibraryLoader {
    void loadLibrary(String name);
}
