package app.swarm.api;

/**
 * Encapsulates an event dispatching target.
 */
public interface EventDispatcher {

    /**
     * Dispatches an event.
     *
     * @param event The event to dispatch.
     */
    void dispatch(Object event);
}
