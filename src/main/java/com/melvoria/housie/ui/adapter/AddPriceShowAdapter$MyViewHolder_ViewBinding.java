/*
 * Fills the three view fields of an AddPriceShowAdapter row holder (name, amount, remove icon) by
 * id from the row's view. unbind nulls them again and may run only once per binding.
 */
package com.melvoria.housie.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomTextView;

public class AddPriceShowAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddPriceShowAdapter.MyViewHolder target;

  public AddPriceShowAdapter$MyViewHolder_ViewBinding(AddPriceShowAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", CustomTextView.class);
    target.tvPriceAmount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'tvPriceAmount'", CustomTextView.class);
    target.tvRemovePrice = Utils.findRequiredViewAsType(source, R.id.tv_remove_price, "field 'tvRemovePrice'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AddPriceShowAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceName = null;
    target.tvPriceAmount = null;
    target.tvRemovePrice = null;
  }
}
