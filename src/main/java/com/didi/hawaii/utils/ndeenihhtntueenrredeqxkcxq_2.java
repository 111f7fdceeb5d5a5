package com.didi.hawaii.utils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * A bounded list of the latest items (name as its callers give it): adding past the capacity drops
 * the oldest. Safe to use from several threads.
 */
public class ndeenihhtntueenrredeqxkcxq_2<T> {
    public final int capacity;
    public final ArrayDeque<T> items = new ArrayDeque<>();

    public ndeenihhtntueenrredeqxkcxq_2(int capacity) {
        this.capacity = capacity;
    }

    /** Adds an item, dropping the oldest when full. */
    public synchronized void ndeenihhtntueenrredegidrpdcg(T item) {
        if (items.size() >= capacity) {
            items.pollFirst();
        }
        items.addLast(item);
    }

    /** A copy of the items, oldest first. */
    public synchronized List<T> ndeenihhtntueenrredeucddk() {
        return new ArrayList<>(items);
    }

    /** Removes all items. */
    public synchronized void ndeenihhtntueenrredebbguz() {
        items.clear();
    }
}
