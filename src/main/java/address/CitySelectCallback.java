/*
 * Receives the selected city as an RpcCity when a selection is made.
 */
package address;

import com.sdk.poibase.model.city.RpcCity;

public interface CitySelectCallback {

    void onCitySelected(RpcCity city);

}
