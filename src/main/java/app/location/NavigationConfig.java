/*
 * Holds process-wide settings as static fields: a constant maximum and five step constants, plus
 * mutable switches for caching (off by default), smoothing (on) and a scale factor.
 */
package app.location;

public class NavigationConfig {
    public static final int maxValue = 22;

    public static final int stepOne = 1;

    public static final int stepTwo = 2;

    public static final int stepThree = 3;

    public static final int stepFour = 4;

    public static final int stepFive = 5;

    public static boolean enableCache;

    public static boolean enableSmooth = true;

    public static int scaleFactor = 1;
}
