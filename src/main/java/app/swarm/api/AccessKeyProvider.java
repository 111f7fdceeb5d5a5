/*
 * Supplies an access key string to callers that need one.
 */
package app.swarm.api;

public interface AccessKeyProvider {
    String getAccessKey();
}
