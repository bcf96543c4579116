/*
 * Robolectric tests for the main menu, the saved-games list and the help page. Games are written
 * straight to the database by saveGame instead of being played, each with the same descending draw
 * order. Whether a game can be restored then depends only on the last number saved for it. The
 * tests check the list rows, the winners dialog, deleting, and whether restore is enabled.
 */
package com.melvoria.housie;

import static com.melvoria.AppFlow.answer;
import static com.melvoria.AppFlow.click;
import static com.melvoria.AppFlow.dialog;
import static com.melvoria.AppFlow.idle;
import static com.melvoria.AppFlow.row;
import static com.melvoria.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvoria.AppFlow;
import com.melvoria.R;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.db.housie.MelvoRia;
import com.melvoria.common.ui.WebViewActivity;
import com.melvoria.housie.ui.activity.AddPriceActivity;
import com.melvoria.housie.ui.activity.GameActivity;
import com.melvoria.housie.ui.model.HousieWinnerDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameHomeTest {

    /**
     * The draw order "90,89,...,1", shared by every saved game, so the final number of any draw is
     * 1.
     */
    private static final String ORDER;

    static {
        // Numbers are added from 90 down to 1, so the joined string ends with 1.
        List<String> numbers = new ArrayList<>();
        for (int i = 90; i >= 1; i--) {
            numbers.add(String.valueOf(i));
        }
        ORDER = TextUtils.join(",", numbers);
    }

    /** A saved game as AddPriceActivity and the dashboard leave it; its draw order ends at 1. */
    private static MelvoRia saveGame(String name, String players, String time, String lastNumber) {
        MelvoRia game = new MelvoRia(name, "Dec 17, 2026", time, players);
        game.setGameMasterId(1L);
        game.setGameList(ORDER);
        game.setGameLastNumber(lastNumber);
        game.save();
        return game;
    }

    /**
     * Opens the saved-games list the way a user does, from the main menu, and returns the activity
     * that tap started.
     */
    private static Activity games() {
        Activity main = AppFlow.launch();
        click(main, R.id.ll_housie);
        return AppFlow.next(main);
    }

    /**
     * The housie tap opens the games list without finishing the menu. The help tap is then made
     * twice, once as a plain performClick and once through click.
     */
    @Test
    public void menuOpensGamesAndHelpAndIgnoresAQuickSecondTap() throws Exception {
        Activity main = AppFlow.launch();
        click(main, R.id.ll_housie);
        Activity games = AppFlow.next(main);
        assertTrue(games instanceof GameActivity);
        assertFalse(main.isFinishing());

        // The plain performClick, run right after the first tap, starts no activity; only the
        // later tap through click opens help.
        main.findViewById(R.id.ll_help).performClick();
        idle(0);
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main, R.id.ll_help);
        Activity help = AppFlow.next(main);
        assertTrue(help instanceof WebViewActivity);
        WebView page = help.findViewById(R.id.web_view);
        // Help loads a bundled asset page. Reading its first byte checks that the asset exists and
        // is not empty.
        assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = help.getAssets().open("help.html")) {
            assertTrue(asset.read() > 0);
        }
        help.onBackPressed();
        assertTrue(help.isFinishing());

        click(games, R.id.tv_start_new_game);
        assertTrue(AppFlow.next(games) instanceof AddPriceActivity);
    }

    /**
     * With no saved games the empty-state text is shown, the list and its heading are hidden, and
     * restore is grey and starts nothing.
     */
    @Test
    public void withNoGameTheEmptyStateShowsAndRestoreDoesNothing() {
        Activity games = games();
        assertEquals(View.VISIBLE, games.findViewById(R.id.tv_no_game_found).getVisibility());
        assertEquals(View.GONE, games.findViewById(R.id.rv_score_board).getVisibility());
        assertEquals(View.GONE, games.findViewById(R.id.tv_scoreboard).getVisibility());
        TextView restore = games.findViewById(R.id.tv_restore_old_game);
        assertEquals(games.getColor(R.color.colorDarkGrey), restore.getCurrentTextColor());
        click(restore);
        assertNull(shadowOf(games).getNextStartedActivity());
    }

    /**
     * Games are listed newest first. The player count takes a singular or plural word, and the
     * stored time is shown in lower case.
     */
    @Test
    public void savedGamesAreListedNewestFirst() {
        saveGame("Old", "1", "07:30 AM", "5");
        saveGame("New", "5", "09:15 PM", "5");
        Activity games = games();
        RecyclerView list = games.findViewById(R.id.rv_score_board);

        assertEquals(View.GONE, games.findViewById(R.id.tv_no_game_found).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertEquals("New", text(newest, R.id.tv_game_name));
        assertEquals("5 Players", text(newest, R.id.tv_game_players));
        assertEquals("Dec 17, 2026", text(newest, R.id.tv_game_date));
        assertEquals("09:15 pm", text(newest, R.id.tv_game_time));
        assertEquals("1 Player", text(row(list, 1), R.id.tv_game_players));
        assertEquals("07:30 am", text(row(list, 1), R.id.tv_game_time));
    }

    /**
     * Row 0 is the newer Unplayed game, whose prizes have no winners, so its option icon is gone
     * and tapping it opens nothing. Row 1, Played, opens the winners dialog.
     */
    @Test
    public void winnersControlShowsOnlyForAGameWithWinnersAndOpensThem() {
        MelvoRia played = saveGame("Played", "3", "07:30 PM", "5");
        new HousiePrice(played.getId(), 1L, "100", "Ann, Bob", "Quick 7").save();
        new HousiePrice(played.getId(), 2L, "50", "", "First Row").save();
        MelvoRia unplayed = saveGame("Unplayed", "3", "08:30 PM", "5");
        new HousiePrice(unplayed.getId(), 1L, "10", "", "Quick 7").save();
        Activity games = games();
        RecyclerView list = games.findViewById(R.id.rv_score_board);

        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_option).getVisibility());
        click(row(list, 0).findViewById(R.id.ll_show_winner));
        assertNull(dialog((GameActivity) games, HousieWinnerDialog.class));

        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_option).getVisibility());
        click(row(list, 1).findViewById(R.id.ll_show_winner));
        HousieWinnerDialog dialog = dialog((GameActivity) games, HousieWinnerDialog.class);
        assertEquals("Played", text(dialog.requireView(), R.id.tv_game_name));
        RecyclerView prizes = dialog.requireView().findViewById(R.id.rv_housie_winner);
        assertEquals(2, prizes.getAdapter().getItemCount());
        assertEquals("Quick 7", text(row(prizes, 0), R.id.tv_price_name));
        assertEquals("100", text(row(prizes, 0), R.id.tv_price_point));
        // Stored winners "Ann, Bob" are split at the comma, trimmed and shown one per line, while
        // a prize with no winners shows "-".
        assertEquals("Ann\nBob", text(row(prizes, 0), R.id.tv_winners_name));
        assertEquals("-", text(row(prizes, 1), R.id.tv_winners_name));

        click(dialog.requireView().findViewById(R.id.tv_dialog_ok));
        assertNull(dialog((GameActivity) games, HousieWinnerDialog.class));

        // A winners dialog open when the list is recreated is not brought back.
        click(row(list, 1).findViewById(R.id.ll_show_winner));
        ActivityController<? extends Activity> controller = AppFlow.controller(games);
        controller.recreate();
        assertNull(dialog((GameActivity) controller.get(), HousieWinnerDialog.class));
    }

    /**
     * Restore follows only the newest game. "Open" stopped at 2, short of the final number 1, so
     * restore is offered; once "Done", stopped at 1, is newest, restore turns grey and starts
     * nothing.
     */
    @Test
    public void restoreIsOfferedOnlyWhileTheLastGameHasNumbersLeft() {
        saveGame("Open", "3", "07:30 PM", "2");
        Activity games = games();
        assertEquals(games.getColor(R.color.colorPrimary),
                ((TextView) games.findViewById(R.id.tv_restore_old_game)).getCurrentTextColor());

        saveGame("Done", "3", "08:30 PM", "1");
        games = AppFlow.start(new Intent(games, GameActivity.class));
        TextView restore = games.findViewById(R.id.tv_restore_old_game);
        assertEquals(games.getColor(R.color.colorDarkGrey), restore.getCurrentTextColor());
        click(restore);
        assertNull(shadowOf(games).getNextStartedActivity());
    }

    /**
     * Row 0 is the newer game "Gone". Declining keeps both games, and confirming deletes the game
     * with its prizes, leaving Kept's prize alone.
     */
    @Test
    public void deletingAGameAsksThenRemovesItAndItsPrizes() {
        MelvoRia kept = saveGame("Kept", "3", "07:30 PM", "5");
        new HousiePrice(kept.getId(), 1L, "10", "", "Quick 7").save();
        MelvoRia gone = saveGame("Gone", "3", "08:30 PM", "5");
        new HousiePrice(gone.getId(), 1L, "20", "", "Quick 7").save();
        GameActivity games = (GameActivity) games();
        RecyclerView list = games.findViewById(R.id.rv_score_board);

        click(row(list, 0).findViewById(R.id.iv_delete_game));
        answer(games, false);
        assertEquals(2, MelvoRia.count(MelvoRia.class));

        click(row(list, 0).findViewById(R.id.iv_delete_game));
        answer(games, true);
        assertEquals(1, MelvoRia.count(MelvoRia.class));
        assertEquals(1, HousiePrice.count(HousiePrice.class));
        assertEquals(kept.getId(), HousiePrice.listAll(HousiePrice.class).get(0).getMelvoRiaId());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Kept", text(row(list, 0), R.id.tv_game_name));

        // Deleting the last game empties both tables, hides the list and shows the empty-state
        // text.
        click(row(list, 0).findViewById(R.id.iv_delete_game));
        answer(games, true);
        assertEquals(0, MelvoRia.count(MelvoRia.class));
        assertEquals(0, HousiePrice.count(HousiePrice.class));
        assertEquals(View.VISIBLE, games.findViewById(R.id.tv_no_game_found).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
