// Stand-in for the Cocos engine's CocosActivity: the engine is the host and is not rebuilt.
// A plain black view stands for the game surface that the engine renders into.
package com.cocos.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class CocosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameSurface = new View(this);
        gameSurface.setBackgroundColor(Color.BLACK);
        setContentView(gameSurface);
    }
}
