package com.didi.sdk.business.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ApolloProviderTest {

    @After
    public void tearDown() {
        Apollo.clearListeners();
        Apollo.setDataProvider(null);
    }

    @Test
    public void listenerHearsTheToggleReadAgainAfterAStateChange() {
        String[] json = {null};
        Apollo.setDataProvider(name -> "idle".equals(name) ? json[0] : null);
        List<IToggle> heard = new ArrayList<>();

        assertFalse(ApolloProvider.getInstance().getToggle("idle", false, heard::add).allow());
        json[0] = "{\"allow\":1}";
        Apollo.updateState();

        assertTrue(heard.get(0).allow());
    }
}
