/*
 * Binds a scoreboard row holder: it finds seven typed views by resource id (option icon, game
 * name, players, winner area, date, time, delete icon) and one plain divider View, throwing if any
 * is missing, and stores them in the holder. unbind nulls all eight fields after clearing target.
 */
package com.melvoria.housie.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomTextView;

public class ScoreboardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScoreboardAdapter.MyViewHolder target;

  public ScoreboardAdapter$MyViewHolder_ViewBinding(ScoreboardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", AppCompatImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", CustomTextView.class);
    target.tvGamePlayers = Utils.findRequiredViewAsType(source, R.id.tv_game_players, "field 'tvGamePlayers'", CustomTextView.class);
    target.llShowWinner = Utils.findRequiredViewAsType(source, R.id.ll_show_winner, "field 'llShowWinner'", LinearLayout.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", CustomTextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", CustomTextView.class);
    target.ivDeleteGame = Utils.findRequiredViewAsType(source, R.id.iv_delete_game, "field 'ivDeleteGame'", AppCompatImageView.class);
    // Stored as a plain View with no cast, so whatever view type carries this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ScoreboardAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOption = null;
    target.tvGameName = null;
    target.tvGamePlayers = null;
    target.llShowWinner = null;
    target.tvGameDate = null;
    target.tvGameTime = null;
    target.ivDeleteGame = null;
    target.view = null;
  }
}
