/*
 * Shows one read-only row per prize with its name, amount and winners. Each bind reads the
 * HousiePrice at that position and writes all three text views, so a recycled row never keeps an
 * earlier prize's text; the list is held by reference, not copied.
 */
package com.melvoria.housie.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvoria.R;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.widget.CustomTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Adapter to display list of winner's list in game.
 */

public class HousieWinnerAdapter extends RecyclerView.Adapter<HousieWinnerAdapter.MyViewHolder> {

    private List<HousiePrice> mList;

    public HousieWinnerAdapter(List<HousiePrice> mList) {
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housie_winners_name, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvPriceName.setText(mList.get(position).getPriceName());
        holder.tvPricePoint.setText(mList.get(position).getPriceAmount());

        // Stored winners are comma-separated; the split drops whitespace around each comma and the
        // loop joins the parts with newlines, so "Ann, Bob" shows Ann and Bob on two lines with no
        // trailing newline. An empty or null value shows a dash.
        if (!TextUtils.isEmpty(mList.get(position).getPriceWinner())) {
            List<String> winner = Arrays.asList(mList.get(position).getPriceWinner().split("\\s*,\\s*"));
            String total = "";
            for (int j = 0; j < winner.size(); j++) {
                total += winner.get(j);
                if (j != winner.size() - 1) {
                    total += "\n";
                }
            }
            holder.tvWinnersName.setText(total);
        } else {
            holder.tvWinnersName.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price_name)
        CustomTextView tvPriceName;
        @BindView(R.id.tv_winners_name)
        CustomTextView tvWinnersName;
        @BindView(R.id.tv_price_point)
        CustomTextView tvPricePoint;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
