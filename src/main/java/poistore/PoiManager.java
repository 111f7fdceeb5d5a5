package poistore;

import android.content.Context;

/**
 * The app's POI store: one per application, holding the driver's home and company addresses.
 */
public class PoiManager {
    private static PoiManager instance;
    private final PoiRepository poiRepository;

    private PoiManager(Context context) {
        poiRepository = new PoiRepository(context);
    }

    public static synchronized PoiManager getInstance(Context context) {
        if (instance == null) instance = new PoiManager(context.getApplicationContext());
        return instance;
    }

    public PoiRepository getPoiRepository() {
        return poiRepository;
    }
}
