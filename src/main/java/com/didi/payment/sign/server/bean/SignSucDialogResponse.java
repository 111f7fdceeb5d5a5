package com.didi.payment.sign.server.bean;

/**
 * The reward offered after a successful signing: the link its popup opens.
 */
public class SignSucDialogResponse {
    public String link;
}
