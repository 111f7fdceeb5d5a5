package model;

import java.util.List;

/**
 * The driver's state detection: the rows that the detection list shows.
 */
public class StateDetectionItem {

    /** What a row's button or link does: its text, the page it opens and an amount it names. */
    public static class Action {
        public String text;
        public String url;
        public Number amount;
    }

    /** One of the choices a status row offers. */
    public static class Option {
        public String title;
        public String subtitle;
        public String amount;
        public String desc;
    }

    /** A detected item: its title and subtitle, its value and its action. */
    public static class ItemDetail {
        public String id;
        public String itemId;
        public int position;
        public String title;
        public String subtitle;
        public Number value;
        public Action action;
    }

    /** A status row (such as a low deal rate) with its action and its choices. */
    public static class Info {
        public String id;
        public String title;
        public String subtitle;
        public Action action;
        public List<Option> options;
    }
}
