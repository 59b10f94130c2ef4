// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** A splash ad: ready with its view (the ad kind, position id, app title and description), time-over after its countdown. */
public class UnifiedVivoSplashAd {
    public static final int COUNTDOWN_MILLIS = 5000;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams adParams;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
    }

    public void loadAd() {
        VivoAdManager.load(adParams.getPositionId(), new VivoAdManager.Delivery() {
            @Override
            public void ready() {
                listener.onAdReady(VivoAdManager.creative(activity, "splash",
                        adParams.getPositionId() + "\n" + adParams.getAppTitle() + "\n" + adParams.getAppDesc()));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdTimeOver();
                    }
                }, COUNTDOWN_MILLIS);
            }

            @Override
            public void failed(VivoAdError error) {
                listener.onAdFailed(error);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
