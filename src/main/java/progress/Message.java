package progress;

/**
 * A progress message handed to a message handler (no fields are read).
 */
public class Message {
}
