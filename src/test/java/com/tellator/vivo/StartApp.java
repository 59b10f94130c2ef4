/*
 * Walks the app from launch to the game screen under Robolectric and prints what each step shows:
 * the consent text and button, the splash screen and its ad, then the game screen and the URL its
 * WebView loaded. Each next activity is built by hand from the intent the previous one started,
 * because Robolectric records that intent but does not launch it.
 */
package com.tellator.vivo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellator.vivo.ad.VSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app under Robolectric as a new user would (not part of the test suite):
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Consent dialog: " + ((TextView) dialog.findViewById(R.id.tv_protocol_text)).getText());
        System.out.println("Pressing: " + ((TextView) dialog.findViewById(R.id.btn_agree)).getText());
        dialog.findViewById(R.id.btn_agree).performClick();
        // Four seconds covers the launcher's delay before it opens the splash screen after
        // consent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));

        VSplashAd splash = Robolectric.buildActivity(VSplashAd.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        ViewGroup ad = splash.findViewById(R.id.container_splash_ad_view);
        System.out.println("Screen: " + splash.getLocalClassName() + ", its ad: " + ((TextView) ad.getChildAt(0)).getText());
        // Five seconds lets the splash ad run out, so the splash screen starts the game.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        WebViewGame game = Robolectric.buildActivity(WebViewGame.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        System.out.println("Screen: " + game.getLocalClassName() + ", its WebView loaded " + shadowOf(WebViewGame.mWebview).getLastLoadedUrl());
    }
}
