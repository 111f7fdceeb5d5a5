package com.sdk.address.address;

import java.io.Serializable;

/**
 * The look an address page opens with: its Android theme (0 keeps the app's).
 */
public class DidiAddressTheme implements Serializable {
    public int themeResId;

    public DidiAddressTheme(int themeResId) {
        this.themeResId = themeResId;
    }
}
