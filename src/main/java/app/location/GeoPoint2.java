/*
 * Plain mutable holder for one coordinate pair tagged with a sequence number.
 */
package app.location;

public class GeoPoint2 {

    public int sequenceNo;
    public double longitude = 0;
    public double latitude = 0;
}
