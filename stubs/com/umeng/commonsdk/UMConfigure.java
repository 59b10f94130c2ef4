// Stand-in for the Umeng analytics SDK, which no registry serves: it records the init call it got.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey;
    public static String channel;

    public static void init(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
