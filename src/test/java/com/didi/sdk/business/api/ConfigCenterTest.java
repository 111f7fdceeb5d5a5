package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;

public class ConfigCenterTest {

    @After
    public void tearDown() {
        Apollo.setDataProvider(null);
    }

    @Test
    public void switchIsTheToggleValueOnlyWhileTheToggleIsOn() {
        String[] json = {"{\"allow\":1,\"params\":{\"value\":1}}"};
        Apollo.setDataProvider(name -> ConfigCenter.SWITCH_TOGGLE.equals(name) ? json[0] : null);
        assertEquals(1, ConfigCenter.getInstance().getSwitchConfig().value);

        json[0] = "{\"allow\":0,\"params\":{\"value\":1}}";
        assertNull(ConfigCenter.getInstance().getSwitchConfig());
    }
}
