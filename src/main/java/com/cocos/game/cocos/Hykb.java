/*
 * Wraps the HykbLogin and UnionFcmSDK libraries. init(Context) must first store an Activity,
 * because init(), login and preventAddiction all cast the stored context to Activity. init()
 * starts HykbLogin with a game id and registers a user listener, which forwards a login success to
 * JavaScript through JsbBridge.hykbLogin. login either reports an already cached user or opens the
 * SDK's login flow, and preventAddiction starts UnionFcmSDK, whose results are only logged.
 * JsbBridge triggers these through script events.
 */
package com.cocos.game.cocos;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;
import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;
import com.m3839.sdk.single.UnionV2FcmListener;

public class Hykb {

    private static final String TAG = "Hykb";

    private static Hykb hykb;
    /**
     * Set by init(Context) and read by every SDK call here, each of which casts it to Activity.
     */
    private Context context=null;

    /**
     * The user listener is registered in the same call that starts HykbLogin, so it is in place
     * before any later login call reports a result.
     */
    public void init() {
        HykbLogin.init((Activity) context, "YOUR_GAME_ID", 0, new HykbV2InitListener() {
            @Override
            public void onSucceed() {
                Log.i(TAG, "onInitClick onInitSuccess");
                Log.i(TAG, "\u521d\u59cb\u5316\u6210\u529f");
            }

            @Override
            public void onFailed(int code, String message) {
                Log.i(TAG, "onInitClick onInitError code:" + code + ",message:" + message);
            }



        });

        HykbLogin.setUserListener(new HykbUserListener() {
            @Override
            public void onLoginSucceed(HykbUser user) {
                Log.i(TAG, "\u767b\u5f55\u6210\u529f" + " user = " + user.toString());
                // Of the listener's events only a login success notifies JS. A switched user and
                // a failed login are only logged.
                JsbBridge.getSingleton().hykbLogin();
            }

            @Override
            public void onSwitchUser(HykbUser user) {
                Log.i(TAG, "\u5207\u6362\u8d26\u53f7\u6210\u529f" + " user = " + user.toString());
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                String content = "onLoginClick onLoginFailed ,code:"+code+"\uff0c" +
                        "message:"+msg;
                Log.i(TAG, content);
                // Code 2005 gets a short tip, and any other code gets a tip that also carries the
                // code and message; either tip is only logged.
                String showTip = code == 2005
                        ? "\u767b\u5f55\u5931\u8d25"
                        : "\u767b\u5f55\u5931\u8d25\u539f\u56e0\uff1acode:"+code+"\uff0cmessage:"+msg;
                Log.i(TAG, showTip);
            }

        });

        // 设置Debug状态
        HykbLogin.setDebug(false);
        UnionFcmSDK.setDebug(false);
    }
    /**
     * Only stores the context. The SDK setup happens in the no-argument init, which script
     * triggers through the hykbInit event.
     */
    public void init(Context ctx) {
        this.context = ctx;
    }

    public static Hykb getSingleton() {
        if (hykb == null) {
            hykb = new Hykb();
        }

        return hykb;
    }
    /**
     * If a user is already cached, it tells JS at once, as a fresh login success does.
     */
    public void login() {
        HykbUser hykbUser = HykbLogin.getUser();
        if (hykbUser != null) {
            Log.i(TAG, "\u767b\u5f55\u6210\u529f" + " user = " + hykbUser.toString());
            JsbBridge.getSingleton().hykbLogin();
            return;
        }
        HykbLogin.login((Activity) this.context);

    }

    public void preventAddiction() {

        UnionFcmParam fcmParam  = new UnionFcmParam.Builder()
                .setGameId("YOUR_GAME_ID")
                .setOrientation(0)
                .build();

        UnionFcmSDK.init((Activity) this.context, fcmParam ,new UnionV2FcmListener() {
            @Override
            public void onSucceed(UnionFcmUser user) {
                // On success the user object is checked for null before it is logged.
                if(user!=null){
                    Log.i(TAG, "UnionFcmSDK \u767b\u5f55\u6210\u529f"+user.toString());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Log.i(TAG, "UnionFcmSDK code = " + code+",message = "+message);

            }

        });
    }


}
