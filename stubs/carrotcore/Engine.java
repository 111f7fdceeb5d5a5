package carrotcore;

/** Stand-in for the network SDK engine's interface: whether it has been set up. */
public interface Engine {
    boolean isReady();
}
