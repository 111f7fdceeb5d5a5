package safetyapi;

/** Stand-in for the safety guard SDK's position source, read each time the SDK needs the position. */
public interface LocationInfo {
    double getLat();

    double getLng();

    String getExtraInfo();
}
