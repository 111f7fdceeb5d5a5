package voice;

/** The host of a wake scene. */
public interface VoiceHost {
    /** How long, in ms, the host keeps the scene. */
    long getRemainTime();
}
