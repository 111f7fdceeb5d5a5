package map.assistant;

/** Listens to the voice assistant's tracking. */
public interface TrackListener {
}
