package com.cocos.game;

import android.os.Bundle;

import com.cocos.game.cocos.AdManage;
import com.cocos.game.cocos.Hykb;
import com.cocos.game.cocos.JsAndJava.JsCallJava;
import com.cocos.game.cocos.JsbBridge;
import com.cocos.lib.CocosActivity;

/**
 * The launcher activity: after the engine has set up the game view, it hands itself to the
 * native side, so that every script event has a listener and the ads start loading.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The engine builds the game view in super.onCreate, so everything set up below finds it
        // already in place.
        super.onCreate(savedInstanceState);
        JsbBridge.getSingleton().init(this);
        Hykb.getSingleton().init(this);
        JsCallJava.getSingleton().init(this);
        AdManage.getSingleton().init(this);
    }
}
