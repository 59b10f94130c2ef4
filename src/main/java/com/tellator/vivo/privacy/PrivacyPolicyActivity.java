/*
 * Displays the bundled privacy policy page in a WebView that is built in code and placed inside
 * the layout's container. A close button tears the WebView down and finishes the activity.
 */
package com.tellator.vivo.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.tellator.vivo.R;
import com.tellator.vivo.utils.AppUtil;

public class PrivacyPolicyActivity extends Activity {
    private static final String TAG = PrivacyPolicyActivity.class.getSimpleName();
    private ImageView btn_close;
    private WebView web_view_container;
    private WebView web_view;
    //语言:中文
    private final String LANGUAGE_CN = "zh-CN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jx_privacy_policy);
        initView();
    }

    private void initView() {
        btn_close = findViewById(R.id.iv_close);
        web_view_container = findViewById(R.id.web_view_container);
        // The WebView is created with the application context rather than the activity and is
        // added to the container at runtime with match-parent size.
        web_view = new WebView(this.getApplicationContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(lp);//设置WebView的大小
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view_container.addView(web_view);
        String language = AppUtil.getLanguage(this);
        Log.i(TAG, "当前语言：" + language);
        // Both language branches load the same asset page.
        if (LANGUAGE_CN.equals(language)) {
            web_view.loadUrl("file:///android_asset/swycys.html");
        } else {
            web_view.loadUrl("file:///android_asset/swycys.html");
        }
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WebView is detached from its container before destroy is called on it.
                web_view_container.removeAllViews();
                web_view.destroy();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
