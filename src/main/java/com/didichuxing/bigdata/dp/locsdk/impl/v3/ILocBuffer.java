/*
 * Contract for a buffer that accepts or rejects location responses.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

interface ILocBuffer {

    boolean addResponse(LocationServiceResponse response);

    void clear();

}
