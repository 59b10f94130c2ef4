/*
 * Starts the app by loading stored settings, then hands this activity to the Privacy singleton and
 * sends it message 100 with argument 0.
 */
package com.tellator.vivo;

import android.app.Activity;
import android.os.Bundle;

import com.tellator.vivo.privacy.Privacy;
import com.tellator.vivo.utils.SettingSp;

/**
 * 启动页：隐私协议，之后开屏广告
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so that later SettingSp getters find their preferences loaded.
        SettingSp.getInstance().init(this);
        Privacy.getInstance().Activity_onCreate(this);
        Privacy.getInstance().sendMessage(100, 0);
    }
}
