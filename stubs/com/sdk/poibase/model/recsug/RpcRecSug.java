// Stand-in for the POI SDK's search answer (com.sdk.poibase), the maker's outside code: a plain gson model
// of the suggestion list that the POI search returns.
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class RpcRecSug extends HttpResultBase {
    public String search_id;
    public ArrayList<RpcPoi> result;
    public TrackParameterForChild trackParameterForChild;

    /** Tracking values that go with the rows of one answer. */
    public static class TrackParameterForChild implements java.io.Serializable {
        public String search_id;
    }
}
