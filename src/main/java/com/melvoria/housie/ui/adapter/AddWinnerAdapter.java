/*
 * Shows one row per prize, each with a column of name fields for that prize's winners, and
 * collects a model per field so a caller can read the entered names. Binding a row empties its
 * container, then adds one prefilled field per comma-separated stored winner, or a single blank
 * field if none are stored, and saves the row's new model list into modelListOriginal. Tapping the
 * add control appends a blank field only when the last field already has a name, and hides the
 * control once the field count reaches gamePlayer. getModelListOriginal exposes that per-row
 * structure.
 */
package com.melvoria.housie.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvoria.R;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.watcher.InitialTextWatcher;
import com.melvoria.common.widget.CustomEditText;
import com.melvoria.common.widget.CustomTextView;
import com.melvoria.housie.ui.model.AddWinnerNameModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter to display list of winner's list in game.
 */

public class AddWinnerAdapter extends RecyclerView.Adapter<AddWinnerAdapter.MyViewHolder> {

    private List<HousiePrice> mList;
    private Context context;
    /**
     * Field count at which a row's add control is hidden.
     */
    private int gamePlayer;

    /**
     * One list of name models per row, in row order. Each bind replaces its row's list, and a row
     * that was never bound has an empty one.
     */
    private List<List<AddWinnerNameModel>> modelListOriginal = new ArrayList<>();

    /**
     * modelListOriginal gets one empty list per prize present now, so the set call in bind has an
     * index to replace; if mList later grows, binding a new row throws.
     */
    public AddWinnerAdapter(Context context, List<HousiePrice> mList, int gamePlayer) {
        this.context = context;
        this.mList = mList;
        this.gamePlayer = gamePlayer;
        for (int i = 0; i < mList.size(); i++) {
            modelListOriginal.add(new ArrayList<AddWinnerNameModel>());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_winner, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final List<AddWinnerNameModel> modelList = new ArrayList<>();

        // A recycled holder still shows the name fields of the row it was last bound to.
        holder.llAddMoreWinner.removeAllViews();
        holder.tvPriceName.setText(mList.get(position).getPriceName());

        // Stored winners are one string split on commas with any surrounding whitespace, so "Ann ,
        // Bob" yields two fields holding Ann and Bob; an empty or null value gives one blank field
        // instead.
        if (!TextUtils.isEmpty(mList.get(holder.getAdapterPosition()).getPriceWinner())) {
            List<String> winner = Arrays.asList(mList.get(holder.getAdapterPosition()).getPriceWinner().split("\\s*,\\s*"));
            for (int j = 0; j < winner.size(); j++) {
                addAlreadyEdittextOfWinner(holder, modelList, winner.get(j));
            }
        } else {
            addEdittextOfWinner(holder, modelList);
        }

        // Only an exact match hides the control: with gamePlayer 3 and two stored winners it stays
        // visible for one more field.
        if (modelList.size() == gamePlayer) {
            holder.tvAddWinner.setVisibility(View.INVISIBLE);
        } else {
            holder.tvAddWinner.setVisibility(View.VISIBLE);
        }

        // The listener captures this bind's modelList, the same object stored into
        // modelListOriginal below, so fields added by taps appear in what getModelListOriginal
        // returns.
        holder.tvAddWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEdittextOfWinner(holder, modelList);
            }
        });

        // Replaces the row's list, dropping models from any earlier bind of this position.
        modelListOriginal.set(position, modelList);
    }

    /**
     * Adds a field prefilled with one stored winner and records its model under the row's prize
     * name; the watcher is attached before setText, so it also receives the prefilled text.
     */
    private void addAlreadyEdittextOfWinner(MyViewHolder holder, List<AddWinnerNameModel> modelList, String winner) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.item_add_more_winner, holder.llAddMoreWinner, false);
        CustomEditText etMoreWinnerName = vi.findViewById(R.id.et_more_winner_name);
        etMoreWinnerName.addTextChangedListener(new InitialTextWatcher(etMoreWinnerName, " "));
        etMoreWinnerName.setText(winner);
        holder.llAddMoreWinner.addView(vi);
        vi.requestFocus();

        final AddWinnerNameModel nameModel = new AddWinnerNameModel(vi);
        nameModel.setPriceName(mList.get(holder.getAdapterPosition()).getPriceName());
        modelList.add(nameModel);
    }

    /**
     * Adds a blank field only when the row has none yet or its last field's name is non-empty;
     * otherwise a toast asks for that name first. With gamePlayer 3 and two filled fields, size
     * equals gamePlayer - 1, so the third field is added and the control hidden; with one filled
     * field, the field is added and the control stays visible.
     */
    private void addEdittextOfWinner(MyViewHolder holder, List<AddWinnerNameModel> modelList) {

        if (modelList.size() == 0 || !TextUtils.isEmpty(modelList.get(modelList.size() - 1).getName())) {
            if (modelList.size() == gamePlayer - 1) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vi = inflater.inflate(R.layout.item_add_more_winner, holder.llAddMoreWinner, false);
                holder.llAddMoreWinner.addView(vi);
                // A row's first field does not request focus; only fields added after it do.
                if (holder.llAddMoreWinner.getChildCount() > 1) {
                    vi.requestFocus();
                }

                final AddWinnerNameModel nameModel = new AddWinnerNameModel(vi);
                nameModel.setPriceName(mList.get(holder.getAdapterPosition()).getPriceName());
                modelList.add(nameModel);
                holder.tvAddWinner.setVisibility(View.INVISIBLE);
            } else {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vi = inflater.inflate(R.layout.item_add_more_winner, holder.llAddMoreWinner, false);
                holder.llAddMoreWinner.addView(vi);
                if (holder.llAddMoreWinner.getChildCount() > 1) {
                    vi.requestFocus();
                }

                final AddWinnerNameModel nameModel = new AddWinnerNameModel(vi);
                nameModel.setPriceName(mList.get(holder.getAdapterPosition()).getPriceName());
                modelList.add(nameModel);
                holder.tvAddWinner.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(context, R.string.please_fill_first_winner_name, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live list, so later binds replace their rows' lists in what the caller holds.
     */
    public List<List<AddWinnerNameModel>> getModelListOriginal() {
        return modelListOriginal;
    }

    /**
     * ButterKnife fills these from the row layout; llAddMoreWinner is the container that the name
     * fields are inflated into.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price_name)
        CustomTextView tvPriceName;
        @BindView(R.id.tv_add_winner)
        LinearLayout tvAddWinner;
        @BindView(R.id.ll_add_more_winner)
        LinearLayout llAddMoreWinner;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
