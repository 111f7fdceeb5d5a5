package com.didiglobal.domainservice;

import android.os.Bundle;

/** Told when the API domain suffix changes or a domain switch happens (event 0 before, 1 after). */
public interface IDomainService {
    void onNotifyDomainSwitchEvent(int event, Bundle bundle);

    void onNotifyDomainChanged(String suffix);
}
