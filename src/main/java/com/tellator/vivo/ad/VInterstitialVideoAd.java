/*
 * Manages one shared video interstitial ad tied to an activity. initVAd stores the activity.
 * requestVAd then builds params and a new SDK ad object, starts a video load and attaches the
 * media listener. Display is driven by onVideoCached rather than onAdReady: once the video is
 * cached, the media listener calls showVAd, which plays the video in the stored activity. Close
 * and destroy only log.
 */
package com.tellator.vivo.ad;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class VInterstitialVideoAd {
    public static final String TAG = "---插屏视频广告";
    private static final VInterstitialVideoAd INSTANCE = new VInterstitialVideoAd();

    private AdParams videoAdParams;
    private Activity mActivity;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    public static VInterstitialVideoAd getVInterstitialVideoAd(){
        return INSTANCE;
    }

    public void initVAd(Activity context){
        Log.e(TAG,"初始化");
        mActivity = context;
    }

    public void requestVAd(String adId){
        Log.e(TAG,"请求");
        // Each request creates fresh params and a new SDK ad object that replaces the previous
        // reference.
        videoAdParams = new AdParams.Builder(adId)
                .setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"))
                .build();
        // Uses mActivity, so initVAd must have run first.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, videoAdParams, interstitialAdListener);
        //  视频插屏广告加载
        vivoInterstitialAd.loadVideoAd();
        // Without this listener nothing in this class would call showVAd, since onAdReady only
        // logs.
        vivoInterstitialAd.setMediaListener(mediaListener);

    }

    /**
     * The null check only covers the case where no request has been made yet. When to display is
     * left to onVideoCached.
     */
    public void showVAd(){
        Log.e(TAG,"展示");
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(mActivity);
            // 视频插屏需要结合MediaListener的onVideoCached接口使用，接收到onVideoCached后可进行广告展示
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
     * Load and interaction events for the video interstitial. Every callback here only logs.
     */
    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {

        /**
         * 广告物料准备完毕的回调，在此回调之后，用户可以进行广告的展示
         */
        @Override
        public void onAdReady() {
            // Unlike the image interstitial, readiness does not show the ad here; the video still
            // has to be cached.
            Log.e(TAG, "广告准备好了" );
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


    /**
     * Playback events for the current video interstitial. All of them log, and onVideoCached also
     * starts display.
     */
    private MediaListener mediaListener = new MediaListener(){
        @Override
        public void onVideoStart() {
            // 视频播放开始，仅调用一次
            Log.e(TAG, "视频播放开始，仅调用一次");
        }

        @Override
        public void onVideoPause() {
            // 视频播放暂停了，可能调用多次，也可能一次不调用
            Log.e(TAG, "视频播放暂停了，可能调用多次，也可能一次不调用");

        }

        @Override
        public void onVideoPlay() {
            // 视频从暂停又开始播放了，可能调用多次，也可能一次不调用
            Log.e(TAG, "视频从暂停又开始播放了，可能调用多次，也可能一次不调用");

        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            // 视频播放错误
            Log.e(TAG, "视频播放错误" + vivoAdError);
        }

        @Override
        public void onVideoCompletion() {
            // 视频播放结束
            Log.e(TAG, "视频播放结束");
        }

        @Override
        public void onVideoCached() {
            // 视频缓存好了，激励视频、插屏视频可根据这个接口来判断是否开始播放视频广告
            Log.e(TAG, "视频缓存好了，激励视频、插屏视频可根据这个接口来判断是否开始播放视频广告");
            // Each cache notification calls showVAd, which hands mActivity to the SDK to play the
            // video.
            showVAd();
        }
    };



}
