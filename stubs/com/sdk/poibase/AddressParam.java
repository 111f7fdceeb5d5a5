// Stand-in for the POI SDK's address-page parameters (com.sdk.poibase), the maker's outside code: the
// selection parameters that an address page (picker, common addresses) is opened with.
package com.sdk.poibase;

public class AddressParam<T, V> extends PoiSelectParam<T, V> {
}
