/*
 * Robolectric tests for the game dashboard, reached by starting a game from the new-game screen.
 * They cover calling numbers in the saved draw order, speech, restart and exit confirmations,
 * winner entry per prize, recreation, and restoring the last game. The helpers read both the
 * screen and the newest saved game, so most assertions compare what is shown with what was
 * persisted. Speech output and shutdown are checked through Robolectric's TextToSpeech shadow.
 */
package com.melvoria.housie;

import static com.melvoria.AppFlow.addPrizes;
import static com.melvoria.AppFlow.answer;
import static com.melvoria.AppFlow.click;
import static com.melvoria.AppFlow.dialog;
import static com.melvoria.AppFlow.idle;
import static com.melvoria.AppFlow.newGameScreen;
import static com.melvoria.AppFlow.row;
import static com.melvoria.AppFlow.scroll;
import static com.melvoria.AppFlow.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvoria.AppFlow;
import com.melvoria.R;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.db.housie.MelvoRia;
import com.melvoria.housie.ui.activity.AddPriceActivity;
import com.melvoria.housie.ui.activity.GameActivity;
import com.melvoria.housie.ui.activity.HousieDashboardActivity;
import com.melvoria.housie.ui.dialog.CustomDialog;
import com.melvoria.housie.ui.dialog.WinnerDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test runs in its own simulated Android environment with a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** A game with Quick 7 and First Row as prizes, started from the new game screen. */
    private static HousieDashboardActivity game(String players) {
        AddPriceActivity screen = newGameScreen();
        addPrizes(screen, new int[]{0, 1}, new String[]{"100", "50"});
        return (HousieDashboardActivity) startGame(screen, "Diwali", players);
    }

    /**
     * Treats the last row listAll returns as the game just started; the assertions read the draw
     * order and last called number from it.
     */
    private static MelvoRia saved() {
        List<MelvoRia> games = MelvoRia.listAll(MelvoRia.class);
        return games.get(games.size() - 1);
    }

    /**
     * The large number display shows "0" until a number is called.
     */
    private static String shown(Activity board) {
        return ((TextView) board.findViewById(R.id.tv_number)).getText().toString();
    }

    /**
     * Number n sits at adapter position n - 1, so the grid lists 1 to 90 in order regardless of
     * the draw order.
     */
    private static TextView cell(Activity board, int number) {
        return row((RecyclerView) board.findViewById(R.id.rv_number_list), number - 1).findViewById(R.id.ctv_number);
    }

    /**
     * A cell counts as called only when it has both the selected background and the primary text
     * colour, so a cell with only one of the two changed reads as uncalled.
     */
    private static boolean called(Activity board, int number) {
        TextView cell = cell(board, number);
        return shadowOf(cell.getBackground()).getCreatedFromResId() == R.drawable.housie_number_selected
                && cell.getCurrentTextColor() == board.getColor(R.color.colorPrimary);
    }

    /**
     * Returns null when no confirmation dialog is showing, letting tests check both that a dialog
     * is absent and what it says.
     */
    private static String message(HousieDashboardActivity board) {
        CustomDialog dialog = dialog(board, CustomDialog.class);
        return dialog == null ? null
                : ((TextView) dialog.requireView().findViewById(R.id.tv_dialog_msg)).getText().toString();
    }

    /**
     * A new game has called nothing, shows all 90 cells in white, and saves last number "0" with a
     * complete draw order.
     */
    @Test
    public void newGameShowsAnUncalledGridAndSavesAFullDrawOrder() {
        HousieDashboardActivity board = game("3");

        assertEquals("0", shown(board));
        assertEquals(90, ((RecyclerView) board.findViewById(R.id.rv_number_list)).getAdapter().getItemCount());
        assertEquals("1", cell(board, 1).getText().toString());
        assertFalse(called(board, 1));
        assertEquals(board.getColor(R.color.colorWhite), cell(board, 1).getCurrentTextColor());

        MelvoRia game = saved();
        assertEquals("0", game.getGameLastNumber());
        // Collecting the 90 comma-separated entries into a set shows they are distinct, and the
        // presence of 1 and 90 checks the ends of the range.
        Set<Integer> numbers = new TreeSet<>();
        for (String number : game.getGameList().split(",")) {
            numbers.add(Integer.valueOf(number));
        }
        assertEquals(90, game.getGameList().split(",").length);
        assertEquals(90, numbers.size());
        assertTrue(numbers.contains(1) && numbers.contains(90));
    }

    @Test
    public void pickNextCallsTheSavedOrderThenGameOverOnce() {
        HousieDashboardActivity board = game("3");
        String[] order = saved().getGameList().split(",");

        // The first pick shows, speaks, marks and saves the first number of the saved order, but
        // no other number.
        click(board, R.id.ll_pick_next);
        assertEquals(order[0], shown(board));
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(order[0], shadowOf(speech).getLastSpokenText());
        assertTrue(called(board, Integer.parseInt(order[0])));
        assertFalse(called(board, Integer.parseInt(order[1])));
        assertEquals(order[0], saved().getGameLastNumber());
        // The pick button is disabled right after a pick and enabled again once 1000 ms of idle
        // time have run.
        assertFalse(board.findViewById(R.id.ll_pick_next).isEnabled());
        idle(1000);
        assertTrue(board.findViewById(R.id.ll_pick_next).isEnabled());

        // 89 more picks make 90 in all. The last number of the order is shown and saved, and no
        // game-over dialog appears yet.
        for (int i = 1; i < 90; i++) {
            click(board, R.id.ll_pick_next);
        }
        assertEquals(order[89], shown(board));
        assertEquals(order[89], saved().getGameLastNumber());
        assertNull(dialog(board, CustomDialog.class));

        // The 91st pick shows the game-over message. After it is acknowledged, a further pick
        // opens no dialog again.
        click(board, R.id.ll_pick_next);
        assertEquals(board.getString(R.string.game_over), message(board));
        answer(board, true);
        click(board, R.id.ll_pick_next);
        assertNull(dialog(board, CustomDialog.class));
    }

    @Test
    public void soundControlSwapsItsIconAndStopsOrRestartsSpeech() {
        HousieDashboardActivity board = game("3");
        View icon = board.findViewById(R.id.iv_sound);
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();

        // Turning sound off swaps the icon and shuts down the current speech engine.
        click(board, R.id.ll_sound);
        assertEquals(R.drawable.volume_off, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertTrue(shadowOf(first).isShutdown());

        // Turning it back on creates a new speech engine instead of reusing the shut-down one.
        click(board, R.id.ll_sound);
        assertEquals(R.drawable.volume_on, shadowOf(icon.getBackground()).getCreatedFromResId());
        TextToSpeech again = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotEquals(first, again);
        assertFalse(shadowOf(again).isShutdown());
    }

    /**
     * Restart and exit both ask first, and declining leaves the game untouched.
     */
    @Test
    public void restartAndExitAskFirst() {
        HousieDashboardActivity board = game("3");
        click(board, R.id.ll_pick_next);
        String order = saved().getGameList();
        String first = shown(board);

        click(board, R.id.ll_restart);
        answer(board, false);
        assertEquals(first, shown(board));
        assertEquals(order, saved().getGameList());

        // A confirmed restart clears the display and the called cell, saves last number "0", and
        // stores a freshly shuffled draw order different from the old one.
        click(board, R.id.ll_restart);
        answer(board, true);
        assertEquals("0", shown(board));
        assertEquals("0", saved().getGameLastNumber());
        assertNotEquals(order, saved().getGameList());
        assertFalse(called(board, Integer.parseInt(first)));

        // The exit button and the back button raise the same exit question.
        click(board, R.id.ll_exit);
        assertEquals(board.getString(R.string.exit_dialog), message(board));
        answer(board, false);
        assertFalse(board.isFinishing());
        board.onBackPressed();
        assertEquals(board.getString(R.string.exit_dialog), message(board));
        answer(board, true);
        assertTrue(board.isFinishing());
    }

    /**
     * Winners can be entered only after at least one number is called, and only when the game has
     * prizes.
     */
    @Test
    public void winnersAreTakenOnlyAfterAPickAndOnlyForAGameWithPrizes() {
        HousieDashboardActivity board = game("2");
        click(board, R.id.ll_add_winner);
        assertEquals(board.getString(R.string.you_can_not_enter_winner_name_without_play_game), message(board));
        // Before any pick the message is informational, so only an OK button is shown and the
        // negative button is made invisible.
        View buttons = dialog(board, CustomDialog.class).requireView();
        assertEquals(View.INVISIBLE, buttons.findViewById(R.id.tv_negative_button).getVisibility());
        assertEquals("OK", ((TextView) buttons.findViewById(R.id.tv_positive_button)).getText().toString());
        answer(board, true);

        // The first start tap with empty fields shows only a toast. After the fields are filled,
        // answering no to the no-prizes question starts a dashboard whose game has no prizes.
        AddPriceActivity screen = newGameScreen();
        click(screen, R.id.tv_start_game);
        ((EditText) screen.findViewById(R.id.et_game_name)).setText("No prizes");
        ((EditText) screen.findViewById(R.id.et_game_players)).setText("2");
        click(screen, R.id.tv_start_game);
        answer(screen, false);
        HousieDashboardActivity bare = (HousieDashboardActivity) AppFlow.next(screen);
        click(bare, R.id.ll_pick_next);
        click(bare, R.id.ll_add_winner);
        assertEquals(bare.getString(R.string.no_price_found), message(bare));
    }

    /**
     * Winner fields for a prize can grow up to the number of players. The names are saved per
     * prize as a comma-joined list with no spaces.
     */
    @Test
    public void winnerNamesAreAddedUpToThePlayersAndSavedPerPrize() {
        HousieDashboardActivity board = game("2");
        click(board, R.id.ll_pick_next);
        click(board, R.id.ll_add_winner);
        WinnerDialog dialog = dialog(board, WinnerDialog.class);
        RecyclerView prizes = dialog.requireView().findViewById(R.id.rv_add_winner);
        assertEquals(2, prizes.getAdapter().getItemCount());

        View quick7 = row(prizes, 0);
        LinearLayout names = quick7.findViewById(R.id.ll_add_more_winner);
        // Asking for another field while the first is empty shows a toast and adds nothing.
        click(quick7.findViewById(R.id.tv_add_winner));
        assertEquals(board.getString(R.string.please_fill_first_winner_name), ShadowToast.getTextOfLatestToast());
        assertEquals(1, names.getChildCount());
        ((EditText) names.getChildAt(0).findViewById(R.id.et_more_winner_name)).setText("Ann");
        // With two players, the second field reaches the limit, so the add button is made
        // invisible.
        click(quick7.findViewById(R.id.tv_add_winner));
        assertEquals(2, names.getChildCount());
        assertEquals(View.INVISIBLE, quick7.findViewById(R.id.tv_add_winner).getVisibility());
        ((EditText) names.getChildAt(1).findViewById(R.id.et_more_winner_name)).setText("Bob");
        ((EditText) row(prizes, 1).findViewById(R.id.et_more_winner_name)).setText("Cy");
        click(dialog.requireView().findViewById(R.id.tv_dialog_ok));

        List<HousiePrice> saved = HousiePrice.listAll(HousiePrice.class);
        assertEquals("Ann,Bob", saved.get(0).getPriceWinner());
        assertEquals("Cy", saved.get(1).getPriceWinner());

        // Reopening the dialog rebuilds one field per saved name. Clearing a prize's only name
        // then saves it as an empty string.
        click(board, R.id.ll_add_winner);
        names = row((RecyclerView) dialog(board, WinnerDialog.class).requireView().findViewById(R.id.rv_add_winner), 0)
                .findViewById(R.id.ll_add_more_winner);
        assertEquals(2, names.getChildCount());
        assertEquals("Bob", ((EditText) names.getChildAt(1).findViewById(R.id.et_more_winner_name)).getText().toString());
        dialog = dialog(board, WinnerDialog.class);
        prizes = dialog.requireView().findViewById(R.id.rv_add_winner);
        ((EditText) row(prizes, 1).findViewById(R.id.et_more_winner_name)).setText("");
        click(dialog.requireView().findViewById(R.id.tv_dialog_ok));
        assertEquals("Ann,Bob", HousiePrice.listAll(HousiePrice.class).get(0).getPriceWinner());
        assertEquals("", HousiePrice.listAll(HousiePrice.class).get(1).getPriceWinner());

        // A confirmed restart clears every prize's winners along with the called numbers.
        click(board, R.id.ll_restart);
        answer(board, true);
        for (HousiePrice prize : HousiePrice.listAll(HousiePrice.class)) {
            assertEquals("", prize.getPriceWinner());
        }
    }

    /**
     * Eight prizes make the winner list long enough to scroll. Only Quick 7 is preset with two
     * names, so only its row should show two fields and hide the add button.
     */
    @Test
    public void winnerRowsBoundAgainShowAndSaveOnlyTheirOwnNames() {
        AddPriceActivity screen = newGameScreen();
        addPrizes(screen, new int[]{0, 1, 2, 3, 4, 5, 6, 7}, new String[]{"8", "7", "6", "5", "4", "3", "2", "1"});
        HousieDashboardActivity board = (HousieDashboardActivity) startGame(screen, "Diwali", "2");
        click(board, R.id.ll_pick_next);
        for (HousiePrice prize : HousiePrice.listAll(HousiePrice.class)) {
            prize.setPriceWinner(prize.getPriceName().equals("Quick 7") ? "Ann,Bob" : "Cy");
            prize.save();
        }
        click(board, R.id.ll_add_winner);
        WinnerDialog dialog = dialog(board, WinnerDialog.class);
        RecyclerView rows = dialog.requireView().findViewById(R.id.rv_add_winner);

        // After each scroll, every attached row is checked against its own adapter position, so a
        // recycled view must not keep the extra field or hidden button of Quick 7's row.
        for (int pixels : new int[]{3000, -3000}) {
            scroll(rows, pixels);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                boolean full = rows.getChildAdapterPosition(row) == 0;
                assertEquals(full ? 2 : 1, ((LinearLayout) row.findViewById(R.id.ll_add_more_winner)).getChildCount());
                assertEquals(full ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.tv_add_winner).getVisibility());
            }
        }
        // Rebinding Quick 7's row and then typing into its first field must replace only Ann,
        // giving "Dan,Bob"; the eighth prize keeps "Cy".
        rows.getAdapter().notifyItemChanged(0);
        ((EditText) row(rows, 0).findViewById(R.id.et_more_winner_name)).setText("Dan");
        click(dialog.requireView().findViewById(R.id.tv_dialog_ok));
        assertEquals("Dan,Bob", HousiePrice.listAll(HousiePrice.class).get(0).getPriceWinner());
        assertEquals("Cy", HousiePrice.listAll(HousiePrice.class).get(7).getPriceWinner());
    }

    /**
     * Recreating the dashboard shuts down the old speech engine and keeps the called number and
     * draw order. It also brings back the open winner dialog, which still saves.
     */
    @Test
    public void aRecreatedDashboardKeepsItsGameAndWinnerDialogAndReleasesSpeech() {
        HousieDashboardActivity board = game("2");
        click(board, R.id.ll_pick_next);
        click(board, R.id.ll_add_winner);
        String order = saved().getGameList();
        String called = shown(board);
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ActivityController<? extends Activity> controller = AppFlow.controller(board);

        controller.recreate();
        assertTrue(shadowOf(before).isShutdown());
        assertEquals(called, shown(controller.get()));
        assertEquals(order, saved().getGameList());
        WinnerDialog dialog = dialog((HousieDashboardActivity) controller.get(), WinnerDialog.class);
        RecyclerView rows = dialog.requireView().findViewById(R.id.rv_add_winner);
        assertEquals(2, rows.getAdapter().getItemCount());
        ((EditText) row(rows, 1).findViewById(R.id.et_more_winner_name)).setText("Cy");
        click(dialog.requireView().findViewById(R.id.tv_dialog_ok));
        assertEquals("Cy", HousiePrice.listAll(HousiePrice.class).get(1).getPriceWinner());

        // The engine read after pause is the one destroy must shut down, so speech is released
        // when the dashboard goes away, not only on recreation.
        controller.pause();
        TextToSpeech paused = ShadowTextToSpeech.getLastTextToSpeechInstance();
        controller.stop().destroy();
        assertTrue(shadowOf(paused).isShutdown());
    }

    /**
     * After three picks, a fresh games list offers restore in the primary colour. Its intent
     * carries old_game set to true.
     */
    @Test
    public void restoreContinuesTheLastGameWhereItStopped() {
        HousieDashboardActivity board = game("3");
        for (int i = 0; i < 3; i++) {
            click(board, R.id.ll_pick_next);
        }
        String[] order = saved().getGameList().split(",");

        Activity games = AppFlow.start(new Intent(board, GameActivity.class));
        assertEquals(games.getColor(R.color.colorPrimary),
                ((TextView) games.findViewById(R.id.tv_restore_old_game)).getCurrentTextColor());
        click(games, R.id.tv_restore_old_game);
        Intent intent = shadowOf(games).peekNextStartedActivity();
        assertTrue(intent.getBooleanExtra("old_game", false));
        HousieDashboardActivity restored = (HousieDashboardActivity) AppFlow.next(games);

        // The restored dashboard shows the third number, marks the first three as called and
        // leaves the fourth uncalled. Its next pick continues with the fourth number and saves it.
        assertEquals(order[2], shown(restored));
        for (String number : Arrays.asList(order[0], order[1], order[2])) {
            assertTrue(number, called(restored, Integer.parseInt(number)));
        }
        assertFalse(called(restored, Integer.parseInt(order[3])));
        click(restored, R.id.ll_pick_next);
        assertEquals(order[3], shown(restored));
        assertEquals(order[3], saved().getGameLastNumber());
    }
}
