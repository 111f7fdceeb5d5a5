package com.didichuxing.apollo.sdk.dataprovider;

/**
 * Stand-in for the remote-config SDK's data provider (the SDK can't be had here). With no remote-config
 * server, the toggles come from the provider set through Apollo.setDataProvider.
 */
public interface IDataProvider {
    /**
     * The toggle called name as JSON, e.g. {"allow":1,"params":{"zoom":17}}, or null when there is none.
     */
    String get(String name);
}
