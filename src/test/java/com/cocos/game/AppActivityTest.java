/*
 * Starts the app through its launcher intent, raises script events as the script would, and checks
 * what comes back: answers sent to the script, the banner's visibility, the started store intent
 * and the log. setUp resets static state that outlives a test and then listens on the shared
 * bridge. Each test starts the activity before raising anything. The ad tests steer load and show
 * outcomes with the noFill and failShow switches.
 */
package com.cocos.game;

import static com.cocos.game.ScriptRunner.raise;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cocos.game.cocos.AdManage;
import com.google.android.gms.ads.FullScreenAd;
import com.google.gson.JsonParser;
import com.m3839.sdk.login.HykbLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Each script event raised on the app as its manifest starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Filled by the listeners from setUp with "event json" entries; sentBack drains it.
     */
    private List<String> answers;

    @Before
    public void setUp() throws Exception {
        // The singletons outlive a test in Robolectric's sandbox: start each with no ad and no user.
        clear(AdManage.class, "adManage");
        clear(HykbLogin.class, "user");
        // These switches are static as well, so a value set in one test would carry into the next.
        FullScreenAd.noFill = false;
        FullScreenAd.failShow = false;
        // A fresh list per test keeps answers from earlier tests out of this one's checks.
        answers = ScriptRunner.listen();
    }

    /**
     * Sets a private static field to null by reflection; getDeclaredField throws if that exact
     * class has no field of that name.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The events sent back since the last call, as "event type". */
    private List<String> sentBack() {
        List<String> sent = new ArrayList<>();
        for (String answer : answers) {
            // Splits at the first space only, since the JSON may hold spaces; an answer whose JSON
            // has "type":2 on closeRewarded becomes "closeRewarded 2".
            String[] eventAndJson = answer.split(" ", 2);
            sent.add(eventAndJson[0] + " " + JsonParser.parseString(eventAndJson[1]).getAsJsonObject().get("type"));
        }
        // Clearing makes each call report only the events since the previous call.
        answers.clear();
        return sent;
    }

    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    @Test
    public void jumpAppOpensTheGamesStorePage() throws Exception {
        Activity activity = ScriptRunner.start();
        raise("jumpApp");
        // Robolectric hands back the intent that jumpApp started, or null if nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.cocos.game", intent.getDataString());
    }

    @Test
    public void bannerIsHiddenAtStartThenShowsAndHides() throws Exception {
        // The banner is the last view laid over the game view and starts invisible.
        View banner = ScriptRunner.banner(ScriptRunner.start());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        raise("showBanner");
        assertEquals(View.VISIBLE, banner.getVisibility());
        raise("hideBanner");
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void showInterstitial() throws Exception {
        // Every load fails while noFill is set, so start-up sends nothing back on its own.
        FullScreenAd.noFill = true;
        ScriptRunner.start();
        assertEquals(List.of(), sentBack());
        FullScreenAd.noFill = false;
        raise("showInterstitial");
        // With no ad loaded, the first request answers type 0.
        assertEquals(List.of("closeInterstitial 0"), sentBack());
        raise("showInterstitial");
        // Compares the raw answer once, so the message text and the JSON's key order are checked
        // as well.
        assertEquals(List.of("closeInterstitial {\"msg\":\"\u63d2\u5c4f\u5e7f\u544a\u5173\u95ed\",\"type\":1}"), answers);
        answers.clear();
        raise("showInterstitial");
        assertEquals(List.of("closeInterstitial 1"), sentBack());
        FullScreenAd.failShow = true;
        // While failShow is set, every show fails, so the request answers 0.
        raise("showInterstitial");
        assertEquals(List.of("closeInterstitial 0"), sentBack());
    }

    @Test
    public void showRewarded() throws Exception {
        ScriptRunner.start();
        raise("showRewarded");
        // A shown rewarded ad answers twice: 1 when the reward is earned, then 2 on close.
        assertEquals(List.of("closeRewarded 1", "closeRewarded 2"), sentBack());
        FullScreenAd.failShow = true;
        raise("showRewarded");
        assertEquals(List.of("closeRewarded 0"), sentBack());
        FullScreenAd.failShow = false;
        // Right after a failed show the next request answers 0 as well; only the one after it
        // shows an ad again.
        raise("showRewarded");
        assertEquals(List.of("closeRewarded 0"), sentBack());
        raise("showRewarded");
        assertEquals(List.of("closeRewarded 1", "closeRewarded 2"), sentBack());
    }

    @Test
    public void showRewardedInterstitialAd() throws Exception {
        FullScreenAd.noFill = true;
        ScriptRunner.start();
        FullScreenAd.noFill = false;
        // Drops anything start-up sent back, so only the request's own answer is checked.
        answers.clear();
        raise("showRewardedInterstitialAd");
        assertEquals(List.of("closeRewardedInterstitialAd 0"), sentBack());
        raise("showRewardedInterstitialAd");
        assertEquals(List.of("closeRewardedInterstitialAd 1", "closeRewardedInterstitialAd 2"), sentBack());
        FullScreenAd.failShow = true;
        raise("showRewardedInterstitialAd");
        assertEquals(List.of("closeRewardedInterstitialAd 0"), sentBack());
        FullScreenAd.failShow = false;
        raise("showRewardedInterstitialAd");
        assertEquals(List.of("closeRewardedInterstitialAd 1", "closeRewardedInterstitialAd 2"), sentBack());
    }

    @Test
    public void hykbInitIsLoggedAsSucceeded() throws Exception {
        ScriptRunner.start();
        raise("hykbInit");
        assertTrue(logged("Hykb", "onInitClick onInitSuccess"));
    }

    @Test
    public void hykbLoginAnswersWhenTheUserIsSignedIn() throws Exception {
        ScriptRunner.start();
        raise("hykbInit");
        // The first login fails with this code and the test expects no answer for it; the two
        // later logins succeed and each answers type 1.
        HykbLogin.nextLoginFailCode = 2005;
        raise("hykbLogin");
        assertEquals(List.of(), sentBack());
        raise("hykbLogin");
        assertEquals(List.of("hykbLogin 1"), sentBack());
        raise("hykbLogin");
        assertEquals(List.of("hykbLogin 1"), sentBack());
    }

    @Test
    public void hykbPreventAddictionLogsTheUser() throws Exception {
        ScriptRunner.start();
        raise("hykbPreventAddiction");
        // The message is matched exactly, so it must end with the anti-addiction user's toString
        // carrying the configured game id.
        assertTrue(logged("Hykb", "UnionFcmSDK \u767b\u5f55\u6210\u529fUnionFcmUser{gameId=YOUR_GAME_ID}"));
    }
}
