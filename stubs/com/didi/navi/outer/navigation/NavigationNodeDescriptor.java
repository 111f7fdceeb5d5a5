package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

/**
 * Stand-in for the navigation SDK's way-point node (field names as the SDK gives them): a the
 * point, b its index on the route line, c its pass-point index, d whether it is reached, e the
 * pass point's own position, f its kind, g its tag, h its extra text.
 */
public class NavigationNodeDescriptor {
    public LatLng a;
    public int b;
    public int c;
    public boolean d;
    public LatLng e;
    public int f;
    public String g;
    public String h;
}
