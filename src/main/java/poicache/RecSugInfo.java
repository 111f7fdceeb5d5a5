package poicache;

/**
 * A recommended or suggested POI as the local rec/sug cache keeps it.
 */
public class RecSugInfo {
    private long recTime;
    private int cityId;
    private String cityName;
    private String address;
    private String addressAll;
    private String displayName;
    private String fullName;
    private double lat;
    private double lng;
    private String coordinateType;
    private String poiId;
    private String province;
    private int provinceId;
    private String strategyInfo;
    private String searchId;

    public long getRecTime() { return recTime; }
    public void setRecTime(long recTime) { this.recTime = recTime; }
    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddressAll() { return addressAll; }
    public void setAddressAll(String addressAll) { this.addressAll = addressAll; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getCoordinateType() { return coordinateType; }
    public void setCoordinateType(String coordinateType) { this.coordinateType = coordinateType; }
    public String getPoiId() { return poiId; }
    public void setPoiId(String poiId) { this.poiId = poiId; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public int getProvinceId() { return provinceId; }
    public void setProvinceId(int provinceId) { this.provinceId = provinceId; }
    public String getStrategyInfo() { return strategyInfo; }
    public void setStrategyInfo(String strategyInfo) { this.strategyInfo = strategyInfo; }
    public String getSearchId() { return searchId; }
    public void setSearchId(String searchId) { this.searchId = searchId; }
}
