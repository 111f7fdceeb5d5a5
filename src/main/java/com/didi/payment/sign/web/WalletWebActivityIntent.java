package com.didi.payment.sign.web;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens a wallet web page: a view of its URL.
 */
public class WalletWebActivityIntent extends Intent {

    public WalletWebActivityIntent() {
        super(Intent.ACTION_VIEW);
    }

    public void setWebUrl(String url) {
        setData(Uri.parse(url));
    }
}
