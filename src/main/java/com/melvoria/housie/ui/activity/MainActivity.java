/*
 * Shows a fullscreen home screen with two rows, handled by one click method: one opens
 * GameActivity and the other opens WebViewActivity.
 */
package com.melvoria.housie.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoria.R;
import com.melvoria.common.base.BaseActivity;
import com.melvoria.common.ui.WebViewActivity;

import timber.log.Timber;

public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why the layout is set
        // after both window calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Binding wires the @OnClick method below to the two row ids in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Logs the whole new configuration at error level, with no other handling.
        Timber.e(newConfig.toString());
    }

    @OnClick({R.id.ll_housie, R.id.ll_help})
    public void onViewClicked(View view) {
        // Clicks are ignored while BaseActivity's isClickEnable returns false.
        if (!isClickEnable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_housie:
                // MainActivity is not finished here, so going back from the game returns to this
                // screen.
                Intent intent = new Intent(MainActivity.this, GameActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_help:
                // Opened with no extras, so whatever the help screen loads comes from
                // WebViewActivity itself.
                Intent intentHelp = new Intent(MainActivity.this, WebViewActivity.class);
                startActivity(intentHelp);

                break;
        }
    }

}
