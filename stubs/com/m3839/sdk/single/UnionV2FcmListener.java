// Stand-in for the Hykb login and anti-addiction SDK, which no registry here serves: a sign-in service is not rebuilt.
package com.m3839.sdk.single;

public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser user);

    void onFailed(int code, String message);
}
