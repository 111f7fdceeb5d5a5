package model;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

/** The share targets a share panel offers. */
public interface ShareModel {
    List<OneKeyShareInfo> getShareInfos();

    void setShareInfos(List<OneKeyShareInfo> shareInfos);
}
