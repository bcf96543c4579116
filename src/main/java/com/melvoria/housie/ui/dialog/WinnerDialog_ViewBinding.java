/*
 * Binds a WinnerDialog. Its winner list is stored, and its OK and cancel views are stored and sent
 * to onViewClicked with the clicked view. Every lookup is required, so binding has to follow
 * inflation of the dialog's layout. unbind clears the three fields and both listeners and throws
 * on a second call.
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
 * Fills the dialog's fields and routes OK and cancel to onViewClicked.
 */
public class WinnerDialog_ViewBinding implements Unbinder {
  private WinnerDialog target;

  private View okView;
  private View cancelView;

  public WinnerDialog_ViewBinding(final WinnerDialog target, View source) {
    this.target = target;

    View view;
    // The list is looked up first, so if it is missing, construction throws before any click
    // listener exists.
    target.rvAddWinner = Utils.findRequiredViewAsType(source, R.id.rv_add_winner, "field 'rvAddWinner'", RecyclerView.class);
    // tv_dialog_ok and tv_dialog_cancel are also the ids AddPriceDialog binds. Lookups are scoped
    // to source, so the two layouts don't clash.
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
  }

  @Override
  public void unbind() {
    WinnerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddWinner = null;
    target.tvDialogOk = null;
    target.tvDialogCancel = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
