package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/** Told by a location strategy of the updates it makes. */
interface LocationUpdateInternalListener {
}
