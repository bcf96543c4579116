/*
 * Finds the number cell's TextView by resource id for the holder, throwing if it is absent, and
 * nulls it on unbind; a second unbind throws because target is cleared first.
 */
package com.melvoria.housie.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvoria.R;

public class NumberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NumberAdapter.MyViewHolder target;

  public NumberAdapter$MyViewHolder_ViewBinding(NumberAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ctvNumber = Utils.findRequiredViewAsType(source, R.id.ctv_number, "field 'ctvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    NumberAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctvNumber = null;
  }
}
