package message.cache;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

/** The message box's tabs as last given by the server, for answers that bring none. */
public final class MessageTabCache {

    private static final MessageTabCache INSTANCE = new MessageTabCache();

    private volatile List<PagerInfo.TabData> tabs = new ArrayList<>();

    public static MessageTabCache getInstance() {
        return INSTANCE;
    }

    public void saveTabs(List<PagerInfo.TabData> tabs) {
        this.tabs = new ArrayList<>(tabs);
    }

    public List<PagerInfo.TabData> getTabs() {
        return new ArrayList<>(tabs);
    }
}
