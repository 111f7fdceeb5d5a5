package model;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.ArrayList;
import java.util.List;

/** Share targets kept in memory. */
public class ShareModelImpl implements ShareModel {
    private final List<OneKeyShareInfo> shareInfos = new ArrayList<>();

    @Override
    public List<OneKeyShareInfo> getShareInfos() {
        return shareInfos;
    }

    @Override
    public void setShareInfos(List<OneKeyShareInfo> infos) {
        List<OneKeyShareInfo> copy = infos == null ? null : new ArrayList<>(infos);
        shareInfos.clear();
        if (copy != null) shareInfos.addAll(copy);
    }
}
