/*
 * Contract for an ad wrapper, driven from activity binding through loading, display and teardown.
 */
package com.tellator.vivo.ad;

import android.app.Activity;

public interface IVivoAd {

     void initAd(Activity context);
     void requestAd(String adId);
     void showAd(Object obj);
     void closeAd();
     void destroyAd();

}
