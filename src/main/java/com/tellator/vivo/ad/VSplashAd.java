/*
 * Shows a full-screen splash ad, then hands off to the game screen. onCreate builds ad request
 * parameters from stored settings (position id, fetch timeout, app title and description), creates
 * the splash ad with the listener field and starts loading. When the ad is ready, the listener
 * mounts the returned view in the container. On failure, skip or countdown end it calls next,
 * which opens WebViewGame and finishes this activity.
 */
package com.tellator.vivo.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tellator.vivo.R;
import com.tellator.vivo.WebViewGame;
import com.tellator.vivo.utils.SettingSp;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class VSplashAd extends Activity {
    private static final String TAG = "---开屏";
    private ViewGroup mContainerView;
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    /**
     * Holds the view from onAdReady so the skip and time-over callbacks can remove it; it is reset
     * to null after removal, so a second teardown does nothing.
     */
    private View adView;

    public Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.vivo_splash_ad);
        mContainerView = this.findViewById(R.id.container_splash_ad_view);

        // step1:定义AdParams.Builder 构造AdParams
        String positionId = SettingSp.getInstance().getStringValue("splash_position_id", "YOUR_SPLASH_POSITION_ID");
        AdParams.Builder builder = new AdParams.Builder(positionId);
        // Each SettingSp lookup falls back to the literal default when the key is absent, e.g. a
        // missing splash_ad_time gives a fetch timeout of 3.
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3)); // 设置拉取广告的超时时间
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "守卫羊村"));
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", "娱乐休闲首选游戏"));
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(1);
        adParams = builder.build();
        // step2:实例化开屏广告，传入activity,监听,params
        if (splashAd != null) {
            splashAd.destroy();
        }
        // The listener field is already set here because field initializers run when the activity
        // is constructed, before onCreate, even though the field is declared further down.
        splashAd = new UnifiedVivoSplashAd(VSplashAd.this, splashAdListener, adParams);
        splashAd.loadAd();
    }

    // 设置开屏广告监听
    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        // 当广告加载成功时回调，表示广告相关的资源已经加载完毕,回调 Splash 视图给调用者
        @Override
        public void onAdReady(@NonNull View view) {
            Log.e(TAG, "广告加载成功回调，表示广告相关的资源已经加载完毕,回调 Splash 视图给调用者");
            if (view != null) {
                mContainerView.setVisibility(View.VISIBLE);
                // Clearing first keeps only one ad view in the container if this callback fires
                // again.
                mContainerView.removeAllViews();
                mContainerView.addView(view);
                adView = view;
            }
        }

        // 当广告加载失败时回调
        @Override
        public void onAdFailed(@NonNull VivoAdError error) {
            Log.e(TAG, "广告加载失败: "+error.getMsg());
            // A failed load goes straight to the game screen without showing anything.
            next();
        }

        // 当广告曝光到用户时发起的回调
        @Override
        public void onAdShow() {
            Log.e(TAG, "当广告曝光时发起的回调");
        }

        // 当广告点击时发起的回调
        @Override
        public void onAdClick() {
            Log.e(TAG, "当广告点击时发起的回调");
        }

        @Override
        public void onAdSkip() {
            Log.e(TAG, "跳过广告回调");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            next();
        }

        @Override
        public void onAdTimeOver() {
            Log.e(TAG, "倒计时结束回调");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            next();
        }
    };

    /**
     * Finishing after starting WebViewGame takes the splash off the back stack, so pressing back
     * from the game does not return here.
     */
    public void next(){
        Intent intent =new Intent(VSplashAd.this,WebViewGame.class);
        startActivity(intent);
        finish();
    }
}
