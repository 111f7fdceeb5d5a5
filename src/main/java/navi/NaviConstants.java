/*
 * Holds runs of plain int constants, a mapping from sound type to a bundled audio path, and a
 * fixed road label. Many constants share a value: NAVI_OPT_B, NAVI_OPT_E, NAVI_OPT_N, NAVI_OPT_R,
 * NAVI_OPT_V and NAVI_OPT_Y are all 0. A raw int therefore identifies a constant only within its
 * own run of names.
 */
package navi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NaviConstants {
    /**
     * NAVI_OPT_A stands alone at 101, and the runs that follow restart from 0.
     */
    public static final int NAVI_OPT_A = 101;

    public static final int NAVI_OPT_B = 0;

    public static final int NAVI_OPT_C = 1;

    public static final int NAVI_OPT_D = 2;

    /**
     * NAVI_OPT_E through NAVI_OPT_M count from 0 to 8 without gaps.
     */
    public static final int NAVI_OPT_E = 0;

    public static final int NAVI_OPT_F = 1;

    public static final int NAVI_OPT_G = 2;

    public static final int NAVI_OPT_H = 3;

    public static final int NAVI_OPT_I = 4;

    public static final int NAVI_OPT_J = 5;

    public static final int NAVI_OPT_K = 6;

    public static final int NAVI_OPT_L = 7;

    public static final int NAVI_OPT_M = 8;

    /**
     * NAVI_OPT_N through NAVI_OPT_Q count from 0 to 3.
     */
    public static final int NAVI_OPT_N = 0;

    public static final int NAVI_OPT_O = 1;

    public static final int NAVI_OPT_P = 2;

    public static final int NAVI_OPT_Q = 3;

    public static final int NAVI_OPT_R = 0;

    public static final int NAVI_OPT_S = 1;

    public static final int NAVI_OPT_T = 2;

    /**
     * NAVI_OPT_U is 10, which breaks the 0 to 2 count of NAVI_OPT_R to NAVI_OPT_T.
     */
    public static final int NAVI_OPT_U = 10;

    public static final int NAVI_OPT_V = 0;

    public static final int NAVI_OPT_W = 1;

    public static final int NAVI_OPT_X = 2;

    public static final int NAVI_OPT_Y = 0;

    public static final int NAVI_OPT_Z = 1;

    /**
     * NAVI_CODE_A to NAVI_CODE_I count from 4 to 12, then the run jumps to 19 at NAVI_CODE_J and
     * to 28 at NAVI_CODE_P.
     */
    public static final int NAVI_CODE_A = 4;

    public static final int NAVI_CODE_B = 5;

    public static final int NAVI_CODE_C = 6;

    public static final int NAVI_CODE_D = 7;

    public static final int NAVI_CODE_E = 8;

    public static final int NAVI_CODE_F = 9;

    public static final int NAVI_CODE_G = 10;

    public static final int NAVI_CODE_H = 11;

    public static final int NAVI_CODE_I = 12;

    public static final int NAVI_CODE_J = 19;

    public static final int NAVI_CODE_K = 20;

    public static final int NAVI_CODE_L = 21;

    public static final int NAVI_CODE_M = 22;

    public static final int NAVI_CODE_N = 23;

    public static final int NAVI_CODE_O = 24;

    public static final int NAVI_CODE_P = 28;

    public static final int NAVI_CODE_Q = 29;

    public static final int NAVI_CODE_R = 30;

    public static final int NAVI_CODE_S = 31;

    /**
     * No NAVI_CODE_T is declared. This second run restarts at 0, skips 3 between NAVI_CODE_W and
     * NAVI_CODE_X, and ends at 100.
     */
    public static final int NAVI_CODE_U = 0;

    public static final int NAVI_CODE_V = 1;

    public static final int NAVI_CODE_W = 2;

    public static final int NAVI_CODE_X = 4;

    public static final int NAVI_CODE_Y = 5;

    public static final int NAVI_CODE_Z = 100;

    /**
     * These are two parallel triples counting 0 to 2, so A0/D0, B0/E0 and C0/F0 are pairwise
     * equal.
     */
    public static final int NAVI_STATE_A0 = 0;

    public static final int NAVI_STATE_B0 = 1;

    public static final int NAVI_STATE_C0 = 2;

    public static final int NAVI_STATE_D0 = 0;

    public static final int NAVI_STATE_E0 = 1;

    public static final int NAVI_STATE_F0 = 2;

    /**
     * The event and value constants are not in numeric order, and several repeat a number under
     * different suffixes: NAVI_EVENT_1, NAVI_EVENT_1B and NAVI_EVENT_1C are all 1, and
     * NAVI_EVENT_0, NAVI_EVENT_0B and NAVI_EVENT_0C are all 0.
     */
    public static final int NAVI_EVENT_32 = 32;

    public static final int NAVI_EVENT_29 = 29;

    public static final int NAVI_EVENT_1 = 1;

    public static final int NAVI_EVENT_53 = 53;

    public static final int NAVI_EVENT_49 = 49;

    public static final int NAVI_VALUE_26 = 26;

    public static final int NAVI_VALUE_9 = 9;

    public static final int NAVI_EVENT_1B = 1;

    public static final int NAVI_VALUE_16 = 16;

    public static final int NAVI_EVENT_31 = 31;

    public static final int NAVI_EVENT_21 = 21;

    public static final int NAVI_EVENT_0 = 0;

    public static final int NAVI_EVENT_22 = 22;

    public static final int NAVI_EVENT_20 = 20;

    public static final int NAVI_EVENT_45 = 45;

    public static final int NAVI_EVENT_11 = 11;

    public static final int NAVI_EVENT_28 = 28;

    public static final int NAVI_EVENT_7 = 7;

    public static final int NAVI_EVENT_4 = 4;

    public static final int NAVI_EVENT_15 = 15;

    public static final int NAVI_EVENT_9B = 9;

    public static final int NAVI_EVENT_0B = 0;

    public static final int NAVI_EVENT_19 = 19;

    public static final int NAVI_VALUE_23 = 23;

    public static final int NAVI_EVENT_12 = 12;

    public static final int NAVI_EVENT_2 = 2;

    public static final int NAVI_VALUE_6 = 6;

    public static final int NAVI_EVENT_14 = 14;

    public static final int NAVI_VALUE_8 = 8;

    public static final int NAVI_EVENT_1C = 1;

    public static final int NAVI_EVENT_100 = 100;

    public static final int NAVI_EVENT_13 = 13;

    public static final int NAVI_EVENT_5 = 5;

    public static final int NAVI_EVENT_7B = 7;

    public static final int NAVI_EVENT_0C = 0;

    public static final int NAVI_EVENT_27 = 27;

    public static final int NAVI_EVENT_2B = 2;

    public static final int NAVI_EVENT_47 = 47;

    public static final int NAVI_EVENT_5B = 5;

    public static final int NAVI_EVENT_48 = 48;

    public static final int NAVI_VALUE_2 = 2;

    public static final int NAVI_VALUE_3 = 3;

    public static final int NAVI_VALUE_50 = 50;

    public static final int NAVI_EVENT_8B = 8;

    public static final int NAVI_EVENT_17 = 17;

    public static final int NAVI_EVENT_30 = 30;

    public static final int NAVI_EVENT_33 = 33;

    public static final int NAVI_EVENT_10 = 10;

    public static final int NAVI_EVENT_6B = 6;

    public static final int NAVI_VALUE_25 = 25;

    /**
     * Maps a sound type to an asset path under the navi/ prefix; for example, 8 gives
     * navi/light_count_down_ding.mp3, the only file that is not a wav.
     */
    public static String soundFileName(@NaviConstants.SoundType int soundType) {
        String soundPath = "navi/";
        // Only types 1 and 3 to 8 have files; 0, 2, negatives and anything above 8 fall through to
        // the default.
        switch (soundType) {
            case 1:
                return soundPath + "nav_start.wav";
            case 3:
                return soundPath + "nav_safeNotify.wav";
            case 4:
                return soundPath + "illegal_zone_in.wav";
            case 5:
                return soundPath + "illegal_zone_out.wav";
            case 6:
                return soundPath + "nav_highway_exit.wav";
            case 7:
                return soundPath + "mission_ding_Clairvoyance.wav";
            case 8:
                return soundPath + "light_count_down_ding.mp3";
            // Callers must handle null for any unmapped type before they try to open the path.
            default:
                return null;
        }
    }

    /**
     * The annotation lists no permitted values and is discarded after compilation, so it documents
     * the soundType parameter without restricting what callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SoundType {
    }

    public static final String UNNAMED_ROAD_TEXT = "无名路";
}
