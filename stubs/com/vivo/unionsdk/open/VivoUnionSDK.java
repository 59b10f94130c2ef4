// Stand-in for the vivo game SDK, a sign-in service that no registry serves: it records the init calls it got.
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    public static String appId;
    public static boolean privacyAgreed;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }
}
