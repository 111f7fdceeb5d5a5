package app.carrot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.peltelin.driver.app.HHDriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import carrotclient.CarrotClient;
import carrotcore.LogLevel;

@RunWith(RobolectricTestRunner.class)
public class CarrotSdkTest {

    @Test
    public void appStartInitialisesTheSdkOnceOnly() {
        assertSame(HHDriverApplication.getInstance(), CarrotSdk.getContext());
        assertTrue(CarrotSdk.engine.isReady());
        assertSame(CarrotSdk.store, CarrotClient.INSTANCE.getPresenter().store);
        assertEquals(LogLevel.DEFAULT, CarrotClient.INSTANCE.getPresenter().logLevel);
        try {
            CarrotSdk.init(CarrotSdk.sdkParams);
            throw new AssertionError("a second init is refused");
        } catch (RuntimeException expected) {
            assertEquals("Carrot 不能重复初始化！", expected.getMessage());
        }
    }
}
