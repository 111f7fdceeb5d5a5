package com.sdk.address.address.confirm.search;

/**
 * The search page as its map page sees it: search (typing, list) or map (pin, card) in front.
 */
public interface SearchView {

    /** Brings the search back (true) or leaves it for the map (false). */
    void setSearchEnable(boolean enable);

    boolean isMapPageShowing();

    boolean isSearchActive();
}
