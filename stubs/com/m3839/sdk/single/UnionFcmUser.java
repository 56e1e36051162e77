// Stand-in for the Hykb login and anti-addiction SDK, which no registry here serves: a sign-in service is not rebuilt.
package com.m3839.sdk.single;

public class UnionFcmUser {

    private final String gameId;

    UnionFcmUser(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "UnionFcmUser{gameId=" + gameId + "}";
    }
}
