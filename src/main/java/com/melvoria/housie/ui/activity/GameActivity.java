/*
 * Shows a scoreboard of stored games, newest first, and lets the user start a new game or resume
 * the last one. getPreviousGameList runs from onCreate through init and again on every onResume.
 * It first deletes prices whose game id is 0, then switches between an empty-state message and the
 * scoreboard list. It also sets isRestore by comparing the last stored game's last called number
 * with the final entry of its comma-separated draw order. onViewClicked reads isRestore to decide
 * whether restore opens the dashboard with the OLD_GAME extra, and onClickOfReset, the
 * ResetActivityInterface callback, hides the scoreboard and turns restore off.
 */
package com.melvoria.housie.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoria.R;
import com.melvoria.common.base.BaseActivity;
import com.melvoria.common.db.housie.MelvoRia;
import com.melvoria.common.db.housie.HousiePrice;
import com.melvoria.common.util.common.Consts;
import com.melvoria.common.widget.CustomTextView;
import com.melvoria.housie.listener.ResetActivityInterface;
import com.melvoria.housie.ui.adapter.ScoreboardAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/** This is a Game view */
public class GameActivity extends BaseActivity implements ResetActivityInterface {
  @BindView(R.id.tv_start_new_game)
  CustomTextView tvStartNewGame;
  @BindView(R.id.tv_restore_old_game)
  CustomTextView tvRestoreOldGame;
  @BindView(R.id.tv_no_game_found)
  CustomTextView tvNoGameFound;
  @BindView(R.id.rv_score_board)
  RecyclerView rvScoreBoard;
  @BindView(R.id.tv_scoreboard)
  CustomTextView tvScoreboard;
  @BindView(R.id.v_scoreboard)
  View vScoreboard;
  /**
   * True only while the last stored game still has numbers left to call; set by
   * getPreviousGameList and cleared by onClickOfReset.
   */
  private boolean isRestore;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView, otherwise Android throws when the
    // content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_game);
    // Binding must follow setContentView so the bound views exist before init reads them.
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    getPreviousGameList();
  }

  /**
   * get the Data of Previous History of Game
   */
  private void getPreviousGameList() {

    List<HousiePrice> housiePrice = HousiePrice.listAll(HousiePrice.class);
    for (int i = 0; i < housiePrice.size(); i++) {
      // Only an id that turns into the text "0" matches, so every price linked to a real game is
      // kept.
      if (String.valueOf(housiePrice.get(i).getMelvoRiaId()).equals("0")) {
        housiePrice.get(i).delete();
      }
    }

    List<MelvoRia> melvoRiaList = MelvoRia.listAll(MelvoRia.class);


    // With no stored games, the empty-state text replaces the scoreboard title, divider and list.
    if (melvoRiaList.size() == 0) {
      tvNoGameFound.setVisibility(View.VISIBLE);
      tvScoreboard.setVisibility(View.GONE);
      vScoreboard.setVisibility(View.GONE);
      rvScoreBoard.setVisibility(View.GONE);

    } else {
      tvNoGameFound.setVisibility(View.GONE);
      tvScoreboard.setVisibility(View.VISIBLE);
      vScoreboard.setVisibility(View.VISIBLE);
      rvScoreBoard.setVisibility(View.VISIBLE);

      // Reverses a copy so the scoreboard shows the most recent game first. melvoRiaList keeps
      // stored order because its last entry is read below.
      List<MelvoRia> reversedList = new ArrayList<>(melvoRiaList);
      Collections.reverse(reversedList);


      ScoreboardAdapter scoreboardAdapter = new ScoreboardAdapter(this, reversedList,this);
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
      rvScoreBoard.setLayoutManager(layoutManager);
      rvScoreBoard.setAdapter(scoreboardAdapter);
      // The pattern splits on commas with any spaces around them, so "5, 12,3" gives 5, 12 and 3.
      List<String> housieLastNumberList = Arrays.asList(
          melvoRiaList.get(melvoRiaList.size() - 1).getGameList().split("\\s*,\\s*"));
      // Position 89 holds the 90th and final draw, so a match means every number was called. For
      // example, an order ending in "47" with last number "47" greys restore out, while a fresh
      // game's last number "0" never matches and leaves restore active.
      if (housieLastNumberList.get(89)
          .equals(melvoRiaList.get(melvoRiaList.size() - 1).getGameLastNumber())) {
        tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
        isRestore = false;
      } else {
        isRestore = true;
        tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
      }
    }
  }


  /** ButterKnife Method;This e method is used to click listner */
  @OnClick({R.id.tv_start_new_game, R.id.tv_restore_old_game})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_start_new_game:
        Intent intent = new Intent(this, AddPriceActivity.class);
        startActivity(intent);
        return;
      case R.id.tv_restore_old_game:

        // While restore is greyed out, tapping it does nothing.
        if (!isRestore) {
          return;
        } else {

          Intent intentGame = new Intent(this, HousieDashboardActivity.class);
          // The true OLD_GAME flag makes the dashboard reload the last stored game instead of
          // shuffling a new one.
          intentGame.putExtra(Consts.BundleExtras.OLD_GAME, true);
          startActivity(intentGame);
        }

        return;
      default:
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refreshes the list each time the screen returns, so games played or reset meanwhile appear;
    // on first launch this repeats the load just done in onCreate.
    getPreviousGameList();

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Timber.e(newConfig.toString());
  }

  @Override
  public void onClickOfReset() {
    tvNoGameFound.setVisibility(View.VISIBLE);
    tvScoreboard.setVisibility(View.GONE);
    vScoreboard.setVisibility(View.GONE);
    rvScoreBoard.setVisibility(View.GONE);
    tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
    isRestore = false;
  }
}
