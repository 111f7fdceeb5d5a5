package u50;

/** Stand-in for the eID SDK's reading settings; the stand-in reads with its defaults. */
public class ClientSettings {
}
