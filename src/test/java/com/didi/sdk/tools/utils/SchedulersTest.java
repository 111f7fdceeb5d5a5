package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchedulersTest {

    @Test
    public void delayedWorkRunsOnTheMainLooperAfterItsDelayUnlessRemoved() {
        List<String> ran = new ArrayList<>();
        Runnable kept = () -> ran.add("kept:" + (Looper.myLooper() == Looper.getMainLooper()));
        Runnable removed = () -> ran.add("removed");
        Schedulers.postDelayed(kept, 1000);
        Schedulers.postDelayed(removed, 1000);
        Schedulers.removeCallbacks(removed);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("kept:true"), ran);
    }
}
