/*
 * Singleton wrapper for the preferences file named setting; its getters throw NullPointerException
 * until init has set mSp.
 */
package com.tellator.vivo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置(广告位id、开关等)，保存在SharedPreferences中，未设置的键返回默认值
 */
public class SettingSp {
    public static final String SP_NAME = "setting";
    private static final SettingSp INSTANCE = new SettingSp();
    private SharedPreferences mSp;

    public static SettingSp getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Uses the application context so the singleton holds no activity; repeated init calls, as
        // both activities make, reassign the same file.
        mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public String getStringValue(String key, String defValue) {
        return mSp.getString(key, defValue);
    }
}
