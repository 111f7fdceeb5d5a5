package app.poi;

/** Which business source's POI service (Honghu or Hxz) the POI requests are meant for. */
public final class PoiUrls {

    private static volatile boolean honghu = true;

    private PoiUrls() {
    }

    public static void useHonghuUrl() {
        honghu = true;
    }

    public static void useHxzUrl() {
        honghu = false;
    }

    public static boolean isHonghu() {
        return honghu;
    }
}
