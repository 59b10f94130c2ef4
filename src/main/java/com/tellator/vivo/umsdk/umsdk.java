/*
 * Passes the application, a fixed app key and the channel name vivo to UMConfigure.init.
 */
package com.tellator.vivo.umsdk;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class umsdk {

    private static final umsdk INSTANCE = new umsdk();

    public static umsdk getUM() {
        return INSTANCE;
    }

    public void initUM(Application application) {
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "vivo");
    }
}
