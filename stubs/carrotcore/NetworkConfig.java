package carrotcore;

/** Stand-in for the network SDK's network settings: the timeouts in ms. */
public class NetworkConfig {
    public long connectTimeoutMs = 10_000;
    public long readTimeoutMs = 10_000;
}
