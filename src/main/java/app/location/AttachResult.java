/*
 * Holds the outcome of matching one location fix onto a route: whether the match is valid, the
 * raw, matched and origin points, where on the route it landed, and the fix's direction, speed,
 * accuracy and times. All fields are public and mutable, with no validation. toString prints every
 * field.
 */
package app.location;

import com.didi.map.outer.model.LatLng;

public class AttachResult {

    public boolean isValidAttach;
    public LatLng location;
    public LatLng attached;
    public LatLng originPoint;

    public int segmentIndex;

    public double shapeOffset;

    public int prePointIndex;

    public int originalPrePointIndex;

    public float direction;

    public float velocity;

    public long localTime;

    public long preProcessTime;

    public float locationAccuracy;

    public long timeStamp;

    @Override public String toString() {
        // The printed labels read NavigationAttachResult and orignalPrePointIndex, which differ
        // from the class and field names, so any log parsing must match this exact text.
        return "NavigationAttachResult{" +
                "isValidAttach=" + isValidAttach +
                ", location=" + location +
                ", attached=" + attached +
                ", originPoint=" + originPoint +
                ", segmentIndex=" + segmentIndex +
                ", shapeOffset=" + shapeOffset +
                ", prePointIndex=" + prePointIndex +
                ", orignalPrePointIndex=" + originalPrePointIndex +
                ", direction=" + direction +
                ", velocity=" + velocity +
                ", localTime=" + localTime +
                ", preProcessTime=" + preProcessTime +
                ", locationAccuracy=" + locationAccuracy +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
