package com.example.ninerecovery;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.example.ninerecovery.utils.Prefer;

import org.xutils.x;

/**
 * Holds the running application and an in-memory copy of the login token.
 */
public class MyApplication extends Application {
    private static MyApplication mInstance;
    /**
     * Filled from Prefer at start; LoginActivity, RegistActivity and Prefer.clearData keep it in step afterwards.
     */
    private String mToken;

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: Prefer opens its preferences through getInstance.
        mInstance = this;
        x.Ext.init(this);
        SDKInitializer.initialize(this);
        // Read once here. Later changes to the stored token reach this copy only through setToken.
        mToken = Prefer.getInstance().getToken();
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }
}
