/*
 * Records privacy consent and starts the vivo union SDK, telling it of consent only when the
 * caller says the user agreed.
 */
package com.tellator.vivo.sdk;

import android.app.Activity;
import android.content.Context;

import com.tellator.vivo.privacy.AdsConstant;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VIVOSDK {

    private static final VIVOSDK INSTANCE = new VIVOSDK();

    public static VIVOSDK getVIVOSDK() {
        return INSTANCE;
    }

    /**
     * 记录用户已同意隐私协议
     *
     * @return 是否保存成功
     */
    public boolean privacyYes(Activity activity) {
        // Stores 1 under the protocol key in the AdsConstant preferences file; commit writes
        // synchronously and its result is returned.
        return activity.getSharedPreferences(AdsConstant.SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(AdsConstant.SP_PROTOCOL_KEY, 1).commit();
    }

    public void init(Activity activity, String appId, boolean agreed) {
        VivoUnionSDK.initSdk(activity, appId, false);
        if (agreed) {
            VivoUnionSDK.onPrivacyAgreed(activity);
        }
    }

    /**
     * 用户已同意过隐私协议
     */
    public void init(Activity activity, String appId) {
        // For callers that already know consent was given; it always reports agreement.
        init(activity, appId, true);
    }
}
