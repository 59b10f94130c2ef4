// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AppElement;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/** A self-rendered native ad's content: a plain data class that whoever fills the inventory sets. */
public class NativeResponse {
    public int materialMode;
    public String title;
    public String desc;
    public int adType;
    public int appStatus;
    public List<String> imgUrl = new ArrayList<>();
    public int[] imgDimensions = {1, 1};
    public String iconUrl;
    public Bitmap adLogo;
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    public AppElement appMiitInfo;

    public NativeResponse(int materialMode, String title) {
        this.materialMode = materialMode;
        this.title = title;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    public AppElement getAppMiitInfo() {
        return appMiitInfo;
    }

    /** The stand-in counts no exposure or click, so binding and registering views has nothing to do. */
    public void bindPrivacyView(FrameLayout.LayoutParams params) {
    }

    public void bindLogoView(FrameLayout.LayoutParams params) {
    }

    public void registerView(VivoNativeAdContainer container, View clickView) {
    }

    public void registerView(VivoNativeAdContainer container, View clickView, NativeVideoView videoView) {
    }
}
