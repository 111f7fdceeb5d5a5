/*
 * Listener registered under the alias globalapi that ignores domain switch events and only logs
 * the new suffix when the domain changes.
 */
package domain.service;

import android.os.Bundle;

import app.annotation.AliasInfo;
import com.didiglobal.domainservice.IDomainService;
import domain.common.OrangeViewDelegate;

@AliasInfo(alias = "globalapi", value = IDomainService.class)
public class ApiDomainService implements IDomainService {

    /**
     * Both codes the manager sends (0 before a switch, 1 after) end here with no effect.
     */
    @Override
    public void onNotifyDomainSwitchEvent(int i, Bundle bundle) {
    }

    @Override
    public void onNotifyDomainChanged(String s) {
        OrangeViewDelegate.log("ApiDomainService receive doman changed() domainSuffix = " + s);
    }

}
