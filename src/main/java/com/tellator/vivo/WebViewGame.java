/*
 * Hosts the game as a local HTML page in a WebView and exposes the vivo ad formats to its
 * JavaScript as the object vivoAd. onCreate loads settings, builds the WebView, initialises each
 * ad singleton with this activity, and only then loads the page, so the ads are set up before the
 * game can call them. Each bridge method moves from the JavaScript thread to the UI thread and
 * requests one ad format with a position id read from settings.
 */
package com.tellator.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellator.vivo.ad.VBannerAd;
import com.tellator.vivo.ad.VInterstitialAd;
import com.tellator.vivo.ad.VInterstitialVideoAd;
import com.tellator.vivo.ad.VNativeAd;
import com.tellator.vivo.ad.VNativeExpressAd;
import com.tellator.vivo.ad.VNativeIconAd;
import com.tellator.vivo.ad.VRewardVideoAdWeb;
import com.tellator.vivo.utils.SettingSp;

/**
 * 游戏页：WebView加载游戏，游戏通过JS接口调用广告
 */
public class WebViewGame extends Activity {
    /**
     * Public and static, so any class can reach it; each onCreate replaces it, so it refers to the
     * WebView of the most recently created game activity.
     */
    public static WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here too, so positionId works even if this activity starts without MainActivity
        // having run first.
        SettingSp.getInstance().init(this);
        mWebview = new WebView(this);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient());
        // The page sees the bridge as window.vivoAd, and only methods marked @JavascriptInterface
        // can be called from it.
        mWebview.addJavascriptInterface(new JsBridge(), "vivoAd");
        setContentView(mWebview);

        VBannerAd.getVBannerAd().initVBannerAd(this);
        VInterstitialAd.getVInterstitialAd().initVAd(this);
        VInterstitialVideoAd.getVInterstitialVideoAd().initVAd(this);
        VNativeAd.getVNativeAd().initVAd(this);
        VNativeExpressAd.getVNativeExpressAd().initAd(this);
        VNativeIconAd.getVNativeIconAd().initAd(this);
        VRewardVideoAdWeb.getVRewardVideoAdWeb().initAd(this);

        mWebview.loadUrl("file:///android_asset/index.html");
    }

    /**
     * 广告位id，如 banner -> "banner_position_id"，未配置时为 "YOUR_BANNER_POSITION_ID"
     */
    public static String positionId(String kind) {
        // For kind interstitial_video the key is interstitial_video_position_id and the default is
        // YOUR_INTERSTITIAL_VIDEO_POSITION_ID; toUpperCase uses the default locale.
        return SettingSp.getInstance().getStringValue(kind + "_position_id", "YOUR_" + kind.toUpperCase() + "_POSITION_ID");
    }

    /**
     * 游戏页面调用的广告接口：调用来自JS线程，广告请求在UI线程执行
     */
    public class JsBridge {

        @JavascriptInterface
        public void showBanner() {
            // Posting means the method returns to the page at once, before the ad request has run.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VBannerAd.getVBannerAd().requestVBannerAd(positionId("banner"));
                }
            });
        }

        @JavascriptInterface
        public void closeBanner() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VBannerAd.getVBannerAd().closeVBannerAd();
                }
            });
        }

        @JavascriptInterface
        public void showInterstitial() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VInterstitialAd.getVInterstitialAd().requestVAd(positionId("interstitial"));
                }
            });
        }

        @JavascriptInterface
        public void showInterstitialVideo() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VInterstitialVideoAd.getVInterstitialVideoAd().requestVAd(positionId("interstitial_video"));
                }
            });
        }

        @JavascriptInterface
        public void showNative() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VNativeAd.getVNativeAd().requestVAd(positionId("native"));
                }
            });
        }

        @JavascriptInterface
        public void showNativeExpress() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VNativeExpressAd.getVNativeExpressAd().requestAd(positionId("native_express"));
                }
            });
        }

        @JavascriptInterface
        public void showIcon() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VNativeIconAd.getVNativeIconAd().requestAd(positionId("icon"));
                }
            });
        }

        @JavascriptInterface
        public void showRewardVideo(final int rewardVideoId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // rewardVideoId comes unchanged from the page and goes with the reward
                    // position id; it is final so the Runnable can capture it.
                    VRewardVideoAdWeb.getVRewardVideoAdWeb().requestAd(positionId("reward"), rewardVideoId);
                }
            });
        }
    }
}
