package model;

import com.sdk.poibase.model.city.RpcCity;

/**
 * A city row of the city picker: the city it stands for.
 */
public class CityItem {
    public RpcCity address;

    public CityItem(RpcCity address) {
        this.address = address;
    }
}
