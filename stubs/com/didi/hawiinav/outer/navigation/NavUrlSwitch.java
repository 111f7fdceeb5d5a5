package com.didi.hawiinav.outer.navigation;

/**
 * Stand-in for the navigation engine's URL switch: which of the engine's two request domains
 * (off: the first, on: the second) its requests go to. Nothing here sends engine requests.
 */
public final class NavUrlSwitch {

    private static volatile boolean secondDomain;

    private NavUrlSwitch() {
    }

    public static void domainToggle(boolean useSecondDomain) {
        secondDomain = useSecondDomain;
    }

    public static boolean isSecondDomain() {
        return secondDomain;
    }
}
