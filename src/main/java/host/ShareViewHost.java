package host;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

/** The share panel that a share presenter drives: it shows one item for each share target. */
public interface ShareViewHost extends ContextProvider {
    void setShareInfos(List<OneKeyShareInfo> shareInfos);
}
