/*
 * Lists saved games one row each, with name, player count, date, time, a winner indicator and a
 * delete control. Each bind loads every stored HousiePrice, keeps those whose game id matches the
 * row's game, and shows the indicator only if one of them has a winner. Tapping the winner area
 * then opens a winner dialog over those prizes; tapping delete, when the hosting GameActivity
 * allows clicks, opens a confirm dialog handed the game id, the list, the position, this adapter
 * and resetActivityInterface.
 */
package com.melvoria.housie.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvoria.R;
import com.melvoria.common.db.housie.MelvoRia;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.widget.CustomTextView;
import com.melvoria.housie.listener.ResetActivityInterface;
import com.melvoria.housie.ui.activity.GameActivity;
import com.melvoria.housie.ui.dialog.CustomDialog;
import com.melvoria.housie.ui.dialog.WinnerDialog;
import com.melvoria.housie.ui.model.HousieWinnerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to display list of game list with the corresponding winner list in it.
 */

public class ScoreboardAdapter extends RecyclerView.Adapter<ScoreboardAdapter.MyViewHolder> {

    private List<MelvoRia> mList;
    /**
     * Typed as GameActivity rather than Context because the click handlers need its fragment
     * manager and isClickEnable.
     */
    private GameActivity context;
    private ResetActivityInterface resetActivityInterface;

    public ScoreboardAdapter(GameActivity context, List<MelvoRia> mList, ResetActivityInterface resetActivityInterface) {
        this.context = context;
        this.mList = mList;
        this.resetActivityInterface = resetActivityInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scoreboard, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvGameName.setText(mList.get(position).getGameName());
        // Any count other than the strings "1" and "0" takes the plural, so "3" shows "3 Players"
        // while "0" shows "0 Player"; a null count would make equals throw.
        if (!mList.get(position).getGamePlayers().equals("1") && !mList.get(position).getGamePlayers().equals("0")) {
            holder.tvGamePlayers.setText(mList.get(position).getGamePlayers().concat(" Players"));
        } else {
            holder.tvGamePlayers.setText(mList.get(position).getGamePlayers().concat(" Player"));
        }
        holder.tvGameDate.setText(mList.get(position).getGameDate());
        // Each listed AM and PM spelling is lowered to am or pm, so "7:30 P.M." becomes "7:30 pm".
        String gameTime = mList.get(position).getGameTime()
                .replace("AM", "am")
                .replace("A.M.", "am")
                .replace("a.m.", "am")
                .replace("PM", "pm")
                .replace("P.M.", "pm")
                .replace("p.m.", "pm");
        holder.tvGameTime.setText(gameTime);

        // Every stored prize is loaded on each bind and matched by comparing the string forms of
        // the game id and the prize's game id, so a game with id 5 keeps the prizes whose game id
        // prints as 5.
        List<HousiePrice> housiePricesList = HousiePrice.listAll(HousiePrice.class);
        final List<HousiePrice> newhousiePricesList = new ArrayList<>();
        for (int i = 0; i < housiePricesList.size(); i++) {
            if (String.valueOf(mList.get(holder.getAdapterPosition()).getId()).equals(String.valueOf(housiePricesList.get(i).getMelvoRiaId()))) {
                newhousiePricesList.add(housiePricesList.get(i));
            }
        }

        // The loop stops at the first prize whose winner text is neither empty nor null; if none
        // has one, the indicator is removed from the layout.
        boolean isDotShow = false;
        for (int j = 0; j < newhousiePricesList.size(); j++) {
            if (!TextUtils.isEmpty(newhousiePricesList.get(j).getPriceWinner())) {
                isDotShow = true;
                break;
            }
        }

        if (isDotShow) {
            holder.ivOption.setVisibility(View.VISIBLE);
        } else {
            holder.ivOption.setVisibility(View.GONE);
        }

        /*
         * Displaying the list of winner who is won the particular game.
         */
        holder.llShowWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ivOption.getVisibility() == View.VISIBLE) {
                    HousieWinnerDialog housieWinnerDialog = new HousieWinnerDialog();
                    housieWinnerDialog.setCancelable(false);
                    housieWinnerDialog.setData(context, newhousiePricesList, mList.get(holder.getAdapterPosition()).getGameName());
                    housieWinnerDialog.show(context.getSupportFragmentManager(), WinnerDialog.class.getName());
                }
            }
        });

        /*
         * Delete game from list.
         */
        holder.ivDeleteGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the activity reports clicks as disabled.
                if (!context.isClickEnable())
                    return;
                CustomDialog mDialog = new CustomDialog();
                mDialog.setCancelable(false);
                mDialog.setText(R.string.delete_game_housie);
                mDialog.setHousieDelete(mList.get(holder.getAdapterPosition()).getId(), mList, holder.getAdapterPosition(), ScoreboardAdapter.this, resetActivityInterface);
                mDialog.show(context.getSupportFragmentManager(), CustomDialog.class.getName());
            }
        });

        // Only the last row hides its divider; both branches set visibility so a recycled holder
        // never keeps the other state.
        if (position == mList.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_option)
        AppCompatImageView ivOption;
        @BindView(R.id.tv_game_name)
        CustomTextView tvGameName;
        @BindView(R.id.tv_game_players)
        CustomTextView tvGamePlayers;
        @BindView(R.id.ll_show_winner)
        LinearLayout llShowWinner;
        @BindView(R.id.tv_game_date)
        CustomTextView tvGameDate;
        @BindView(R.id.tv_game_time)
        CustomTextView tvGameTime;
        @BindView(R.id.iv_delete_game)
        AppCompatImageView ivDeleteGame;
        @BindView(R.id.view)
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
