/*
 * Keeps the context handed over by init and carries out native requests: jumpApp opens the store
 * page of the app's own package, and each banner and full-screen ad method passes straight to the
 * AdManage singleton. init has to run before jumpApp, because context starts null and jumpApp
 * reads it.
 */
package com.cocos.game.cocos.JsAndJava;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cocos.game.cocos.AdManage;

/**
 * What the script's events call on the native side.
 */
public class JsCallJava {

    private static JsCallJava jsCallJava;

    private Context context=null;

    public static JsCallJava getSingleton() {
        if (jsCallJava == null) {
            jsCallJava = new JsCallJava();
        }
        return jsCallJava;
    }

    public void init(Context ctx) {
        this.context = ctx;
    }

    /**
     * Opens this game's page in the store app.
     */
    public void jumpApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }

    public void showBanner() {
        AdManage.getSingleton().showBannerAd();
    }

    public void hideBanner() {
        AdManage.getSingleton().hideBannerAd();
    }

    public void showInterstitial() {
        AdManage.getSingleton().showInterstitialAd();
    }

    public void showRewarded() {
        AdManage.getSingleton().showRewarded();
    }

    public void showRewardedInterstitialAd() {
        AdManage.getSingleton().showRewardedInterstitialAd();
    }
}
