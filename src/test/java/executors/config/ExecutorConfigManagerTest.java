package executors.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExecutorConfigManagerTest {

    @After
    public void tearDown() {
        Apollo.setDataProvider(null);
    }

    @Test
    public void appStartStoresTheDefaultsAndAToggleOverridesThem() {
        Context context = RuntimeEnvironment.getApplication();
        ExecutorConfigManager manager = ExecutorConfigManager.INSTANCE;
        assertEquals(manager.defaultConfig(), manager.getConfigSP(context));

        Apollo.setDataProvider(name -> "the_one_executors_config".equals(name)
                ? "{\"allow\":1,\"params\":{\"ioMaxSize\":64,\"trace\":-1,\"strategy\":2}}" : null);
        manager.saveConfigSP(context);

        ExecutorConfig config = manager.getConfigSP(context);
        assertEquals(64, config.getIoMaxSize());
        assertEquals(true, config.getTrace());
        assertEquals(2, config.getStrategy());
        assertEquals(128, config.getCpuCacheSize());
    }
}
