/*
 * Binds an AddPriceDialog to the view passed in. Three text views are stored in the dialog's
 * fields and also given debounced click listeners that call onViewClicked with the clicked view,
 * and a list is stored as a plain field. Because the caller supplies the source view, binding must
 * follow inflation of the dialog's layout. unbind clears the four fields, detaches the three
 * listeners and throws on a second call.
 */
package com.melvoria.housie.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomTextView;

/**
 * Fills the dialog's fields and routes new price, OK and cancel to onViewClicked.
 */
public class AddPriceDialog_ViewBinding implements Unbinder {
  private AddPriceDialog target;

  private View newPriceView;
  private View okView;
  private View cancelView;

  public AddPriceDialog_ViewBinding(final AddPriceDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and its text names both uses so an error
    // for a missing id reports each.
    view = Utils.findRequiredView(source, R.id.tv_dialog_new_price, "field 'tvDialogNewPrice' and method 'onViewClicked'");
    // castView throws if the view found is not a CustomTextView, naming the same id and field in
    // the message.
    target.tvDialogNewPrice = Utils.castView(view, R.id.tv_dialog_new_price, "field 'tvDialogNewPrice'", CustomTextView.class);
    newPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "field 'tvDialogOk' and method 'onViewClicked'");
    target.tvDialogOk = Utils.castView(view, R.id.tv_dialog_ok, "field 'tvDialogOk'", CustomTextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel' and method 'onViewClicked'");
    target.tvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", CustomTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list needs no listener, so it is found and cast in one call.
    target.rvAddPrice = Utils.findRequiredViewAsType(source, R.id.rv_add_price, "field 'rvAddPrice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, any repeat call throws above, and the local copy keeps the dialog
    // reachable for the clearing below.
    this.target = null;

    target.tvDialogNewPrice = null;
    target.tvDialogOk = null;
    target.tvDialogCancel = null;
    target.rvAddPrice = null;

    newPriceView.setOnClickListener(null);
    newPriceView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
