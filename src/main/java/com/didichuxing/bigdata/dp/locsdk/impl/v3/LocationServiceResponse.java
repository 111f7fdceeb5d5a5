package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import java.util.ArrayList;
import java.util.List;

/** The network location server's answer: the candidate locations it found. */
class LocationServiceResponse {
    public List<location_info_t> locations = new ArrayList<>();
}
