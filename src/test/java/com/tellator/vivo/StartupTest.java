/*
 * Robolectric tests of startup: the consent dialog, starting again with consent on record, the
 * privacy policy page, the splash ad and the game screen it opens. The SDK classes keep their init
 * arguments in static fields, and forgetSdkInits resets them before each test. The helpers launch
 * MainActivity, advance the main-looper clock and build each next activity from the intent the
 * previous one started. AdsTest also uses prefs.
 */
package com.tellator.vivo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellator.vivo.ad.VSplashAd;
import com.tellator.vivo.privacy.AdsConstant;
import com.tellator.vivo.privacy.PrivacyPolicyActivity;
import com.tellator.vivo.utils.SettingSp;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Consent, later start, privacy policy, splash ad, game screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void forgetSdkInits() {
        // Reset so the assertions see only the init calls made by this test's launch.
        UMConfigure.channel = null;
        VivoUnionSDK.appId = null;
        VivoUnionSDK.privacyAgreed = false;
    }

    static SharedPreferences prefs(String name) {
        // Uses Robolectric's application context, so tests read and write the same preference
        // files as the app.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static Activity launch() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks the launcher posted while starting, without moving the clock.
        shadowOf(getMainLooper()).idle();
        return launcher;
    }

    private static void assertSdksInitialisedAndSplashOpened(Activity launcher, String mediaId) {
        // The splash screen is not opened at once. Within 4 s the SDKs are initialised and it is
        // opened.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("vivo", UMConfigure.channel);
        // The media id comes from the media_id setting, which each test sets to its own value.
        assertEquals(mediaId, VivoAdManager.getInstance().getConfig().getMediaId());
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        assertTrue(VivoUnionSDK.privacyAgreed);
        // The splash screen is the only screen the launcher is expected to open.
        assertEquals(VSplashAd.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // The launcher finishes itself once it has opened the splash screen.
        assertTrue(launcher.isFinishing());
    }

    /** The launcher with consent on record, 4 s on: the splash screen it opens. */
    static VSplashAd startSplash() {
        // 1 is the value the agree button stores, so with it on record the launcher skips the
        // dialog.
        prefs(AdsConstant.SP_NAME).edit().putInt(AdsConstant.SP_PROTOCOL_KEY, 1).commit();
        Activity launcher = launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // The recorded intent is not launched by itself, so the splash activity is built from it.
        VSplashAd splash = Robolectric.buildActivity(VSplashAd.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    @Test
    public void firstStart_agreeStoresConsentInitialisesSdksAndOpensSplash() {
        prefs(SettingSp.SP_NAME).edit().putString("media_id", "MEDIA_FIRST").commit();
        Activity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertSdksInitialisedAndSplashOpened(launcher, "MEDIA_FIRST");
        // Consent is stored under its own key in a preference file separate from the settings.
        assertEquals(1, prefs(AdsConstant.SP_NAME).getInt(AdsConstant.SP_PROTOCOL_KEY, 0));
    }

    @Test
    public void laterStart_consentOnRecordShowsNoDialog() {
        prefs(AdsConstant.SP_NAME).edit().putInt(AdsConstant.SP_PROTOCOL_KEY, 1).commit();
        prefs(SettingSp.SP_NAME).edit().putString("media_id", "MEDIA_LATER").commit();
        Activity launcher = launch();
        // With consent on record, no dialog is created at all, not merely hidden.
        assertNull(ShadowDialog.getLatestDialog());
        assertSdksInitialisedAndSplashOpened(launcher, "MEDIA_LATER");
    }

    @Test
    public void privacyPolicy_linkOpensPolicyPageAndCloseFinishesIt() throws Exception {
        Activity launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_protocol_link).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        ViewGroup container = policy.findViewById(R.id.web_view_container);
        // The policy page loads swycys.html from assets into a WebView it adds to the container.
        assertEquals("file:///android_asset/swycys.html", shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the asset is opened directly; this throws and
        // fails the test if the file is not packaged.
        policy.getAssets().open("swycys.html").close();
        policy.findViewById(R.id.iv_close).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void splash_showsAdFromSettingsThenOpensGameOnTimeOver() {
        // The expected text joins the position id, title and description set here, one per line.
        prefs(SettingSp.SP_NAME).edit().putString("splash_position_id", "SPLASH_1")
                .putString("app_title", "标题").putString("app_desc", "描述").commit();
        VSplashAd splash = startSplash();
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        assertEquals("splash SPLASH_1\n标题\n描述", ((TextView) container.getChildAt(0)).getText().toString());
        // The game is not started while the ad is still showing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // After 5 s the ad ends. Its view is removed, then the game screen is started and the
        // splash finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        assertEquals(WebViewGame.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splash_failedAdOpensGameAllTheSame() {
        // An empty position id makes the load fail. The game opens on the failure itself, with no
        // clock advance needed.
        prefs(SettingSp.SP_NAME).edit().putString("splash_position_id", "").commit();
        VSplashAd splash = startSplash();
        assertEquals(WebViewGame.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameScreen_loadsGamePageWithJavaScriptBridgeAndAdContainers() {
        VSplashAd splash = startSplash();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        WebViewGame game = Robolectric.buildActivity(WebViewGame.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        // The game page is index.html from the app's assets.
        assertEquals("file:///android_asset/index.html", shadowOf(WebViewGame.mWebview).getLastLoadedUrl());
        assertTrue(WebViewGame.mWebview.getSettings().getJavaScriptEnabled());
        // The bridge is registered under the name vivoAd, the name the page script calls it by.
        assertTrue(shadowOf(WebViewGame.mWebview).getJavascriptInterface("vivoAd") instanceof WebViewGame.JsBridge);
        for (int id : new int[]{R.id.fl_container, R.id.ll_container, R.id.fl_container_express}) {
            // Each ad container must be attached to the window, so ad views placed in it can be
            // shown.
            assertTrue(game.findViewById(id).isAttachedToWindow());
        }
    }
}
