/*
 * Builds the vivo ad SDK configuration from the stored media id and starts the SDK with it,
 * logging the result. initAdConfig reads SettingSp, so SettingSp.init must run first, and its
 * result is what initVAd takes.
 */
package com.tellator.vivo.ad;

import android.app.Application;
import android.util.Log;

import com.tellator.vivo.utils.SettingSp;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAd {

    public static final String TAG = "---vivo广告SDK";
    private static final VivoAd INSTANCE = new VivoAd();

    public static VivoAd getVivoAd() {
        return INSTANCE;
    }

    public VAdConfig initAdConfig() {
        return new VAdConfig.Builder()
                .setMediaId(SettingSp.getInstance().getStringValue("media_id", "YOUR_MEDIA_ID"))
                .build();
    }

    public void initVAd(Application application, VAdConfig config) {
        VivoAdManager.getInstance().init(application, config, new VInitCallback() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "初始化成功");
            }

            @Override
            public void onFailed(VivoAdError error) {
                // Failure is only logged; nothing is retried and no caller is told.
                Log.e(TAG, "初始化失败: " + error);
            }
        });
    }
}
