// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service is not rebuilt.
// What the stand-in's three full-screen kinds share. Only tests set the two switches.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Function;

public abstract class FullScreenAd {

    private static final String DOMAIN = "com.google.android.gms.ads";

    /** While set, every load fails with no fill. */
    public static boolean noFill;
    /** While set, every show fails. */
    public static boolean failShow;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers later on the main thread, as the SDK does. */
    protected static <T> void load(String adUnitId, Function<String, T> newAd, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill for " + adUnitId, DOMAIN));
            } else {
                callback.onAdLoaded(newAd.apply(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Shows the ad and closes it at once; a rewarded kind earns its reward in between. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (failShow) {
            // Throws here if no callback was set, unlike the SDK, where the callback is optional.
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                    new AdError(1, "Ad " + adUnitId + " failed to show", DOMAIN));
            return;
        }
        fullScreenContentCallback.onAdShowedFullScreenContent();
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem());
        }
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
