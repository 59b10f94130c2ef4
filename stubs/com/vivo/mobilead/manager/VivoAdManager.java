// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
// Its rules: nothing loads before init with a non-empty media id, nor with an empty position id;
// callbacks come later on the main thread; a creative is a TextView naming the ad kind and position id.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private VAdConfig mConfig;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, final VInitCallback callback) {
        final boolean ok = config != null && !TextUtils.isEmpty(config.getMediaId());
        mConfig = ok ? config : null;
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(new VivoAdError(40001, "media id is empty"));
                }
            }
        });
    }

    /** The config the SDK was initialised with, or null. */
    public VAdConfig getConfig() {
        return mConfig;
    }

    /** Loads an ad for the position id: later, on the main thread, delivery.ready() or delivery.failed(why). */
    public static void load(final String positionId, final Delivery delivery) {
        post(new Runnable() {
            @Override
            public void run() {
                if (INSTANCE.mConfig == null) {
                    delivery.failed(new VivoAdError(40002, "the SDK is not initialised with a media id"));
                } else if (TextUtils.isEmpty(positionId)) {
                    delivery.failed(new VivoAdError(40003, "the position id is empty"));
                } else {
                    delivery.ready();
                }
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Plays a video through, as the media listener hears it. */
    public static void play(MediaListener mediaListener) {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
        }
    }

    public static TextView creative(Context context, String kind, String positionId) {
        TextView view = new TextView(context);
        view.setText(kind + " " + positionId);
        return view;
    }

    public interface Delivery {
        void ready();

        void failed(VivoAdError error);
    }
}
