/*
 * Keeps the application as a global static Context and initialises the utilcode helpers, such as
 * SPUtils, before any screen is created.
 */
package com.zalrobex.newworld.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class MyApp extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Utils.init(this);
    }
}
