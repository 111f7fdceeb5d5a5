package com.didi.thirdpartylogin.base.onekey;

/**
 * Why a number is fetched: the warm-up fetch at init, or a fetch when the login page is entered.
 */
public enum RequestOneKeyScene {
    SCENE_ONE_KEY_INIT(1),
    SCENE_ONE_KEY_ENTER_PAGE(2);

    private final int value;

    RequestOneKeyScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
