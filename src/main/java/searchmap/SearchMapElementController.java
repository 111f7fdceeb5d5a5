package searchmap;

import com.sdk.address.address.confirm.search.page.map.SearchPoiDataPair;

import java.util.ArrayList;
import java.util.List;

import app.map3.MapOverlay;

/**
 * The search page's elements on the map: the POI that the search or a recommendation chose and the
 * overlays shown for it, which a best view keeps in sight.
 */
public class SearchMapElementController {
    private final List<MapOverlay> poiList = new ArrayList<>();
    private SearchPoiDataPair searchPoiData;
    private boolean recommended;

    public void setSearchPoiData(boolean recommended, SearchPoiDataPair data) {
        this.recommended = recommended;
        this.searchPoiData = data;
    }

    public SearchPoiDataPair getSearchPoiData() {
        return searchPoiData;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public List<MapOverlay> getPoiList() {
        return poiList;
    }
}
