package com.didi.sdk.business.api;

/** Where to look up the city of the current fix. */
public class LocationResult {

    /** Where the city of a fix is looked up. */
    public static class Detail {
        private final String url;
        private final String host;
        private final boolean countyNeeded;

        Detail(String url, String host, boolean countyNeeded) {
            this.url = url;
            this.host = host;
            this.countyNeeded = countyNeeded;
        }

        public String getUrl() {
            return url;
        }

        public String getHost() {
            return host;
        }

        public boolean isCountyNeeded() {
            return countyNeeded;
        }
    }

    public static class Address {
        private final Detail detail;

        Address(Detail detail) {
            this.detail = detail;
        }

        public Detail getDetail() {
            return detail;
        }
    }

    private final Address address;

    LocationResult(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
