/*
 * Loads a native express (template) ad through the vivo ad SDK and shows it inside a container
 * that initAd inflates into the activity window's top-level view. One shared instance keeps the
 * activity, the container, a background placeholder and the latest rendered ad view. initAd must
 * run before requestAd, because the request and the callbacks use those fields. requestAd starts
 * an asynchronous load, and onAdReady stores the rendered view and calls showAd. Close,
 * load-failure and video-error callbacks hide the placeholder again.
 */
package com.tellator.vivo.ad;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tellator.vivo.JXH;
import com.tellator.vivo.R;
import com.tellator.vivo.utils.Utils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class VNativeExpressAd {


    public final static String TAG = "---原生模板";
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private FrameLayout container;
    private FrameLayout backgroundView;
    /**
     * Latest rendered ad view, set only by onAdReady and read by requestAd, showAd and destroyAd;
     * it is null until the first successful load.
     */
    private VivoNativeExpressView nativeExpressView;
    private Activity mActivity;
    /**
     * Holds the decor view itself, because inflate with a non-null root attaches the layout to
     * that root and returns the root.
     */
    private View mView;

    /**
     * 单例
     */
    private static final VNativeExpressAd INSTANCE = new VNativeExpressAd();
    public static VNativeExpressAd getVNativeExpressAd() {
        return INSTANCE;
    }


    /**
     * 广告加载监听器
     */
    private UnifiedVivoNativeExpressAdListener expressAdListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            // Stored before showAd runs, since showAd does nothing while this field is null.
            nativeExpressView = adView;
            Log.e(TAG, "广告加载、渲染成功");
            //广告对象准备就绪，弹出广告
            showAd();
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.e(TAG, "广告加载、渲染失败"+adError);
            backgroundView.setVisibility(View.GONE);

        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.e(TAG, "广告被点击");
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.e(TAG, "广告曝光");
            // Each time the template ad is exposed and the switch reads 1, an interstitial is
            // shown as well; any other value shows only this ad.
            if(JXH.getInstance().getSwitch()==1){
                JXH.getInstance().showInterstitial();
            }
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Log.e(TAG, "广告关闭");
            // Unlike onAdFailed, closing also empties the container, so the closed view is
            // detached.
            backgroundView.setVisibility(View.GONE);
            container.removeAllViews();
        }
    };

    /**
     * 原生广告视频回调
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.e(TAG, "视频开始播放");
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "视频播放暂停");
        }

        @Override
        public void onVideoPlay() {
            Log.e(TAG, "视频处于播放状态中");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, "播放播放出错" + vivoAdError);
            backgroundView.setVisibility(View.GONE);
        }

        @Override
        public void onVideoCompletion() {
            Log.e(TAG, "视频播放完成");
        }


        @Override
        public void onVideoCached() {
            Log.e(TAG, "视频缓存");
        }
    };

    public void initAd(Activity activity) {
        Log.e(TAG, "初始化");
        mActivity = activity;
        // The layout is looked up by name rather than by its R constant; if it is absent,
        // getIdentifier yields 0 and inflate throws.
        mView = LayoutInflater.from(activity).inflate(getLayoutResourceId("activity_native_express",activity), getDecorView(activity));
        container = mView.findViewById(R.id.fl_container_express);
        //广告展示时的背景占位view
        backgroundView = mView.findViewById(R.id.native_express_background);
        // The placeholder stays hidden until an ad is ready to show.
        backgroundView.setVisibility(View.GONE);

    }

    /**
     * 加载广告
     */
    public void requestAd(String uuid) {
        Log.e(TAG, "请求");
        // A view from an earlier request is destroyed and detached before the new load, so at most
        // one ad view sits in the container.
        if (nativeExpressView != null) {
            //销毁广告
            nativeExpressView.destroy();
            container.removeAllViews();
        }
        //隐藏键盘
        Utils.hideSoftInput(mActivity);
        AdParams.Builder adParamsBuilder = new AdParams.Builder(uuid);
        adParamsBuilder.setVideoPolicy(0);//视频播放策略
        adParamsBuilder.setNativeExpressWidth(360);//广告的宽度
        // A new loader is built for each request with the shared listener, so callbacks from every
        // request write to the same fields.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(mActivity, adParamsBuilder.build(), expressAdListener);//建立广告的数据源
        nativeExpressAd.loadAd();//加载广告
    }

    //展示广告
    public void showAd() {
        Log.e(TAG, "展示");
        if (nativeExpressView != null) {
            //广告对象准备就绪，这个时候弹出广告
            backgroundView.setVisibility(View.VISIBLE);
            nativeExpressView.setMediaListener(mediaListener);//建立媒体的监听
            container.removeAllViews();
            container.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void destroyAd() {
        Log.e(TAG, "销毁");
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
        }
    }

    public void closeAd() {
        Log.e(TAG, "关闭");

    }

    private int getLayoutResourceId(String layoutName,Activity activity) {
        return activity.getResources().getIdentifier(layoutName, "layout", activity.getPackageName());
    }
    private ViewGroup getDecorView(Activity activity) {
        // Used as the inflate root, so the ad layout becomes a child of the window's top-level
        // view.
        return (ViewGroup) activity.getWindow().getDecorView();
    }


}
