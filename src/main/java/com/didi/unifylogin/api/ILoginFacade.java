package com.didi.unifylogin.api;

import android.content.Context;

import androidx.annotation.NonNull;

/*
 *  登录初始化外观
 * */
public interface ILoginFacade {

    /*
     *  初始化入口
     * */
    void init(@NonNull Context context, @NonNull LoginInitParam param);
}
