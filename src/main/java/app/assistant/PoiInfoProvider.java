/*
 * Exposes POI data: a name, a list of base POI records, and the origin and destination POIs.
 */
package app.assistant;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

public interface PoiInfoProvider {

    String getPoiName();

    List<RpcPoiBaseInfo> getPoiList();

    RpcPoiBaseInfo getOriginPoi();

    RpcPoiBaseInfo getDestPoi();

}
