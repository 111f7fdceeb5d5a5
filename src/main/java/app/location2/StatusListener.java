package app.location2;

/** Told, for a request of a location provider, whether its data could be had (status 0) or not. */
public interface StatusListener {
    void onStatus(long requestId, int status);
}
