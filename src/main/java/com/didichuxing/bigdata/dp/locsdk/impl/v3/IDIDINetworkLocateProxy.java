/*
 * Declares the network-location proxy contract: a synchronous locate call that fills an ErrInfo,
 * callbacks for location results, and a network-availability setter.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.LocData;

public interface IDIDINetworkLocateProxy {
    LocData locate(DIDINLPRequester requester, ErrInfo errInfo);

    void onLocationResult(DIDILocation location);

    void onLocationReceived(DIDILocation location);

    void onLocationUpdated(DIDILocation location);

    void setNetworkAvailable(boolean available);
}
