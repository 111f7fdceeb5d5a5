package com.didichuxing.bigdata.dp.locsdk;

/** Told each fix of the location manager, and why none can come. */
public interface DIDILocationListener {
    void onLocationChanged(DIDILocation location);

    void onLocationError(int errNo, ErrInfo errInfo);
}
