// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;
import java.util.List;

/** Self-rendered native ads: serves up to the ad count from INVENTORY, which a test or example fills. */
public class VivoNativeAd {
    public static final List<NativeResponse> INVENTORY = new ArrayList<>();
    private final NativeAdParams adParams;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams adParams, NativeAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(adParams.getPositionId(), new VivoAdManager.Delivery() {
            @Override
            public void ready() {
                if (INVENTORY.isEmpty()) {
                    listener.onNoAD(new AdError(40004, "no ad"));
                } else {
                    listener.onADLoaded(new ArrayList<>(INVENTORY.subList(0, Math.min(adParams.getAdCount(), INVENTORY.size()))));
                }
            }

            @Override
            public void failed(VivoAdError error) {
                listener.onNoAD(new AdError(error.getCode(), error.getMsg()));
            }
        });
    }
}
