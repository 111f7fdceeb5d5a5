package map.assistant;

/** The voice assistant's report manager, as a track callback holds it. */
public class ReportManager {
}
