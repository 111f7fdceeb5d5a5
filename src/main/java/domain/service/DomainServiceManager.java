/*
 * Keeps one shared registry of domain service listeners keyed by alias and forwards domain events
 * to them. registerServices must run first: it loads every IDomainService implementation through
 * the service locator and fills the listener map, whose insertion order sets the order in which
 * listeners are notified. Reads and writes of the suffix are handed to DomainSuffixStore. A
 * finished switch first broadcasts the new suffix to all listeners and then sends switch event 1,
 * while notifyPreSwitch sends event 0.
 */
package domain.service;

import android.content.Context;
import android.os.Bundle;

import app.annotation.AliasInfo;
import locator.ServiceLocator;
import com.didiglobal.domainservice.IDomainService;
import domain.common.OrangeViewDelegate;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DomainServiceManager {

    public static DomainServiceManager sharedInstance = new DomainServiceManager();

    public static DomainServiceManager getInstance() {
        return sharedInstance;
    }

    /**
     * Insertion-ordered, so broadcasts follow discovery order; a repeated alias replaces the
     * earlier service under that key.
     */
    public Map<String, IDomainService> listeners;

    public DomainServiceManager() {
        listeners = new LinkedHashMap<String, IDomainService>();
    }

    public String getGlobalSuffix(Context context) {
        return DomainSuffixStore.getGlobalSuffix(context);
    }

    public boolean saveSuffix(Context context, String suffix) {
        return DomainSuffixStore.saveValidSuffix(context, suffix);
    }

    public void notifySwitchEvent(int event, Bundle bundle) {
        Set<String> list = listeners.keySet();
        for (String key : list) {
            IDomainService service = listeners.get(key);
            service.onNotifyDomainSwitchEvent(event, bundle);
        }
    }

    /**
     * Delivers only to the listener stored under the given alias; an alias that was never
     * registered is silently ignored.
     */
    public void notifyDomainChangedTo(String suffix, String alias) {
        if (listeners.containsKey(alias)) {
            IDomainService service = listeners.get(alias);
            service.onNotifyDomainChanged(suffix);
        }
    }

    public void registerServices() {
        int unknownIndex = 0;
        for (Iterator iterator = ServiceLocator.load(IDomainService.class).iterator(); iterator.hasNext();) {
            IDomainService service = (IDomainService) iterator.next();
            OrangeViewDelegate.log("found domainservice: " + service);
            String alias = "";
            AliasInfo aliasInfo = service.getClass().getAnnotation(AliasInfo.class);
            if (aliasInfo != null) {
                alias = aliasInfo.alias();
            } else {
                // Example: services found as unnamed, annotated, unnamed get the keys unknown0,
                // the annotation alias, and unknown2.
                alias = "unknown" + unknownIndex;
            }
            // the index counts every found service, not only unnamed ones
            unknownIndex++;
            listeners.put(alias, service);
        }
    }

    public void notifyAllDomainChanged(String suffix) {
        Set<String> list = listeners.keySet();
        for (String key : list) {
            IDomainService service = listeners.get(key);
            service.onNotifyDomainChanged(suffix);
        }
    }

    public String getSuffix(Context context, String defaultValue) {
        return DomainSuffixStore.loadSuffix(context, defaultValue);
    }

    public void notifyPreSwitch(Bundle extra) {
        notifySwitchEvent(0, extra);
    }

    /**
     * The context argument is not used, and listeners receive the new suffix before the switch
     * event arrives.
     */
    public final void onDomainSwitched(Context context, String s, Bundle bundle) {
        notifyAllDomainChanged(s);
        notifySwitchEvent(1, bundle);
    }

}
