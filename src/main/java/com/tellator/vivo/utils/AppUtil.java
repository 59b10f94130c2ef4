/*
 * Reads the configuration locale; with no country set, as for plain English, the result is "en-".
 */
package com.tellator.vivo.utils;

import android.content.Context;

import java.util.Locale;

public class AppUtil {

    /**
     * 当前语言，格式 语言-国家，如 zh-CN
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
