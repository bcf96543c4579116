/*
 * Collects winner names for each price of the latest game and writes them into its HousiePrice
 * records. initView keeps only the records that share the last record's game id and gives them to
 * AddWinnerAdapter with the player count. On OK, addWinnerName reads the adapter's grouped
 * entries, joins the names for each price with commas into a map keyed by price name, and saves
 * every kept record with its winner string. Both buttons first hide the keyboard through the
 * InputMethodManager taken in onCreateView.
 */
package com.melvoria.housie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoria.R;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.db.housie.MelvoRia;
import com.melvoria.common.widget.CustomTextView;
import com.melvoria.housie.ui.activity.HousieDashboardActivity;
import com.melvoria.housie.ui.adapter.AddWinnerAdapter;
import com.melvoria.housie.ui.model.AddWinnerNameModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Collects winner names for the prices of the most recent game. setData must run before show,
 * since onCreateView already uses housieDashboardActivity. A dialog that the system recreates
 * without it takes the same data from its activity and the database.
 */
public class WinnerDialog extends DialogFragment {
    @BindView(R.id.rv_add_winner)
    RecyclerView rvAddWinner;
    @BindView(R.id.tv_dialog_ok)
    CustomTextView tvDialogOk;
    @BindView(R.id.tv_dialog_cancel)
    CustomTextView tvDialogCancel;
    private HousieDashboardActivity housieDashboardActivity;
    private List<HousiePrice> housiePrices;
    /**
     * Built in initView; addWinnerName later reads the names typed into its rows.
     */
    private AddWinnerAdapter addWinnerAdapter;
    private int gamePlayer;
    /**
     * Subset of housiePrices for the latest game; it is the list given to the adapter and the list
     * saved on OK.
     */
    private List<HousiePrice> housiePricesList = new ArrayList<>();
    private InputMethodManager mInputMethodManager;

    public WinnerDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_winner, container, false);
        ButterKnife.bind(this, view);
        if (housieDashboardActivity == null) {
            // On this path the player count is parsed from the getGamePlayers string of the last
            // stored game record.
            List<MelvoRia> games = MelvoRia.listAll(MelvoRia.class);
            setData((HousieDashboardActivity) getActivity(), HousiePrice.listAll(HousiePrice.class),
                    Integer.parseInt(games.get(games.size() - 1).getGamePlayers()));
        }
        // housieDashboardActivity is set by this point, on either path; hideKeyBoard depends on
        // this manager.
        mInputMethodManager = (InputMethodManager) housieDashboardActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Cleared first, so a second view creation does not add the same records twice.
        housiePricesList.clear();
        // Keep only the prices of the latest game
        for (int i = 0; i < housiePrices.size(); i++) {
            // The reference id is the last record's game id: with game ids 3, 3, 4, 4 only the two
            // records with 4 are kept.
            if (housiePrices.get(i).getMelvoRiaId().equals(housiePrices.get(housiePrices.size() - 1).getMelvoRiaId())) {
                housiePricesList.add(housiePrices.get(i));
            }
        }
        addWinnerAdapter = new AddWinnerAdapter(housieDashboardActivity, housiePricesList, gamePlayer);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(housieDashboardActivity);
        rvAddWinner.setLayoutManager(layoutManager);
        rvAddWinner.setAdapter(addWinnerAdapter);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick({R.id.tv_dialog_ok, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_ok:
                // The keyboard is hidden while the view is still attached, before saving and
                // dismissing.
                hideKeyBoard(view);
                addWinnerName();
                break;
            case R.id.tv_dialog_cancel:
                hideKeyBoard(view);
                dismiss();
                break;
        }
    }

    private void addWinnerName() {
        // Keyed by price name, with each value holding that price's winners joined by commas.
        HashMap<String, String> priceNameWinnerNameMap = new HashMap<>();
        String previousName = null;
        String previousWName = null;
        List<List<AddWinnerNameModel>> modelListOriginal = addWinnerAdapter.getModelListOriginal();
        for (List<AddWinnerNameModel> list : modelListOriginal) {
            for (AddWinnerNameModel model : list) {
                if (!TextUtils.isEmpty(model.getName())) {
                    // previousName carries over between groups, so a run of entries for one price,
                    // compared ignoring case, is joined. For "Top Line" with "A" then "B": the
                    // first puts "A", the second makes previousWName "A,B" and stores "A,B,B",
                    // which the loop below trims back to "A,B".
                    if (TextUtils.isEmpty(previousName)) {
                        previousName = model.getPriceName();
                        previousWName = model.getName();
                        priceNameWinnerNameMap.put(model.getPriceName(), model.getName());
                    } else {
                        if (model.getPriceName().equalsIgnoreCase(previousName)) {
                            previousName = model.getPriceName();
                            previousWName = previousWName + "," + model.getName();
                            priceNameWinnerNameMap.put(model.getPriceName(), previousWName + "," + model.getName());
                        } else {
                            previousName = model.getPriceName();
                            previousWName = model.getName();
                            priceNameWinnerNameMap.put(model.getPriceName(), model.getName());
                        }
                    }
                } else {
                    // An empty name stores "" only when its group has one entry, which clears that
                    // price's winner; empty names in larger groups are skipped.
                    if (list.size() == 1) {
                        priceNameWinnerNameMap.put(model.getPriceName(), "");
                    }
                }
            }
        }

        for (int i = 0; i < housiePricesList.size(); i++) {
            housiePricesList.get(i).setId(housiePricesList.get(i).getId());
            housiePricesList.get(i).setMelvoRiaId(housiePricesList.get(i).getMelvoRiaId());
            housiePricesList.get(i).setMasterPriceId(housiePricesList.get(i).getMasterPriceId());
            housiePricesList.get(i).setPriceAmount(housiePricesList.get(i).getPriceAmount());
            housiePricesList.get(i).setPriceName(housiePricesList.get(i).getPriceName());
            // Keys match price names ignoring case; a record with no key keeps its current winner
            // but is still saved.
            for (String key : priceNameWinnerNameMap.keySet()) {
                if (housiePricesList.get(i).getPriceName().equalsIgnoreCase(key)) {
                    String value = priceNameWinnerNameMap.get(key);
                    // Drop the last name, which was appended twice when building the map
                    if (value.contains(",")) {
                        int lastComma = value.lastIndexOf(",");
                        value = value.substring(0, lastComma);
                    }
                    housiePricesList.get(i).setPriceWinner(value);
                }
            }
            // Each kept record is saved whether or not its winner changed, and the dialog closes
            // only after the loop.
            housiePricesList.get(i).save();
        }
        dismiss();
    }

    /**
     * Must run before show, since onCreateView reads housieDashboardActivity; gamePlayer is passed
     * on to AddWinnerAdapter.
     */
    public void setData(HousieDashboardActivity housieDashboardActivity, List<HousiePrice> housiePrices, int gamePlayer) {
        this.housieDashboardActivity = housieDashboardActivity;
        this.housiePrices = housiePrices;
        this.gamePlayer = gamePlayer;
    }

    /**
     * A null view does nothing; otherwise the keyboard is closed through the view's window token.
     */
    public void hideKeyBoard(View view) {
        if (view != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
