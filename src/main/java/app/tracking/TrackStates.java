/*
 * Three integer tracking states: idle 1, running 2, stopped 3.
 */
package app.tracking;

public interface TrackStates {
    int STATE_RUNNING = 2;
    int STATE_IDLE = 1;
    int STATE_STOPPED = 3;
}
