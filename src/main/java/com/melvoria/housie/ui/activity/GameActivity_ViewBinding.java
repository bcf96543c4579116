/*
 * Connects GameActivity's annotated fields to views in its layout and sends clicks on the start
 * and restore views to onViewClicked. The one-argument constructor searches the window's decor
 * view; the two-argument one looks up each required view by id and fails with the field name in
 * the message if the view is missing or of the wrong type. Clicks pass through
 * DebouncingOnClickListener. unbind clears the fields and listeners and may run only once.
 */
package com.melvoria.housie.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomTextView;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  /**
   * These two views are kept so unbind can remove their click listeners.
   */
  private View startNewGameView;
  private View restoreOldGameView;

  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_new_game, "field 'tvStartNewGame' and method 'onViewClicked'");
    target.tvStartNewGame = Utils.castView(view, R.id.tv_start_new_game, "field 'tvStartNewGame'", CustomTextView.class);
    startNewGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore_old_game, "field 'tvRestoreOldGame' and method 'onViewClicked'");
    target.tvRestoreOldGame = Utils.castView(view, R.id.tv_restore_old_game, "field 'tvRestoreOldGame'", CustomTextView.class);
    restoreOldGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoGameFound = Utils.findRequiredViewAsType(source, R.id.tv_no_game_found, "field 'tvNoGameFound'", CustomTextView.class);
    target.rvScoreBoard = Utils.findRequiredViewAsType(source, R.id.rv_score_board, "field 'rvScoreBoard'", RecyclerView.class);
    target.tvScoreboard = Utils.findRequiredViewAsType(source, R.id.tv_scoreboard, "field 'tvScoreboard'", CustomTextView.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.vScoreboard = Utils.findRequiredView(source, R.id.v_scoreboard, "field 'vScoreboard'");
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a second unbind reach the IllegalStateException above.
    this.target = null;

    target.tvStartNewGame = null;
    target.tvRestoreOldGame = null;
    target.tvNoGameFound = null;
    target.rvScoreBoard = null;
    target.tvScoreboard = null;
    target.vScoreboard = null;

    startNewGameView.setOnClickListener(null);
    startNewGameView = null;
    restoreOldGameView.setOnClickListener(null);
    restoreOldGameView = null;
  }
}
