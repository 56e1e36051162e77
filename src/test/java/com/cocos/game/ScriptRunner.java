package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cocos.lib.JsbBridgeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its manifest does, raises the script's events given in -Dscript in order and
 * prints what the app sends back:
 * mvn -q test -Dtest=ScriptRunner -Dscript=hykbInit,hykbLogin,showBanner
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptRunner {

    /** The events that the app sends back to the script. */
    private static final String[] ANSWERS =
            {"hykbLogin", "closeInterstitial", "closeRewarded", "closeRewardedInterstitialAd"};

    /** Starts the manifest's launcher activity. */
    static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Null if the manifest names no launcher activity, which makes the next line throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the activity visible, as a real launch
        // would.
        return Robolectric.buildActivity(activity, launch).setup().get();
    }

    /** Listens as the script does; each event sent back lands in the list as "event json". */
    static List<String> listen() {
        List<String> answers = new ArrayList<>();
        for (String event : ANSWERS) {
            // Each listener tags the JSON with its own event, since the answer carries no event
            // name.
            JsbBridgeWrapper.getInstance().addNativeEventListener(event, arg -> answers.add(event + " " + arg));
        }
        return answers;
    }

    /** Raises a script event, then lets the main looper run. */
    static void raise(String event) {
        // Script events here carry no data, so the argument is always empty.
        JsbBridgeWrapper.getInstance().dispatchEventToNative(event, "");
        // Ad loads answer through posts to the main looper; without idling, none would arrive
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The banner layer, the last view laid over the game view. */
    static View banner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on the banner being added after the game view, as the last child.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void run() throws Exception {
        // Listening starts first, so answers sent during startup print under the first event.
        List<String> answers = listen();
        Activity activity = start();
        // Without -Dscript this gives one empty name, skipped below; so does a leading or doubled
        // comma.
        for (String event : System.getProperty("script", "").split(",")) {
            if (event.isEmpty()) {
                continue;
            }
            raise(event);
            System.out.println("> " + event);
            for (String answer : answers) {
                System.out.println("  < " + answer);
            }
            answers.clear();
            System.out.println("  banner: " + (banner(activity).getVisibility() == View.VISIBLE ? "visible" : "hidden"));
            // Takes the started intent off the queue, so each one is printed once.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println("  started: " + started.getAction() + " " + started.getDataString());
            }
        }
    }
}
