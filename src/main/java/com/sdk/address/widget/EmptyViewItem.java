package com.sdk.address.widget;

/**
 * One row of an address list's empty view: its type (1 the start row, 2 a tip, 3 an address) and,
 * for an address row, the address it shows.
 */
public class EmptyViewItem {
    public int emptyViewType;
    public Object address;

    public EmptyViewItem(int emptyViewType, Object address) {
        this.emptyViewType = emptyViewType;
        this.address = address;
    }
}
