/*
 * A dialog fragment that lists a saved game's prices and winners. The caller passes the activity,
 * the price list and the game name through setData, which only stores them. onCreateView then
 * inflates the layout and binds the two views, and onViewCreated fills the title and puts the
 * prices into a vertical list. The OK button closes the dialog.
 */
package com.melvoria.housie.ui.model;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
import com.melvoria.common.widget.CustomTextView;
import com.melvoria.housie.ui.activity.GameActivity;
import com.melvoria.housie.ui.adapter.HousieWinnerAdapter;

import java.util.List;

/**
 * Shows the winners of one saved game: its name, then each price with its amount and winners.
 * setData must be called before show.
 */
public class HousieWinnerDialog extends DialogFragment {
    @BindView(R.id.tv_game_name)
    CustomTextView tvGameName;
    @BindView(R.id.rv_housie_winner)
    RecyclerView rvHousieWinner;
    private GameActivity gameActivity;
    private List<HousiePrice> housiePrices;
    private String gameName;

    /**
     * The system recreates a fragment through this no-argument constructor, which leaves the three
     * data fields null.
     */
    public HousieWinnerDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog that the system recreates without setData has nothing to work on, so it closes.
        if (housiePrices == null) {
            dismiss();
            // Returning null means onViewCreated is not called, so its use of the unbound views
            // never runs.
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_housie_winner, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvGameName.setText(gameName);
        // The activity from setData serves as the layout manager's context.
        rvHousieWinner.setLayoutManager(new LinearLayoutManager(gameActivity));
        rvHousieWinner.setAdapter(new HousieWinnerAdapter(housiePrices));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature must be requested before content is set on the dialog, and that
        // happens after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick(R.id.tv_dialog_ok)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Stores the references as given. setData must come before the fragment creates its view, or
     * onCreateView dismisses the dialog.
     */
    public void setData(GameActivity gameActivity, List<HousiePrice> housiePrices, String gameName) {
        this.gameActivity = gameActivity;
        this.housiePrices = housiePrices;
        this.gameName = gameName;
    }
}
