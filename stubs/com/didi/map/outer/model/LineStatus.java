package com.didi.map.outer.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's map SDK: the traffic status of a route line, one item per stretch of
 * point indexes.
 */
public class LineStatus {
    public final List<Item> items = new ArrayList<>();

    /** One stretch of the line: point indexes start to end, traffic status, level and speed. */
    public static class Item {
        public int startIndex;
        public int endIndex;
        public int status;
        public int level;
        public int speed;

        public Item(int startIndex, int endIndex, int status, int level, int speed) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.status = status;
            this.level = level;
            this.speed = speed;
        }
    }
}
