/*
 * Binds a NewPriceDialog. An edit field is stored, and the OK and cancel views are stored and
 * routed to onViewClicked with the clicked view, while the edit field gets no listener here.
 * unbind reverses the binding once and throws on any later call.
 */
package com.melvoria.housie.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomEditText;
import com.melvoria.common.widget.CustomTextView;

/**
 * Fills the dialog's fields and routes OK and cancel to onViewClicked.
 */
public class NewPriceDialog_ViewBinding implements Unbinder {
  private NewPriceDialog target;

  private View okView;
  private View cancelView;

  public NewPriceDialog_ViewBinding(final NewPriceDialog target, View source) {
    this.target = target;

    View view;
    // Throws if et_enter_new_price is missing or not a CustomEditText before any listener is set,
    // so a failed bind leaves no click wired.
    target.etEnterNewPrice = Utils.findRequiredViewAsType(source, R.id.et_enter_new_price, "field 'etEnterNewPrice'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_own_ok, "field 'tvDialogOwnOk' and method 'onViewClicked'");
    target.tvDialogOwnOk = Utils.castView(view, R.id.tv_dialog_own_ok, "field 'tvDialogOwnOk'", CustomTextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_own_cancel, "field 'tvDialogOwnCancel' and method 'onViewClicked'");
    target.tvDialogOwnCancel = Utils.castView(view, R.id.tv_dialog_own_cancel, "field 'tvDialogOwnCancel'", CustomTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed, and both steps go through the local copy
    // because this.target is already null.
    target.etEnterNewPrice = null;
    target.tvDialogOwnOk = null;
    target.tvDialogOwnCancel = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
