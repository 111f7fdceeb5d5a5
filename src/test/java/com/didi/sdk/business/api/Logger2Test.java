package com.didi.sdk.business.api;

import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void initHandsACrashToTheCrashHandlerThenToThePreviousHandler() {
        AtomicReference<Throwable> previous = new AtomicReference<>();
        AtomicReference<Throwable> handled = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> previous.set(e));
        Logger2.getInstance().init(new LogConfig.Builder().context(RuntimeEnvironment.getApplication())
                .crashHandler(handled::set).build());

        RuntimeException crash = new RuntimeException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handled.get());
        assertSame(crash, previous.get());
    }
}
