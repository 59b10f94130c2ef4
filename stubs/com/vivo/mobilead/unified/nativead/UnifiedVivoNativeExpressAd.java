// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(adParams.getPositionId(), new VivoAdManager.Delivery() {
            @Override
            public void ready() {
                listener.onAdReady(new VivoNativeExpressView(activity, adParams.getPositionId(), listener));
            }

            @Override
            public void failed(VivoAdError error) {
                listener.onAdFailed(error);
            }
        });
    }
}
