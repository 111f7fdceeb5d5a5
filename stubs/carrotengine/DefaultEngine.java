package carrotengine;

/** Stand-in for the network SDK's native engine: ready once EngineSetup has run. */
public class DefaultEngine implements carrotcore.Engine {
    @Override
    public boolean isReady() {
        return EngineSetup.done;
    }
}
