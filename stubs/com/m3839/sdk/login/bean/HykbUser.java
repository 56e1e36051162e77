// Stand-in for the Hykb login and anti-addiction SDK, which no registry here serves: a sign-in service is not rebuilt.
package com.m3839.sdk.login.bean;

public class HykbUser {

    private final String nick;

    public HykbUser(String nick) {
        this.nick = nick;
    }

    @Override
    public String toString() {
        return "HykbUser{nick=" + nick + "}";
    }
}
