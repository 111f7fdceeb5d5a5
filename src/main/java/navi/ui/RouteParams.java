/*
 * Public-field bundle of route inputs: identity, geometry, motion, zoom, optional extra bytes and
 * an AttachResult.
 */
package navi.ui;

import app.location.AttachResult;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class RouteParams {
    public String routeId;
    public int routeType;
    public List<LatLng> points;
    public LatLng destination;
    public float angle;
    public float speed;
    public int zoom;
    /**
     * Stays null until a caller sets it.
     */
    public byte[] extraData = null;
    public AttachResult listener;
    public LatLng position;
}
