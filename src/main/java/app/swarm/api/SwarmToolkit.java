/*
 * A final class that declares no members and cannot be extended.
 */
package app.swarm.api;

public final class SwarmToolkit {

}
