package listener;

/** Follows the progress of a speech task; a TaskState carries it. */
public interface ProgressListener {
}
