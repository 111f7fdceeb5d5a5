/*
 * Static helpers for a navigation screen. They format remaining distance and time and build
 * arrival-time labels, measure planar distances and validate coordinates. They also read the
 * current position from the location SDK, cache the screen size and derive layout scales from it,
 * round or capture bitmaps, and debounce repeated taps. Most methods are independent, but some
 * share mutable static state. The cached screenWidth/screenHeight are filled by updateScreenSize
 * and read by getScreenWidth/getScreenHeight, which feed isLongPhone, both layout scales,
 * calcCardWidth and createDrawableBitmap. lastClickTime is written by both isRepeatTap2s and
 * isSameKeyAsLastValue, so calls to one shift the other's window.
 */
package nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.ImageView;

import app.navigation.NavSound;
import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.R;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import common.DeviceUtils;
import nav.utils.AppLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class NavUtils {
    /**
     * Log tag passed to AppLog by the location, screen-ratio and invalidation helpers below.
     */
    public static final String TAG = "UtilsFunction";
    public static final double PI = Math.PI;
    /**
     * Unit label returned by getDistanceUnit for distances below 1000, the same threshold at which
     * formatDistance switches to tenths.
     */
    public static final String METER_UNIT = "\u7c73";
    public static final String KM_UNIT = "\u516c\u91cc";
    /**
     * Shared 24-hour formatter used by getArrivalTimeStrings for the arrival clock time.
     */
    public static SimpleDateFormat timeFormat;
    /**
     * Timestamp in SystemClock.elapsedRealtime milliseconds of the last accepted click, written by
     * both isRepeatTap2s and isSameKeyAsLastValue.
     */
    public static long lastClickTime;
    public static long lastTapTime;
    /**
     * Cached screen size in pixels, kept so that width is never greater than height; 0 until
     * updateScreenSize has run.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static final String HOUR_UNIT = "\u5c0f\u65f6";
    public static final String MINUTE_UNIT = "\u5206\u949f";
    public static final String MINUTE_SHORT_UNIT = "\u5206";
    /**
     * Key of the last call seen by isSameKeyAsLastValue; a view hash code or 0.
     */
    public static long lastKey;

    static {
        // Pattern without an explicit locale, so the JVM default locale applies.
        timeFormat = new SimpleDateFormat("HH:mm");
    }

    /**
     * Fires an ACTION_VIEW intent with a fixed custom-scheme URI; the context must be able to
     * start an activity, and startActivity throws if nothing handles the scheme.
     */
    public static void openPaymentCode(Context context) {
        final Intent openPayCodeIntent = new Intent(Intent.ACTION_VIEW);
        openPayCodeIntent.setData(Uri
                .parse("unidriver://web?url=https://pay.example/qrcode/index.html?scene_id=S002&utmSource=driver_app&utmMedium=utmmedia_map&utmCampaign=paymentcode"));
        context.startActivity(openPayCodeIntent);
    }

    /**
     * The default update option is tagged with a fixed module key and the given interval. The
     * listener is removed before the request, so repeated calls re-register it with the latest
     * interval mode. Nothing happens if the manager instance is null.
     */
    public static void startLocationUpdates(final Context context, final DIDILocationUpdateOption.IntervalMode intervalMode, final DIDILocationListener listener) {
        final DIDILocationManager mapLocationManager = DIDILocationManager.getInstance(context);
        if (mapLocationManager != null) {
            final DIDILocationUpdateOption locOption = mapLocationManager.getDefaultLocationUpdateOption();
            locOption.setModuleKey("mapRouter.sdk");
            locOption.setInterval(intervalMode);
            mapLocationManager.removeLocationUpdateListener(listener);
            mapLocationManager.requestLocationUpdates(listener, locOption);
        }
    }

    /**
     * Only a BitmapDrawable background is handled; any other background is left as is.
     */
    public static void recycleBackgroundBitmap(final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        final Drawable background = imageView.getBackground();
        if (background != null && background instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable)background;
            // The background is detached before recycling, so the view never draws a recycled
            // bitmap.
            imageView.setBackgroundDrawable(null);
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Returns null when the location is null or the SDK marks it as not effective; coordinates are
     * not range-checked here.
     */
    public static LatLng toLatLng(final DIDILocation didiLocation) {
        LatLng latLng = null;
        if (didiLocation != null && didiLocation.isEffective()) {
            latLng =  new LatLng(didiLocation.getLatitude(), didiLocation.getLongitude());
        }
        return latLng;
    }

    public static void stopLocationUpdates(final Context context, final DIDILocationListener listener) {
        final DIDILocationManager locationManager = DIDILocationManager.getInstance(context);
        if (locationManager != null) {
            locationManager.removeLocationUpdateListener(listener);
        }
    }

    /**
     * Builds the arrival pair with a fixed prefix; see getArrivalTimeStrings for how the day
     * suffix is chosen.
     */
    public static String[] getEstimatedArrival(final int routeRemainTime) {
        return getArrivalTimeStrings("\u9884\u8ba1", routeRemainTime);
    }

    /**
     * Picks one of four drawables: entrance for a ramp point, exit otherwise, each in a fast
     * variant when isC2CeOpen is true.
     */
    public static int getHighwayIconRes(boolean isC2CeOpen, boolean isRampPoint) {
        int resId;
        if (isC2CeOpen) {
            if (isRampPoint) {
                resId = R.drawable.nav_high_way_entrance_icon_fast;
            } else {
                resId = R.drawable.nav_high_way_exit_icon_fast;
            }
        } else {
            if (isRampPoint) {
                resId = R.drawable.nav_high_way_entrance_icon;
            } else {
                resId = R.drawable.nav_high_way_exit_icon;
            }
        }
        return resId;
    }

    /**
     * Argument order is reshuffled to longitude-first for calcDistanceMeters; both points must be
     * non-null.
     */
    public static double distanceBetween(LatLng l1, LatLng l2) {
        return calcDistanceMeters(l1.longitude, l1.latitude, l2.longitude, l2.latitude);
    }

    public static NavSound getNavStartSound() {
        return new NavSound(0, " ", "navi/nav_start.wav", "");
    }

    /**
     * Above 60 minutes, needBackUp keeps a minute unit and otherwise switches to hours. Without a
     * context, the constants are used instead of string resources, except that remainTime > 60
     * with needBackUp and a null context returns MINUTE_UNIT.
     */
    public static String getTimeUnitLong(Context context, final int remainTime, boolean needBackUp) {
        String value = MINUTE_UNIT;
        if (remainTime > 60) {
            if (needBackUp) {
                if (context != null) {
                    value = context.getString(R.string.nav_common_minute);
                }
            } else {
                value = HOUR_UNIT;
                if (context != null) {
                    value = context.getString(R.string.nav_common_hour);
                }
            }
        } else if (context != null) {
            value = context.getString(R.string.nav_common_minute);
        }
        return value;
    }

    /**
     * Fixed pattern and locale; a new formatter per call, so no formatter state is shared.
     */
    public static String formatDateTime(final Date date) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Null-safe wrapper: a null point yields false instead of a NullPointerException in
     * isValidCoordinate.
     */
    public static boolean isValidLatLng(LatLng point) {
        boolean ret = false;
        if (point != null) {
            ret = isValidCoordinate(point);
        }
        return ret;
    }

    /**
     * An Activity gives the full physical size, through maximum window metrics on API 31+ and real
     * display metrics below it. Any other context falls back to resource display metrics, which
     * may exclude system bars. A null non-Activity context throws here.
     */
    public static void updateScreenSize(Context context) {
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 以上用getMaximumWindowMetrics()
                WindowMetrics metrics = ((Activity)context).getWindowManager().getMaximumWindowMetrics();
                screenWidth = metrics.getBounds().width();
                screenHeight = metrics.getBounds().height();
            } else {
                // Android 12 以下用getRealMetrics()
                final DisplayMetrics dm = new DisplayMetrics();
                ((Activity)context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        } else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm != null) {
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        }

        // 保证横屏的时候screenWidth < screenHeight
        if (screenWidth > screenHeight) {
            final int temp = screenWidth;
            screenWidth = screenHeight;
            screenHeight = temp;
        }
    }

    /**
     * Subtracts a 20dp margin from the cached screen width, divides by the scale, rounds to
     * nearest and adds 56dp. With width 1080, 20dp at 60px and scale 1.4: (1080 - 60) / 1.4 + 0.5
     * = 729.07, giving 729 plus the 56dp value.
     */
    public static int calcCardWidth(Context context, final float scale) {
        final int screenW = getScreenWidth(context);
        final int realWidth = (int)((screenW - DisplayUtils.dip2px(context, 20.0f)) / scale + 0.5f);
        return realWidth + DisplayUtils.dip2px(context, 56.0f);
    }

    /**
     * Unlike getLocationFromManager, this ignores isEffective and instead rejects fixes at (0,0)
     * or outside latitude ±90 and longitude ±180, returning null.
     */
    public static LatLng getLastValidLocation(final Context context) {
        LatLng ret = null;
        final DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
        if (location != null) {
            final LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (!isInvalidCoordinate(point)) {
                ret = point;
            }
        }
        return ret;
    }

    /**
     * Accepts the SDK's last location only if its age is at most LocationConfig.getValidSeconds()
     * seconds. For example, with a 30-second limit a fix 20s old is used and one 40s old yields
     * null. Each outcome is reported with the provider name and "true" or "false". Coordinates are
     * not checked.
     */
    public static LatLng getRecentCurrentLocation(final Context context) {
        LatLng latLng = null;
        final DIDILocation location = DIDILocBusinessHelper.getInstance().getLastLocation(0);
        if (location != null) {
            final boolean validLocation = System.currentTimeMillis() - location.getTime() <= LocationConfig.getValidSeconds() * 1000;
            if (validLocation) {
                LocationReporter.report(location.getProvider(), "true");
                AppLog.log(TAG, "getCurrentLocationNew location is effect:" + location);
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            } else {
                AppLog.log(TAG, "getCurrentLocationNew location is not effect:" + location);
                LocationReporter.report(location.getProvider(), "false");
            }
        }
        return latLng;
    }

    /**
     * Flat-earth approximation suited to short distances. The radius is interpolated linearly from
     * the equatorial value at latitude 0 to the polar value at 90, using only lat1. The east-west
     * span is scaled by cos(lat1). Example: at latitude 0, a 0.001° longitude step gives
     * 0.001·π/180·6378137 ≈ 111.3 m.
     */
    public static double calcDistanceMeters(final double lon1, final double lat1, final double lon2, final double lat2) {
        final int earthR_minor = 6356725;
        final int earthR_major = 6378137;
        double i = earthR_major - earthR_minor;
        i = (90 - lat1) * i / 90;
        final double earthR = earthR_minor + i;
        final double a1 = lat1 * PI / 180;
        final double a2 = lat2 * PI / 180;
        final double o1 = lon1 * PI / 180;
        final double o2 = lon2 * PI / 180;
        final double xUnits = earthR * Math.cos(a1);
        final double x = (o2 - o1) * xUnits;
        final double y = (a2 - a1) * earthR;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Logs the raw last-known location, then applies toLatLng's null and isEffective filtering.
     */
    public static LatLng getLocationFromManager(Context context) {
        final DIDILocationManager locationManager = DIDILocationManager.getInstance(context);
        final DIDILocation locationCurrent = locationManager.getLastKnownLocation();
        AppLog.log(TAG, "getCurrentLocationOld location:" + locationCurrent);
        return toLatLng(locationCurrent);
    }

    /**
     * A LocationConfig flag selects between the age-checked helper-based lookup and the last-known
     * location from the manager; both return null when no usable fix exists.
     */
    public static LatLng getCurrentLocation(Context context) {
        if (LocationConfig.isNewLocationEnabled()) {
            return getRecentCurrentLocation(context);
        } else {
            return getLocationFromManager(context);
        }
    }

    /**
     * Uses 120 minutes as its threshold, unlike the 60 used by getTimeUnitLong and
     * getTimeUnitShort, matching formatMinutesToHours.
     */
    public static String getMinuteOrHourUnit(final int smallRemainTime) {
        String unit = MINUTE_UNIT;
        if (smallRemainTime > 120) {
            unit = HOUR_UNIT;
        }
        return unit;
    }

    /**
     * Renders the drawable into a bitmap as wide as the cached screen width and 197dp tall, in
     * ARGB_4444, so colour depth is reduced. setBounds stretches the drawable to fill it.
     */
    public static Bitmap createDrawableBitmap(final Context context, final Drawable drawable) {
        final int W = getScreenWidth(context);
        final int H = dpToPxInt(context, 197);
        final Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, W, H);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Above 60 minutes, returns either the minute remainder or whole hours. For example, 135 gives
     * "15" with isMinute and "2" otherwise. Values 1 to 60 are returned as-is, and anything below
     * 1 becomes "1".
     */
    public static String formatTimePart(final int remainTime, final boolean isMinute) {
        String formatStr;
        //大于1小时
        if (remainTime > 60) {
            if (isMinute) {
                formatStr = String.valueOf(remainTime % 60);
            } else {
                //获取时间的小时数
                formatStr = String.valueOf(remainTime / 60);
            }
        } else {
            if (remainTime < 1) {
                formatStr = String.valueOf(1);
            } else {
                //获取分钟数
                formatStr = String.valueOf(remainTime);
            }
        }
        return formatStr;
    }

    /**
     * Returns false for exactly (0,0) or anything beyond ±90 latitude or ±180 longitude; the
     * bounds themselves count as valid. The point must be non-null.
     */
    public static boolean isValidCoordinate(LatLng point) {
        return (Double.compare(point.latitude, 0.0) == 0 && Double.compare(point.longitude, 0.0) == 0) || point.longitude > 180 || point.latitude > 90 || point.longitude < -180 || point.latitude < -90 ? false : true;
    }

    /**
     * Returns true for a tap within 8000 ms of the last accepted one. Only accepted taps move
     * lastTapTime, so rapid tapping cannot extend the blocked window.
     */
    public static boolean isRepeatTap8s() {
        final long time = SystemClock.elapsedRealtime();
        if (time - lastTapTime > 8000) {
            lastTapTime = time;
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null or empty pattern yields an empty string; otherwise millSec is read as epoch
     * milliseconds and formatted in the default locale and time zone.
     */
    public static String formatTimestamp(long millSec, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return "";
        }
        Date date = new Date(millSec);
        SimpleDateFormat dateSimpleFormat = new SimpleDateFormat(pattern);
        return dateSimpleFormat.format(date);
    }

    /**
     * Same masking as toRoundedBitmap, but a filled strip of height pixels is drawn over the top
     * edge. Only the bottom corners stay rounded, while the top corners are square.
     */
    public static Bitmap toRoundedBitmapWithTopFill(final Bitmap bitmap, final int pixels) {
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(output);
        canvas.drawARGB(0, 0, 0, 0);
        final Paint paint = new Paint();
        int color = Color.BLACK;
        paint.setAntiAlias(true);
        paint.setColor(color);
        final RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // 顶部向上弯曲需要再加一个矩形
        canvas.drawRect(new Rect(0, 0, bitmap.getWidth(), pixels), paint);
        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final Rect dst = src;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps source pixels only where the black mask is opaque, so everything outside
        // the mask stays transparent.
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * Refreshes the cache on every call when the manufacturer string matches; otherwise it
     * refreshes only while the cached width is 0 and a context is given.
     */
    public static int getScreenWidth(final Context context) {
        if (DeviceUtils.getManufacturer().equals("huawei") || (screenWidth == 0 && context != null)) {
            updateScreenSize(context);
        }
        return screenWidth;
    }

    /**
     * Narrow screens (see isLongPhone) get 1.2, others 1.4; calcCardWidth divides by this value.
     */
    public static float getLayoutScale(final Context context) {
        float scale;
        if (isLongPhone(context)) {
            scale = 1.2f;
        } else {
            scale = 1.4f;
        }
        return scale;
    }

    public static String getDistanceUnit(final int distance) {
        return distance < 1000 ? METER_UNIT : KM_UNIT;
    }

    /**
     * Rounds seconds to the nearest minute, with half a minute rounding up: 90 gives 2 and 89
     * gives 1. Negative input and Integer.MAX_VALUE both give 0.
     */
    public static int toRoundedMinutes(long totalSeconds) {
        int minutes = 0;
        if (totalSeconds >= 0 && totalSeconds != Integer.MAX_VALUE) {
            minutes = (int)(totalSeconds) / 60;
            if (totalSeconds % 60 >= 30) {
                minutes += 1;
            }
        }
        return minutes;
    }

    /**
     * Compares year, month and day of the given epoch milliseconds with now, using the deprecated
     * Date getters, which read the default time zone.
     */
    public static boolean isSameDay(long timeInMills) {
        Date date1 = new Date(timeInMills);
        Date date2 = new Date();
        return date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth() && date1.getDate() == date2.getDate();
    }

    /**
     * Truncates rather than rounds: at density 1.5, 25dp gives 37.5, which becomes 37.
     */
    public static int dpToPx(final Context context, final float dp) {
        return (int)(context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * getCurrentTimeSeconds returns milliseconds, which is what formatTimestamp expects.
     */
    public static String formatCurrentTime(String pattern) {
        return formatTimestamp(getCurrentTimeSeconds(), pattern);
    }

    /**
     * Null counts as invalid; otherwise the result is the negation of isValidLatLngValues.
     */
    public static boolean isInvalidCoordinate(LatLng point) {
        return point == null ? true : !isValidLatLngValues(point.latitude, point.longitude);
    }

    /**
     * A width-to-height ratio below 0.54 counts as long. For example, 1080x2340 gives 0.46 (true)
     * and 1080x1920 gives 0.5625 (false). An unknown size (0) gives false.
     */
    public static boolean isLongPhone(Context context) {
        boolean result = false;
        final int w = getScreenWidth(context);
        final int h = getScreenHeight(context);
        if (w > 0 && h > 0) {
            final float s = w * 1.0f / h;
            AppLog.log(TAG, "isLongPhone:w:" + w + ", h:" + h + ", s:" + s + "|0.54");
            result = s < 0.54f;
        }
        return result;
    }

    public static int getScreenHeight(final Context context) {
        if (DeviceUtils.getManufacturer().equals("huawei") || (screenHeight == 0 && context != null)) {
            updateScreenSize(context);
        }
        return screenHeight;
    }

    /**
     * Acts only when the remote toggle is allowed. It then requests layout and redraw at once, and
     * again after delayTimeInMills from the toggle's experiment if that is positive. The delayed
     * pass runs only if the view is still attached to a window. With the toggle off, the call only
     * logs.
     */
    public static void forceInvalidate(final View view) {
        if (view != null) {
            final IToggle toggle = Apollo.getToggle("gray_map_navi_fix_view_not_show");
            boolean isApolloOpen = toggle != null && toggle.allow();
            long delay = 0;
            if (isApolloOpen) {
                delay = toggle.getExperiment().getParam("delayTimeInMills", 0).intValue();
            }
            AppLog.log(TAG, "forceInvalidate view=" + view + " isApolloOpen=" + isApolloOpen + " delayTimeInMills=" + delay);
            if (isApolloOpen) {
                view.requestLayout();
                view.invalidate();
                if (delay > 0) {
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final View targetView = view;
                            if (targetView == null) {
                                AppLog.error(TAG, "forceInvalidate post delay VIEW IS NULL!!!");
                            } else if (targetView.isAttachedToWindow()) {
                                targetView.requestLayout();
                                targetView.invalidate();
                            } else {
                                AppLog.error(TAG, "forceInvalidate post delay but view is not attached");
                            }
                        }
                    }, delay);
                }
            }
        } else {
            AppLog.error(TAG, "forceInvalidate BUT VIEW IS NULL!!!");
        }
    }

    /**
     * Returns milliseconds. A clock value below 1e11 is taken to be in seconds and multiplied by
     * 1000.
     */
    public static long getCurrentTimeSeconds() {
        long currentTime = System.currentTimeMillis();
        if (currentTime < 100000000000L) {
            currentTime *= 1000;
        }
        return currentTime;
    }

    /**
     * Int overload of dpToPx with the same truncation.
     */
    public static int dpToPxInt(final Context context, final int dp) {
        return (int)(context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Shares key 0 with isRepeatCallForView(null), so these two calls debounce each other.
     */
    public static boolean isSameKeyAsLast() {
        return isSameKeyAsLastValue(0);
    }

    /**
     * Same branching as getTimeUnitLong, but the needBackUp case above 60 minutes uses the short
     * single-minute label, from resources or MINUTE_SHORT_UNIT.
     */
    public static String getTimeUnitShort(Context context, final int remainTime, boolean needBackUp) {
        String value = MINUTE_UNIT;
        if (remainTime > 60) {
            if (needBackUp) {
                value = MINUTE_SHORT_UNIT;
                if (context != null) {
                    value = context.getString(R.string.nav_common_minute_single);
                }
            } else {
                value = HOUR_UNIT;
                if (context != null) {
                    value = context.getString(R.string.nav_common_hour);
                }
            }
        } else if (context != null) {
            value = context.getString(R.string.nav_common_minute);
        }
        return value;
    }

    /**
     * Negative values and Integer.MAX_VALUE become 0. Below 1000 the value is shown as-is in
     * meters. From 1000 up it is truncated to tenths of a kilometer, and the decimal is dropped
     * when it is 0 or when the whole part is 100 or more. Examples: 12345 gives "12.3", 150000
     * gives "150", 120500 gives "120".
     */
    public static String formatDistance(int distance) {
        String content;
        if (distance < 0 || distance == Integer.MAX_VALUE) {
            distance = 0;
        }
        if (distance < 1000) {
            content = String.valueOf(distance);
        } else {
            // 舍掉
            final int dis10Meter = distance / 100;
            final int fen_part = dis10Meter % 10;
            if (fen_part == 0) {
                content = (dis10Meter / 10) + "";
            } else {
                content = (dis10Meter / 10) + "." + fen_part;
                if ((dis10Meter / 10) >= 100) {
                    // 例如120.5km，只展示整数部分
                    content = (dis10Meter / 10) + "";
                }
            }
        }
        return content;
    }

    /**
     * The view must already have a non-zero size, since Bitmap.createBitmap rejects a zero width
     * or height. Re-laying out at the current bounds keeps its position. A missing background is
     * replaced by white before the view draws itself.
     */
    public static Bitmap captureView(final View view) {
        final Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(returnedBitmap);
        final int left = view.getLeft();
        final int top = view.getTop();
        final int right = view.getRight();
        final int bottom = view.getBottom();
        view.layout(left, top, right, bottom);
        final Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Up to 120 minutes, the value is returned as minutes, with anything not positive shown as
     * "1". Above 120, 3 minutes are added before truncating to tenths of an hour, so values just
     * under a tenth step reach it. For example, 150 gives 153/60 = 2.55, shown as "2.5"; 177 gives
     * 3.0, shown as "3".
     */
    public static String formatMinutesToHours(final int elapseTime) {
        String formatStr;
        //大于120分钟转换成小时
        if (elapseTime > 120) {
            final int delta = 3;
            final float floatHour = (elapseTime + delta) / 60f;
            final int hour10 = (int)(floatHour * 10);
            final int fen_part = hour10 % 10;
            if (fen_part > 0) {
                formatStr = (hour10 / 10) + "." + fen_part;
            } else {
                formatStr = String.valueOf(hour10 / 10);
            }
        } else {
            if (elapseTime > 0) {
                //获取分钟数
                formatStr = String.valueOf(elapseTime);
            } else {
                formatStr = String.valueOf(1);
            }
        }
        return formatStr;
    }

    /**
     * Debounces by view identity via hashCode; a null view uses key 0.
     */
    public static boolean isRepeatCallForView(View view) {
        return isSameKeyAsLastValue(view != null ? view.hashCode() : 0);
    }

    /**
     * Returns {hours, minutes}, e.g. 135 gives {2, 15}. Zero or negative input gives {0, 1}, so at
     * least one minute is shown.
     */
    public static int[] splitMinutes(final int minute) {
        final int[] result = new int[2];
        if (minute > 0) {
            result[0] = minute / 60;
            result[1] = minute % 60;
        } else {
            result[1] = 1;
        }
        return result;
    }

    /**
     * Uses the shared lastClickTime, so a recent isSameKeyAsLastValue call can also make this
     * return true within 2000 ms.
     */
    public static boolean isRepeatTap2s() {
        final long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime > 2000l) {
            lastClickTime = time;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same rule as isValidCoordinate, but the (0,0) test goes through DoubleCompat.isEqual instead
     * of Double.compare.
     */
    public static boolean isValidLatLngValues(double lat, double lng) {
        return (DoubleCompat.isEqual(lat, 0.0d) && DoubleCompat.isEqual(lng, 0.0d)) || lng > 180.0d || lat > 90.0d || lng < -180.0d || lat < -90.0d ? false : true;
    }

    public static NavSound createNavSound(String soundPath) {
        return new NavSound(soundPath);
    }

    // 6356725 ~ 6378137
    public static double calcGeoDistance(LatLng l1, LatLng l2) {
        int minor = 6356725;
        int major = 6378137;
        // 平均约 6367431
        //  根据纬度计算
        double earthR = minor + (major - minor) * (90 - l1.latitude) / 90;
        double a1 = Math.toRadians(l1.latitude);
        double o1 = Math.toRadians(l1.longitude);
        double a2 = Math.toRadians(l2.latitude);
        double o2 = Math.toRadians(l2.longitude);
        double xUnits = Math.cos(a1) * earthR;
        double x = (o2 - o1) * xUnits;
        double y = (a2 - a1) * earthR;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Larger counterpart of getLayoutScale: 1.4 for long screens, 1.6 otherwise.
     */
    public static float getLayoutScaleLarge(final Context context) {
        float scale;
        if (isLongPhone(context)) {
            scale = 1.4f;
        } else {
            scale = 1.6f;
        }
        return scale;
    }

    /**
     * Returns the background only if it is a BitmapDrawable, and null otherwise or for a null
     * view.
     */
    public static BitmapDrawable getBitmapDrawable(ImageView imageView) {
        BitmapDrawable ret = null;
        if (imageView != null) {
            final Drawable background = imageView.getBackground();
            if (background != null && background instanceof BitmapDrawable) {
                final BitmapDrawable bitmapDrawable = (BitmapDrawable)background;
                ret = bitmapDrawable;
            }
        }
        return ret;
    }

    /**
     * Element 1 is the HH:mm clock time routeRemainTime minutes from now. Element 0 is the prefix,
     * plus a suffix when arrival falls after today. For example, 90 minutes at 23:00 gives "00:30"
     * with the next-day suffix, while 3000 minutes ahead gets a weekday label instead.
     */
    public static String[] getArrivalTimeStrings(final String initialString, final int routeRemainTime) {
        final String[] arrivalTimes = new String[2];
        arrivalTimes[0] = initialString;
        final Calendar expectedArrivalTime = Calendar.getInstance();
        expectedArrivalTime.add(Calendar.MINUTE, routeRemainTime);
        arrivalTimes[1] = timeFormat.format(expectedArrivalTime.getTime());

        // Builds today at 23:59:59, keeping the current milliseconds, as the end-of-day boundary;
        // it is then moved one day forward to test whether arrival is beyond tomorrow.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        if (expectedArrivalTime.after(calendar)) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            if (expectedArrivalTime.after(calendar)) {
                switch (expectedArrivalTime.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.MONDAY:
                        arrivalTimes[0] += "\u5468\u4e00";
                        break;
                    case Calendar.TUESDAY:
                        arrivalTimes[0] += "\u5468\u4e8c";
                        break;
                    case Calendar.WEDNESDAY:
                        arrivalTimes[0] += "\u5468\u4e09";
                        break;
                    case Calendar.THURSDAY:
                        arrivalTimes[0] += "\u5468\u56db";
                        break;
                    case Calendar.FRIDAY:
                        arrivalTimes[0] += "\u5468\u4e94";
                        break;
                    case Calendar.SATURDAY:
                        arrivalTimes[0] += "\u5468\u516d";
                        break;
                    case Calendar.SUNDAY:
                        arrivalTimes[0] += "\u5468\u65e5";
                        break;
                }
            } else {
                arrivalTimes[0] += "\u660e\u5929";
            }
        }

        return arrivalTimes;
    }

    /**
     * Draws an opaque rounded rectangle with corner radius pixels as a mask, then composites the
     * source into it. The corners come out transparent, and the output is ARGB_4444.
     */
    public static Bitmap toRoundedBitmap(final Bitmap bitmap, final int pixels) {
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(output);
        canvas.drawARGB(0, 0, 0, 0);
        final Paint paint = new Paint();
        int color = Color.BLACK;
        paint.setAntiAlias(true);
        paint.setColor(color);
        final RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final Rect dst = src;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * A new key resets the window and returns false. The same key returns true only within 1000 ms
     * of the last accepted call. Accepting a call updates the lastClickTime that isRepeatTap2s
     * also reads.
     */
    public static boolean isSameKeyAsLastValue(final int key) {
        if (lastKey != key) {
            lastKey = key;
            lastClickTime = SystemClock.elapsedRealtime();
            return false;
        }
        final long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime > 1000l) {
            lastClickTime = time;
            return false;
        } else {
            return true;
        }
    }


}
