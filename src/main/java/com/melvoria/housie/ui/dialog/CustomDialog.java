/*
 * Runs a two-button confirmation dialog whose message and button actions are both chosen by the
 * string resource id passed to setText. A caller sets that id and then uses the setters that
 * supply what its case needs: an activity, an adapter and view holder, a game id with its list and
 * position, or a price list. initView sets the message from the id, and onViewClicked branches on
 * the same id for each button. The no_price_found, you_can_not_enter_winner_name_without_play_game
 * and game_over cases show a single OK button. A dialog whose id is still 0 closes itself as soon
 * as its view is requested.
 */
package com.melvoria.housie.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoria.R;
import com.melvoria.common.db.DataBaseHelper;
import com.melvoria.common.db.housie.MelvoRia;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.db.housie.HousiePriceMaster;
import com.melvoria.common.widget.CustomTextView;
import com.melvoria.housie.listener.ResetActivityInterface;
import com.melvoria.housie.ui.activity.AddPriceActivity;
import com.melvoria.housie.ui.activity.HousieDashboardActivity;
import com.melvoria.housie.ui.adapter.AddPriceShowAdapter;
import com.melvoria.housie.ui.adapter.ScoreboardAdapter;

import java.util.List;

public class CustomDialog extends DialogFragment {
    @BindView(R.id.tv_dialog_msg)
    CustomTextView tvDialogMsg;
    @BindView(R.id.tv_negative_button)
    CustomTextView tvNegativeButton;
    @BindView(R.id.tv_positive_button)
    CustomTextView tvPositiveButton;
    /**
     * Resource id of the message; it also selects what each button does. The default 0 matches no
     * case and makes onCreateView dismiss.
     */
    private int text;
    private AddPriceActivity addPriceActivity;
    private HousieDashboardActivity housieDashboardActivity;
    private List<HousiePriceMaster> priceMasterList;
    private AddPriceShowAdapter addPriceShowAdapter;
    /**
     * Row of addPriceShowAdapter to act on, used only by the delete_price branch.
     */
    private AddPriceShowAdapter.MyViewHolder holder;
    private Long hGameId;
    private List<MelvoRia> mHousieList;
    /**
     * Index of the game inside mHousieList; it has to be the row for hGameId, since that row is
     * removed after the records are deleted.
     */
    private int housiePosition;
    private ScoreboardAdapter scoreboardAdapter;
    private ResetActivityInterface resetActivityInterface;
    /**
     * Prices checked by the housie_cancel_dialog branch; records whose game id reads as 0 are
     * deleted there.
     */
    private List<HousiePrice> housiePrice;

    public CustomDialog() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog that the system recreates without setData has nothing to work on, so it closes.
        if (text == 0) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_custom, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void initView() {
        // An id not listed here leaves the message the layout already has, and both buttons stay
        // visible.
        switch (text) {
            case R.string.no_add_price_alert:
                tvDialogMsg.setText(R.string.no_add_price_alert);
                break;
            case R.string.restart_dialog:
                tvDialogMsg.setText(R.string.restart_dialog);
                break;
            case R.string.exit_dialog:
                tvDialogMsg.setText(R.string.exit_dialog);
                break;
            case R.string.delete_price:
                tvDialogMsg.setText(R.string.delete_price);
                break;
            case R.string.no_price_found:
                // These three cases offer no choice, so the second button is hidden before the
                // message is set.
                showOnlyOkButton();
                tvDialogMsg.setText(R.string.no_price_found);
                break;
            case R.string.you_can_not_enter_winner_name_without_play_game:
                showOnlyOkButton();
                tvDialogMsg.setText(R.string.you_can_not_enter_winner_name_without_play_game);
                break;
            case R.string.game_over:
                showOnlyOkButton();
                tvDialogMsg.setText(R.string.game_over);
                break;
            case R.string.delete_game_housie:
                tvDialogMsg.setText(R.string.delete_game_housie);
                break;
            case R.string.housie_cancel_dialog:
                tvDialogMsg.setText(R.string.housie_cancel_dialog);
                break;
        }
    }

    private void showOnlyOkButton() {
        // INVISIBLE keeps the hidden button's space in the layout, so the positive button stays
        // where it was.
        tvNegativeButton.setVisibility(View.INVISIBLE);
        tvPositiveButton.setText(R.string.ok);
    }

