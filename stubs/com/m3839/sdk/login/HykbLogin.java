// Stand-in for the Hykb login and anti-addiction SDK, which no registry here serves: a sign-in service is not rebuilt.
// Only tests set the next login to fail.
package com.m3839.sdk.login;

import android.app.Activity;

import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

public class HykbLogin {

    /** While not 0, the next login fails with this code and nextLoginFailMessage. */
    public static int nextLoginFailCode;
    public static String nextLoginFailMessage;

    private static HykbUserListener userListener;
    private static HykbUser user;
    private static int signedIn;

    public static void init(Activity activity, String gameId, int orientation, HykbV2InitListener listener) {
        listener.onSucceed();
    }

    public static void setUserListener(HykbUserListener listener) {
        userListener = listener;
    }

    public static void setDebug(boolean debug) {
    }

    public static HykbUser getUser() {
        return user;
    }

    public static void login(Activity activity) {
        if (nextLoginFailCode != 0) {
            int code = nextLoginFailCode;
            nextLoginFailCode = 0;
            userListener.onLoginFailed(code, nextLoginFailMessage);
            return;
        }
        user = new HykbUser("player" + ++signedIn);
        userListener.onLoginSucceed(user);
    }
}
