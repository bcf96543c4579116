/*
 * Binds an AddPriceActivity to its view tree. The constructor looks up five fields by id and puts
 * a debounced click listener on three views, each forwarding to the activity's onViewClicked with
 * the clicked view, so that method has to tell them apart by id. The three clickable views are
 * kept here so unbind can detach their listeners later. unbind must run at most once after
 * construction, and a second call throws.
 */
package com.melvoria.housie.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomEditText;
import com.melvoria.common.widget.CustomTextView;

/**
 * Finds the activity's views by id, assigns its fields and routes add price, cancel and start
 * game to onViewClicked. unbind undoes all of it.
 */
public class AddPriceActivity_ViewBinding implements Unbinder {
  private AddPriceActivity target;

  private View addPriceView;
  private View cancelView;
  private View startGameView;

  public AddPriceActivity_ViewBinding(AddPriceActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content has
    // to be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddPriceActivity_ViewBinding(final AddPriceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.etGameName = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'etGameName'", CustomEditText.class);
    target.etGamePlayers = Utils.findRequiredViewAsType(source, R.id.et_game_players, "field 'etGamePlayers'", CustomEditText.class);
    target.etGameAmount = Utils.findRequiredViewAsType(source, R.id.et_game_amount, "field 'etGameAmount'", CustomEditText.class);
    target.tvNoPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_price, "field 'tvNoPrice'", CustomTextView.class);
    target.rvAddPriceShow = Utils.findRequiredViewAsType(source, R.id.rv_add_price, "field 'rvAddPriceShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_price, "method 'onViewClicked'");
    addPriceView = view;
    // A debounced listener drops a click that arrives while an earlier debounced click is still
    // waiting for the main looper to run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_game, "method 'onViewClicked'");
    startGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPriceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before anything else makes a second unbind fail fast instead of nulling
    // the fields of an activity already released.
    this.target = null;

    target.etGameName = null;
    target.etGamePlayers = null;
    target.etGameAmount = null;
    target.tvNoPrice = null;
    target.rvAddPriceShow = null;

    // The anonymous listeners hold the activity through the constructor's final parameter, so they
    // are removed here; without this the views would keep calling into it.
    addPriceView.setOnClickListener(null);
    addPriceView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    startGameView.setOnClickListener(null);
    startGameView = null;
  }
}
