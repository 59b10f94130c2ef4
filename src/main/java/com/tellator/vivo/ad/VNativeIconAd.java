/*
 * Loads a floating icon ad through the vivo ad SDK and shows it on the activity saved by initAd as
 * soon as it is ready. requestAd builds fresh parameters and a fresh ad object on each call, and
 * the listener's onAdReady calls showAd; the other callbacks only log.
 */
package com.tellator.vivo.ad;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class VNativeIconAd {

    public final static String TAG = "---原生Icon";
    /**
     * Ad from the latest request; showAd and destroyAd act on it only when it is non-null.
     */
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private AdParams adParams;
    private Activity mActivity;



    /**
     * 单例
     */
    private static final VNativeIconAd INSTANCE = new VNativeIconAd();
    public static VNativeIconAd getVNativeIconAd() {
        return INSTANCE;
    }

    private UnifiedVivoFloatIconAdListener floatIconAdListener=new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG,"onAdShow");
        }


        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG,"onAdFailed: "+vivoAdError.toString());
        }

        // Showing is triggered here, so each successful load is displayed right away without a
        // separate call.
        @Override
        public void onAdReady() {
            Log.d(TAG,"onAdReady");

            //开始展示广告
            showAd();
        }


        @Override
        public void onAdClick() {
            Log.d(TAG,"onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG,"onAdClose");
        }


    };


    /**
     * Must run before requestAd, because the ad object is built with this activity and shown on
     * it.
     */
    public void initAd(Activity activity) {
        Log.e(TAG, "初始化");
        mActivity = activity;

    }

    /**
     * 加载广告
     */
    public void requestAd(String uuid) {
        Log.e(TAG, "请求");
        adParams = new AdParams.Builder(uuid).build();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(mActivity, adParams, floatIconAdListener);
        //发送请求
        vivoFloatIconAd.loadAd();
    }

    //展示广告
    public void showAd() {
        Log.e(TAG, "展示");
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.showAd(mActivity);
        }
    }

    public void destroyAd() {
        Log.e(TAG, "销毁");
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
    }

    public void closeAd() {
        Log.e(TAG, "关闭");

    }
}
