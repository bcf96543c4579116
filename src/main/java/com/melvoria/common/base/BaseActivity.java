package com.melvoria.common.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This act as base class for all Activites
 **/

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so one timestamp is shared by every activity: a click accepted on one screen blocks
     * clicks on any other screen for 750 ms.
     */
    public static long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns false when the connectivity service is missing or there is no active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }


    public void showToast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * common method for
     * restriction to click multiple views fast.
     * It checks the time difference between two click.
     * If time difference is less than a particular time,
     * it does not allow the view to perform any operation.
     *
     * @return boolean true or false
     */
    public boolean isClickEnable() {
        int timeBetweenClick = 750;
        // Example: last accepted click at 10,000 ms and now 10,500 gives 500 < 750, so the click
        // is rejected. A rejected click does not move the timestamp.
        if (SystemClock.elapsedRealtime() - mLastClickTime < timeBetweenClick) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }
}
