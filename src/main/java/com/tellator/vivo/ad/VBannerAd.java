/*
 * Manages one shared banner ad: it lays a container layout over the activity's window and fills it
 * with the banner view the SDK supplies. initVBannerAd must run first, because it stores the
 * activity and looks up the container that requestVBannerAd and showVBannerAd rely on. Each
 * request builds params and a new SDK banner in place of the previous one. When the SDK reports
 * the banner ready, the listener passes its view to showVBannerAd, which swaps it into the
 * container.
 */
package com.tellator.vivo.ad;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tellator.vivo.R;
import com.tellator.vivo.utils.SettingSp;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VBannerAd {

    public static final String TAG = "---广告Banner";
    /**
     * Created eagerly and shared by every caller of getVBannerAd.
     */
    private static final VBannerAd INSTANCE = new VBannerAd();

    private AdParams adParams;
    private UnifiedVivoBannerAd vivoBannerAd;
    private Activity mActivity;

    private FrameLayout flContainer;

    public static VBannerAd getVBannerAd(){
        return INSTANCE;
    }

    public void initVBannerAd(Activity context){
        Log.e(TAG,"初始化");
        mActivity = context;
        // Passing the decor view as root attaches the inflated layout to the window, so the
        // findViewById call below can reach the container.
        LayoutInflater.from(mActivity).inflate(getLayoutResourceId("activity_banner",mActivity), getDecorView(mActivity));
        // Null if the inflated layout has no view with this id, and show would then fail.
        flContainer = mActivity.findViewById(R.id.fl_container);
    }

    public void requestVBannerAd(String adId){
        AdParams.Builder builder = new AdParams.Builder(adId);
        // 15 is the fallback value handed to the settings lookup for the banner refresh interval,
        // in seconds.
        builder.setRefreshIntervalSeconds(SettingSp.getInstance().getInt("banner_ad_time",15));
        adParams = builder.build();

        Log.e(TAG,"请求");

        // The earlier banner is destroyed before its reference is replaced, so repeated requests
        // don't keep several live SDK banners.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(mActivity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    /**
     * Clearing first keeps at most one banner view in the container. A null view just empties it.
     */
    public void showVBannerAd(View view){
        Log.e(TAG,"展示");

        flContainer.removeAllViews();
        if (view != null){
            flContainer.addView(view);
        }
    }

    public void closeVBannerAd(){
        Log.e(TAG,"关闭");
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }

    public void destroyVBannerAd(){
        Log.e(TAG,"销毁");
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }

    /**
     * Receives SDK events for the banner built in requestVBannerAd. Only onAdReady acts; the other
     * callbacks just log.
     */
    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        /**
         * 当广告曝光时发起的回调
         */
        @Override
        public void onAdShow() {
            Log.e(TAG, "当广告曝光时发起的回调");
        }

        /**
         * 广告加载失败
         * @param adError 错误码
         */
        @Override
        public void onAdFailed(@NonNull VivoAdError adError) {
            Log.e(TAG, "广告加载失败" + adError.toString());
        }

        /**
         * 广告加载成功回调，表示广告相关的资源已经加载完毕
         * ------此时只是获取到VIEW，如果需要展示出来，需要调用展示方法
         * 回调 Banner 视图给调用者
         */
        @Override
        public void onAdReady(@NonNull View view) {
            Log.e(TAG, "广告加载成功回调，表示广告相关的资源已经加载完毕,回调 Banner 视图给调用者");
            // Display happens as soon as loading finishes, so callers never need to call
            // showVBannerAd themselves.
            showVBannerAd(view);
        }

        /**
         * 当广告点击时发起的回调
         */
        @Override
        public void onAdClick() {
            Log.e(TAG, "当广告点击时发起的回调");
        }

        /**
         * 当广告关闭时调用，只有在使用了 Banner 广告自身的关闭按钮时生效
         */
        @Override
        public void onAdClose() {
            Log.e(TAG, "当广告关闭时调用，只有在使用了 Banner 广告自身的关闭按钮时生效");
        }
    };


    /**
     * 通过资源名称获取layout资源id
     */
    private int getLayoutResourceId(String resourceName, Activity context) {
        // Looks up the layout by name in this app's package. getIdentifier returns 0 if no such
        // layout exists.
        return context.getResources().getIdentifier(resourceName, "layout", context.getPackageName());
    }


    /**
     * The window's top-level view, used as the inflation root for the banner layout.
     */
    private ViewGroup getDecorView(Activity context) {
        return (ViewGroup) context.getWindow().getDecorView();
    }




}
