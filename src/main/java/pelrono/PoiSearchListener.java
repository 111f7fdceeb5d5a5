/*
 * Declares callbacks for destination POI changes and selection, a traffic switch returning an int
 * code, and suggestion-page requests answered through a callback.
 */
package pelrono;

import com.didi.map.sdk.assistant.action.bean.EndPoiData;
import com.didi.nav.sdk.common.assistant.SugPageCallBack;

public interface PoiSearchListener {
    boolean onPoiChanged(EndPoiData.BaseInfo info);

    boolean onPoiSelected(EndPoiData.BaseInfo info);

    int setTrafficEnabled(boolean enabled);

    boolean requestSugPage(String keywords, SugPageCallBack callback);
}
