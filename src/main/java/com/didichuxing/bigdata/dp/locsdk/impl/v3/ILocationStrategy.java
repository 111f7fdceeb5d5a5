/*
 * Lifecycle and configuration contract for a location strategy: interval, timeout, listener,
 * init/start/stop/destroy, one-shot retrieval, and state dumping.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

interface ILocationStrategy {

    void setUpdateInterval(long interval);

    void setLocationTimeout(long timeout);

    void setUpdateListener(LocationUpdateInternalListener listener);

    void init();

    void start();

    void stop();

    void destroy();

    void retrieveLocation(final LocConfessor.RetrieveLocationCallback callback);

    void appendState(StringBuilder builder);
}
