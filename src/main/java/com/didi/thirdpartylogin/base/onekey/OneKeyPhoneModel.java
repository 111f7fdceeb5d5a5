package com.didi.thirdpartylogin.base.onekey;

/**
 * The masked number a carrier gave for one-key login, with its carrier and the carrier's agreement.
 */
public class OneKeyPhoneModel {

    public static final int VENDOR_UNKNOWN = 0;
    public static final int VENDOR_CMCC = 1;
    public static final int VENDOR_CUCC = 2;
    public static final int VENDOR_CTCC = 3;

    public final String phone;
    public final int vendorCode;
    public final String protocolName;
    public final String protocolUrl;
    public final String vendor;

    public OneKeyPhoneModel(String phone, int vendorCode, String protocolName, String protocolUrl, String vendor) {
        this.phone = phone;
        this.vendorCode = vendorCode;
        this.protocolName = protocolName;
        this.protocolUrl = protocolUrl;
        this.vendor = vendor;
    }

    /**
     * The code of a carrier named by its usual abbreviation; VENDOR_UNKNOWN for any other name.
     */
    public static int getVendorCode(String vendor) {
        if ("CMCC".equalsIgnoreCase(vendor)) return VENDOR_CMCC;
        if ("CUCC".equalsIgnoreCase(vendor)) return VENDOR_CUCC;
        if ("CTCC".equalsIgnoreCase(vendor)) return VENDOR_CTCC;
        return VENDOR_UNKNOWN;
    }
}
