/*
 * Names the shared-preferences file and keys, with their defaults, for the stored
 * privacy-agreement and consent state.
 */
package com.tellator.vivo.privacy;

public class AdsConstant {
    public static final String SP_NAME = "HuaweiAdsSdkSharedPreferences";
    public static final String SP_PROTOCOL_KEY = "protocol";
    public static final int DEFAULT_SP_PROTOCOL_VALUE = 0;

    public static final String SP_CONSENT_KEY = "consent";
    public static final int DEFAULT_SP_CONSENT_VALUE = -1;
}
