/*
 * Fills the four view fields of an AddPriceAdapter row holder by id from the row's view, failing
 * if any view is missing or of another class. unbind nulls the four fields again; it can run once,
 * and a second call throws IllegalStateException.
 */
package com.melvoria.housie.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomCheckBox;
import com.melvoria.common.widget.CustomEditText;
import com.melvoria.common.widget.CustomTextView;

public class AddPriceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddPriceAdapter.MyViewHolder target;

  public AddPriceAdapter$MyViewHolder_ViewBinding(AddPriceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Only views are bound here; the row's click, check and text listeners are attached in the
    // adapter's onBindViewHolder.
    target.cbPriceName = Utils.findRequiredViewAsType(source, R.id.cb_price_name, "field 'cbPriceName'", CustomCheckBox.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", CustomTextView.class);
    target.etPriceAmount = Utils.findRequiredViewAsType(source, R.id.et_price_amount, "field 'etPriceAmount'", CustomEditText.class);
    target.llCheckPriceName = Utils.findRequiredViewAsType(source, R.id.ll_check_price_name, "field 'llCheckPriceName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddPriceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPriceName = null;
    target.tvPriceName = null;
    target.etPriceAmount = null;
    target.llCheckPriceName = null;
  }
}
