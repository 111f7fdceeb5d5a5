/*
 * Contract that supplies profile, region, endpoint, key, brand and source configuration strings.
 */
package app.api;

public interface ConfigProvider {
    String getProfile();

    String getRegion();

    String getEndpoint();

    String getAppKey();

    String getSignKey();

    String getBrand();

    String getSource();
}
