package app.poi;

/**
 * Extra data that an address page hands on to the next one through ViewTagCache.
 */
public class ExtraData {
}
