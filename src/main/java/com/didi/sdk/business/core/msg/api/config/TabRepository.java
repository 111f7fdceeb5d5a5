package com.didi.sdk.business.core.msg.api.config;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last first page loaded for each message-box tab, shown again when a reload fails. */
public final class TabRepository {

    private static final TabRepository INSTANCE = new TabRepository();

    private final Map<Integer, PagerInfo> pages = new ConcurrentHashMap<>();

    public static TabRepository getInstance() {
        return INSTANCE;
    }

    /** A null page forgets the tab's. */
    public void savePagerInfo(int tabType, PagerInfo info) {
        if (info == null) pages.remove(tabType);
        else pages.put(tabType, info);
    }

    public PagerInfo getPagerInfo(int tabType) {
        return pages.get(tabType);
    }
}
