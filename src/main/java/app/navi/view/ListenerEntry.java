/*
 * Mutable entry binding a name and an integer code to a ViewCallback, with public fields mirrored
 * by getters and setters.
 */
package app.navi.view;

import androidx.annotation.NonNull;

public class ListenerEntry {
    public String name;
    /**
     * Not set by the constructor, so it reads 0 until setCode is called.
     */
    public int code;
    public ViewCallback callback;

    public ListenerEntry(@NonNull String name, @NonNull ViewCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCallback(ViewCallback callback) {
        this.callback = callback;
    }

    public ViewCallback getCallback() {
        return callback;
    }
}
