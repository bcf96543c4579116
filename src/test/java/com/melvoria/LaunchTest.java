/*
 * Checks the app's start from its launcher: the splash waits three seconds before opening the
 * menu, and launching twice leaves exactly one game master row, named Housie.
 */
package com.melvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.melvoria.common.db.housie.GameMaster;
import com.melvoria.housie.ui.activity.MainActivity;
import com.melvoria.housie.ui.activity.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashForThreeSecondsThenMenuAndSeedsTheHousieGameOnce() {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = AppFlow.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        // At 2900 ms nothing has been started and no game master exists yet; the next 100 ms reach
        // 3000 ms and open the menu.
        AppFlow.idle(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals(0, GameMaster.count(GameMaster.class));

        AppFlow.idle(100);
        assertTrue(AppFlow.next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
        // A second full launch, with its own splash and three-second wait, must not add a second
        // row.
        assertTrue(AppFlow.launch() instanceof MainActivity);

        List<GameMaster> masters = GameMaster.listAll(GameMaster.class);
        assertEquals(1, masters.size());
        assertEquals("Housie", masters.get(0).getMasterGameName());
    }
}
