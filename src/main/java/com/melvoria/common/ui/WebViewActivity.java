package com.melvoria.common.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.melvoria.R;
import com.melvoria.common.base.BaseActivity;

/**
 * Shows the app's help page, bundled as an asset. Back returns to the caller.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * The help page shipped in assets.
     */
    public static final String HELP_URL = "file:///android_asset/help.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(HELP_URL);
    }
}
