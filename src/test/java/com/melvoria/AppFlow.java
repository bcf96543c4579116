package com.melvoria;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melvoria.housie.ui.dialog.CustomDialog;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user does: from the launcher through the screens it opens, clicking views
 * and letting the main looper's time pass.
 */
public final class AppFlow {

    private AppFlow() {
    }

    /** Lets time pass on the main looper, running what falls due. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the launcher activity, lets the splash pass and returns the screen it opens. */
    public static Activity launch() {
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
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
        view.performClick();
        idle(0);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The dialog shown under the tag the app gives it. */
    @SuppressWarnings("unchecked")
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        idle(0);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** Answers the CustomDialog that is showing: yes or no. */
    public static void answer(FragmentActivity activity, boolean yes) {
        CustomDialog dialog = dialog(activity, CustomDialog.class);
        assertNotNull("no CustomDialog shown", dialog);
        click(dialog.requireView().findViewById(yes ? R.id.tv_positive_button : R.id.tv_negative_button));
    }
}