    @OnClick({R.id.tv_negative_button, R.id.tv_positive_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only no_add_price_alert does more than close the dialog here, opening the dashboard
            // after dismissing. Ids with no branch leave the dialog open.
            case R.id.tv_negative_button:
                if (text == R.string.no_add_price_alert) {
                    dismiss();
                    addPriceActivity.goToHousieDashboardActivity();
                } else if (text == R.string.restart_dialog) {
                    dismiss();
                } else if (text == R.string.exit_dialog) {
                    dismiss();
                } else if (text == R.string.delete_price) {
                    dismiss();
                } else if (text == R.string.delete_game_housie) {
                    dismiss();
                } else if (text == R.string.housie_cancel_dialog) {
                    dismiss();
                }
                break;
            case R.id.tv_positive_button:
                if (text == R.string.no_add_price_alert) {
                    // Closes this dialog first, then opens AddPriceDialog with the activity from
                    // setAddPriceActivity and the list from setMasterList, so both setters must
                    // have run.
                    dismiss();
                    AddPriceDialog addPriceDialog = new AddPriceDialog();
                    addPriceDialog.setCancelable(false);
                    addPriceDialog.setData(addPriceActivity, priceMasterList);
                    addPriceDialog.show(getActivity().getSupportFragmentManager(), AddPriceActivity.class.getName());
                } else if (text == R.string.restart_dialog) {
                    // isOldGame is cleared on the dashboard before init(false) is called, and the
                    // dialog closes after both.
                    housieDashboardActivity.isOldGame = false;
                    housieDashboardActivity.init(false);
                    dismiss();
                } else if (text == R.string.exit_dialog) {
                    dismiss();
                    housieDashboardActivity.finish();
                } else if (text == R.string.delete_price) {
                    // Passes the holder stored by setAddPriceAdapter back to the adapter before
                    // the dialog closes.
                    addPriceShowAdapter.setIdPrice(holder);
                    dismiss();
                } else if (text == R.string.no_price_found) {
                    dismiss();
                } else if (text == R.string.you_can_not_enter_winner_name_without_play_game) {
                    dismiss();
                } else if (text == R.string.game_over) {
                    dismiss();
                } else if (text == R.string.delete_game_housie) {
                    // Every price record whose game id column equals hGameId is deleted first,
                    // then the game record itself, so no price record is left holding the removed
                    // game's id.
                    List<HousiePrice> housiePricesList = HousiePrice.find(HousiePrice.class, DataBaseHelper.gameQueries.HOUSIE_GAME_ID, String.valueOf(hGameId));
                    for (int i = 0; i < housiePricesList.size(); i++) {
                        housiePricesList.get(i).delete();
                    }
                    MelvoRia melvoRia = MelvoRia.findById(MelvoRia.class, hGameId);
                    melvoRia.delete();
                    // The same list the scoreboard adapter shows loses the row at housiePosition,
                    // and the adapter is told to redraw.
                    mHousieList.remove(housiePosition);
                    scoreboardAdapter.notifyDataSetChanged();
                    dismiss();
                    // Once the last game is gone, the reset callback runs after the dialog has
                    // closed.
                    if (mHousieList.size() == 0) {
                        resetActivityInterface.onClickOfReset();
                    }
                } else if (text == R.string.housie_cancel_dialog) {
                    // Prices not yet tied to a saved game have a game id of 0
                    for (int i = 0; i < housiePrice.size(); i++) {
                        if (String.valueOf(housiePrice.get(i).getMelvoRiaId()).equals("0")) {
                            housiePrice.get(i).delete();
                        }
                    }
                    addPriceActivity.finish();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Must be called with a nonzero resource id before show; the id drives both the message and
     * the click handling.
     */
    public void setText(int text) {
        this.text = text;
    }

    public void setAddPriceActivity(AddPriceActivity addPriceActivity) {
        this.addPriceActivity = addPriceActivity;
    }

    public void setHousieDashboard(HousieDashboardActivity housieDashboardActivity) {
        this.housieDashboardActivity = housieDashboardActivity;
    }

    public void setAddPriceAdapter(AddPriceShowAdapter addPriceShowAdapter, AddPriceShowAdapter.MyViewHolder holder) {
        this.addPriceShowAdapter = addPriceShowAdapter;
        this.holder = holder;
    }

    public void setMasterList(List<HousiePriceMaster> priceMasterList) {
        this.priceMasterList = priceMasterList;
    }

    /**
     * All five values are read only by the delete_game_housie branch of the positive button.
     */
    public void setHousieDelete(Long hGameId, List<MelvoRia> mList, int position, ScoreboardAdapter scoreboardAdapter, ResetActivityInterface resetActivityInterface) {
        this.hGameId = hGameId;
        this.mHousieList = mList;
        this.housiePosition = position;
        this.scoreboardAdapter = scoreboardAdapter;
        this.resetActivityInterface = resetActivityInterface;
    }

    /**
     * Also sets addPriceActivity, replacing any activity from setAddPriceActivity; the
     * housie_cancel_dialog branch finishes that activity.
     */
    public void setHousieActivity(AddPriceActivity addPriceActivity, List<HousiePrice> housiePrice) {
        this.addPriceActivity = addPriceActivity;
        this.housiePrice = housiePrice;
    }
}
