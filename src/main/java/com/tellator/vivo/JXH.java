/*
 * Holds one shared instance that reads the stored jxh_switch flag, which is 0 (off) when unset and
 * 1 for on, and requests an interstitial ad for the position id WebViewGame gives for
 * "interstitial".
 */
package com.tellator.vivo;

import com.tellator.vivo.ad.VInterstitialAd;
import com.tellator.vivo.utils.SettingSp;

/**
 * 原生模板广告展示后追加插屏广告的开关
 */
public class JXH {

    private static final JXH INSTANCE = new JXH();

    public static JXH getInstance() {
        return INSTANCE;
    }

    /**
     * 开关，1为打开
     */
    public int getSwitch() {
        return SettingSp.getInstance().getInt("jxh_switch", 0);
    }

    /**
     * 追加插屏广告
     */
    public void showInterstitial() {
        VInterstitialAd.getVInterstitialAd().requestVAd(WebViewGame.positionId("interstitial"));
    }
}
