/*
 * Robolectric tests for the new-game screen. They cover the list of prize names seeded on first
 * open, the add-prize dialog, the new-name dialog, removing prizes, and the start and cancel
 * buttons. Each test opens a fresh screen with newGameScreen and drives it only through the shared
 * AppFlow helpers. It then checks both the visible views and the database tables read through
 * listAll, count and find. The counts assume each test starts from an empty database, and that
 * prize name index 0 is Quick 7, 1 is First Row and 7 is First Full Housie.
 */
package com.melvoria.housie;

import static com.melvoria.AppFlow.addPrizes;
import static com.melvoria.AppFlow.answer;
import static com.melvoria.AppFlow.click;
import static com.melvoria.AppFlow.dialog;
import static com.melvoria.AppFlow.newGameScreen;
import static com.melvoria.AppFlow.row;
import static com.melvoria.AppFlow.scroll;
import static com.melvoria.AppFlow.startGame;
import static com.melvoria.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melvoria.AppFlow;
import com.melvoria.R;
import com.melvoria.common.db.housie.GameMaster;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.db.housie.HousiePriceMaster;
import com.melvoria.common.db.housie.MelvoRia;
import com.melvoria.housie.ui.activity.AddPriceActivity;
import com.melvoria.housie.ui.activity.HousieDashboardActivity;
import com.melvoria.housie.ui.dialog.AddPriceDialog;
import com.melvoria.housie.ui.dialog.CustomDialog;
import com.melvoria.housie.ui.dialog.NewPriceDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The Robolectric runner gives each test a simulated Android environment, so activities, dialogs,
 * toasts and the database all run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPriceTest {

    /**
     * The add-prize dialog uses the same id for its own list of names, which is why the tests
     * always look up that list from the dialog's view and use this helper only for the screen's
     * list of added prizes.
     */
    private static RecyclerView prizes(Activity screen) {
        return screen.findViewById(R.id.rv_add_price);
    }

    /**
     * Opening the screen a second time with the same intent must not insert the default names
     * again, so the count stays at ten rather than twenty.
     */
    @Test
    public void firstOpenSeedsTheTenPrizeNamesOnce() {
        AddPriceActivity screen = newGameScreen();
        AppFlow.start(screen.getIntent());

        List<HousiePriceMaster> names = HousiePriceMaster.listAll(HousiePriceMaster.class);
        assertEquals(10, names.size());
        // The first and last names fix the seeded order that other tests rely on when they pick
        // prize names by row index.
        assertEquals("Quick 7", names.get(0).getMasterPriceName());
        assertEquals("Third Full Housie", names.get(9).getMasterPriceName());
    }

    @Test
    public void addedPrizesAreListedWithAmountsTotalAndNumberedRepeats() {
        AddPriceActivity screen = newGameScreen();
        // Two separate dialog rounds add Quick 7 twice; a name that repeats is numbered in the
        // order it was added, while First Row, added once, is shown without a number.
        addPrizes(screen, new int[]{0, 1}, new String[]{"100", "50"});
        addPrizes(screen, new int[]{0}, new String[]{"25"});

        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_price).getVisibility());
        assertEquals(View.VISIBLE, prizes(screen).getVisibility());
        assertEquals(3, prizes(screen).getAdapter().getItemCount());
        assertEquals("Quick 7 (1)", text(row(prizes(screen), 0), R.id.tv_price_name));
        assertEquals("Rs. 100", text(row(prizes(screen), 0), R.id.tv_price_amount));
        assertEquals("First Row", text(row(prizes(screen), 1), R.id.tv_price_name));
        assertEquals("Quick 7 (2)", text(row(prizes(screen), 2), R.id.tv_price_name));
        // The total adds every listed amount: 100 + 50 + 25 = 175, shown with the "Rs. " prefix.
        assertEquals("Rs. 175", text(screen.getWindow().getDecorView(), R.id.et_game_amount));
    }

    @Test
    public void onlyTickedRowsWithAnAmountAreAddedAndCancelAddsNothing() {
        AddPriceActivity screen = newGameScreen();
        // In the first round, row 0 has an amount but no tick and row 1 has a tick but no amount;
        // cancel then closes the dialog, and nothing may be saved.
        click(screen, R.id.iv_add_price);
        AddPriceDialog dialog = dialog(screen, AddPriceDialog.class);
        RecyclerView names = dialog.requireView().findViewById(R.id.rv_add_price);
        ((EditText) row(names, 0).findViewById(R.id.et_price_amount)).setText("40");
        click(row(names, 1).findViewById(R.id.ll_check_price_name));
        click(dialog.requireView().findViewById(R.id.tv_dialog_cancel));
        assertEquals(0, HousiePrice.count(HousiePrice.class));

        // In the second round, row 0 gets only an amount, yet it is the one prize added. So typing
        // an amount ticks a row, and the later click on row 2 clears the tick its amount set. Row
        // 3 is ticked with no amount, so it is skipped.
        click(screen, R.id.iv_add_price);
        dialog = dialog(screen, AddPriceDialog.class);
        names = dialog.requireView().findViewById(R.id.rv_add_price);
        ((EditText) row(names, 0).findViewById(R.id.et_price_amount)).setText("40");
        ((EditText) row(names, 2).findViewById(R.id.et_price_amount)).setText("30");
        click(row(names, 2).findViewById(R.id.ll_check_price_name));
        click(row(names, 3).findViewById(R.id.ll_check_price_name));
        click(dialog.requireView().findViewById(R.id.tv_dialog_ok));

        assertEquals(1, prizes(screen).getAdapter().getItemCount());
        assertEquals("Quick 7", text(row(prizes(screen), 0), R.id.tv_price_name));
        assertEquals("Rs. 40", text(screen.getWindow().getDecorView(), R.id.et_game_amount));
    }

    /**
     * Rebinding tests the case where row 0 is typed and then unticked, while row 2 is typed,
     * cleared and then ticked. Neither ends with both a tick and an amount, so OK must save
     * nothing.
     */
    @Test
    public void aRowBoundAgainOrClearedKeepsOnlyWhatItShows() {
        AddPriceActivity screen = newGameScreen();
        click(screen, R.id.iv_add_price);
        AddPriceDialog dialog = dialog(screen, AddPriceDialog.class);
        RecyclerView names = dialog.requireView().findViewById(R.id.rv_add_price);
        ((EditText) row(names, 0).findViewById(R.id.et_price_amount)).setText("40");
        click(row(names, 0).findViewById(R.id.ll_check_price_name));
        EditText amount = row(names, 2).findViewById(R.id.et_price_amount);
        amount.setText("30");
        amount.setText("");
        click(row(names, 2).findViewById(R.id.ll_check_price_name));

        // Scrolling far down and back forces the first rows off screen and back, so their views
        // are bound again from the adapter's state rather than keeping whatever the recycled view
        // last showed.
        scroll(names, 3000);
        scroll(names, -3000);
        assertFalse(((CheckBox) row(names, 0).findViewById(R.id.cb_price_name)).isChecked());
        click(dialog.requireView().findViewById(R.id.tv_dialog_ok));
        assertEquals(0, HousiePrice.count(HousiePrice.class));
    }

    /**
     * A recreated screen must not bring back the add-prize, new-name or cancel-confirm dialogs,
     * and the last step shows the recreated screen can still add and save a prize.
     */
    @Test
    public void dialogsThatARecreatedScreenCannotRefillClose() {
        AddPriceActivity screen = newGameScreen();
        click(screen, R.id.iv_add_price);
        click(dialog(screen, AddPriceDialog.class).requireView().findViewById(R.id.tv_dialog_new_price));
        // recreate runs the destroy and create cycle of a configuration change; get then returns
        // the new activity, so screen must be reassigned before it is used again.
        ActivityController<? extends Activity> controller = AppFlow.controller(screen);
        controller.recreate();
        screen = (AddPriceActivity) controller.get();
        assertNull(dialog(screen, AddPriceDialog.class));
        assertNull(dialog(screen, NewPriceDialog.class));

        click(screen, R.id.tv_cancel);
        controller.recreate();
        screen = (AddPriceActivity) controller.get();
        assertNull(dialog(screen, CustomDialog.class));
        addPrizes(screen, new int[]{0}, new String[]{"100"});
        assertEquals(1, HousiePrice.count(HousiePrice.class));
    }

    /**
     * The new-name dialog stays open on an empty name or a name already known, and it only closes
     * and adds the name when the name is new.
     */
    @Test
    public void newPrizeNameMustBeGivenAndNew() {
        AddPriceActivity screen = newGameScreen();
        click(screen, R.id.iv_add_price);
        AddPriceDialog prizeDialog = dialog(screen, AddPriceDialog.class);
        click(prizeDialog.requireView().findViewById(R.id.tv_dialog_new_price));
        NewPriceDialog dialog = dialog(screen, NewPriceDialog.class);
        EditText name = dialog.requireView().findViewById(R.id.et_enter_new_price);

        click(dialog.requireView().findViewById(R.id.tv_dialog_own_ok));
        assertEquals(screen.getString(R.string.please_enter_new_price_name), ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog(screen, NewPriceDialog.class));

        // This name differs from the seeded Quick 7 in case and by a trailing blank, yet it is
        // still refused and the name count stays at ten.
        name.setText("quick 7 ");
        click(dialog.requireView().findViewById(R.id.tv_dialog_own_ok));
        assertEquals(screen.getString(R.string.price_already_added), ShadowToast.getTextOfLatestToast());
        assertEquals(10, HousiePriceMaster.count(HousiePriceMaster.class));

        // A new name grows the master list to eleven and closes only the new-name dialog; the
        // add-prize dialog that opened it stays open.
        name.setText("Early Five");
        click(dialog.requireView().findViewById(R.id.tv_dialog_own_ok));
        assertNull(dialog(screen, NewPriceDialog.class));
        assertEquals(11, HousiePriceMaster.count(HousiePriceMaster.class));
        // prizeDialog was fetched before the new-name dialog opened, so the eleventh row at index
        // 10 shows that the open list was refreshed in place.
        RecyclerView names = prizeDialog.requireView().findViewById(R.id.rv_add_price);
        assertEquals(11, names.getAdapter().getItemCount());
        assertEquals("Early Five", text(row(names, 10), R.id.tv_price_name));
    }

    /**
     * Each removal asks for confirmation. Declining keeps both rows, and confirming drops the row
     * and its amount from the total.
     */
    @Test
    public void removingAPrizeAsksThenDropsItAndItsAmount() {
        AddPriceActivity screen = newGameScreen();
        addPrizes(screen, new int[]{0, 1}, new String[]{"100", "50"});

        click(row(prizes(screen), 1).findViewById(R.id.tv_remove_price));
        answer(screen, false);
        assertEquals(2, HousiePrice.count(HousiePrice.class));

        // Removing First Row leaves only Quick 7, so the total falls from 150 back to 100.
        click(row(prizes(screen), 1).findViewById(R.id.tv_remove_price));
        answer(screen, true);
        assertEquals(1, HousiePrice.count(HousiePrice.class));
        assertEquals(1, prizes(screen).getAdapter().getItemCount());
        assertEquals("Rs. 100", text(screen.getWindow().getDecorView(), R.id.et_game_amount));

        // Removing the last prize hides the list and shows the empty-state text again.
        click(row(prizes(screen), 0).findViewById(R.id.tv_remove_price));
        answer(screen, true);
        assertEquals(0, HousiePrice.count(HousiePrice.class));
        assertEquals(View.GONE, prizes(screen).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_price).getVisibility());
    }

    /**
     * Start game checks the game name first and the player count second, each with its own toast.
     * With no prizes it asks a question instead of starting.
     */
    @Test
    public void startGameNeedsANameAndPlayersAndOffersPrizesWhenNone() {
        AddPriceActivity screen = newGameScreen();
        click(screen, R.id.tv_start_game);
        assertEquals(screen.getString(R.string.please_enter_game_name), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_game_name)).setText("Diwali");
        click(screen, R.id.tv_start_game);
        assertEquals(screen.getString(R.string.please_enter_game_players), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_game_players)).setText("4");
        // Answering yes to the no-prizes question opens the add-prize dialog and starts no
        // activity.
        click(screen, R.id.tv_start_game);
        answer(screen, true);
        assertNotNull(dialog(screen, AddPriceDialog.class));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Answering no on the next try starts the dashboard anyway, saving one game with zero
        // prizes.
        click(dialog(screen, AddPriceDialog.class).requireView().findViewById(R.id.tv_dialog_cancel));
        click(screen, R.id.tv_start_game);
        answer(screen, false);
        assertTrue(AppFlow.next(screen) instanceof HousieDashboardActivity);
        assertEquals(1, MelvoRia.count(MelvoRia.class));
        assertEquals(0, HousiePrice.count(HousiePrice.class));
    }

    /**
     * Prizes are saved before the game exists and are linked to the game only when it starts, each
     * keeping the numbered name it was shown with.
     */
    @Test
    public void startGameSavesTheGameAndLinksItsPrizesUnderTheirShownNames() {
        AddPriceActivity screen = newGameScreen();
        // Index 0 repeated within one call yields a single Quick 7, as the three linked rows show.
        // The second call adds a second Quick 7 and First Full Housie at 500.
        addPrizes(screen, new int[]{0, 0}, new String[]{"100", "100"});
        addPrizes(screen, new int[]{0, 7}, new String[]{"50", "500"});

        // The game name is saved without its surrounding blanks, and the screen finishes once the
        // dashboard starts.
        assertTrue(startGame(screen, " Diwali ", "12") instanceof HousieDashboardActivity);
        assertTrue(screen.isFinishing());

        MelvoRia game = MelvoRia.listAll(MelvoRia.class).get(0);
        assertEquals("Diwali", game.getGameName());
        assertEquals("12", game.getGamePlayers());
        // The date is stored as a month abbreviation, two-digit day and four-digit year, and the
        // time as a 12-hour clock with AM or PM.
        assertTrue(game.getGameDate(), game.getGameDate().matches("[A-Z][a-z]{2} \\d{2}, \\d{4}"));
        assertTrue(game.getGameTime(), game.getGameTime().matches("\\d{2}:\\d{2} (AM|PM)"));
        // The game points at the first GameMaster row, which exists once a game has been started.
        assertEquals(GameMaster.listAll(GameMaster.class).get(0).getId(), game.getGameMasterId());

        // Linked prizes are found by the game's id in the HOUSIE_GAME_ID column and come back in
        // the order they were added.
        List<HousiePrice> linked = HousiePrice.find(HousiePrice.class, "HOUSIE_GAME_ID = ?", String.valueOf(game.getId()));
        assertEquals(3, linked.size());
        assertEquals("Quick 7 (1)", linked.get(0).getPriceName());
        assertEquals("Quick 7 (2)", linked.get(1).getPriceName());
        assertEquals("First Full Housie", linked.get(2).getPriceName());
        assertEquals("500", linked.get(2).getPriceAmount());
    }

    /**
     * Cancel and the back button both ask before leaving. Declining keeps the unsaved prizes and
     * the screen, while accepting deletes them and finishes.
     */
    @Test
    public void cancellingAsksThenDropsTheUnsavedPrizesAndCloses() {
        AddPriceActivity screen = newGameScreen();
        addPrizes(screen, new int[]{0}, new String[]{"100"});

        click(screen, R.id.tv_cancel);
        answer(screen, false);
        assertEquals(1, HousiePrice.count(HousiePrice.class));
        assertTrue(!screen.isFinishing());

        screen.onBackPressed();
        answer(screen, true);
        assertEquals(0, HousiePrice.count(HousiePrice.class));
        assertTrue(screen.isFinishing());
    }

    /**
     * Each field strips what may not begin it as it is typed: leading zeros in the player count, a
     * zero amount, and leading blanks in a new prize name.
     */
    @Test
    public void fieldsDropTheirForbiddenStart() {
        AddPriceActivity screen = newGameScreen();
        EditText players = screen.findViewById(R.id.et_game_players);
        players.setText("007");
        assertEquals("7", players.getText().toString());

        click(screen, R.id.iv_add_price);
        AddPriceDialog dialog = dialog(screen, AddPriceDialog.class);
        EditText amount = row((RecyclerView) dialog.requireView().findViewById(R.id.rv_add_price), 0)
                .findViewById(R.id.et_price_amount);
        amount.setText("0");
        assertEquals("", amount.getText().toString());

        click(dialog.requireView().findViewById(R.id.tv_dialog_new_price));
        EditText name = dialog(screen, NewPriceDialog.class).requireView().findViewById(R.id.et_enter_new_price);
        name.setText("  Corners");
        assertEquals("Corners", name.getText().toString());
    }
}
