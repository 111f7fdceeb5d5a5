package geo;

/** WGS-84 to GCJ-02 for a longitude and latitude (see {@link ly.CoordinateConverter}). */
public final class CoordinateConverter {
    private CoordinateConverter() {
    }

    /** Returns {longitude, latitude} in GCJ-02. */
    public static double[] convert(double lng, double lat) {
        double[] converted = ly.CoordinateConverter.convert(lng, lat, 0);
        return new double[] {converted[0], converted[1]};
    }

    /** Returns {longitude, latitude, altitude} in GCJ-02. */
    public static double[] transform(double lng, double lat, double alt) {
        double[] converted = ly.CoordinateConverter.convert(lng, lat, 0);
        return new double[] {converted[0], converted[1], alt};
    }
}
