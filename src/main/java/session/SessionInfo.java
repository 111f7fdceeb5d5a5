package session;

/** The session of a collection page. */
public class SessionInfo {
}
