package client;

/** The device SDK client's settings. */
public class ClientSettings {
}
