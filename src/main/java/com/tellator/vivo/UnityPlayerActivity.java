/*
 * Hosts the Unity game in an activity whose entire content is a UnityPlayer view, and forwards
 * resume, pause, window focus and destroy to it. On creation it initialises the settings store
 * first, then builds the player, then initialises the reward video ad. The game calls
 * showRewardVideo, which records the reward kind in the static currentPlusCash and then requests
 * the "reward" ad.
 */
package com.tellator.vivo;

import android.app.Activity;
import android.os.Bundle;

import com.tellator.vivo.ad.VRewardVideoAd;
import com.tellator.vivo.utils.SettingSp;
import com.unity3d.player.UnityPlayer;

/**
 * Unity版游戏的页面
 */
public class UnityPlayerActivity extends Activity {
    /**
     * 当前观看激励视频的奖励类型，"1" 为金币
     */
    public static String currentPlusCash = "";
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingSp.getInstance().init(this);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        VRewardVideoAd.getVRewardVideoAd().initAd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    /**
     * Unity游戏调用：观看激励视频领取奖励
     */
    public void showRewardVideo(String plusCash) {
        // Every instance shares this static and each call overwrites it, so if a second request
        // starts before the first ends, only the later kind remains.
        currentPlusCash = plusCash;
        VRewardVideoAd.getVRewardVideoAd().requestAd(WebViewGame.positionId("reward"));
    }
}
