package com.didi.sdk.foundation.core.audiorecorder.recorder;

import com.didichuxing.apollo.sdk.Apollo;

/** The remote switch of going on recording after a trip ends (toggle {@value #TOGGLE}). */
public final class ExtendRecordControlApollo {

    public static final String TOGGLE = "kfdriver_extend_record_control";

    private ExtendRecordControlApollo() {
    }

    public static boolean isEnabled() {
        return Apollo.getToggle(TOGGLE, false).allow();
    }
}
