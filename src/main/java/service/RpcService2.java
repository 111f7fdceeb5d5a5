package service;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.sdk.poibase.model.city.RpcCities;

import java.util.Map;

import app.poi.ResultCallback;

/**
 * The common service of the address pages: the city list.
 */
public interface RpcService2 extends RpcService {

    @Path("/getcities")
    void getCities(@BodyParameter("") Map<String, Object> params, ResultCallback<RpcCities> callback);
}
