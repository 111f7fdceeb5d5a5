package base;

import safety.media.SpeechPlayer;

/** What a collection flow holds while it runs (its speech player); released when the flow ends. */
public class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        SpeechPlayer player = SpeechPlayer.instance;
        if (player != null) player.release();
    }
}
