/*
 * Gates app start-up on the user's privacy agreement. A caller first stores the launching activity
 * through Activity_onCreate, then posts message 100 through sendMessage, and the handler runs
 * showPrivacyDialog. That method reads the stored protocol value. While it equals the default 0,
 * it shows ProtocolDialog, whose agree path waits 4 seconds, initializes analytics and the ad and
 * vivo SDKs, starts VSplashAd and finishes the launching activity. Any other value runs the same
 * start-up after the same delay without a dialog.
 */
package com.tellator.vivo.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.tellator.vivo.ad.VSplashAd;
import com.tellator.vivo.ad.VivoAd;
import com.tellator.vivo.sdk.VIVOSDK;
import com.tellator.vivo.umsdk.umsdk;
import com.vivo.mobilead.model.VAdConfig;

public class Privacy {
    private static final String TAG = "Privacy";
    /**
     * Static and shared by every caller; it must be set through Activity_onCreate before message
     * 100 is handled, since the preference read, the dialog and every start-up step dereference
     * it.
     */
    private static Activity _mActivity = null;

    private Privacy() {


    }

    // 获取单例
    public static final Privacy getInstance() {

        return SingletonHolder.INSTANCE;
    }

    // 静态内部类
    private static class SingletonHolder {
        private static final Privacy INSTANCE = new Privacy();
    }

    public void Activity_onCreate(Activity activity) {
        _mActivity = activity;
    }

    /**
     * The Handler is bound to the Looper of the thread that first calls getInstance, so the
     * singleton must first be obtained on a thread with a Looper. Only what 100 does anything, and
     * returning false lets the Handler go on to its own empty handleMessage.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    showPrivacyDialog();
                    break;

                default:

            }

            return false;
        }
    });


    public void sendMessage(int what, int delayMillis) {
        Message message = Message.obtain();
        message.what = what;
        mHandler.sendMessage(message);
    }

    private void showPrivacyDialog() {
        int protocolValue = getPreferences(AdsConstant.SP_PROTOCOL_KEY, AdsConstant.DEFAULT_SP_PROTOCOL_VALUE);
        // The protocol value is only read in this class; a stored value other than 0 skips the
        // dialog entirely.
        if (protocolValue == AdsConstant.DEFAULT_SP_PROTOCOL_VALUE) {
            ProtocolDialog dialog = new ProtocolDialog(_mActivity);
            dialog.setCallback(new ProtocolDialog.ProtocolDialogCallback() {
                @Override
                public void agree() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            umsdk.getUM().initUM(_mActivity.getApplication());
                            VAdConfig mVivoConfig = VivoAd.getVivoAd().initAdConfig();
                            VivoAd.getVivoAd().initVAd(_mActivity.getApplication(), mVivoConfig);

                            // The agree path passes the privacyYes result to the SDK init, while
                            // the already-agreed path below calls the two-argument init.
                            VIVOSDK.getVIVOSDK().init(_mActivity, "YOUR_VIVO_APP_ID", VIVOSDK.getVIVOSDK().privacyYes(_mActivity));
                            Intent intent = new Intent(_mActivity, VSplashAd.class);
                            _mActivity.startActivity(intent);
                            _mActivity.finish();
                        }
                    }, 4000);   //4s后执行Runnable中的run方法
                }

                @Override
                public void cancel() {
                    _mActivity.finish();
                    // Declining ends the whole process, not just the activity, so the app does not
                    // continue without agreement.
                    System.exit(0);
                }

                @Override
                public void Privacy_Text() {
                    Intent intent = new Intent(_mActivity, PrivacyPolicyActivity.class);// 需要跳转的activity
                    _mActivity.startActivity(intent);
                }

            });
            // Tapping outside the dialog does not dismiss it, so the user has to pick one of its
            // choices.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VIVOSDK.getVIVOSDK().init(_mActivity, "YOUR_VIVO_APP_ID");

                    VAdConfig mVivoConfig = VivoAd.getVivoAd().initAdConfig();
                    VivoAd.getVivoAd().initVAd(_mActivity.getApplication(), mVivoConfig);

                    umsdk.getUM().initUM(_mActivity.getApplication());

                    Intent intent = new Intent(_mActivity, VSplashAd.class);
                    _mActivity.startActivity(intent);
                    _mActivity.finish();

                }
            }, 4000);   //4s后执行Runnable中的run方法
        }
    }

    private int getPreferences(String key, int defValue) {
        SharedPreferences sp = _mActivity.getSharedPreferences(AdsConstant.SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

}
