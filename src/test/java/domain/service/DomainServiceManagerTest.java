package domain.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DomainServiceManagerTest {

    @Test
    public void appStartRegistersTheApiServiceAndSuffixesAreStored() {
        Context context = RuntimeEnvironment.getApplication();
        DomainServiceManager manager = DomainServiceManager.getInstance();
        assertTrue(manager.listeners.get("globalapi") instanceof ApiDomainService);

        DomainSuffixStore.cachedSuffix = null;
        assertEquals("g", manager.getGlobalSuffix(context));
        assertFalse(manager.saveSuffix(context, ""));
        assertTrue(manager.saveSuffix(context, "us"));
        DomainSuffixStore.cachedSuffix = null;
        assertEquals("us", manager.getSuffix(context, "g"));
        manager.notifyDomainChangedTo("us", "globalapi");
        manager.notifyDomainChangedTo("us", "nobody");
    }
}
