/*
 * Collects a game's name, player count and prices, keeps the prices as database rows while the
 * user edits them, and on start saves the game and links those prices to it. On create it seeds
 * the master price names once, guarded by a preference flag. setPriceList(true, …) turns checked
 * master entries into HousiePrice rows with game id 0. RemovePriceModel events from EventBus
 * delete a row. Both paths update the running total and rebuild the shown list with numbered
 * duplicate names. Starting checks the inputs, then goToHousieDashboardActivity stores the
 * numbered names, saves the game, gives every row with game id 0 the new game's id and opens the
 * dashboard.
 */
package com.melvoria.housie.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoria.R;
import com.melvoria.common.base.BaseActivity;
import com.melvoria.common.db.housie.GameMaster;
import com.melvoria.common.db.housie.MelvoRia;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.db.housie.HousiePriceMaster;
import com.melvoria.common.util.common.Consts;
import com.melvoria.common.util.preference.PrefUtils;
import com.melvoria.common.watcher.InitialTextWatcher;
import com.melvoria.common.widget.CustomEditText;
import com.melvoria.common.widget.CustomTextView;
import com.melvoria.housie.ui.adapter.AddPriceShowAdapter;
import com.melvoria.housie.ui.dialog.AddPriceDialog;
import com.melvoria.housie.ui.dialog.CustomDialog;
import com.melvoria.housie.ui.model.RemovePriceModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The type `Add price activity`, its the part of main flow where game name and its prices are added
 */
public class AddPriceActivity extends BaseActivity {

    //Edit text for game name
    @BindView(R.id.et_game_name)
    CustomEditText etGameName;

    //Edit text for game players
    @BindView(R.id.et_game_players)
    CustomEditText etGamePlayers;

    //Edit text for game amount
    @BindView(R.id.et_game_amount)
    CustomEditText etGameAmount;

    //Custom Edit text for no price show
    @BindView(R.id.tv_no_price)
    CustomTextView tvNoPrice;

    //RecyclerView for price list
    @BindView(R.id.rv_add_price)
    RecyclerView rvAddPriceShow;

