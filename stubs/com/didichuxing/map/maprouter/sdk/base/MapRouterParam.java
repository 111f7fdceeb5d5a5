package com.didichuxing.map.maprouter.sdk.base;

import android.os.Bundle;

/** Stand-in for the map router SDK's parameter of a business scene: its extras. */
public class MapRouterParam {

    public final Bundle extras = new Bundle();
}
