// Stand-in for the POI SDK's common-address answer (com.sdk.poibase), the maker's outside code.
package com.sdk.poibase.model.common;

import com.sdk.poibase.model.HttpResultBase;

import java.util.ArrayList;

public class RpcCommon extends HttpResultBase {
    public ArrayList<RpcCommonPoi> result;
}
