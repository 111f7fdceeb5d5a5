// Stand-in for the safety one-SDK's guide configuration (the SDK can't be had): the cards a guide shows.
package com.didi.safety.onesdk.business.model;

import java.io.Serializable;
import java.util.List;

public class GuideResponseResult {

    public static class Card implements Serializable {
        public String cardName;
        public String cardImgDesc;
        public String hintWritingTitle;
        public String previewUrl;
        public boolean algoModelSwitch;
        public ViewColor viewColor = new ViewColor();
        public List<Card> backupCard;
    }

    public static class ViewColor implements Serializable {
        public String themeColor;
    }
}
