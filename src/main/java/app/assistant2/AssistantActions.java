/*
 * Host callbacks handed to assistant views through InitParams; each method here does nothing and
 * getText returns null.
 */
package app.assistant2;

public class AssistantActions {
    public void clearState() {
    }

    public String getText() {
        return null;
    }

    public void hide() {
    }

    public void release() {
    }

    public void reset() {
    }

    public void setListening(boolean z) {
    }

    public void setProgress(int i) {
    }

    public void setSpeaking(boolean z) {
    }
}
