/*
 * Loads a rewarded video through the vivo ad SDK and plays it as soon as its video is cached, then
 * grants the reward in the running Unity scene when playback completes. The shared instance keeps
 * the activity from initAd, which must come first, and the ad object from the latest requestAd.
 * The media listener drives the flow: onVideoCached calls showAd and onVideoCompletion sends the
 * reward message. A load failure shows a toast asking the user to retry later.
 */
package com.tellator.vivo.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.tellator.vivo.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * @Description 激励视频
 */

public class VRewardVideoAd implements IVivoAd {

    public final static String TAG = "---激励视频";
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private AdParams adParams;
    /**
     * Used both for the failure toast and for building and showing the ad.
     */
    public Activity mActivity;

    /**
     * 单例
     */
    private static final VRewardVideoAd INSTANCE = new VRewardVideoAd();
    public static VRewardVideoAd getVRewardVideoAd() {
        return INSTANCE;
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener=new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.e(TAG,"广告准备好了");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG,"广告错误:"+vivoAdError.toString());
            Toast.makeText(mActivity,"暂无视频广告,请稍后重试",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAdClick() {
            Log.e(TAG,"广告被点击了");
        }

        @Override
        public void onAdShow() {
            Log.e(TAG,"广告正在展示");
        }

        @Override
        public void onAdClose() {
            Log.e(TAG,"广告关闭了");
        }

        @Override
        public void onRewardVerify() {
            Log.e(TAG,"验证奖励");
        }
    };

    private MediaListener mediaListener=new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.e(TAG,"视频启动");
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG,"视频暂停");
        }

        @Override
        public void onVideoPlay() {
            Log.e(TAG,"视频开始播放");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG,"视频错误: "+vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.e(TAG,"视频播放结束，发放奖励");
            // The reward goes out only when currentPlusCash is "1": it calls method ReawerCoin on
            // the GameObject "player selection1" with an empty argument, and any other value
            // grants nothing.
            switch (UnityPlayerActivity.currentPlusCash){
                case "1":
                    UnityPlayer.UnitySendMessage("player selection1","ReawerCoin","");
                    break;
            }
        }

        // Showing starts from this cache callback rather than from onAdReady, which only logs.
        @Override
        public void onVideoCached() {
            Log.e(TAG,"onVideoCached");
            showAd(vivoRewardVideoAd);

        }
    };


    @Override
    public void initAd(Activity activity) {
        Log.e(TAG, "初始化");
        mActivity = activity;
    }

    /**
     * 加载广告
     */
    @Override
    public void requestAd(String uuid) {
        Log.e(TAG, "请求");
        //设置广告点击后用户需要回到的页面信息
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        AdParams.Builder adParamsBuilder = new AdParams.Builder(uuid);
        adParamsBuilder.setBackUrlInfo(backUrlInfo);
        adParams = adParamsBuilder.build();
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, adParams, rewardVideoAdListener);
        // The media listener is attached before loadAd, so the cache and completion callbacks for
        // this ad reach it.
        vivoRewardVideoAd.setMediaListener(mediaListener);
        //发送请求
        vivoRewardVideoAd.loadAd();
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Object o) {
        // The argument is ignored; the ad from the latest request is shown on the saved activity,
        // and nothing happens before any request.
        Log.e(TAG, "展示");
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(mActivity);
        }
    }

    @Override
    public void destroyAd() {
        Log.e(TAG, "销毁");


    }

    @Override
    public void closeAd() {
        Log.e(TAG, "关闭");

    }
}
