/*
 * Connects a HousieDashboardActivity to its layout. The constructor looks up five views by id
 * under a root view and stores them in the activity's fields. It also routes clicks on five row
 * views (pick next, add winner, sound, restart, exit) to the activity's one onViewClicked method,
 * each through a debouncing listener. The one-argument constructor uses the window's decor view as
 * that root. unbind clears the fields and the listeners, and it works once per binding.
 */
package com.melvoria.housie.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomTextView;

public class HousieDashboardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private HousieDashboardActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. The add-winner, sound,
   * restart and exit views are kept only for that, since the activity has no field for them.
   */
  private View viewLlPickNext;

  private View viewLlAddWinner;

  private View viewLlSound;

  private View viewLlRestart;

  private View viewLlExit;

  public HousieDashboardActivity_ViewBinding(HousieDashboardActivity target) {
    // The decor view is the top of the window, so every view inflated by setContentView lies under
    // it and can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public HousieDashboardActivity_ViewBinding(final HousieDashboardActivity target, View source) {
    this.target = target;

    // If the id is missing or the view is of another class, the lookup fails with an error that
    // names the field in the quoted text.
    target.rvNumberList = Utils.findRequiredViewAsType(source, R.id.rv_number_list, "field 'rvNumberList'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", CustomTextView.class);
    // The pick-next row is both a field and a click target, so it is looked up once, then cast for
    // the field and given a listener.
    View view = Utils.findRequiredView(source, R.id.ll_pick_next, "field 'llPickNext' and method 'onViewClicked'");
    target.llPickNext = Utils.castView(view, R.id.ll_pick_next, "field 'llPickNext'", LinearLayout.class);
    viewLlPickNext = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread has handled the current one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'ivSound'", AppCompatImageView.class);
    target.tvPickNext = Utils.findRequiredViewAsType(source, R.id.tv_pick_next, "field 'tvPickNext'", CustomTextView.class);
    // The same local is reused for each click-only view; only the saved field copy is needed
    // later.
    view = Utils.findRequiredView(source, R.id.ll_add_winner, "method 'onViewClicked'");
    viewLlAddWinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sound, "method 'onViewClicked'");
    viewLlSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_restart, "method 'onViewClicked'");
    viewLlRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'onViewClicked'");
    viewLlExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HousieDashboardActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNumberList = null;
    target.tvNumber = null;
    target.llPickNext = null;
    target.ivSound = null;
    target.tvPickNext = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from being
    // reached through the views after unbind.
    viewLlPickNext.setOnClickListener(null);
    viewLlPickNext = null;
    viewLlAddWinner.setOnClickListener(null);
    viewLlAddWinner = null;
    viewLlSound.setOnClickListener(null);
    viewLlSound = null;
    viewLlRestart.setOnClickListener(null);
    viewLlRestart = null;
    viewLlExit.setOnClickListener(null);
    viewLlExit = null;
  }
}
