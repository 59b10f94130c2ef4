/*
 * Robolectric tests that drive each ad type through the game screen's JavaScript bridge, or
 * through the Unity activity's reward call. They check what ends up in containers, dialogs, the
 * log, toasts or game messages. Each test starts from a freshly built WebViewGame, an emptied
 * native ad inventory and an initialised ad SDK. Ad loads report back through tasks posted to the
 * main looper, so tests run those tasks by hand with idle() or advance the clock with idleFor.
 */
package com.tellator.vivo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellator.vivo.ad.VInterstitialVideoAd;
import com.tellator.vivo.ad.VivoAd;
import com.tellator.vivo.utils.SettingSp;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Each ad from the game page's bridge call (or the Unity game's call) to the SDK and back. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private WebViewGame game;
    private WebViewGame.JsBridge bridge;

    @Before
    public void openGameScreen() {
        // INVENTORY is static and is cleared before the activity is built, so native ads added by
        // an earlier test cannot leak into this one.
        VivoNativeAd.INVENTORY.clear();
        game = Robolectric.buildActivity(WebViewGame.class).setup().get();
        // Without this init the ad manager has no config, and every load would fail.
        VivoAd.getVivoAd().initVAd(game.getApplication(), VivoAd.getVivoAd().initAdConfig());
        // WebViewGame.mWebview is static. The tests call the bridge registered as vivoAd directly
        // rather than through page script.
        bridge = (WebViewGame.JsBridge) shadowOf(WebViewGame.mWebview).getJavascriptInterface("vivoAd");
    }

    private static SharedPreferences.Editor settings() {
        // Writes to the file named by SettingSp.SP_NAME. commit() is synchronous, so the value is
        // in place before the code under test reads it.
        return StartupTest.prefs(SettingSp.SP_NAME).edit();
    }

    private static void idle() {
        // Runs every task that is due now on the main looper, where ad callbacks arrive. It does
        // not move the clock forward.
        shadowOf(getMainLooper()).idle();
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects views whose text contains the string, ignoring case, so a view with extra text
        // around it still counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // When no dialog was ever shown the result is null, which counts as not showing, just as a
        // dismissed dialog does.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void banner_landsInContainerRefreshesAtItsIntervalAndCloses() {
        // Sets a 30-second refresh. At 29 s the same view must still be there, and at 30 s it must
        // be replaced.
        settings().putInt("banner_ad_time", 30).commit();
        ViewGroup container = game.findViewById(R.id.fl_container);
        bridge.showBanner();
        idle();
        View first = container.getChildAt(0);
        assertEquals("banner YOUR_BANNER_POSITION_ID", ((TextView) first).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(first, container.getChildAt(0));
        // The final second triggers the refresh. The new banner replaces the old one instead of
        // stacking, so the count stays at 1 with a different child.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));

        bridge.closeBanner();
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitials_pictureShownWhenReadyVideoPlayedWhenCached() {
        bridge.showInterstitial();
        idle();
        // A picture interstitial appears as a dialog once its posted load completes.
        assertTrue(dialogShows("interstitial YOUR_INTERSTITIAL_POSITION_ID"));

        bridge.showInterstitialVideo();
        idle();
        ArrayList<String> said = new ArrayList<>();
        // The video interstitial is checked only through the lines it logs under
        // VInterstitialVideoAd.TAG.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(VInterstitialVideoAd.TAG)) {
            said.add(item.msg);
        }
        // said is used as the failure message, so a failing run prints every logged line.
        assertTrue(said.toString(), said.contains("展示") && said.contains("视频播放结束"));
    }

    @Test
    public void nativeAds_renderByMaterialModeAndCloseEmptiesContainer() {
        ViewGroup container = game.findViewById(R.id.ll_container);
        View background = game.findViewById(R.id.native_background);
        // Each pair is a material mode and the close button its layout must carry. Modes 2 and 6
        // share the large layout, 4 and 5 the video layout, and -1 the close_no layout.
        int[][] modeAndClose = {{1, R.id.close_multi}, {2, R.id.close_large}, {6, R.id.close_large},
                {3, R.id.close_tiny}, {4, R.id.native_video_close}, {5, R.id.native_video_close}, {-1, R.id.close_no}};
        for (int[] mc : modeAndClose) {
            // Exactly one response per round, so the ad rendered is the one for this mode.
            VivoNativeAd.INVENTORY.clear();
            VivoNativeAd.INVENTORY.add(new NativeResponse(mc[0], "原生广告" + mc[0]));
            bridge.showNative();
            idle();
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof VivoNativeAdContainer);
            assertTrue("mode " + mc[0], shows(container, "原生广告" + mc[0]));
            assertEquals(View.VISIBLE, background.getVisibility());

            // performClick runs the listener at once, so no idle is needed before checking that
            // the container is empty.
            container.findViewById(mc[1]).performClick();
            assertEquals(0, container.getChildCount());
            assertEquals(View.GONE, background.getVisibility());
        }

        // One successful show, then a request that gets no ad. The failed request must hide the
        // background left visible by the first.
        bridge.showNative();
        idle();
        VivoNativeAd.INVENTORY.clear();
        bridge.showNative();
        idle();
        assertEquals(View.GONE, background.getVisibility());
    }

    @Test
    public void nativeExpress_showsInContainerFollowedByInterstitialWhenSwitchOnAndCloses() {
        ViewGroup container = game.findViewById(R.id.fl_container_express);
        View background = game.findViewById(R.id.native_express_background);
        bridge.showNativeExpress();
        idle();
        assertTrue(container.getChildAt(0) instanceof VivoNativeExpressView);
        assertEquals(View.VISIBLE, background.getVisibility());
        // With jxh_switch unset, reading as 0, no interstitial follows the template ad.
        assertNull(ShadowDialog.getLatestDialog());

        // With the switch on, the next template ad is followed by an interstitial dialog.
        settings().putInt("jxh_switch", 1).commit();
        bridge.showNativeExpress();
        idle();
        assertTrue(dialogShows("interstitial YOUR_INTERSTITIAL_POSITION_ID"));

        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        // Child 1 of the express view serves as its close control. The click above empties the
        // container and hides the backdrop at once.
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, background.getVisibility());
    }

    @Test
    public void icon_shownOnGameScreenOnceReady() {
        bridge.showIcon();
        // Nothing appears within the bridge call. The icon shows only after the posted load
        // callback runs.
        assertFalse(shows(game.getWindow().getDecorView(), "icon YOUR_ICON_POSITION_ID"));
        idle();
        assertTrue(shows(game.getWindow().getDecorView(), "icon YOUR_ICON_POSITION_ID"));
    }

    @Test
    public void rewardVideoWeb_reportsRewardToGamePage() {
        bridge.showRewardVideo(7);
        idle();
        // The page learns the outcome from a javascript: URL that passes back the argument given
        // and true for an earned reward.
        assertEquals("javascript:getVideoAdResult(7,true)", shadowOf(WebViewGame.mWebview).getLastLoadedUrl());
    }

    @Test
    public void rewardVideoUnity_coinKindSendsRewardOtherKindsNothing() {
        // MESSAGES is static, so it is cleared to count only this test's messages.
        UnityPlayer.MESSAGES.clear();
        UnityPlayerActivity unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        unity.showRewardVideo("2");
        idle();
        // Kind "2" plays the ad but sends the game nothing.
        assertEquals(0, UnityPlayer.MESSAGES.size());
        unity.showRewardVideo("1");
        idle();
        assertEquals(1, UnityPlayer.MESSAGES.size());
        // Kind "1" (coins) sends exactly one message: game object, method and an empty argument.
        assertArrayEquals(new String[]{"player selection1", "ReawerCoin", ""}, UnityPlayer.MESSAGES.get(0));
    }

    @Test
    public void unityPlayer_followsActivityLifecycle() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayer player = controller.get().mUnityPlayer;
        // setup() takes the activity through create, start and resume, so the player already reads
        // "resumed".
        assertEquals("resumed", player.state);
        controller.windowFocusChanged(true);
        assertTrue(player.focused);
        controller.pause();
        assertEquals("paused", player.state);
        controller.resume();
        assertEquals("resumed", player.state);
        // destroy is reached through pause and stop, as on a device, before the player's state is
        // checked.
        controller.pause().stop().destroy();
        assertEquals("destroyed", player.state);
    }

    @Test
    public void emptyPositionIds_everyAdFailsWithoutCrashing() {
        for (String kind : new String[]{"banner", "interstitial", "interstitial_video", "native", "native_express", "icon", "reward"}) {
            // Every ad kind gets an empty position id, so each load fails. The test requires that
            // nothing is shown and nothing throws.
            settings().putString(kind + "_position_id", "").commit();
        }
        // Stock is added so the native failure can only come from the empty position id, not from
        // an empty inventory.
        VivoNativeAd.INVENTORY.add(new NativeResponse(3, "原生广告"));
        bridge.showBanner();
        bridge.showInterstitial();
        bridge.showInterstitialVideo();
        bridge.showNative();
        bridge.showNativeExpress();
        bridge.showIcon();
        bridge.showRewardVideo(9);
        // A single idle runs all seven posted failures.
        idle();

        assertEquals(0, ((ViewGroup) game.findViewById(R.id.fl_container)).getChildCount());
        assertEquals(0, ((ViewGroup) game.findViewById(R.id.ll_container)).getChildCount());
        assertEquals(0, ((ViewGroup) game.findViewById(R.id.fl_container_express)).getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        // The WebView still shows the initial page, so no reward result was reported to it.
        assertEquals("file:///android_asset/index.html", shadowOf(WebViewGame.mWebview).getLastLoadedUrl());
        // Of all the failures, only the reward video tells the user, through this toast.
        assertEquals("暂无视频广告,请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
