package com.didi.sdk.business.api;

/** The hosts, paths and URLs the app talks to. */
public interface HostProvider {

    String getGuardHost();
    String getApiHost();
    String getBaseHost();
    String getEmptyHost();
    String getEmptyPath();
    String getPayHost();
    String getHdHost();
    String getSpareHost();
    String getShareTripsUrl();
    String getCallAlarmPageUrl();
    String getSceneUrl(String scene);
    String getReservedUrl();
    String getReservedHost();
    String getOptionalHost();
    String getOptionalUrl();
    String getExtraUrl();
    String getUrlByKey(String key);
    String getPushHost();
    int getPushPort();
    String getApmHost();
    String getUploadHost();
    String getMsgGateHost();
    String getOtherApiPath();
    String getLoginPath();
    String getLoginPathAlias();
    String getDriverV1Path();
    String getDriverV2Path();
    String getHermesV1Path();
    String getHermesV2Path();
    String getReservedPath();
    String getOptionalPath();
    String resolveUrl(String url);
    String getDriverV1Url();
    String getDriverV2Url();
    String getHermesV1Url();
    String getHermesV2Url();
    String getSpareApiPath();
    String getOtherApiUrl();
    String getSpareUrl();
    String getSoterPath();
    String getSoterUrl();
    String getShortUrlBase();
    String getPassportHost();
    String getPassportBackupHost();
    String getPassportLoginUrl();
    String getPassportLoginPathUrl();
}
