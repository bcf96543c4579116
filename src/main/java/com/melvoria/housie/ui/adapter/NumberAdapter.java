/*
 * Renders the game's number board: each cell shows one NumberModel's number, is sized from the
 * height given at construction, and is styled by whether that number is declared. The list is held
 * by reference, so a changed declared flag shows the next time that cell is bound.
 */
package com.melvoria.housie.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvoria.R;
import com.melvoria.housie.ui.model.NumberModel;

import java.util.ArrayList;

/**
 * Adapter to display list of numbers in game.
 */

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.MyViewHolder> {

    /**
     * Height shared out among cells; see the layout step in onBindViewHolder.
     */
    private int height;
    private Context context;
    private ArrayList<NumberModel> housieNumbers;

    public NumberAdapter(Context context, ArrayList<NumberModel> housieNumbers, int height) {
        this.context = context;
        this.housieNumbers = housieNumbers;
        this.height = height;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each cell gets a tenth of the height after subtracting 10, by integer division: height
        // 1010 gives 100-pixel cells and 1005 gives 99. The width is left to the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = (height - 10) / 10;
        holder.itemView.setLayoutParams(params);

        holder.ctvNumber.setText(housieNumbers.get(position).getNumber());

        // Declared numbers get the selected drawable with primary-colour text, others the
        // unselected drawable with white text; both branches set both properties so a recycled
        // cell never keeps the previous number's look.
        if (housieNumbers.get(position).isDeclared()) {
            holder.ctvNumber.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.housie_number_selected));
            holder.ctvNumber.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.ctvNumber.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.housie_number_unselected));
            holder.ctvNumber.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
    }

    @Override
    public int getItemCount() {
        return housieNumbers.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ctv_number)
        TextView ctvNumber;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
