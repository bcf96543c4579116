package com.melvoria;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoria.common.base.BaseActivity;
import com.melvoria.housie.ui.activity.AddPriceActivity;
import com.melvoria.housie.ui.dialog.AddPriceDialog;
import com.melvoria.housie.ui.dialog.CustomDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a user does: from the launcher through the screens it opens, clicking views
 * and letting the main looper's time pass.
 */
public final class AppFlow {

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private AppFlow() {
    }

    /** Lets time pass on the main looper, running what falls due. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the launcher activity, lets the splash pass and returns the screen it opens. */
    public static Activity launch() {
        // A new process starts with no click accepted and no subscriber; Robolectric keeps
        // statics between tests.
        BaseActivity.mLastClickTime = 0;
        for (ActivityController<? extends Activity> controller : STARTED) {
            Activity old = controller.get();
            if (EventBus.getDefault().isRegistered(old)) {
                EventBus.getDefault().unregister(old);
            }
        }
        STARTED.clear();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launcher);
        idle(3000);
        return next(splash);
    }

    /** Starts the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            idle(0);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller of an activity started here, to drive its lifecycle as the system does. */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Starts the activity that the given one asked for last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return start(intent);
    }

    /** Clicks a view once the click guards of the app and of ButterKnife let it through. */
    public static void click(View view) {
        idle(1000);
        try {
            view.performClick();
        } finally {
            idle(0);
        }
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** From the launcher through Housie and Start New Game to the new game screen. */
    public static AddPriceActivity newGameScreen() {
        Activity main = launch();
        click(main, R.id.ll_housie);
        Activity games = next(main);
        click(games, R.id.tv_start_new_game);
        return (AddPriceActivity) next(games);
    }

    /** The row view at the position of a list, once laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(0);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " not laid out", row);
        return row;
    }

    /** Scrolls a list by that many pixels in small steps, as a finger does. */
    public static void scroll(RecyclerView list, int pixels) {
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, pixels / 20);
            idle(0);
        }
    }

    /** Adds prizes through AddPriceDialog: the amount typed at each row of the name list. */
    public static void addPrizes(AddPriceActivity screen, int[] rows, String[] amounts) {
        click(screen, R.id.iv_add_price);
        AddPriceDialog dialog = dialog(screen, AddPriceDialog.class);
        RecyclerView names = dialog.requireView().findViewById(R.id.rv_add_price);
        for (int i = 0; i < rows.length; i++) {
            ((EditText) row(names, rows[i]).findViewById(R.id.et_price_amount)).setText(amounts[i]);
        }
        click(dialog.requireView().findViewById(R.id.tv_dialog_ok));
    }

    /** The text of the view with that id under the parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Fills the name and players and starts the game; returns the screen it opens. */
    public static Activity startGame(AddPriceActivity screen, String name, String players) {
        ((EditText) screen.findViewById(R.id.et_game_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_game_players)).setText(players);
        click(screen, R.id.tv_start_game);
        return next(screen);
    }

    /** The dialog of that type that the screen shows, or null. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        idle(0);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Answers the CustomDialog that is showing: yes or no. */
    public static void answer(FragmentActivity activity, boolean yes) {
        CustomDialog dialog = dialog(activity, CustomDialog.class);
        assertNotNull("no CustomDialog shown", dialog);
        click(dialog.requireView().findViewById(yes ? R.id.tv_positive_button : R.id.tv_negative_button));
    }
}
