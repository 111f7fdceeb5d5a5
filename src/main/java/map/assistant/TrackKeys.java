/*
 * String keys and values used for tracking and for passing caller parameters, plus Mode, a set of
 * integer codes from 1 to 5. All members are compile-time constants, so call sites inline their
 * values and must be recompiled when any of them changes.
 */
package map.assistant;

public class TrackKeys {
    public static final String startRecPage = "start_rec_page";
    public static final String endRecPage = "end_rec_page";
    public static final String cruise = "cruise";
    public static final String promptText = "这可真是难为我了，小滴还是更擅长帮你查询地点";
    public static final String floatViewType = "float_view_type";
    public static final String floatViewText = "float_view_text";
    public static final String paramCaller = "param_caller";
    public static final String oldManRec = "psnger_old_man_rec";
    public static final String passengerRec = "psnger_rec";
    public static final String oldManProductId = "psnger_old_man_product_id";
    public static final String oldManProductAccKey = "psnger_old_man_product_acckey";
    public static final String onlineCarHailingPassenger = "ONLINE_CAR_HAILING_PASSENGER";

    public static class Mode {
        public static final int typeOne = 1;
        public static final int typeTwo = 2;
        public static final int typeThree = 3;
        public static final int typeFour = 4;
        public static final int typeFive = 5;
    }
}
