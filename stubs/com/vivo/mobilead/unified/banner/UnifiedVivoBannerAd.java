// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** A banner: ready with its view, loaded again after each refresh interval until destroyed. */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoBannerAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(adParams.getPositionId(), new VivoAdManager.Delivery() {
            @Override
            public void ready() {
                if (destroyed) {
                    return;
                }
                view = VivoAdManager.creative(activity, "banner", adParams.getPositionId());
                listener.onAdReady(view);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                }, adParams.getRefreshIntervalSeconds() * 1000L);
            }

            @Override
            public void failed(VivoAdError error) {
                listener.onAdFailed(error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
