package com.cocos.game.cocos.JsAndJava;

import com.cocos.lib.JsbBridgeWrapper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers the script on the event of each method's name with {"type": code, "msg": msg}.
 * Codes: 0 not ready or failed, 1 done or reward earned, 2 closed.
 */
public class JavaCallJs {

    private static JavaCallJs javaCallJs;

    public static JavaCallJs getSingleton() {
        if (javaCallJs == null) {
            javaCallJs = new JavaCallJs();
        }
        return javaCallJs;
    }

    public void closeInterstitial(int type, String msg) {
        dispatch("closeInterstitial", type, msg);
    }

    public void closeRewarded(int type, String msg) {
        dispatch("closeRewarded", type, msg);
    }

    public void closeRewardedInterstitialAd(int type, String msg) {
        dispatch("closeRewardedInterstitialAd", type, msg);
    }

    /**
     * Every answer goes through here, so all three events share one JSON shape.
     */
    private void dispatch(String event, int type, String msg) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("msg", msg);
        // Gives e.g. {"msg":"...","type":1}; type stays a JSON number, which the tests read back
        // with get("type").
        String jsonString = new Gson().toJson(data);

        JsbBridgeWrapper.getInstance().dispatchEventToScript(event, jsonString);
    }
}
