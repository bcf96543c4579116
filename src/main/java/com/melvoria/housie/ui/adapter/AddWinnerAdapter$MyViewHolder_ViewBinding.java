/*
 * Binds a winner-entry row holder: the constructor finds the prize title, the add control and the
 * name-field container by resource id, casts each to its field's type and stores it, throwing if
 * any is missing from the row. unbind nulls the same fields and clears target.
 */
package com.melvoria.housie.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomTextView;

public class AddWinnerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddWinnerAdapter.MyViewHolder target;

  public AddWinnerAdapter$MyViewHolder_ViewBinding(AddWinnerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", CustomTextView.class);
    target.tvAddWinner = Utils.findRequiredViewAsType(source, R.id.tv_add_winner, "field 'tvAddWinner'", LinearLayout.class);
    target.llAddMoreWinner = Utils.findRequiredViewAsType(source, R.id.ll_add_more_winner, "field 'llAddMoreWinner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddWinnerAdapter.MyViewHolder target = this.target;
    // Because target is cleared next, a second unbind call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceName = null;
    target.tvAddWinner = null;
    target.llAddMoreWinner = null;
  }
}