    /**
     * Running sum of the added price amounts, shown in etGameAmount. setPriceList(true) raises it
     * and each remove event lowers it. At 0 the list is hidden, and startGame reads that hidden
     * state as "no prices".
     */
    private int totalPrice;
    /**
     * Unlinked rows (game id 0), rebuilt on every setPriceList call with duplicate names numbered
     * in memory. goToHousieDashboardActivity matches stored rows against it by id to save those
     * names.
     */
    private List<HousiePrice> newHousiePriceList = new ArrayList<>();
    /**
     * Null until the add-price button or startGame's no-price branch loads it. setPriceList reads
     * its checked flags and amounts, so it must be loaded before that call.
     */
    private List<HousiePriceMaster> priceMasterList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_price);
        // Binding must follow setContentView so the @BindView fields resolve before init uses
        // them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //Create various pricelist in db
        savePriceListInDatabase();
        //Default Game Players value.
        etGamePlayers.addTextChangedListener(new InitialTextWatcher(etGamePlayers, "0"));

        // Opening the price dialog hides the cursor in both fields, so a tap on a field shows it
        // again.
        etGameName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etGameName.setCursorVisible(true); //Show cursor
            }
        });

        etGamePlayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etGamePlayers.setCursorVisible(true); //Show cursor
            }
        });
    }

    /**
     * Inserts the ten master price names only while the flag under Consts.SharedPrefs.isPriceName
     * is false. The flag is set after the inserts, so later launches skip the block.
     */
    private void savePriceListInDatabase() {
        PrefUtils preferenceUtil = new PrefUtils(this);
        boolean isPriceNameSave = preferenceUtil.getBoolean(Consts.SharedPrefs.isPriceName);

        if (!isPriceNameSave) {
            HousiePriceMaster housiePriceMaster1 = new HousiePriceMaster(getResources().getString(R.string.quick_7));
            housiePriceMaster1.save();

            HousiePriceMaster housiePriceMaster2 = new HousiePriceMaster(getResources().getString(R.string.first_row));
            housiePriceMaster2.save();

            HousiePriceMaster housiePriceMaster3 = new HousiePriceMaster(getResources().getString(R.string.second_row));
            housiePriceMaster3.save();

            HousiePriceMaster housiePriceMaster4 = new HousiePriceMaster(getResources().getString(R.string.third_row));
            housiePriceMaster4.save();

            HousiePriceMaster housiePriceMaster5 = new HousiePriceMaster(getResources().getString(R.string.first_column));
            housiePriceMaster5.save();

            HousiePriceMaster housiePriceMaster6 = new HousiePriceMaster(getResources().getString(R.string.second_column));
            housiePriceMaster6.save();

            HousiePriceMaster housiePriceMaster7 = new HousiePriceMaster(getResources().getString(R.string.third_column));
            housiePriceMaster7.save();

            HousiePriceMaster housiePriceMaster8 = new HousiePriceMaster(getResources().getString(R.string.first_full_housie));
            housiePriceMaster8.save();

            HousiePriceMaster housiePriceMaster9 = new HousiePriceMaster(getResources().getString(R.string.second_full_housie));
            housiePriceMaster9.save();

            HousiePriceMaster housiePriceMaster10 = new HousiePriceMaster(getResources().getString(R.string.third_full_housie));
            housiePriceMaster10.save();
            //Set Prefrence as we dont save List again and again.
            preferenceUtil.setBoolean(Consts.SharedPrefs.isPriceName);
        }
    }

    @OnClick({R.id.iv_add_price, R.id.tv_cancel, R.id.tv_start_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //Ask before leaving
            case R.id.tv_cancel:
                // Sends cancel through onBackPressed, so both show the same confirmation dialog.
                onBackPressed();
                break;
            //Handle Add Price
            case R.id.iv_add_price:
                etGameName.setCursorVisible(false); //Remove cursor from editext
                etGamePlayers.setCursorVisible(false); //Remove cursor from editext
                //Display Price Dialog
                priceMasterList = HousiePriceMaster.listAll(HousiePriceMaster.class);
                // priceMasterList has just been reloaded, so every entry reaches the dialog
                // unchecked and with no amount. setPriceList later reads the flags and amounts on
                // these same objects.
                AddPriceDialog mDialog = new AddPriceDialog();
                // Back presses and outside touches do not dismiss the dialog.
                mDialog.setCancelable(false);
                mDialog.setData(this, priceMasterList);
                mDialog.show(getSupportFragmentManager(), AddPriceActivity.class.getName());
                break;
            //Start Game
            case R.id.tv_start_game:
                startGame();
                break;
        }
    }

    //If we click on starts game
    private void startGame() {
        // Checks run in order (name, then players, then whether any price is shown), and only the
        // first failure is reported.
        if (TextUtils.isEmpty(etGameName.getText().toString().trim())) {
            showToast(R.string.please_enter_game_name);
        } else if (TextUtils.isEmpty(etGamePlayers.getText().toString().trim())) {
            showToast(R.string.please_enter_game_players);
        } else if (rvAddPriceShow.getVisibility() == View.GONE) {
            // A hidden price list means no price is added. The master list is reloaded so the
            // no-price dialog gets fresh entries.
            priceMasterList = HousiePriceMaster.listAll(HousiePriceMaster.class);
            CustomDialog mDialog = new CustomDialog();
            mDialog.setCancelable(false);
            mDialog.setText(R.string.no_add_price_alert);
            mDialog.setAddPriceActivity(this);
            mDialog.setMasterList(priceMasterList);
            mDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
        } else {
            //Go to dashboard; we need to add price in database with id
            goToHousieDashboardActivity();
        }
    }

    /**
     * Saves the new prices and the game, links the prices to the game
     * and opens the dashboard activity.
     */
    public void goToHousieDashboardActivity() {
        // First step: each stored row whose id appears in newHousiePriceList is saved with game id
        // 0 and that list's numbered name. For example, two First Row prices are stored as "First
        // Row (1)" and "First Row (2)". The master id and amount are written back unchanged.
        List<HousiePrice> housiePriceList = HousiePrice.listAll(HousiePrice.class);
        //Check where price id is same and then apply all compulsory fields
        for (int i = 0; i < housiePriceList.size(); i++) {
            for (int j = 0; j < newHousiePriceList.size(); j++) {
                // Ids are Long objects, so equals compares their values rather than their
                // references.
                if (housiePriceList.get(i).getId().equals(newHousiePriceList.get(j).getId())) {
                    housiePriceList.get(i).setMelvoRiaId(0L);
                    housiePriceList.get(i).setMasterPriceId(housiePriceList.get(i).getMasterPriceId());
                    housiePriceList.get(i).setPriceAmount(housiePriceList.get(i).getPriceAmount());
                    housiePriceList.get(i).setPriceName(newHousiePriceList.get(j).getPriceName());
                    housiePriceList.get(i).save();
                }
            }
        }
        //Now Save Game in database
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        // Locale.ENGLISH keeps month names and the AM/PM marker in English on any device. The
        // patterns give a short month, two-digit day and four-digit year, and a 12-hour time with
        // a marker.
        DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Date date = new Date();
        MelvoRia melvoRia = new MelvoRia(etGameName.getText().toString().trim(),
                dateFormat.format(date),
                timeFormat.format(date),
                etGamePlayers.getText().toString().trim());
        // The first save gives the game the row id that the linking loop below needs.
        melvoRia.save();
        // Every game is tied to the GameMaster row with id 1, and the second save stores that
        // link.
        GameMaster gameMaster = GameMaster.findById(GameMaster.class, 1);
        melvoRia.setGameMasterId(gameMaster.getId());
        melvoRia.save();

        //As we have just save game details, Now Get last game Id.
        List<MelvoRia> housieGamesList = MelvoRia.listAll(MelvoRia.class);
        //As we have now value of game Id in MelvoRia. we gonna update our games prices list and save it in our database
        List<HousiePrice> housiePrices = HousiePrice.listAll(HousiePrice.class);
        //Check game Id == 0 then assign games Id
        for (int i = 0; i < housiePrices.size(); i++) {
            // String.valueOf turns a null id into "null", so only rows whose id is exactly 0 are
            // linked here.
            if (String.valueOf(housiePrices.get(i).getMelvoRiaId()).equals("0")) {
                // The game just saved is taken to be the last row that listAll returns.
                housiePrices.get(i).setMelvoRiaId(housieGamesList.get(housieGamesList.size() - 1).getId());
                housiePrices.get(i).save();
            }
        }
        Intent intent = new Intent(AddPriceActivity.this, HousieDashboardActivity.class);
        startActivity(intent);
        // finish removes this screen, so Back from the dashboard does not return here.
        finish();
    }


    /**
     * This method will be called when a RemovePriceModel event is posted
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemovePriceModel event) {
        // Each remove event carries the HousiePrice id and its amount. It is delivered only while
        // the activity is registered, between onStart and onStop.
        setPriceList(false, event);
    }

    //we need to show price list in recycler view
    public void setPriceList(boolean condition, RemovePriceModel removePriceModel) {
        //Check if condition is true then add value and if false that means we have removed price amount and now change it.
        if (condition) {
            // Add branch: each master entry that is checked and has a non-empty amount becomes a
            // new row with game id 0, its master id, amount and name. For example, two checked
            // entries at 100 and 50 raise totalPrice by 150. Running it again with the same
            // entries still checked adds further rows.
            for (int i = 0; i < priceMasterList.size(); i++) {
                if (priceMasterList.get(i).isPriceChecked() && !TextUtils.isEmpty(priceMasterList.get(i).getPriceAmount())) {
                    tvNoPrice.setVisibility(View.GONE);
                    rvAddPriceShow.setVisibility(View.VISIBLE);
                    HousiePrice housiePrice = new HousiePrice(0L,
                            priceMasterList.get(i).getId(), priceMasterList.get(i).getPriceAmount(), priceMasterList.get(i).getMasterPriceName());
                    housiePrice.save();
                    // The amount must be a whole-number string, or parseInt throws.
                    totalPrice += Integer.parseInt(priceMasterList.get(i).getPriceAmount());
                }
            }
            // The field shows the rs string, a space and the total, for example rs then 150.
            etGameAmount.setText(getResources().getString(R.string.rs).concat(" ").concat(String.valueOf(totalPrice)));
        } else {
            // Remove branch: deletes the stored row whose id matches the event.
            List<HousiePrice> housiePrices = HousiePrice.listAll(HousiePrice.class);
            for (int i = 0; i < housiePrices.size(); i++) {
                if (housiePrices.get(i).getId().equals(removePriceModel.getId())) {
                    HousiePrice housiePrice = HousiePrice.findById(HousiePrice.class, housiePrices.get(i).getId());
                    housiePrice.delete();
                }
            }
            // The event's amount is subtracted whether or not a row matched. At 0 the list is
            // hidden and the no-price text is shown.
            totalPrice -= Integer.parseInt(removePriceModel.getPriceAmount());
            etGameAmount.setText("");
            etGameAmount.setText(getResources().getString(R.string.rs).concat(" ").concat(String.valueOf(totalPrice)));
            if (totalPrice == 0) {
                tvNoPrice.setVisibility(View.VISIBLE);
                rvAddPriceShow.setVisibility(View.GONE);
            } else {
                tvNoPrice.setVisibility(View.GONE);
                rvAddPriceShow.setVisibility(View.VISIBLE);
            }
        }
        // The shown list is rebuilt from the database, so it holds every stored row with game id
        // 0, whichever branch ran.
        List<HousiePrice> housiePriceList = HousiePrice.listAll(HousiePrice.class);
        newHousiePriceList = new ArrayList<>();
        newHousiePriceList.clear();
        //Collect the prices not yet linked to a game
        for (int i = 0; i < housiePriceList.size(); i++) {
            if (String.valueOf(housiePriceList.get(i).getMelvoRiaId()).equals("0")) {
                newHousiePriceList.add(housiePriceList.get(i));
            }
        }

        // Counts, for each master name, how many unlinked rows carry it. The counts are kept as
        // strings.
        HashMap<String, String> priceNameCountMap = new HashMap<>();
        for (int i = 0; i < priceMasterList.size(); i++) {
            int mCount = 0;
            for (int j = 0; j < newHousiePriceList.size(); j++) {
                if (priceMasterList.get(i).getMasterPriceName().equals(newHousiePriceList.get(j).getPriceName())) {
                    mCount += 1;
                }
            }
            priceNameCountMap.put(priceMasterList.get(i).getMasterPriceName(), String.valueOf(mCount));
        }

        // A name seen once keeps its plain text. A name seen two or more times gets a running
        // suffix in list order, so three First Row rows become "First Row (1)", "(2)" and "(3)".
        // These renames are in memory only until goToHousieDashboardActivity saves them.
        for (String key : priceNameCountMap.keySet()) {

            String value = priceNameCountMap.get(key);
            int count = 0;
            for (int i = 0; i < newHousiePriceList.size(); i++) {
                if (newHousiePriceList.get(i).getPriceName().equals(key)) {
                    if (value.equals("1")) {
                        newHousiePriceList.get(i).setPriceName(newHousiePriceList.get(i).getPriceName());
                    } else {
                        count += 1;
                        newHousiePriceList.get(i).setPriceName(newHousiePriceList.get(i).getPriceName() + " (" + count + ")");
                    }
                }
            }
        }
        //Set Recyclerview with new part
        AddPriceShowAdapter addPriceShowAdapter = new AddPriceShowAdapter(this, newHousiePriceList);
        // A new adapter and layout manager are attached on each call, replacing the previous list.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvAddPriceShow.setLayoutManager(mLayoutManager);
        rvAddPriceShow.setAdapter(addPriceShowAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Remove events posted while this screen is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onBackPressed() {
        // All stored price rows, linked or not, go to the confirmation dialog. Back never closes
        // this screen directly, because super is not called.
        List<HousiePrice> housiePrices = HousiePrice.listAll(HousiePrice.class);
        CustomDialog mDialog = new CustomDialog();
        mDialog.setText(R.string.housie_cancel_dialog);
        mDialog.setCancelable(false);
        mDialog.setHousieActivity(this, housiePrices);
        mDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only for configuration changes this activity is declared to handle itself, and logs
        // them at error level.
        Timber.e(newConfig.toString());
    }
}
