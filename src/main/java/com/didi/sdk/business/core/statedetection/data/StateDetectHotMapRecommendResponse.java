package com.didi.sdk.business.core.statedetection.data;

import java.util.List;

/** The state-detection page's hot-area recommendations, as the server sends them. */
public class StateDetectHotMapRecommendResponse {
    public Data data;

    public static class Data {
        public List<RecommendItem> list;

        /** One recommended hot area: where it is, what it says, and whether it is marked new. */
        public static class RecommendItem {
            public String name;
            public String subtitle;
            public double latitude;
            public double longitude;
            public List<RecommendLabel> labels;
            public Tip tip;
            public boolean hasDot;

            public static class RecommendLabel {
                public String text;
                public String textColor;
                public String bgColor;
            }

            /** A highlighted tip under the item, with a badge and an optional guide bubble. */
            public static class Tip {
                public String bgColor;
                public String iconUrl;
                public String badgeText;
                public String badgeColor;
                public String tipText;
                public String tipTextColor;
                public String guideText;
                public String guideIconUrl;
            }
        }
    }
}
