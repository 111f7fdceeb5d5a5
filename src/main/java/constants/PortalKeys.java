/*
 * Constant holders for portal codes and string keys. The two nested classes are inner classes, but
 * callers only read their static final fields, so no instance of either is needed.
 */
package constants;

public class PortalKeys {

        /**
         * Each code equals its numeric suffix, covering 0 through 14 with no gaps; CODE_0 is
         * simply declared last.
         */
        public class PortalCodes {
            public static final int CODE_1  = 1;
            public static final int CODE_2  = 2;
            public static final int CODE_3  = 3;
            public static final int CODE_4  = 4;
            public static final int CODE_5  = 5;
            public static final int CODE_6  = 6;
            public static final int CODE_7  = 7;
            public static final int CODE_8  = 8;
            public static final int CODE_9  = 9;
            public static final int CODE_10 = 10;
            public static final int CODE_11 = 11;
            public static final int CODE_12 = 12 ;
            public static final int CODE_13 = 13;
            public static final int CODE_14 = 14;
            public static final int CODE_0  = 0;
        }

        public class StringKeys {
            public static final String KEY_AN  = "an";
            public static final String KEY_SCHEME = "scheme";
            public static final String KEY_VF = "vf";
            public static final String KEY_VL = "vl";
            public static final String KEY_VP = "vp";
            public static final String KEY_VQ = "vq";
            public static final String KEY_VR = "vr";
            public static final String KEY_VI = "vi";
            public static final String KEY_H5 = "h5";
            public static final String KEY_W = "w";

            /**
             * Both separators wrap their symbol in underscores, so a bare & or ^ inside a value
             * does not match them.
             */
            public static final String SEPARATOR_AMP = "_&_";
            public static final String SEPARATOR_CARET = "_^_";

            public static final String KEY_WU = "wu";
        }
    }
