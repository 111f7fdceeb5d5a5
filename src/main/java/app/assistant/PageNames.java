/*
 * Holds the page-name constants and converts each to a second name through a fixed switch table.
 * Names that are not in the table map to "none".
 */
package app.assistant;

public class PageNames {

    public static final String MAIN_PAGE = "main_page";
    public static final String NAVI_PAGE = "navi_page";
    public static final String POI_PAGE = "poi_page";
    public static final String CRUISE_PAGE = "page_cruise";
    public static final String TEXT_SEARCH_PAGE = "sug_page";
    public static final String NONE = "none";
    public static final String RECOMMEND_PAGE = "rec_page";
    public static final String DRIVING_REPORT_PAGE = "self_driving_report";
    public static final String QUICK_SETTINGS_PAGE = "self_navigation_quicksettings";
    public static final String PASSENGER_MAIN_PAGE = "psnger_main";
    public static final String NAVI_REPORT_PAGE = "self_navigation_report";

    // 映射
    public static String mapPageName(String pageName) {
        switch (pageName) {
            case MAIN_PAGE:
                return "homepage";
            case POI_PAGE:
                return "poi_detail";
            case NAVI_PAGE:
                return "fullnavi";
            case CRUISE_PAGE:
                return "page_cruise";
            case TEXT_SEARCH_PAGE:
                return "textsearch";
            case NONE:
                return "none";
            case RECOMMEND_PAGE:
                return "recommend";
            case DRIVING_REPORT_PAGE:
                return "driving_report";
            case QUICK_SETTINGS_PAGE:
                return "quick_setting";
            case PASSENGER_MAIN_PAGE:
                return "sixfive_homepage";
            case NAVI_REPORT_PAGE:
                return "navi_report";
            // Any unrecognised name, such as "foo", gives the same result as NONE. Callers
            // therefore cannot tell an unknown page from the explicit "none" page.
            default:
                return "none";
        }
    }

}
