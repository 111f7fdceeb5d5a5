package com.didi.sdk.foundation.qrscan.view;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The server's answer to a scanned QR code: the page url that the code stands for. */
public class NScannerQrResultResponse extends BaseNetResponse {
    public String url;
}
