// Stand-in for the POI SDK's answer base (com.sdk.poibase), the maker's outside code: the error number and
// message of an answer, 0 for success.
package com.sdk.poibase.model;

import java.io.Serializable;

public class HttpResultBase implements Serializable {
    public int errno;
    public String errmsg;
}
