/*
 * Binds a prize-winner display row holder by finding the prize name, winners and amount views by
 * resource id, casting each to CustomTextView and storing it in the holder, throwing if one is
 * missing. unbind clears those fields and target.
 */
package com.melvoria.housie.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomTextView;

public class HousieWinnerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HousieWinnerAdapter.MyViewHolder target;

  public HousieWinnerAdapter$MyViewHolder_ViewBinding(HousieWinnerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", CustomTextView.class);
    target.tvWinnersName = Utils.findRequiredViewAsType(source, R.id.tv_winners_name, "field 'tvWinnersName'", CustomTextView.class);
    target.tvPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_price_point, "field 'tvPricePoint'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HousieWinnerAdapter.MyViewHolder target = this.target;
    // Since target is nulled below, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceName = null;
    target.tvWinnersName = null;
    target.tvPricePoint = null;
  }
}
