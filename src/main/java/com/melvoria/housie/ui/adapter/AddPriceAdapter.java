/*
 * Lists prize entries for editing, and each row shows a name, a checkbox and an amount field.
 * Edits are written straight into the HousiePriceMaster objects of the list passed in, which is
 * held, not copied. onBindViewHolder detaches the holder's old listeners, fills the views from the
 * item, then attaches new ones. Tapping the row toggles the checkbox, the checkbox sets the item's
 * checked flag, and typing an amount stores it, checks or unchecks the box and swaps the field's
 * background.
 */
package com.melvoria.housie.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvoria.R;
import com.melvoria.common.db.housie.HousiePriceMaster;
import com.melvoria.common.watcher.InitialTextWatcher;
import com.melvoria.common.widget.CustomCheckBox;
import com.melvoria.common.widget.CustomEditText;
import com.melvoria.common.widget.CustomTextView;

import java.util.List;

public class AddPriceAdapter extends RecyclerView.Adapter<AddPriceAdapter.MyViewHolder> {

    /**
     * The list whose size gives the row count and whose items are changed in place by the
     * listeners below.
     */
    private List<HousiePriceMaster> mList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_price_name)
        CustomCheckBox cbPriceName;
        @BindView(R.id.tv_price_name)
        CustomTextView tvPriceName;
        @BindView(R.id.et_price_amount)
        CustomEditText etPriceAmount;
        @BindView(R.id.ll_check_price_name)
        LinearLayout llCheckPriceName;
        // The watchers of the last bind, removed before the holder is bound again.
        TextWatcher initialWatcher;
        TextWatcher amountWatcher;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public AddPriceAdapter(Context context, List<HousiePriceMaster> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_price, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // A recycled holder still has the listeners of its last row; they must not fire on the
        // state set below.
        holder.cbPriceName.setOnCheckedChangeListener(null);
        holder.etPriceAmount.removeTextChangedListener(holder.initialWatcher);
        holder.etPriceAmount.removeTextChangedListener(holder.amountWatcher);
        // These setters run with no listeners attached, so showing the stored name, flag and
        // amount does not write them back or toggle anything.
        holder.tvPriceName.setText(mList.get(position).getMasterPriceName());
        holder.cbPriceName.setChecked(mList.get(position).isPriceChecked());
        holder.etPriceAmount.setText(mList.get(position).getPriceAmount());
        // A filled amount gets the bordered white background and primary text colour; an empty one
        // gets the edit-text selector background.
        if (holder.etPriceAmount.getText().toString().trim().length() != 0) {
            holder.etPriceAmount.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_bg_with_border_with_small_corner));
            holder.etPriceAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.etPriceAmount.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_for_edit_text));
        }
        // Toggling the checkbox from a row tap goes through the checked listener below, so the
        // item's flag is updated too.
        holder.llCheckPriceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.cbPriceName.isChecked()) {
                    holder.cbPriceName.setChecked(false);
                } else {
                    holder.cbPriceName.setChecked(true);
                }
            }
        });
        // This watcher is added before amountWatcher, so on each text change it is called first.
        holder.initialWatcher = new InitialTextWatcher(holder.etPriceAmount, "0");
        holder.etPriceAmount.addTextChangedListener(holder.initialWatcher);
        holder.cbPriceName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The position is read when the event fires, not at bind time, so the holder
                    // writes to the item it currently shows even after rows move.
                    mList.get(holder.getAdapterPosition()).setPriceChecked(true);
                } else {
                    mList.get(holder.getAdapterPosition()).setPriceChecked(false);
                }
            }
        });
        holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of characters just inserted. Typing "5" into an empty field
                // gives count 1 and text "5", so the box is checked and "5" is stored. Deleting
                // that "5" gives count 0 and empty text, which takes the last branch and stores
                // "". Deleting from "50" to "5" gives count 0 with text left, so the middle branch
                // stores "5".
                if (count != 0) {
                    if (holder.etPriceAmount.getText().toString().trim().equals("")) {
                        // setChecked fires the checked listener, so the item's checked flag
                        // follows the field. If only whitespace was typed, the box is unchecked
                        // but the stored amount stays as it was.
                        holder.cbPriceName.setChecked(false);
                        holder.etPriceAmount.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_for_edit_text));
                    } else {
                        holder.cbPriceName.setChecked(true);
                        holder.etPriceAmount.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_bg_with_border_with_small_corner));
                        holder.etPriceAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        mList.get(holder.getAdapterPosition()).setPriceAmount(holder.etPriceAmount.getText().toString().trim());
                    }
                } else if (holder.etPriceAmount.getText().toString().trim().length() != 0) {
                    holder.cbPriceName.setChecked(true);
                    holder.etPriceAmount.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_bg_with_border_with_small_corner));
                    holder.etPriceAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    mList.get(holder.getAdapterPosition()).setPriceAmount(holder.etPriceAmount.getText().toString().trim());
                } else {
                    holder.cbPriceName.setChecked(false);
                    holder.etPriceAmount.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_for_edit_text));
                    // A cleared field stores an empty amount rather than keeping the old one.
                    mList.get(holder.getAdapterPosition()).setPriceAmount("");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.etPriceAmount.addTextChangedListener(holder.amountWatcher);
    }

    @Override
    public int getItemCount() {
        // One row per list item; an empty list shows no rows.
        return mList.size();
    }
}
