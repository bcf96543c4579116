/*
 * Runs one housie game: it shows a 90-cell grid, calls numbers in a stored shuffled order, speaks
 * each one, and saves the last called number after every call. onCreate decides between a fresh
 * game and resuming the last stored game. init then either shuffles 1 to 90, saves that order and
 * clears prize winners, or reloads the saved order and marks each number already called.
 * generateNextNewNumber walks nextNumberIndex through the order and locks the pick button for one
 * second after each call. The speech engine is recreated or shut down as the sound toggle changes,
 * and released in onDestroy.
 */
package com.melvoria.housie.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.melvoria.housie.ui.adapter.NumberAdapter;
import com.melvoria.housie.ui.dialog.CustomDialog;
import com.melvoria.housie.ui.dialog.WinnerDialog;
import com.melvoria.housie.ui.model.NumberModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class HousieDashboardActivity extends BaseActivity {
  /**
   * Decides whether init and onPause create a speech engine; setSound flips it.
   */
  private boolean soundStatus = true;
  @BindView(R.id.iv_sound)
  AppCompatImageView ivSound;
  @BindView(R.id.tv_number)
  CustomTextView tvNumber;
  @BindView(R.id.rv_number_list)
  RecyclerView rvNumberList;
  @BindView(R.id.tv_pick_next)
  CustomTextView tvPickNext;
  @BindView(R.id.ll_pick_next)
  LinearLayout llPickNext;
  /**
   * Position in the draw order of the next number to call: 0 means none called yet, and 90 means
   * the game is finished.
   */
  private int nextNumberIndex;
  private NumberAdapter adapter;
  private TextToSpeech textToSpeech;
  private int gamePlayer;
  private ArrayList<NumberModel> numberModelsList = new ArrayList<>();
  /**
   * Read once when the activity is constructed; its last entry is treated as the current game
   * throughout.
   */
  private List<MelvoRia> melvoRiaList = MelvoRia.listAll(MelvoRia.class);
  /**
   * Copy of the current game's fields, given that game's id before each save.
   */
  private MelvoRia melvoRia = new MelvoRia();
  public boolean isOldGame = false;
  /**
   * Draw order loaded on restore; read only when isOldGame is true.
   */
  private List<String> housieLastNumberList = new ArrayList<>();
  private int height = 0;
  /**
   * Keeps the game-over dialog from showing more than once.
   */
  boolean isGameOver = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_housie_dashboard);
    ButterKnife.bind(this);

    // Without the extra, a new game is started. A dashboard that the system recreates goes on with
    // its saved game instead.
    if (getIntent().hasExtra(Consts.BundleExtras.OLD_GAME)) {
      isOldGame = getIntent().getBooleanExtra(Consts.BundleExtras.OLD_GAME, false);
    }
    // A non-null state means the system recreated the screen; since progress was saved after each
    // call, it resumes.
    if (savedInstanceState != null) {
      isOldGame = true;
    }

    DisplayMetrics displaymetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    // The screen height in pixels is passed to NumberAdapter.
    height = displaymetrics.heightPixels;

    init(isOldGame);
  }

  /**
   * Initialize the housie Numbers in Recycler View
   *
   * @param restoreGame used to Initialize New Game ot old game
   */
  public void init(boolean restoreGame) {

    // Creates the speech engine now, so it has time to initialise before the first number is
    // called.
    if (soundStatus) {
      speakOut();
    } else {
      speakOff();
    }

    tvPickNext.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

    if (restoreGame) { // for oldGame

      // Holds "0" when no number has been called yet.
      String housieLastNumber =
          melvoRiaList.get(melvoRiaList.size() - 1).getGameLastNumber();
      tvNumber.setText(housieLastNumber);

      housieLastNumberList = Arrays.asList(
          melvoRiaList.get(melvoRiaList.size() - 1).getGameList().split("\\s*,\\s*"));

      numberModelsList.clear();

      // Resumes after the last called number. With last number "0", indexOf gives -1, so
      // nextNumberIndex becomes 0 and nothing is marked.
      int housieLastindex = housieLastNumberList.indexOf(housieLastNumber);
      nextNumberIndex = housieLastindex + 1;
      // Cells are added in order, so cell i-1 holds number i; the calling code relies on this to
      // find a number's cell.
      for (int i = 1; i <= 90; i++) {
        NumberModel numberModel = new NumberModel(String.valueOf(i), false);
        numberModelsList.add(i - 1, numberModel);
      }

      // Keeps the draw positions 0 to housieLastindex, which are the numbers called so far. For
      // example, with order "7,3,9,…" and last number "3" the index is 1, so 7 and 3 are marked
      // and nextNumberIndex becomes 2.
      List<String> declaredNumberList = new ArrayList<>();
      for (int i = 0; i < housieLastNumberList.size(); i++) {
        if (i <= housieLastindex) {
          declaredNumberList.add(housieLastNumberList.get(i));
        }
      }
      for (int i = 0; i < numberModelsList.size(); i++) {
        for (int j = 0; j < declaredNumberList.size(); j++) {
          if (numberModelsList.get(i).getNumber().equals(declaredNumberList.get(j))) {
            numberModelsList.get(i).setDeclared(true);
          }
        }
      }

      melvoRia.setGameDate(melvoRiaList.get(melvoRiaList.size() - 1).getGameDate());
      melvoRia.setGameMasterId(melvoRiaList.get(melvoRiaList.size() - 1).getGameMasterId());
      melvoRia.setGameName(melvoRiaList.get(melvoRiaList.size() - 1).getGameName());
      melvoRia.setGamePlayers(melvoRiaList.get(melvoRiaList.size() - 1).getGamePlayers());
      melvoRia.setGameTime(melvoRiaList.get(melvoRiaList.size() - 1).getGameTime());
      melvoRia.setId(melvoRiaList.get(melvoRiaList.size() - 1).getId());
      melvoRia.setGameList(melvoRiaList.get(melvoRiaList.size() - 1).getGameList());
      melvoRia.setGameLastNumber(
          melvoRiaList.get(melvoRiaList.size() - 1).getGameLastNumber());

      melvoRia.save();

      adapter = new NumberAdapter(this, numberModelsList, height);
      // Ten columns give nine rows for the 90 numbers.
      GridLayoutManager mLayoutManager = new GridLayoutManager(this, 10);
      rvNumberList.setLayoutManager(mLayoutManager);
      rvNumberList.setAdapter(adapter);

      // The player count is stored as text; the parsed value is passed to WinnerDialog.
      gamePlayer = Integer.parseInt(melvoRia.getGamePlayers());
    } else {

      tvNumber.setText("0"); // for New Game
      isGameOver = false;
      nextNumberIndex = 0;
      ArrayList<Integer> listNumber = new ArrayList<>();
      numberModelsList.clear();

      for (int i = 1; i <= 90; i++) {
        listNumber.add(i);
        NumberModel numberModel = new NumberModel(String.valueOf(i), false);
        numberModelsList.add(i - 1, numberModel);
      }

      // Only the draw order is shuffled; the grid stays in ascending order.
      Collections.shuffle(listNumber);

      melvoRia.setGameDate(melvoRiaList.get(melvoRiaList.size() - 1).getGameDate());
      melvoRia.setGameMasterId(melvoRiaList.get(melvoRiaList.size() - 1).getGameMasterId());
      melvoRia.setGameName(melvoRiaList.get(melvoRiaList.size() - 1).getGameName());
      melvoRia.setGamePlayers(melvoRiaList.get(melvoRiaList.size() - 1).getGamePlayers());
      melvoRia.setGameTime(melvoRiaList.get(melvoRiaList.size() - 1).getGameTime());
      melvoRia.setId(melvoRiaList.get(melvoRiaList.size() - 1).getId());
      // Joined with bare commas; the split pattern used when reading also accepts spaces.
      melvoRia.setGameList(TextUtils.join(",", listNumber));
      // "0" marks that no number has been called, which GameActivity treats as a game that can
      // still be restored.
      melvoRia.setGameLastNumber("0");
      melvoRia.save();

      List<HousiePrice> housiePricesList = HousiePrice.listAll(HousiePrice.class);

      // Clears the winners of prices linked to this game, so a restarted game begins with none.
      for (int i = 0; i < housiePricesList.size(); i++) {
        if (housiePricesList.get(i)
            .getMelvoRiaId()
            .equals(melvoRiaList.get(melvoRiaList.size() - 1).getId())) {
          housiePricesList.get(i).setPriceWinner("");
          housiePricesList.get(i).save();
        }
      }

      adapter = new NumberAdapter(this, numberModelsList, height);
      GridLayoutManager mLayoutManager = new GridLayoutManager(this, 10);
      rvNumberList.setLayoutManager(mLayoutManager);
      rvNumberList.setAdapter(adapter);

      gamePlayer = Integer.parseInt(melvoRia.getGamePlayers());
    }
  }

  /**
   * ButterKnife Method;This e method is used to click listner
   */
  @OnClick({ R.id.ll_pick_next, R.id.ll_sound, R.id.ll_restart, R.id.ll_exit, R.id.ll_add_winner })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_sound:
        setSound();
        return;
      case R.id.ll_pick_next:

        generateNextNewNumber();
        return;
      case R.id.ll_restart:
        openDialog(R.string.restart_dialog);
        return;

      case R.id.ll_exit:
        openDialog(R.string.exit_dialog);
        return;
      case R.id.ll_add_winner:

        // WinnerDialog opens only when the newest stored price belongs to the current game and at
        // least one number has been called; otherwise a message explains why not.
        List<HousiePrice> housiePrices = HousiePrice.listAll(HousiePrice.class);
        if (housiePrices.size() != 0) {

          // Only the last stored price is checked against the current game.
          if (melvoRiaList.get(melvoRiaList.size() - 1)
              .getId()
              .equals(housiePrices.get(housiePrices.size() - 1).getMelvoRiaId())) {

            if (nextNumberIndex != 0) {

              WinnerDialog winnerDialog = new WinnerDialog();
              winnerDialog.setCancelable(false);
              winnerDialog.setData(this, housiePrices, gamePlayer);
              winnerDialog.show(getSupportFragmentManager(), WinnerDialog.class.getName());

            } else {

              CustomDialog customDialog = new CustomDialog();
              customDialog.setCancelable(false);
              customDialog.setText(R.string.you_can_not_enter_winner_name_without_play_game);
              customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
            }
          } else {

            CustomDialog customDialog = new CustomDialog();
            customDialog.setCancelable(false);
            customDialog.setText(R.string.no_price_found);
            customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
          }
        } else {

          CustomDialog customDialog = new CustomDialog();
          customDialog.setCancelable(false);
          customDialog.setText(R.string.no_price_found);
          customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
        }
        return;
      default:
    }
  }

  /**
   * Declares the next number from the shuffled game list and speaks it
   */
  private void generateNextNewNumber() {

    // Ninety calls use the whole order; the next tap shows game over instead.
    if (nextNumberIndex != 90) {

      if (isOldGame) {

        // On restore the draw order was loaded in init, and nextNumberIndex continues from the
        // restored position.
        int lastDbNumber = Integer.parseInt(housieLastNumberList.get(nextNumberIndex));

        letSpeak(lastDbNumber);

        tvNumber.setText(String.valueOf(lastDbNumber));

        // A number minus one is its grid position, because cell i-1 holds number i.
        numberModelsList.get(lastDbNumber - 1).setDeclared(true);

        adapter.notifyItemChanged(lastDbNumber - 1);

        // Saving the last number after each call is what lets a restore resume from this point.
        melvoRia.setGameLastNumber(String.valueOf(lastDbNumber));
        melvoRia.setId(melvoRiaList.get(melvoRiaList.size() - 1).getId());
        melvoRia.save();

        nextNumberIndex++;
        enableDisablePIckNumber();
      } else {

        // A new game's order is held only in the database, so it is read back here on each call.
        List<MelvoRia> newMelvoRiaList = MelvoRia.listAll(MelvoRia.class);
        List<String> allNumbers = Arrays.asList(
            newMelvoRiaList.get(newMelvoRiaList.size() - 1).getGameList().split("\\s*,\\s*"));

        int lastDbNumber = Integer.parseInt(allNumbers.get(nextNumberIndex));

        letSpeak(lastDbNumber);

        tvNumber.setText(String.valueOf(lastDbNumber));

        numberModelsList.get(lastDbNumber - 1).setDeclared(true);

        adapter.notifyItemChanged(lastDbNumber - 1);

        melvoRia.setGameLastNumber(String.valueOf(lastDbNumber));
        melvoRia.setId(melvoRiaList.get(melvoRiaList.size() - 1).getId());
        melvoRia.save();

        nextNumberIndex++;
        enableDisablePIckNumber();
      }
    } else if (!isGameOver) {
      // Greys the pick button once the order is used up.
      tvPickNext.setTextColor(ContextCompat.getColor(this, R.color.colorGrey));
      CustomDialog customDialog = new CustomDialog();
      customDialog.setCancelable(false);
      customDialog.setText(R.string.game_over);

      customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
      isGameOver = true;
    }
  }

  private void enableDisablePIckNumber() {

    tvPickNext.setTextColor(ContextCompat.getColor(this, R.color.colorGrey));
    llPickNext.setEnabled(false);

    // The handler posts to the main thread's looper, so after 1000 ms the button is re-enabled.
    // This stops quick taps from calling two numbers.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        tvPickNext.setTextColor(ContextCompat.getColor(HousieDashboardActivity.this,
            R.color.colorPrimary));
        llPickNext.setEnabled(true);
      }
    }, 1000);
  }

  /**
   * setsound button
   */
  private void setSound() {
    if (soundStatus) {
      ivSound.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.volume_off));
      speakOff();
      soundStatus = false;
    } else {
      ivSound.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.volume_on));
      speakOut();
      soundStatus = true;
    }
  }

  /**
   * Speak Number in English
   *
   * @param number speak the nmber from the list
   */
  private void letSpeak(int number) {
    // The four-argument speak, which takes an utterance id, exists only from API 21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // QUEUE_FLUSH drops any number still being spoken, so the newest call is heard at once.
      textToSpeech.speak(String.valueOf(number), TextToSpeech.QUEUE_FLUSH, null, null);
    } else {
      textToSpeech.speak(String.valueOf(number), TextToSpeech.QUEUE_FLUSH, null);
    }
  }

  /**
   * on sound off sound
   */
  private void speakOff() {

    if (textToSpeech != null) {
      // Stops current speech and then releases the engine's resources.
      textToSpeech.stop();
      textToSpeech.shutdown();
    }
  }

  /**
   * wen app open the sound on the then call sound on
   */
  private void speakOut() {
    // The engine this replaces is shut down first.
    speakOff();
    try {
      // The engine starts up asynchronously; the UK English locale is applied in onInit unless
      // start-up reports ERROR.
      textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
          if (status != TextToSpeech.ERROR) {
            textToSpeech.setLanguage(Locale.UK);
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onPause() {
    // Replaces the speech engine with a new one when sound is on, or shuts it down when sound is
    // off.
    if (soundStatus) {
      speakOut();
    } else {
      speakOff();
    }
    Timber.d("onPause");
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // Releases the speech engine before the activity goes away.
    speakOff();
    super.onDestroy();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Timber.e(newConfig.toString());
  }

  @Override
  public void onBackPressed() {
    // Back asks for confirmation through the exit dialog instead of closing the game at once.
    openDialog(R.string.exit_dialog);
  }

  /**
   * Open custom dialog for restart and exict
   *
   * @param message the string resource id of the message to show
   */
  private void openDialog(int message) {
    CustomDialog mDialog = new CustomDialog();
    mDialog.setText(message);
    mDialog.setCancelable(false);
    // Passes this activity to the dialog along with the message.
    mDialog.setHousieDashboard(this);
    mDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
  }
}
