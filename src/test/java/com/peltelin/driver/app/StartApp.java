package com.peltelin.driver.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.contrl.TPushManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start in its host here, Robolectric: creates the Application, takes the launcher Activity
 * through its lifecycle, prints the texts that its screen shows and writes target/home.png.
 * Then it takes a user's steps (-Dsteps="tap:TEXT;type:HINT=VALUE;back;wait:MS;location:LAT,LNG;push:TYPE:FILE;
 * grant:PERMISSION"), as a
 * user's hands and the device would, printing the front window's texts and writing target/step-N.png after each.
 * Started by the README's command through exec:exec; not a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.InstalledApp.class, shadows = LocalHosts.CommonHost.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private Toast lastToast;
    /** The request code that each Activity started for a result was started with. */
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();

    /** The app as installed on a device whose user has allowed it location. */
    public static class InstalledApp extends HHDriverApplication {
        @Override
        public void onCreate() {
            shadowOf(this).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
            super.onCreate();
        }
    }

    public static void main(String[] args) {
        int failures = 0;
        for (Failure failure : JUnitCore.runClasses(StartApp.class).getFailures()) {
            System.out.println(failure.getTrace());
            failures++;
        }
        System.exit(failures == 0 ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The device's microphone: silence, at the pace of 16-bit mono audio at 16 kHz.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(Math.max(1, size / 32));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // The device's back camera (id 0), mounted at 90 degrees as on a phone.
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        // The device's audio decoder: each audio source plays as one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The device's calendar.
        Robolectric.setupContentProvider(DeviceCalendar.class, android.provider.CalendarContract.AUTHORITY);
        activities.add(Robolectric.buildActivity(HomeActivity.class).setup());
        settle();
        show("home");
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            n++;
            System.out.println("== step " + n + ": " + step);
            if (!take(step)) {
                System.out.println("step " + n + " failed: nothing to act on for '" + step + "'");
                throw new AssertionError("step " + n + " '" + step + "' found nothing to act on");
            }
            settle();
            show("step-" + n);
        }
    }

    /** Takes one step; false where it finds nothing to act on. */
    private boolean take(String step) throws Exception {
        int colon = step.indexOf(':');
        String kind = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (kind) {
            case "tap": {
                View view = find(front(), arg, false);
                if (view == null) return tapMenu(arg);
                View target = view;
                while (!target.hasOnClickListeners() && !target.isClickable() && target.getParent() instanceof View) {
                    if (target.getParent() instanceof android.widget.AdapterView) {
                        // a row of a list: the list hands the tap to its item listener
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                        int position = list.getPositionForView(target);
                        return list.performItemClick(target, position, list.getItemIdAtPosition(position)) || true;
                    }
                    target = (View) target.getParent();
                }
                (target.hasOnClickListeners() || target.isClickable() ? target : view).performClick();
                return true;
            }
            case "type": {
                int eq = arg.indexOf('=');
                if (eq < 0) return false;
                View view = find(front(), arg.substring(0, eq), true);
                if (view == null) return false;
                view.requestFocus();
                ((EditText) view).setText(arg.substring(eq + 1));
                return true;
            }
            case "back": {
                View window = front();
                if (window == null) return false;
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return true;
            }
            case "grant": {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(arg);
                return true;
            }
            case "wait": {
                long until = System.currentTimeMillis() + Long.parseLong(arg);
                while (System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                    Thread.sleep(10);
                }
                return true;
            }
            case "location": {
                String[] latLng = arg.split(",");
                if (latLng.length != 2) return false;
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(latLng[0].trim()));
                fix.setLongitude(Double.parseDouble(latLng[1].trim()));
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.LOCATION_SERVICE);
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                shadowOf(manager).simulateLocation(fix);
                return true;
            }
            case "push": {
                int at = arg.indexOf(':');
                File file = new File(arg.substring(at + 1));
                if (at < 0 || !file.isFile()) return false;
                String type = arg.substring(0, at);
                int value = type.matches("-?\\d+") ? Integer.parseInt(type) : MsgType.valueOf(type).getValue();
                int got = TPushManager.getInstance().receive(value, Files.readAllBytes(file.toPath()));
                System.out.println("push of type " + value + " reached " + got + " listener(s)");
                return true;
            }
            default:
                return false;
        }
    }

    /** An item of the top Activity's options menu, selected as a user would from the overflow. */
    private boolean tapMenu(String title) {
        Activity top = top();
        Menu menu = top == null ? null : shadowOf(top).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(String.valueOf(item.getTitle()))) {
                top.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                return true;
            }
        }
        return false;
    }

    /** Runs what the step posted, opens Activities it started and closes those it finished. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                ComponentName component = intent.getComponent();
                if (component == null) {
                    ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                    if (info != null) component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                }
                Class<? extends Activity> type = activityClass(component);
                if (type == null) {
                    System.out.println("started outside the app: " + intent);
                    continue;
                }
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult = top() == null ? null
                        : shadowOf(top()).getNextStartedActivityForResult();
                if (top() != null) activities.get(activities.size() - 1).pause();
                activities.add(Robolectric.buildActivity(type, intent).setup());
                if (forResult != null && forResult.intent.filterEquals(intent) && forResult.requestCode >= 0) {
                    requestCodes.put(top(), forResult.requestCode);
                }
                changed = true;
            }
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                Class<? extends Service> type = serviceClass(intent.getComponent());
                if (type != null) Robolectric.buildService(type, intent).create().startCommand(0, 1);
                changed = true;
            }
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.get(i).get().isFinishing()) {
                    boolean wasTop = i == activities.size() - 1;
                    Activity done = activities.remove(i).pause().stop().destroy().get();
                    // The device hands the result of an Activity started for one to the one below it.
                    if (requestCodes.remove(done) != null && i > 0) {
                        shadowOf(activities.get(i - 1).get()).receiveResult(done.getIntent(),
                                shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    if (wasTop && top() != null) activities.get(activities.size() - 1).resume();
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(ComponentName component) {
        try {
            return component == null ? null : (Class<? extends Service>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(ComponentName component) {
        if (component == null) return null;
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** The front window: the last shown window over the top Activity (a dialog or popup), else its own. */
    private View front() {
        Activity top = top();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = global.getRootView(names[i]);
            if (root == null || !root.isShown()) continue;
            if (top != null && root == top.getWindow().getDecorView()) {
                // A dialog that the Activity showed before its own window was added still stands over it.
                for (int j = i - 1; j >= 0; j--) {
                    View over = global.getRootView(names[j]);
                    if (over != null && over.isShown() && !isActivityWindow(over) && activityOf(over.getContext()) == top) {
                        return over;
                    }
                }
                return root;
            }
            if (!isActivityWindow(root)) return root;
        }
        return top == null ? null : top.getWindow().getDecorView();
    }

    private boolean isActivityWindow(View root) {
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get().getWindow().peekDecorView() == root) return true;
        }
        return false;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The shown view whose text or content description (for EditTexts, also hint) is the given text. */
    private static View find(View view, String text, boolean editable) {
        if (view == null || !view.isShown()) return null;
        boolean kind = !editable || view instanceof EditText;
        if (kind && text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof TextView && kind) {
            TextView textView = (TextView) view;
            if (text.contentEquals(textView.getText())) return view;
            if (editable && textView.getHint() != null && text.contentEquals(textView.getHint())) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text, editable);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints the front window's texts, the top Activity's menu and a new toast, and writes target/NAME.png. */
    private void show(String name) throws Exception {
        View window = front();
        Activity top = top();
        System.out.println("-- " + (top == null ? "no Activity" : top.getClass().getSimpleName())
                + (top != null && window != top.getWindow().getDecorView() ? " (window over it)" : ""));
        printTexts(window);
        Menu menu = top == null ? null : shadowOf(top).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) System.out.println("menu: " + menu.getItem(i).getTitle());
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        lastToast = toast;
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (top != null) draw(top.getWindow().getDecorView(), canvas, true);
        if (window != null && top != null && window != top.getWindow().getDecorView()) draw(window, canvas, false);
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    private static void draw(View view, Canvas canvas, boolean full) {
        int mode = full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        view.measure(View.MeasureSpec.makeMeasureSpec(480, mode), View.MeasureSpec.makeMeasureSpec(800, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int save = canvas.save();
        canvas.translate((480 - view.getWidth()) / 2f, (800 - view.getHeight()) / 2f);
        view.draw(canvas);
        canvas.restoreToCount(save);
    }

    private static void printTexts(View view) {
        if (view == null || !view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
            System.out.println("[" + ((EditText) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
