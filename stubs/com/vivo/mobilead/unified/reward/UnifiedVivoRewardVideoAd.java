// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** A reward video: ready and cached, then showAd plays it through, verifies the reward and closes. */
public class UnifiedVivoRewardVideoAd {
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdManager.load(adParams.getPositionId(), new VivoAdManager.Delivery() {
            @Override
            public void ready() {
                ready = true;
                listener.onAdReady();
                if (mediaListener != null) {
                    mediaListener.onVideoCached();
                }
            }

            @Override
            public void failed(VivoAdError error) {
                listener.onAdFailed(error);
            }
        });
    }

    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        // Unlike the vivo SDK, whose reward and close callbacks wait on the user watching and
        // closing the video, this stub fires them at once within this call.
        listener.onAdShow();
        VivoAdManager.play(mediaListener);
        listener.onRewardVerify();
        listener.onAdClose();
    }
}
