/*
 * Binds a HousieWinnerDialog's title and list fields and sends OK clicks to its onViewClicked,
 * which takes no view. unbind clears both fields and the listener and throws on a second call.
 */
package com.melvoria.housie.ui.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomTextView;

/**
 * Fills the dialog's fields from its view and routes the OK button to onViewClicked.
 */
public class HousieWinnerDialog_ViewBinding implements Unbinder {
  private HousieWinnerDialog target;

  private View dialogOkView;

  public HousieWinnerDialog_ViewBinding(final HousieWinnerDialog target, View source) {
    this.target = target;

    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", CustomTextView.class);
    target.rvHousieWinner = Utils.findRequiredViewAsType(source, R.id.rv_housie_winner, "field 'rvHousieWinner'", RecyclerView.class);
    dialogOkView = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'onViewClicked'");
    dialogOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the dialog's handler takes no arguments and is bound
        // to this one id only.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HousieWinnerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
    target.rvHousieWinner = null;

    // Detaching the listener releases the dialog held by the anonymous class.
    dialogOkView.setOnClickListener(null);
    dialogOkView = null;
  }
}
