// Stand-in for the Hykb login and anti-addiction SDK, which no registry here serves: a sign-in service is not rebuilt.
package com.m3839.sdk.single;

import android.app.Activity;

public class UnionFcmSDK {

    public static void setDebug(boolean debug) {
    }

    public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener listener) {
        listener.onSucceed(new UnionFcmUser(param.gameId));
    }
}
