/*
 * Connects Cocos script events to native code through JsbBridgeWrapper. The first getSingleton
 * call creates the instance and registers one listener per event name. Each listener logs its
 * argument and then calls JsCallJava or Hykb without passing the argument on. In the other
 * direction, hykbLogin sends a JSON login result to script. No listener exists until getSingleton
 * has been called once.
 */
package com.cocos.game.cocos;

import android.content.Context;
import android.util.Log;

import com.cocos.game.cocos.JsAndJava.JsCallJava;
import com.cocos.lib.JsbBridgeWrapper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class JsbBridge {
    private Context context=null;

    private static final String TAG = "JsbBridge";

    private static JsbBridge jsbBridge;

    /**
     * addEvent runs only when the instance is first created, so each event gets exactly one
     * listener however often getSingleton is called.
     */
    public static JsbBridge getSingleton() {
        if (jsbBridge == null) {
            jsbBridge = new JsbBridge();
            jsbBridge.addEvent();
        }

        return jsbBridge;
    }

    void addEvent() {
        JsbBridgeWrapper bridge = JsbBridgeWrapper.getInstance();
        // 订阅自定义事件
        bridge.addScriptEventListener("jumpApp", (arg) -> {
            Log.i(TAG, "\u51fd\u6570\uff1ajumpApp\uff0c \u53c2\u6570\uff1a" + arg);
            JsCallJava.getSingleton().jumpApp();
        });

        bridge.addScriptEventListener("showBanner", (arg) -> {
            Log.i(TAG, "\u51fd\u6570\uff1ashowBanner\uff0c \u53c2\u6570\uff1a" + arg);
            JsCallJava.getSingleton().showBanner();

        });


        bridge.addScriptEventListener("hideBanner", (arg) -> {
            Log.i(TAG, "\u51fd\u6570\uff1ahideBanner\uff0c \u53c2\u6570\uff1a" + arg);
            JsCallJava.getSingleton().hideBanner();

        });
        bridge.addScriptEventListener("showRewarded", (arg) -> {
            Log.i(TAG, "\u51fd\u6570\uff1ashowRewarded\uff0c \u53c2\u6570\uff1a" + arg);
            JsCallJava.getSingleton().showRewarded();

        });
        bridge.addScriptEventListener("showInterstitial", (arg) -> {
            Log.i(TAG, "\u51fd\u6570\uff1ashowInterstitial\uff0c \u53c2\u6570\uff1a" + arg);
            JsCallJava.getSingleton().showInterstitial();

        });
        bridge.addScriptEventListener("showRewardedInterstitialAd", (arg) -> {
            Log.i(TAG, "\u51fd\u6570\uff1ashowRewardedInterstitialAd\uff0c \u53c2\u6570\uff1a" + arg);
            JsCallJava.getSingleton().showRewardedInterstitialAd();

        });
        // The hykb events go straight to the Hykb singleton rather than through JsCallJava.
        bridge.addScriptEventListener("hykbInit", (arg) -> {
            Log.i(TAG, "\u51fd\u6570\uff1ahykbInit\uff0c \u53c2\u6570\uff1a" + arg);
            Hykb.getSingleton().init();

        });
        // The same event name carries the reply: hykbLogin() below dispatches on hykbLogin once a
        // user is found or a login succeeds.
        bridge.addScriptEventListener("hykbLogin", (arg) -> {
            Log.i(TAG, "\u51fd\u6570\uff1ahykbLogin\uff0c \u53c2\u6570\uff1a" + arg);
            Hykb.getSingleton().login();

        });
        bridge.addScriptEventListener("hykbPreventAddiction", (arg) -> {
            Log.i(TAG, "\u51fd\u6570\uff1ahykbPreventAddiction\uff0c \u53c2\u6570\uff1a" + arg);
            Hykb.getSingleton().preventAddiction();

        });


    }
    /**
     * Sends type 1 with a message as JSON on the hykbLogin event. It is called from the
     * login-success listener and when login finds a user already signed in.
     */
    public void hykbLogin() {
        Map<String, Object> data = new HashMap<>();
        data.put("type", 1);
        data.put("msg", "\u767b\u5f55\u6210\u529f");
        // Gson turns the two-entry map into a JSON object with type and msg keys, which script
        // receives as a string.
        Gson gson = new Gson();
        String jsonString = gson.toJson(data);

        JsbBridgeWrapper bridge = JsbBridgeWrapper.getInstance();
        bridge.dispatchEventToScript("hykbLogin", jsonString);
    }


    public void init(Context ctx){

        this.context=ctx;
    }

}
