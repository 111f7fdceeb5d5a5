/*
 * A static factory that builds a new VerifyApiImpl for the given Context on each call.
 */
package com.kf.universal.auth.feature.verify.presenter;

import android.content.Context;

import com.kf.universal.auth.api.verify.IVerifyApi;
import com.kf.universal.auth.api.verify.VerifyApiImpl;

public class DidiAuthFactory {

    /**
     * Throws on any call, including through reflection, so the class is used only through its
     * static method.
     */
    private DidiAuthFactory() {
        throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
    }

    public static IVerifyApi createVerifyApi(Context context) {
        return new VerifyApiImpl(context);
    }

}
