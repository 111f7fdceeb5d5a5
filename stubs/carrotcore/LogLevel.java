package carrotcore;

/** Stand-in for the network SDK's log levels. */
public enum LogLevel {
    NONE, DEFAULT, DEBUG
}
