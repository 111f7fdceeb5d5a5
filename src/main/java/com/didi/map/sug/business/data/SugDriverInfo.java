package com.didi.map.sug.business.data;

/**
 * The driver as the map side's address search (sug) needs it: sign-in, city, business and app keys.
 */
public class SugDriverInfo {
    public String token;
    public String driverId;
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public String bizType;
    public int roadDestDist;
    public String accKey;
    public int productId;
    public String accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
    public String textCursorColor;
}
