package com.melvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melvoria.common.db.housie.GameMaster;
import com.melvoria.housie.ui.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenMenuAndSeedsTheHousieGameOnce() {
        Activity first = AppFlow.launch();
        assertTrue(first instanceof MainActivity);
        AppFlow.launch();

        List<GameMaster> masters = GameMaster.listAll(GameMaster.class);
        assertEquals(1, masters.size());
        assertEquals("Housie", masters.get(0).getMasterGameName());
    }
}
