/*
 * Manages one shared image interstitial ad tied to an activity. initVAd must store the activity
 * before requestVAd builds the SDK ad object and starts loading. When the SDK reports the ad
 * ready, the listener shows it at once, so a request alone leads to display. Close and destroy
 * only log.
 */
package com.tellator.vivo.ad;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class VInterstitialAd  {

    public static final String TAG = "---插屏广告";
    private static final VInterstitialAd INSTANCE = new VInterstitialAd();

    private AdParams imageAdParams;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private Activity mActivity;


    public static VInterstitialAd getVInterstitialAd(){
        return INSTANCE;
    }

    public void initVAd(Activity context){
        Log.e(TAG,"初始化");
        mActivity = context;
    }

    public void requestVAd(String adId){
        Log.e(TAG,"请求");
        // Each request builds fresh params and a new SDK ad object, which takes the place of the
        // old reference.
        imageAdParams = new AdParams.Builder(adId)
                .setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"))
                .build();
        // Uses mActivity, so initVAd must have run first.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, imageAdParams, interstitialAdListener);
        // 图片插屏广告加载
        vivoInterstitialAd.loadAd();

    }

    /**
     * Does nothing before the first requestVAd. Normally reached from onAdReady once loading
     * completes.
     */
    public void showVAd(){
        Log.e(TAG,"展示");
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    /**
     * Only logs; the SDK ad object stays referenced.
     */
    public void closeVAd(){
        Log.e(TAG,"关闭");
    }

    public void destroyVAd(){
        Log.e(TAG,"销毁");
    }

    /**
     * Only onAdReady acts on the ad; the other callbacks just log.
     */
    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {

        /**
         * 广告物料准备完毕的回调，在此回调之后，用户可以进行广告的展示
         */
        @Override
        public void onAdReady() {
            Log.e(TAG, "广告准备好了" );
            // The image is shown as soon as its material is ready.
            showVAd();
        }
        /**
         * 广告拉取失败的回调
         * @param vivoAdError 失败信息
         */
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "广告请求错误" + vivoAdError);
        }
        /**
         * 广告被点击的回调
         */
        @Override
        public void onAdClick() {
            Log.e(TAG, "广告被点击了" );
        }
        /**
         * 广告展示的回调
         */
        @Override
        public void onAdShow() {
            Log.e(TAG, "广告开始展示了" );
        }
        /**
         * 广告关闭的回调
         */
        @Override
        public void onAdClose() {
            Log.e(TAG, "广告被关闭了" );
        }
    };


}
