/*
 * Shows a fullscreen splash screen. After a delay it makes sure a default game row exists in the
 * database, then opens MainActivity and finishes. onCreate builds the handler and the task,
 * onResume schedules the task, and onPause and onDestroy cancel it. So leaving the screen before
 * the delay ends stops the move, and each return starts the full wait again.
 */
package com.melvoria.housie.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.melvoria.R;
import com.melvoria.common.base.BaseActivity;
import com.melvoria.common.db.housie.GameMaster;
import com.melvoria.common.util.common.Consts;
import com.melvoria.common.util.preference.PrefUtils;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    /**
     * Delay in seconds; onResume converts it, so 3 becomes 3000 ms.
     */
    public static final int DELAY = 3;
    private Handler handler;
    private Runnable callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        init();
    }

    private void init() {
        goToMainActivity();
    }

    private void goToMainActivity() {
        // A Handler made without a Looper uses the creating thread's looper, here the main thread,
        // so the callback and its database write run on the UI thread.
        handler = new Handler();
        callback = new Runnable() {
            @Override
            public void run() {
                saveGameListInDatabase();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so back from MainActivity does
                // not return here.
                finish();
            }
        };

    }


    private void saveGameListInDatabase() {
        PrefUtils preferences = new PrefUtils(SplashActivity.this);
        // The preference flag makes the insert happen once: after it is set, later launches skip
        // creating the GameMaster row.
        boolean isGameNameSave = preferences.getBoolean(Consts.SharedPrefs.isGameName);
        if (!isGameNameSave) {
            GameMaster gameMaster = new GameMaster(getResources().getString(R.string.housie));
            gameMaster.save();
            preferences.setBoolean(Consts.SharedPrefs.isGameName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onPause always removes the callback, each resume leaves only one pending post,
        // never two.
        handler.postDelayed(callback, TimeUnit.SECONDS.toMillis(DELAY));
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(callback);
    }
}
