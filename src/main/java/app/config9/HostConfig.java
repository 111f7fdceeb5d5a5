/*
 * Answers the SDK's host and path queries with fixed strings: bare host names, API paths and a
 * push endpoint. Full URLs are made by joining a host getter with a path getter and passing the
 * result through NetRequestManager.buildUrl, so getApiHost, via getBaseHost, feeds every driver,
 * hermes, other-API and soter URL. Several getters return null or an empty string, which callers
 * must handle.
 */
package app.config9;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.foundation.net.NetRequestManager;
import app.annotation.AliasInfo;

@AliasInfo(HostProvider.class)
public class HostConfig implements HostProvider {

    /**
     * Public constants so the push endpoint can be read directly as well as through getPushHost
     * and getPushPort.
     */
    public static final String PUSH_HOST = "dpush.driverapp.example";
    public static final int PUSH_PORT = 25641;

    @Override
    public String getGuardHost() {
        return "guard.driverapp.example";
    }

    @Override
    public String getApiHost() {
        return "api.driverapp.example";
    }

    @Override
    public String getBaseHost() {
        // Base host is the API host, so changing getApiHost moves every URL built on getBaseHost.
        return getApiHost();
    }

    @Override
    public String getEmptyHost() {
        // Returns an empty string rather than null, as does getEmptyPath.
        return "";
    }

    @Override
    public String getEmptyPath() {
        return "";
    }

    @Override
    public String getPayHost() {
        return "pay.driverapp.example";
    }

    @Override
    public String getHdHost() {
        return "hd.driverapp.example";
    }

    @Override
    public String getSpareHost() {
        // Returns null; no spare host is configured, and getSpareUrl and getSpareApiPath likewise
        // return null.
        return null;
    }

    /**
     * 共乘乘客端分享订单页面地址
     */
    @Override
    public String getShareTripsUrl() {
        String host = getGuardHost();
        // The guard host has no scheme here, so buildUrl receives
        // "guard.driverapp.example/webapp/sharetrips/" and any scheme comes from buildUrl.
        return NetRequestManager.buildUrl(host + "/webapp/sharetrips/");
    }

    @Override
    public String getCallAlarmPageUrl() {
        // This address already carries an https scheme before it goes through the same builder.
        return NetRequestManager.buildUrl("https://sfe-page.driverapp.example/call-alarm/index.html");
    }

    @Override
    public String getSceneUrl(@NonNull String scene) {
        // The scene argument is ignored; every scene yields null.
        return null;
    }

    @Override
    public String getReservedUrl() {
        return null;
    }

    @Override
    public String getReservedHost() {
        return null;
    }

    @Override
    public String getOptionalHost() {
        return null;
    }

    @Override
    public String getOptionalUrl() {
        return null;
    }

    @Override
    public String getExtraUrl() {
        return null;
    }

    @Override
    public String getUrlByKey(String key) {
        return null;
    }

    @Override
    public String getPushHost() {
        return PUSH_HOST;
    }

    @Override
    public int getPushPort() {
        return PUSH_PORT;
    }

    @Override
    public String getApmHost() {
        return "apm.driverapp.example";
    }

    @Override
    public String getUploadHost() {
        return "omgup.driverapp.example";
    }

    @Override
    public String getMsgGateHost() {
        return "msggate.driverapp.example";
    }

    @Override
    public String getOtherApiPath() {
        return "/biz-api/v2/other/";
    }

    @Override
    public String getLoginPath() {
        return "/passport/login/";
    }

    @Override
    public String getLoginPathAlias() {
        return getLoginPath();
    }

    @Override
    public String getDriverV1Path() {
        return "/biz-api/v1/driver/";
    }

    @Override
    public String getDriverV2Path() {
        return "/biz-api/v2/driver/";
    }

    @Override
    public String getHermesV1Path() {
        return "/biz-api/v1/hermes/";
    }

    @Override
    public String getHermesV2Path() {
        return "/biz-api/v2/hermes/";
    }

    @Override
    public String getReservedPath() {
        return null;
    }

    @Override
    public String getOptionalPath() {
        return null;
    }

    @Override
    public String resolveUrl(@NonNull String url) {
        return NetRequestManager.buildUrl(url);
    }

    @Override
    public String getDriverV1Url() {
        // E.g. the base host plus the v1 driver path gives
        // "api.driverapp.example/biz-api/v1/driver/" before buildUrl runs; the other driver,
        // hermes and soter URLs follow the same pattern.
        return NetRequestManager.buildUrl(getBaseHost() + getDriverV1Path());
    }

    @Override
    public String getDriverV2Url() {
        return NetRequestManager.buildUrl(getBaseHost() + getDriverV2Path());
    }

    @Override
    public String getHermesV1Url() {
        return NetRequestManager.buildUrl(getBaseHost() + getHermesV1Path());
    }

    @Override
    public String getHermesV2Url() {
        return NetRequestManager.buildUrl(getBaseHost() + getHermesV2Path());
    }

    @Override
    public String getSpareApiPath() {
        return null;
    }

    @Override
    public String getOtherApiUrl() {
        return NetRequestManager.buildUrl(getBaseHost() + getOtherApiPath());
    }

    @Override
    public String getSpareUrl() {
        return null;
    }

    @Override
    public String getSoterPath() {
        return "/gulfstream/soter/v1";
    }

    @Override
    public String getSoterUrl() {
        return NetRequestManager.buildUrl(getBaseHost() + getSoterPath());
    }

    @Override
    public String getShortUrlBase() {
        // The base ends with "?", so callers append the query string directly after it.
        return NetRequestManager.buildUrl(getHdHost() + "/d?");
    }

    @Override
    public String getPassportHost() {
        return "epassport.driverapp.example";
    }

    @Override
    public String getPassportBackupHost() {
        // The backup passport host is the same string as the primary one.
        return "epassport.driverapp.example";
    }

    @Override
    public String getPassportLoginUrl() {
        return NetRequestManager.buildUrl(getPassportHost() + getLoginPath());
    }

    @Override
    public String getPassportLoginPathUrl() {
        // Because the backup host equals the primary host and the alias returns the login path,
        // this yields the same input to buildUrl as getPassportLoginUrl.
        return NetRequestManager.buildUrl(getPassportBackupHost() + getLoginPathAlias());
    }
}
