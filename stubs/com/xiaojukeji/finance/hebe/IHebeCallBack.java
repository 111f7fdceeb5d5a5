package com.xiaojukeji.finance.hebe;

/**
 * Stand-in for the Hebe finance SDK's callbacks (billing; the SDK can't be had here).
 */
public interface IHebeCallBack {

    interface PayCallBack {
        void onError(String... messages);

        void onCancel();

        void onSuccess();
    }
}
