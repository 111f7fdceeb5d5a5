package carrotcore;

/** Stand-in for the network SDK's proxy setting (host and port; empty host: no proxy). */
public class ProxyConfig {
    public String host = "";
    public int port;
}
