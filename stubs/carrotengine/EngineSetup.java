package carrotengine;

/** Stand-in for the network SDK's engine setup (its native part is not here). */
public class EngineSetup {
    static volatile boolean done;

    public static void init() {
        done = true;
    }
}
