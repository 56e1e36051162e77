// Stand-in for the Hykb login and anti-addiction SDK, which no registry here serves: a sign-in service is not rebuilt.
package com.m3839.sdk.login.listener;

import com.m3839.sdk.login.bean.HykbUser;

public interface HykbUserListener {
    void onLoginSucceed(HykbUser user);

    void onSwitchUser(HykbUser user);

    void onLoginFailed(int code, String msg);
}
