package app.navigation;

/**
 * One voice prompt of the navigation: its kind, the text to speak, the sound file to play (an
 * asset path) and an extra tag.
 */
public class NavSound {
    public int type;
    public String text;
    public String soundFile;
    public String extra;

    public NavSound(int type, String text, String soundFile, String extra) {
        this.type = type;
        this.text = text;
        this.soundFile = soundFile;
        this.extra = extra;
    }

    public NavSound(String text) {
        this(0, text, "", "");
    }

    public void setText(String text) {
        this.text = text;
    }
}
