package vdr;

/** Told of the speed limits the VDR engine applies; nothing calls it in the v2 provider (deprecated there). */
public interface SpeedLimitListener {
}
