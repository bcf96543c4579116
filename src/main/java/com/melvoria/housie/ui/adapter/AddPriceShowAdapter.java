/*
 * Lists saved prizes with their name and amount, and lets the user ask to remove one through a
 * confirmation dialog. Tapping a row's remove icon shows a CustomDialog that is given this adapter
 * and the row's holder. setIdPrice takes a holder and posts a RemovePriceModel with that item's id
 * and amount on the default EventBus, so any removal is done by the event's subscribers. The
 * adapter never changes its own list.
 */
package com.melvoria.housie.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvoria.R;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.widget.CustomTextView;
import com.melvoria.housie.ui.activity.AddPriceActivity;
import com.melvoria.housie.ui.dialog.CustomDialog;
import com.melvoria.housie.ui.model.RemovePriceModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddPriceShowAdapter extends RecyclerView.Adapter<AddPriceShowAdapter.MyViewHolder> {

    private List<HousiePrice> mList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price_name)
        CustomTextView tvPriceName;
        @BindView(R.id.tv_price_amount)
        CustomTextView tvPriceAmount;
        @BindView(R.id.tv_remove_price)
        AppCompatImageView tvRemovePrice;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public AddPriceShowAdapter(Context context, List<HousiePrice> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_price, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tvPriceName.setText(mList.get(holder.getAdapterPosition()).getPriceName());
        // The amount text is the rs string, a space, then the stored amount, joined in that order.
        holder.tvPriceAmount.setText(context.getResources().getString(R.string.rs).concat(" ").concat(mList.get(holder.getAdapterPosition()).getPriceAmount()));
        holder.tvRemovePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog mDialog = new CustomDialog();
                // A non-cancelable dialog ignores the back key and taps outside it, so it closes
                // only through its own controls.
                mDialog.setCancelable(false);
                mDialog.setText(R.string.delete_price);
                mDialog.setAddPriceAdapter(AddPriceShowAdapter.this, holder);
                // The context must be an AddPriceActivity, because the cast supplies the fragment
                // manager; any other context makes the cast throw.
                mDialog.show(((AddPriceActivity) context).getSupportFragmentManager(), CustomDialog.class.getName());
            }
        });
    }

    public void setIdPrice(MyViewHolder holder) {
        // The position is read at call time, so the holder must still show an item then. The id
        // and amount both come from that one item.
        EventBus.getDefault().post(new RemovePriceModel(mList.get(holder.getAdapterPosition()).getId(), mList.get(holder.getAdapterPosition()).getPriceAmount()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
