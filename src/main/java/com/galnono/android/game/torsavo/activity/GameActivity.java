/*
 * The main game screen. It sets up saved preferences, themes, background, toolbar buttons,
 * remote-config limits and the first game board, then runs a startup sequence that may show the
 * guide, a no-network dialog, the policy dialog and the daily login reward. Ad callbacks come in
 * through one AdListener. onAdRewarded only raises a pending flag for each ad id, and onAdClosed
 * grants the matching reward, or runs a board swap that startGame deferred. Hearts live in
 * HeartManager and diamonds in GamePrefs, and onHeartsChanged and updateDiamondText copy them into
 * the toolbar labels. The flags guideShown, policyDialogShowing, firstResume and
 * diamondDialogPending decide when dailyRewardTask may run and what happens after it.
 */
package com.galnono.android.game.torsavo.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galnono.android.game.library.background.BGVideoView;
import com.galnono.android.game.library.background.GameBackground;
import com.galnono.android.game.library.ui.fooclasses.BadgeImageView;

import ads.AdHelper;
import app.ads.AdListener;
import background.BackgroundTheme;
import base.BaseActivity;
import app.common.AppConfig;
import config.AdConfigApplier;
import app.dialog.DailyLoginDialog;
import app.dialog.DiamondDialog;
import app.dialog.HeartDialog;
import app.dialog.HeartManager;
import app.dialog.NoNetworkDialog;
import app.dialog.PolicyManager;
import app.dialog.ReviewDialog;
import torsavo.ui.GameFragment;
import game.torsavo.logic.CellAnimations;
import app.game.menu.TorsaVoThemeDialog;
import app.game.menu.SettingsMenu;
import remoteconfig.RemoteConfigManager;
import res.BackgroundSources;
import app.torsavo.theme.ColorIds;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.LayoutRes;
import app.torsavo.theme.PieceThemes;
import app.torsavo.theme.StringIds;
import support.AppInfo;
import torsavo.support.GamePrefs;
import torsavo.support.GameUtils;
import app.heart.HeartGrant;
import app.torsavo.ui.DiamondHelper;
import app.torsavo.ui.AvatarPicker;
import app.torsavo.ui.CoinHelper;
import app.torsavo.ui.TorsaVoConfig;
import app.torsavo.ui.TorsaVoGame;
import app.torsavo.ui.GooglePlayHelper;
import app.torsavo.ui.GetDiamondDialog;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.MainThreadUtils;
import app.util.NetworkUtils;
import app.util.ResUtils;
import app.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameActivity extends BaseActivity implements HeartManager.HeartListener {

  /**
   * Replaced in onCreate by the remote-config value when that value is between 1 and 9. Otherwise
   * it is reset to 5.
   */
  public static int defaultBallCount = 5;
  public GameBackground background;
  public GameFragment gameBoard;
  public BackgroundTheme backgroundTheme;
  public TextView diamondText;
  public TextView heartText;
  public TextView heartTimeText;
  public View bottomToolbar;
  public FrameLayout adContainer;
  public View rootView;
  public TorsaVoThemeDialog themeDialog;
  /**
   * Milliseconds to hold back the startup task and the fade-in of the root view. onResume also
   * adds it to the daily-reward delay. It comes from remote config and is forced to 1000 when a
   * pending type 4, id 2010 ad was cleared at startup.
   */
  public static long startupDelay = 0;
  /**
   * Created in onCreate on the main thread, so every runnable posted through it runs on the UI
   * thread.
   */
  public Handler handler;

  public TextView difficultyText;

  public FrameLayout animationContainer;
  public FrameLayout fragmentContainer;

  public ImageView difficultyIcon;
  /**
   * Becomes true once an id 2000 ad has been placed in adContainer. From then on, undo clicks
   * schedule the container to slide back in.
   */
  public boolean slotAdShown = false;

  public View endGameView;
  public GetDiamondDialog getDiamondDialog;
  public HeartDialog heartDialog;
  /**
   * Cap on hearts for the regeneration timer, and the limit passed to HeartDialog. It is
   * overwritten from remote config in onCreate unless that read throws.
   */
  public static long heartLimit = 10;
  /**
   * Overwritten from remote config in onCreate unless that read throws, in which case it stays at
   * 5.
   */
  public static long undoLimit = 5;

  /**
   * Builds the whole screen. GamePrefs bookkeeping and theme choice must come before startGame,
   * because the board reads the cached piece theme. registerAdListener runs before the startup
   * task, so callbacks for ads shown during startup reach this activity.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hands the picker this activity. Image-pick results come back through onActivityResult with
    // request codes 60001 and 60002.
    AvatarPicker.getInstance().setActivity(this);
    handler = new Handler();
    setContentView(LayoutRes.torsavo_activity_main);
    rootView = findViewById(IdRes.v_root);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    // Compared with the stored KEY_LAST_APP_VERSION below to detect an upgrade.
    int currentVersionCode = AppInfo.getVersionCode(this);

    // A stored first-launch time of zero or less marks a first launch. The version is saved at the
    // same moment, so the next launch does not count as an upgrade.
    if (GamePrefs.getInstance().getFirstLaunchTime() <= 0) {
      GamePrefs.getInstance()
          .setFirstLaunchTime(System.currentTimeMillis());
      GamePrefs.getInstance().putInt("KEY_LAST_APP_VERSION", currentVersionCode);

      // Three analytics events go out one, two and three minutes after the first launch. They are
      // posted through GameUtils, not through this activity's handler.
      GameUtils.postDelayed(new Runnable() {
        @Override
        public void run() {
          TorsaVoGame.getInstance().logEvent("First_min_1", null);
        }
      }, 60 * 1000L);
      GameUtils.postDelayed(new Runnable() {
        @Override
        public void run() {
          TorsaVoGame.getInstance().logEvent("First_min_2", null);
        }
      }, 2 * 60 * 1000L);
      GameUtils.postDelayed(new Runnable() {
        @Override
        public void run() {
          TorsaVoGame.getInstance().logEvent("First_min_3", null);
        }
      }, 3 * 60 * 1000L);

    } else {
      // A missing key reads as 0, so any real version code counts as an upgrade.
      int lastVersionCode = GamePrefs.getInstance().getInt("KEY_LAST_APP_VERSION", 0);
      if (lastVersionCode < currentVersionCode) {
        GamePrefs.getInstance().putInt("KEY_LAST_APP_VERSION",
            currentVersionCode);
        // On upgrade, high scores are trimmed and the guide is marked finished, so upgrading users
        // skip the guide. A stored piece style that is no longer a known theme id is removed.
        GamePrefs.getInstance().trimAllHighScores();
        GamePrefs.getInstance().putBoolean("KEY_GUIDE_FINISHED", true);

        if (!PieceThemes.getAllThemeIds().contains(GamePrefs.getInstance().getPieceStyle())) {
          GamePrefs.getInstance().removeKey("PIECE_STYLE");
        }
      }
    }

    // Runs on every launch. If the stored style is not among the theme ids, including right after
    // the removal above, style id 3 is stored instead.
    if (!PieceThemes.getAllThemeIds().contains(GamePrefs.getInstance().getPieceStyle())) {
      GamePrefs.getInstance().setPieceStyle(3);
    }

    // Caches the piece map in a static field. updatePieceStyle compares a freshly fetched map
    // against this cached reference.
    PieceThemes.currentThemePieces = PieceThemes
        .getThemePieces(GamePrefs.getInstance().getPieceStyle());


    bottomToolbar = findViewById(IdRes.v_bottom_toolbar);
    adContainer = findViewById(IdRes.v_ad);

    // Registers the image and video source paths with GameBackground before any background is
    // shown. The background info table is filled earlier, in the static initializer at the end of
    // the class.
    GameBackground.setBkSources(BackgroundSources.imagePath, BackgroundSources.videoPath,
        29);
    background = findViewById(IdRes.v_background);
    background.setVideoView((BGVideoView) findViewById(IdRes.video_view));
    backgroundTheme = new BackgroundTheme(background, BackgroundSources.imagePath,
        BackgroundSources.videoPath);

    // showBg can show a different id from the one asked for. When it does, the shown id is saved,
    // so GamePrefs matches the screen.
    int oldId = GamePrefs.getInstance().getBackground();
    int newId = background.showBg(oldId);
    if (oldId != newId) {
      GamePrefs.getInstance().setBackground(newId);
    }
    animationContainer = findViewById(IdRes.v_root_animation_container);
    updateBackground();

    View newGameButton = findViewById(IdRes.v_new);
    newGameButton.setContentDescription(ResUtils.getString(StringIds.lib_new_game));
    newGameButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Starts a new game on the current board; no heart is charged and no new fragment is made.
        gameBoard.newGame(true, false);
      }
    });
    // The difficulty icon and text sit inside the new-game button. updateDifficulty shows one or
    // the other.
    difficultyIcon = newGameButton.findViewById(IdRes.iv_difficulty_customize);
    difficultyText = newGameButton.findViewById(IdRes.tv_difficulty);
    fragmentContainer = findViewById(IdRes.fragment_container);

    // A board size of 0 skips the heart charge, and false skips the ad, so the first board is
    // built at once. A color count of 0 makes updateDifficulty read the saved configuration.
    startGame(0, 0, 0, false);

    BadgeImageView menuBtn = findViewById(IdRes.iv_setting);
    menuBtn.setContentDescription(ResUtils.getString(StringIds.lib_menu_settings));
    // Sets the badge dots before the settings button gets its click listener.
    refreshBadges();
    menuBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final SettingsMenu menu = new SettingsMenu(GameActivity.this);
        menu.setDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            // The try block keeps a failing ad call or analytics call from escaping the dismiss
            // callback.
            try {
              // An ad for id 2004 is attempted only when the menu reports that a setting changed.
              if (menu.isSettingsChanged()) {
                TorsaVoConfig.getInstance()
                    .tryShowAd(new int[]{1, 0}, 2004);
              }
              Bundle b = new Bundle();
              b.putInt("sound_value", GamePrefs.getInstance().isSoundEnabled() ? 1 : 0);
              b.putInt("rival_value", GamePrefs.getInstance()
                  .getBoolean("KEY_ENABLE_CHALLENGE", true) ? 1 : 0);
              // How many times the challenge toggle was flipped while the menu was open, sent
              // together with the final on/off values.
              b.putInt("rival_changed", menu.getChallengeToggleCount());
              b.putInt("undo_value", GamePrefs.getInstance()
                  .getBoolean("KEY_ENABLE_UNDO", true) ? 1 : 0);
              TorsaVoGame.getInstance().logEvent("setting", b);

              // Badge state is checked again after the menu closes.
              refreshBadges();

            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
        menu.showMenu();
      }
    });

    final View themeView = findViewById(IdRes.iv_theme);
    themeView.setContentDescription(ResUtils.getString(StringIds.lib_menu_theme));
    themeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is created lazily. Its dismiss listener sets the field back to null, so each
        // opening after a dismiss builds a fresh dialog.
        if (themeDialog == null) {
          themeDialog = new TorsaVoThemeDialog(GameActivity.this);
          themeDialog.setOnDismissListener(
              new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                  // As with the settings menu, an id 2004 ad is attempted only when the dialog
                  // reports a change.
                  if (themeDialog.isNeedsRefresh()) {
                    TorsaVoConfig.getInstance()
                        .tryShowAd(new int[]{1, 0}, 2004);
                  }

                  Bundle b = new Bundle();
                  b.putInt("piece", GamePrefs.getInstance().getPieceStyle());
                  b.putInt("background", GamePrefs.getInstance().getBackground());
                  TorsaVoGame.getInstance().logEvent("theme", b);

                  themeDialog = null;
                }
              });
        }
        // The theme dialog is shown first. The daily reward, if it is due, opens on top of it, and
        // the return then skips the ad preload.
        themeDialog.show();

        // 显示每日登录奖励
        if (tryShowDailyReward()) {
          return;
        }

        // Requests a type 1, id 2004 ad only when none is already pending, so repeated clicks do
        // not stack requests.
        if (!TorsaVoConfig.getInstance()
            .hasPendingAd(1, 2004)) {
          TorsaVoConfig.getInstance()
              .requestPendingAd(1, 2004);
        }
      }
    });

    registerAdListener();
    // Fetches remote config. The reads that follow use whatever values the manager holds at this
    // moment.
    RemoteConfigManager.getInstance().fetch();
    // Default ball count: a remote value of 7 is kept, while 0, a negative number or 12 falls back
    // to 5.
    int ballCount = RemoteConfigManager.getInstance().getLong(
        ResUtils.getString(StringIds.torsavo_Default_Balls)).intValue();
    defaultBallCount = ballCount;
    if (ballCount <= 0 || ballCount > 9) {
      defaultBallCount = 5;
    }

    // Each limit is read in its own try block. A failed read leaves that limit at its default and
    // does not stop the other read.
    try {
      heartLimit = RemoteConfigManager.getInstance().getLong(
          ResUtils.getString(StringIds.torsavo_heart_num_limit));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      undoLimit = RemoteConfigManager.getInstance().getLong(
          ResUtils.getString(StringIds.torsavo_Undo_Max_Times));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Google Play popups are anchored to the root view.
    GooglePlayHelper.getInstance().setPopupView(findViewById(IdRes.v_root));


    // If the daily reward dialog opens instead, diamondDialogPending makes that dialog's dismiss
    // listener open the diamond dialog afterwards.
    findViewById(IdRes.v_diamond).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (tryShowDailyReward()) {
          diamondDialogPending = true;
        } else {
          showDiamondDialog();
          updateDiamondText();
        }
      }
    });

    findViewById(IdRes.v_heart).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showHeartDialog();
      }
    });
    heartText = findViewById(IdRes.tv_heart_num);
    heartTimeText = findViewById(IdRes.tv_heart_time);
    // updateNextHeartMillis(true) returns milliseconds. Dividing by 1000 gives the seconds that
    // formatDuration expects.
    heartTimeText.setText(DateUtils
        .formatDuration(HeartManager.getInstance().updateNextHeartMillis(true) / 1000));
    onHeartsChanged();
    diamondText = findViewById(IdRes.tv_diamond_num);
    // Also refreshes the undo bar of the board created above.
    updateDiamondText();

    endGameView = findViewById(IdRes.v_end_the_game);
    // Ends the current game on request: the board is blocked, game over is shown, and the button
    // slides out of view.
    endGameView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        gameBoard.blocked = true;
        gameBoard.showGameOver(true, false, false);
        hideEndGameView();
      }
    });

    startupDelay = RemoteConfigManager.getInstance()
        .getLong(ResUtils.getString(StringIds.torsavo_startup_time));
    // A pending type 4, id 2010 ad found at launch is cleared, and the startup delay becomes
    // exactly one second whatever remote config said.
    if (TorsaVoConfig.getInstance().hasPendingAd(4, 2010)) {
      TorsaVoConfig.getInstance().clearPendingAd(4, 2010);
      startupDelay = 1000;
    }

    // Runs at once when there is no delay; otherwise it is posted on the handler after
    // startupDelay.
    Runnable startupTask = new Runnable() {
      @Override
      public void run() {
        // The activity may have finished while the task waited for the delay.
        if (isFinishing()) {
          return;
        }

        // After a delay, the body runs only if gameBoard.getActivity() is non-null. With no delay
        // it always runs.
        if (startupDelay <= 0 || gameBoard.getActivity() != null) {
          final int launchTimes = GamePrefs.getInstance().getLaunchTimes();
          // The guide is shown on the first recorded launch, or whenever the guide has not been
          // marked finished.
          if (launchTimes <= 0 || !GamePrefs.getInstance()
              .getBoolean("KEY_GUIDE_FINISHED", false)) {
            SettingsMenu.showGuideDialog(GameActivity.this,
                ResUtils.getString(StringIds.lib_start_game),
                new DialogInterface.OnDismissListener() {
                  @Override
                  public void onDismiss(DialogInterface dialog) {
                    // In the guide path the launch count goes up only when the guide dialog is
                    // dismissed. Otherwise the else branch increments it at once.
                    GamePrefs.getInstance().setLaunchTimes(launchTimes + 1);

                    final Runnable afterGuideTask = new Runnable() {
                      @Override
                      public void run() {
                        gameBoard.showGuide();
                        animationContainer.setClickable(false);
                      }
                    };

                    // The one-time welcome reward. Its flag is saved before the animation starts,
                    // so a second dismiss cannot grant it again.
                    if (!GamePrefs.getInstance()
                        .getBoolean("KEY_REWARD_DIAMOND_AND_HEART", false)) {
                      GamePrefs.getInstance().putBoolean("KEY_REWARD_DIAMOND_AND_HEART",
                          true);
                      View target = findViewById(IdRes.iv_heart);
                      View targetDiamond = findViewById(IdRes.iv_diamond);
                      Rect rect = new Rect();
                      targetDiamond.getGlobalVisibleRect(rect);
                      // The animation container is made clickable to absorb touches while icons
                      // fly. afterGuideTask makes it non-clickable again.
                      animationContainer.setClickable(true);
                      // Icons fly from a rectangle at the container's centre, as wide as the
                      // diamond icon and as tall as the heart icon, to the diamond icon's
                      // on-screen bounds. The count passed is 10.
                      CellAnimations.animateIconFly(animationContainer,
                          new Rect(animationContainer.getWidth() / 2,
                              animationContainer.getHeight() / 2 - target.getHeight(),
                              animationContainer.getWidth() / 2 + targetDiamond.getWidth(),
                              animationContainer.getHeight() / 2), rect, 10, false);

                      // The balance is set to 10, not increased by 10.
                      GamePrefs.getInstance().setDiamondNum(10);
                      updateDiamondText();
                      onHeartsChanged();

                      // After 1800 ms, a heart is consumed for the guide game and then the guide
                      // starts. With no hearts, consumeHeart opens the heart dialog instead, and
                      // the guide still starts.
                      GameUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                          consumeHeart();

                          afterGuideTask.run();
                        }
                      }, 1800);
                    } else {
                      afterGuideTask.run();
                    }

                  }
                });
            // The guide level loads right away, while the start dialog is still on screen.
            gameBoard.loadGuideLevel();
            // Stops dailyRewardTask from showing anything, and stops onResume from scheduling it,
            // for the rest of this activity's life.
            guideShown = true;
          } else {
            GamePrefs.getInstance().setLaunchTimes(launchTimes + 1);
          }

          // A remote value of 0 always runs the network check. A positive N runs it only once N
          // whole hours have passed since the first launch. For N = 24, a first launch 30 hours
          // ago gives 30 >= 24, so it runs. A negative value never runs it.
          long networkRemoteTime = RemoteConfigManager.getInstance()
              .getLong(ResUtils.getString(StringIds.torsavo_start_network_dlg_time));
          if (networkRemoteTime == 0 || (networkRemoteTime > 0 && Math
              .abs(System.currentTimeMillis() - GamePrefs.getInstance().getFirstLaunchTime())
              / (1000 * 60 * 60) >= networkRemoteTime)) {
            networkCheckTask.run();
          }

          // The policy dialog is handled 300 ms later, and only if the activity has not finished
          // by then.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (isFinishing()) {
                return;
              }

              // Copies the persisted shown flag into PolicyManager before asking it to show the
              // dialog.
              if (GamePrefs.getInstance().isPolicyDialogShown()) {
                PolicyManager.getInstance().setPolicyShown(true);
              }

              // The first callback marks the policy dialog as on screen, so onResume does not
              // schedule the daily reward. The second clears the flag and posts the reward 300 ms
              // later, removing any earlier post so only one stays queued.
              PolicyManager.getInstance().showPolicyDialog(GameActivity.this, "play", new Runnable() {
                @Override
                public void run() {
                  policyDialogShowing = true;
                }
              }, new Runnable() {
                @Override
                public void run() {
                  // 延迟弹出每日奖励
                  policyDialogShowing = false;
                  MainThreadUtils.removeFromMainThread(dailyRewardTask);
                  MainThreadUtils.runOnMainThreadDelayed(dailyRewardTask, 300);
                }
              });
            }
          }, 300);
        }
      }
    };

    if (startupDelay > 0) {
      handler.postDelayed(startupTask, startupDelay);
    } else {
      startupTask.run();
    }

    // With a delay, the root stays invisible and then fades in over 300 ms. This happens after the
    // same delay as the startup task.
    if (startupDelay > 0) {
      rootView.setVisibility(View.INVISIBLE);
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          rootView.setVisibility(View.VISIBLE);
          AlphaAnimation anim = new AlphaAnimation(0, 1);
          anim.setDuration(300);
          rootView.startAnimation(anim);
        }
      }, startupDelay);
    }
  }

  /**
   * Runs dailyRewardTask right away only when no reward day has ever been saved and the network is
   * up. True means the task was run, not that its dialog appeared. Callers use true to hold back
   * their own dialog.
   */
  public final boolean tryShowDailyReward() {
    if (!GamePrefs.getInstance().hasKey("KEY_SAVED_REWARD_DAYS")) {
      if (!NetworkUtils.isNetworkConnected(this)) {
        return false;
      }

      dailyRewardTask.run();

      return true;
    }
    return false;
  }

  /**
   * Removes the same listener instance that registerAdListener added, so the shared TorsaVoConfig
   * stops calling into this activity.
   */
  @Override
  public void onDestroy() {
    TorsaVoConfig.getInstance().removeAdListener(adEventListener);
    super.onDestroy();
  }

  /**
   * Charges one heart: a count of 3 becomes 2 and the label is refreshed. At zero or below,
   * nothing is charged, the heart dialog opens and false is returned.
   */
  public boolean consumeHeart() {
    long num = HeartManager.getInstance().getHeartCount();
    if (num <= 0) {
      showHeartDialog();
      return false;
    }
    HeartManager.getInstance().setHeartCount(num - 1);
    onHeartsChanged();
    return true;
  }

  /**
   * A positive board size costs one heart, and without a heart the call does nothing. The heart is
   * charged before any ad plays, even when the swap waits for that ad.
   */
  public void startGame(final int boardSize, final int colorCount,
      final int quantityToBurn, boolean showInterstitialAd) {
    if (boardSize > 0) {
      if (!consumeHeart()) {
        return;
      }
    }

    Runnable swapBoardTask = new Runnable() {
      @Override
      public void run() {
        // The old board reports its end, stops autosaving and stops its timer before the new board
        // replaces it.
        if (gameBoard != null) {
          gameBoard.reportGameEnd();
          gameBoard.setAutoSave(false);
          gameBoard.stopTimer();
        }

        gameBoard =
            GameFragment.newInstance(GameActivity.this, boardSize, colorCount,
                quantityToBurn);
        // The container is emptied before the new board's view is inflated into it, so only one
        // board view is present.
        fragmentContainer.removeAllViews();
        gameBoard.createGameView(LayoutInflater.from(GameActivity.this), fragmentContainer);
        gameBoard.bindViews(rootView);
        // After an id 2000 ad has been shown, each undo click restarts the three-second timer that
        // slides the ad container back in.
        gameBoard.setUndoListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (slotAdShown) {
              scheduleShowAdContainer();
            }
          }
        });
        updateDifficulty(colorCount, boardSize, quantityToBurn);
      }
    };

    // When an id 2003 ad actually shows, the swap is parked in pendingAction, and onAdClosed for
    // id 2003 posts it. Otherwise the swap runs at once.
    if (showInterstitialAd && TorsaVoConfig.getInstance()
        .tryShowAd(new int[]{1, 0}, 2003)) {
      pendingAction = swapBoardTask;
    } else {
      swapBoardTask.run();
    }
  }

  /**
   * Hides the button, then slides it left by its own width over 400 ms. Only a visible view is
   * animated.
   */
  public void hideEndGameView() {
    if (endGameView.getVisibility() == View.VISIBLE) {
      endGameView.setVisibility(View.INVISIBLE);

      TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
          Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0,
          Animation.RELATIVE_TO_SELF, 0);
      translateAnimation.setDuration(400);
      endGameView.startAnimation(translateAnimation);
    }
  }

  /**
   * Binds this activity to the ad manager and adds adEventListener. onDestroy removes it again.
   */
  public final void registerAdListener() {
    TorsaVoConfig.getInstance().bindActivity(this);
    TorsaVoConfig.getInstance().addAdListener(adEventListener);
  }

  /**
   * Each flag is raised by onAdRewarded and cleared in onAdClosed when the reward for that id is
   * granted.
   */
  public boolean diamondAdPending = false;
  public boolean doubleRewardAdPending = false;
  public boolean heartAdPending = false;
  public boolean getDiamondAdPending = false;

  public AdListener adEventListener = new AdListener() {
    @Override
    public void onAdRewarded(int type, int id) {
      // Only type 0 rewards raise a flag. The reward itself waits for onAdClosed. Id 2007 is the
      // diamond dialog's ad, 2011 the heart dialog's, 2009 and 2008 the other two reward paths.
      if (type == 0) {
        if (id == 2007) {
          diamondAdPending = true;
        } else if (id == 2008) {
          doubleRewardAdPending = true;
        } else if (id == 2011) {
          heartAdPending = true;
        } else if (id == 2009) {
          getDiamondAdPending = true;
        }
      }
    }

    @Override
    public void onAdRequested(int type, int id) {
      if (TorsaVoConfig.getInstance() != null) {
        if (id == 2000) {
          // Once slotAdShown is set, further id 2000 requests are ignored for this activity.
          if (slotAdShown) {
            return;
          }
          // The id 2000 ad is placed in adContainer. For type 3 the container's bottom and side
          // margins are set to 0. A container that actually receives an ad is marked and slid in.
          if (TorsaVoConfig.getInstance().showAdInContainer(adContainer, type, id)) {
            if (type == 3) {
              FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adContainer.getLayoutParams();
              lp.bottomMargin = 0;
              lp.leftMargin = lp.rightMargin = 0;
            }
            slotAdShown = true;

            showAdContainer();
          }
        } else if (type == 4) {
          // For type 4 requests while the root is still hidden during startup, a posted check
          // clears the pending type 4, id 2010 ad if the root is still not visible.
          if (rootView.getVisibility() != View.VISIBLE) {
            handler.post(new Runnable() {
              @Override
              public void run() {
                if (rootView.getVisibility() != View.VISIBLE) {
                  TorsaVoConfig.getInstance()
                      .clearPendingAd(4, 2010);
                }
              }
            });
          }
        }
      }
    }

    @Override
    public void onAdOpened(int type, int id) {

    }

    @Override
    public void onAdStarted(int type, int id) {
      // Both start and finish are passed on to AdHelper along with this listener.
      AdHelper.notifyStarted(this, type, id);
    }

    @Override
    public void onAdFinished(int type, int id) {
      AdHelper.notifyFinished(this, type, id);
    }

    @Override
    public void onAdFailed(int type, int id) {
    }

    // Only the first branch whose id matches can run. Rewards are granted 500 ms after the close
    // through GameUtils, except the double reward, which is applied at once.
    @Override
    public void onAdClosed(int type, int id) {
      // a reward is granted when it was earned or the ad type is 1
      if ((diamondAdPending || type == 1) && id == 2007) {
        diamondAdPending = false;
        GameUtils.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Records when the diamond ad was last watched, then grants 2 through CoinHelper with
            // the view-ad label.
            GamePrefs.getInstance()
                .putLong("KEY_LAST_DIAMOND_AD_TIME", System.currentTimeMillis());
            CoinHelper.grantCoins(GameActivity.this, ResUtils.getString(
                StringIds.lib_view_ad), 2);
          }
        }, 500);
      } else if ((heartAdPending || type == 1) && id == 2011) {
        heartAdPending = false;
        GameUtils.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Runs a HeartGrant for 1 heart, adds 1 to HeartManager's count, refreshes the label
            // and closes any open heart dialog.
            HeartGrant task = new HeartGrant(GameActivity.this,
                ResUtils.getString(StringIds.lib_view_ad), 1);
            task.execute();
            HeartManager.getInstance()
                .setHeartCount(HeartManager.getInstance().getHeartCount() + 1);
            onHeartsChanged();

            if (heartDialog != null && heartDialog.isShowing()) {
              heartDialog.dismiss();
            }
          }
        }, 500);

      } else if ((getDiamondAdPending || type == 1) && id == 2009) {
        getDiamondAdPending = false;
        GameUtils.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Grants 5 diamonds, closes the get-diamond dialog if it is open and refreshes the
            // undo bar, which shows the balance.
            DiamondHelper
                .grantDiamonds(GameActivity.this, ResUtils.getString(
                    StringIds.lib_view_ad),
                    5, true);
            if (getDiamondDialog != null && getDiamondDialog.isShowing()) {
              getDiamondDialog.dismiss();
            }

            refreshUndoBar();
          }
        }, 500);

      } else if ((doubleRewardAdPending || type == 1) && id == 2008) {
        doubleRewardAdPending = false;

        gameBoard.applyDoubleReward();
      } else if (id == 2003) {
        if (pendingAction != null) {
          GameUtils.post(pendingAction);
          pendingAction = null;
        } else if (gameBoard != null) {
          gameBoard.resetGame();
        }
      }
    }
  };

  public void refreshAvatarThumb() {
    // Passes straight to the current board, which must already exist.
    gameBoard.refreshThumb();
  }

  /**
   * Last step of an avatar save, whatever its outcome: hides the loading view shown when the save
   * started.
   */
  public void onAvatarSaveDone() {
    hideLoading();
  }

  public void updateBackground() {
    background.showBg(GamePrefs.getInstance().getBackground());
  }

  /**
   * The board is redrawn only when getThemePieces returns a different map reference from the
   * cached one.
   */
  public void updatePieceStyle() {
    HashMap<Integer, Integer> newPieces = PieceThemes
        .getThemePieces(GamePrefs.getInstance().getPieceStyle());
    if (PieceThemes.currentThemePieces != newPieces) {
      PieceThemes.currentThemePieces = newPieces;
      gameBoard.refreshBoard();
    }
  }

  /**
   * Cleared by onActivityResult, so a resume after returning from a picker or sign-in does not
   * schedule the daily reward.
   */
  public boolean firstResume = true;

  /**
   * Cancels any queued daily reward, then routes by request code: 9001 to Google Play, 801 with a
   * result to the background picker, 60001 and 60002 with a result to the avatar picker.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    firstResume = false;
    GameUtils.cancelPost(dailyRewardTask);

    if (requestCode == 9001) {
      GooglePlayHelper.getInstance().onActivityResult(this, requestCode, resultCode, data);
    } else if (requestCode == 801 && resultCode == Activity.RESULT_OK
        && data != null) {
      // The loading view stays up until applyPickedBackground calls its third runnable, which
      // hides it and tries an id 2004 ad.
      showLoading();

      if (themeDialog != null && themeDialog.isDialogShowing()) {
        themeDialog.dismiss();
      }

      // Each of the first two callbacks saves a fixed background id, 99999 or 99998, and redraws.
      // The last argument is the id that was set before the pick.
      backgroundTheme.applyPickedBackground(data, new Runnable() {
        @Override
        public void run() {
          GamePrefs.getInstance().setBackground(99999);
          updateBackground();
        }
      }, new Runnable() {
        @Override
        public void run() {
          GamePrefs.getInstance().setBackground(99998);
          updateBackground();
        }
      }, new Runnable() {
        @Override
        public void run() {
          hideLoading();
          // 弹出广告
          TorsaVoConfig.getInstance()
              .tryShowAd(new int[]{1, 0}, 2004);
        }
      }, GamePrefs.getInstance().getBackground());
    } else if ((requestCode == 60001 || requestCode == 60002)) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        AvatarPicker.getInstance().onImagePicked(requestCode, data);
      }
    }
  }


  /**
   * Back presses are ignored while the board reports an ad on screen.
   */
  @Override
  public void onBackPressed() {
    if (gameBoard != null && gameBoard.isAdShown()) {
      return;
    }
    super.onBackPressed();
  }

  /**
   * The board saves before the activity pauses. Any queued daily reward is cancelled, and the
   * heart recovery state is saved.
   */
  @Override
  public void onPause() {
    if (gameBoard != null) {
      gameBoard.saveState();
    }
    super.onPause();
    TorsaVoConfig.getInstance().pauseAds();

    GameUtils.cancelPost(dailyRewardTask);

    HeartManager.getInstance().saveRecoveryState();
  }

  /**
   * The board resumes before super.onResume. The heart timer is brought up to date with
   * updateNextHeartMillis(true) before the label is refreshed.
   */
  @Override
  public void onResume() {
    if (gameBoard != null) {
      gameBoard.resumeGame();
    }
    super.onResume();
    HeartManager.getInstance().updateNextHeartMillis(true);
    onHeartsChanged();
    TorsaVoConfig.getInstance().resumeAds();

    GooglePlayHelper.getInstance().signInSilently(this, false);

    // The daily reward is scheduled here only on the first resume, and only while neither the
    // guide nor the policy dialog holds the screen. It waits the startup delay plus one second.
    if (!policyDialogShowing && !guideShown && firstResume) {
      GameUtils.cancelPost(dailyRewardTask);
      GameUtils.postDelayed(dailyRewardTask, startupDelay + 1000);
    }
  }

  /**
   * Board swap that startGame deferred behind an id 2003 ad. onAdClosed posts it once and then
   * clears it.
   */
  public Runnable pendingAction;

  public Runnable showAdContainerTask = new Runnable() {
    @Override
    public void run() {
      showAdContainer();
    }
  };

  /**
   * Each call restarts a 3-second countdown, after which showAdContainerTask runs showAdContainer;
   * repeated calls keep pushing it back.
   */
  public final void scheduleShowAdContainer() {
    handler.removeCallbacks(showAdContainerTask);
    handler.postDelayed(showAdContainerTask, 3 * 1000);
  }

  /**
   * Works only when the container is attached and not yet visible. It then slides up from one
   * own-height below its spot over 200 ms, slowing as it lands.
   */
  public void showAdContainer() {
    if (adContainer != null && adContainer.getParent() != null
        && adContainer.getVisibility() != View.VISIBLE) {
      adContainer.setVisibility(View.VISIBLE);

      TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
          0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f,
          Animation.RELATIVE_TO_SELF, 0);
      translateAnimation.setDuration(200);
      translateAnimation.setInterpolator(new DecelerateInterpolator());
      adContainer.startAnimation(translateAnimation);
    }
  }

  public void showDiamondDialog() {
    long lastTime = GamePrefs.getInstance().getLong("KEY_LAST_DIAMOND_AD_TIME", 0);
    // The watch-ad entry is offered only when an id 2007 ad is available. Otherwise the dialog
    // shows the waiting text instead.
    boolean showDiamondItem =
        Math.abs(System.currentTimeMillis() - lastTime) >= 0 && TorsaVoConfig.getInstance()
            .isAdAvailable(new int[]{0, 1},
                2007);
    List<DiamondDialog.RewardItem> items = new ArrayList<>();

    items.add(
        new DiamondDialog.RewardItem(ResUtils.getString(StringIds.lib_first_game),
            "+10"));
    items.add(
        new DiamondDialog.RewardItem(ResUtils.getString(StringIds.lib_text_login_everyday),
            "+1~+5"));
    items.add(
        new DiamondDialog.RewardItem(ResUtils.getString(StringIds.lib_new_highscore), "+1"));

    final DiamondDialog dialog = new DiamondDialog(this,
        ResUtils.getString(StringIds.lib_diamond),
        ResUtils.getString(StringIds.lib_current),
        GamePrefs.getInstance().getDiamondNum(),
        ResUtils.getString(StringIds.lib_diamond_desc),
        items, showDiamondItem);

    if (showDiamondItem) {
      dialog.showDiamondsOnly(2, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The dialog closes only if the ad really showed. Otherwise a try-later toast appears.
          // The click is logged either way.
          boolean show = TorsaVoConfig.getInstance()
              .tryShowAd(new int[]{0, 1},
                  2007);

          Bundle bundle = new Bundle();
          bundle.putString("ad_shown", show ? "1" : "0");
          TorsaVoGame.getInstance().logEvent("click_diamond_page_video", bundle);

          if (show) {
            dialog.dismiss();
          } else {
            ToastUtils.showToastResource(StringIds.lib_try_later, Toast.LENGTH_LONG);
          }
        }
      });
    } else {
      dialog.showVideoUnavailable(ResUtils.getString(StringIds.lib_waiting));
    }

    dialog.show();
  }

  /**
   * Mirror of hideEndGameView: it slides in from one own-width to the left over 600 ms.
   */
  public void showEndGameView() {
    if (endGameView.getVisibility() != View.VISIBLE) {
      endGameView.setVisibility(View.VISIBLE);

      TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
          -1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
          Animation.RELATIVE_TO_SELF, 0);
      translateAnimation.setDuration(600);
      endGameView.startAnimation(translateAnimation);
    }
  }

  /**
   * Any open heart dialog is dismissed first. The new one gets the current count, the next-heart
   * countdown, heartLimit and whether an id 2011 ad is ready.
   */
  public void showHeartDialog() {
    if (heartDialog != null) {
      heartDialog.dismiss();
    }

    final boolean adAvailable = TorsaVoConfig.getInstance()
        .isAdAvailable(new int[]{0, 1},
            2011);

    heartDialog = new HeartDialog(this, HeartManager.getInstance().getHeartCount(),
        HeartManager.getInstance().updateNextHeartMillis(false), heartLimit, adAvailable);
    heartDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        heartDialog = null;
      }
    });
    heartDialog.setFirstConfirmListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        boolean show = TorsaVoConfig.getInstance()
            .tryShowAd(new int[]{0, 1},
                2011);

        Bundle bundle = new Bundle();
        bundle.putString("ad_shown", show ? "1" : "0");
        TorsaVoGame.getInstance().logEvent("click_heart_page_video", bundle);

        if (show) {
          heartDialog.dismiss();
        } else {
          ToastUtils.showToastResource(StringIds.lib_try_later,
              Toast.LENGTH_LONG);
        }
      }
    });
    heartDialog.setSecondConfirmListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Buys one heart for 2: a balance of 5 becomes 3 and the dialog refreshes. Below 2, the
        // diamond dialog opens instead.
        if (GamePrefs.getInstance().getDiamondNum() >= 2) {
          CoinHelper.spendCoins(GameActivity.this, 2);
          HeartManager.getInstance()
              .setHeartCount(HeartManager.getInstance().getHeartCount() + 1);
          onHeartsChanged();
          heartDialog.refreshState(HeartManager.getInstance().getHeartCount(),
              HeartManager.getInstance().updateNextHeartMillis(false));
        } else {
          showDiamondDialog();
        }
      }
    });
    heartDialog.show();
  }

  /**
   * The saved star value is handed to the rate dialog. Ratings save the star and log it; a cancel
   * logs star 0.
   */
  public void requestRating() {
    ReviewDialog.showRateDialog(this,
        GamePrefs.getInstance().getInt("KEY_STAR", 0),
        new ReviewDialog.ReviewListener() {
          @Override
          public void onRated(int star) {
            GamePrefs.getInstance().putInt("KEY_STAR", star);
            Bundle b = new Bundle();
            b.putString("country", MainThreadUtils.getCountryCode(AppConfig.application));
            b.putInt("star", star);
            TorsaVoGame.getInstance().logEvent("review", b);
          }

          @Override
          public void onCancel() {
            Bundle b = new Bundle();
            b.putString("country", MainThreadUtils.getCountryCode(AppConfig.application));
            b.putInt("star", 0);
            TorsaVoGame.getInstance().logEvent("review", b);
          }
        }, new Runnable() {
          @Override
          public void run() {
            // The counter is read before it is incremented, so openRating runs only on the first
            // three clicks (counts 0, 1 and 2).
            int clickTimes = GamePrefs.getInstance().getInt("KEY_RATE_CLICK_TIMES", 0);
            GamePrefs.getInstance().putInt("KEY_RATE_CLICK_TIMES", clickTimes + 1);
            if (clickTimes < 3) {
              TorsaVoConfig.getInstance().openRating();
            }
          }
        });
  }

  /**
   * Any earlier get-diamond dialog is dismissed before a new one replaces it.
   */
  public void showGetDiamondDialog() {
    if (getDiamondDialog != null) {
      getDiamondDialog.dismiss();
    }

    getDiamondDialog = new GetDiamondDialog(this);
    getDiamondDialog.show();
  }

  /**
   * Each call counts down one second. At or above heartLimit, the countdown is held at 600
   * seconds. Otherwise, when 1500 ms remain, one call leaves 500 and shows 0 seconds; the next
   * drops to -500, adds a heart and restarts at 600000 ms.
   */
  public void updateHeartTimer() {
    if (HeartManager.getInstance().getHeartCount() >= heartLimit) {
      HeartManager.getInstance().setNextHeartMillis(600 * 1000L, false);
      heartTimeText.setText(DateUtils.formatDuration(600));
      if (heartDialog != null) {
        heartDialog.refreshState(HeartManager.getInstance().getHeartCount(),
            600 * 1000L);
      }
      return;
    }

    // A stored value of 0 or less skips the one-second subtraction and goes straight to the heart
    // grant.
    long millis = HeartManager.getInstance().updateNextHeartMillis(false);
    if (millis > 0) {
      millis -= 1000;
      heartTimeText.setText(DateUtils.formatDuration(millis / 1000));
    }

    if (millis <= 0) {
      long currentNum = HeartManager.getInstance().getHeartCount();
      if (currentNum < heartLimit) {
        HeartManager.getInstance().setHeartCount(currentNum + 1);
        heartTimeText.setText(DateUtils.formatDuration(600));
        millis = 600 * 1000L;
      }
      // Below the cap, millis has just been reset to 600000. The other branch stores the
      // decremented value.
      HeartManager.getInstance().setNextHeartMillis(millis, false);
      onHeartsChanged();
    } else {
      HeartManager.getInstance().setNextHeartMillis(millis, false);
    }

    if (heartDialog != null) {
      heartDialog.refreshState(HeartManager.getInstance().getHeartCount(), millis);
    }
  }

  public void updateDiamondText() {
    if (diamondText != null) {
      diamondText.setText(GamePrefs.getInstance().getDiamondNum() + "");
    }
    // The undo bar shows the same balance.
    if (gameBoard != null) {
      gameBoard.refreshUndo(true);
    }
  }

  /**
   * When the game badge is on, the game icon shows, with a dot if enabled. Tapping it turns the
   * dot off, opens the announcement, records the view and checks the badges again. Otherwise the
   * game icon is hidden and the dot moves to the settings icon.
   */
  public final void refreshBadges() {
    BadgeImageView gameIcon = findViewById(IdRes.iv_game_icon);
    if (AdConfigApplier.isGameBadgeShown()) {
      gameIcon.setVisibility(View.VISIBLE);
      if (AdConfigApplier.isDotEnabled()) {
        gameIcon.setShowDot(true);
        gameIcon.setDotIcon(ResUtils.getBitmap(DrawableIds.lib_dot),
            DensityUtils.dpToPx(8), DensityUtils.dpToPx(6), DensityUtils.dpToPx(2));
      } else {
        gameIcon.setShowDot(false);
      }

      gameIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          AdConfigApplier.setDotEnabled(false);
          AppInfo.openAnnouncement(GameActivity.this);

          AdConfigApplier.onBadgeViewed();

          refreshBadges();
        }
      });
    } else {
      gameIcon.setVisibility(View.GONE);
      BadgeImageView settingIcon = findViewById(IdRes.iv_setting);
      if (AdConfigApplier.isSettingsBadgeShown() && AdConfigApplier.isDotEnabled()) {
        settingIcon.setShowDot(true);
        settingIcon.setDotIcon(ResUtils.getBitmap(DrawableIds.lib_dot),
            DensityUtils.dpToPx(8), DensityUtils.dpToPx(6), DensityUtils.dpToPx(6));
      } else {
        settingIcon.setShowDot(false);
      }
    }
  }

  /**
   * A color count of 0 means the saved configuration, so all three values are read back from
   * GamePrefs.
   */
  public final void updateDifficulty(int colorCount, int boardSize,
      int quantityToBurn) {
    if (colorCount == 0) {
      colorCount = GamePrefs.getInstance().getColorCount();
      boardSize = GamePrefs.getInstance().getBoardSize();
      quantityToBurn = GamePrefs.getInstance().getQuantityToBurn();
    }

    // For a custom configuration, the icon shows with empty text; otherwise, the color count
    // replaces the icon.
    if (GamePrefs.getInstance().isCustomConfig(colorCount, boardSize, quantityToBurn)) {
      if (difficultyText != null) {
        difficultyText.setText("");
        difficultyIcon.setVisibility(View.VISIBLE);
      }
    } else {
      if (difficultyText != null) {
        difficultyText.setText(colorCount + "");
        difficultyIcon.setVisibility(View.INVISIBLE);
      }
    }
  }

  public void refreshUndoBar() {
    if (gameBoard != null) {
      gameBoard.refreshUndo(true);
    }
  }

  /**
   * The login streak is a dash-joined list of day numbers under KEY_SAVED_REWARD_DAYS. The reward
   * day is the list length plus one: an empty list gives 1, and two entries give 3.
   */
  public Runnable dailyRewardTask = new Runnable() {
    @Override
    public void run() {
      // Nothing is shown while the guide has the screen or the device is offline.
      if (guideShown) {
        return;
      }

      if (!NetworkUtils.isNetworkConnected(GameActivity.this)) {
        return;
      }

      long nowDate = DateUtils.toDateInt(System.currentTimeMillis());

      String savedDates =
          GamePrefs.getInstance().getString("KEY_SAVED_REWARD_DAYS", "");
      String[] dates = savedDates.split("-");
      int days = TextUtils.isEmpty(savedDates) ? 1 : dates.length + 1;

      // A gap of more than one day since the last saved entry resets the streak to day 1. If the
      // saved day cannot be parsed, the counted day is kept.
      if (days >= 2) {
        try {
          long lastDays =
              DateUtils.daysBetween(nowDate + "", dates[dates.length - 1]);
          if (lastDays > 1) {
            // 中断超过一天，重置
            days = 1;
          }
        } catch (ParseException e) {

        }
      }

      try {
        // If today's number already appears in the list, the reward has been claimed and nothing
        // happens.
        if (savedDates.contains(nowDate + "")) {
          // 已经领取
          return;
        }

        // After seven days the cycle starts again: day 8 becomes day 1.
        if (days >= 8) {
          days = 1;
        }

        if (days <= 7) {
          final List<Integer> points = new ArrayList<>();
          List<String> descs = new ArrayList<>();
          // Rewards for days 1 to 7, in order: 1, 2, 5, 3, 4, 5, 5. Day 3 pays 5, for example.
          points.add(1);
          points.add(2);
          points.add(5);
          points.add(3);
          points.add(4);
          points.add(5);
          points.add(5);
          for (int i = 0; i < 7; ++i) {
            descs.add(
                ResUtils.getFormattedString(StringIds.lib_day_ordinal, i + 1));
          }
          final DailyLoginDialog loginDialog = new DailyLoginDialog(GameActivity.this,
              ResUtils.getString(StringIds.lib_text_login_everyday),
              days, points, descs);
          List<Integer> heartDays = new ArrayList<>();
          // Days 3 and 7 are passed to the dialog as heart days. On dismiss, the dialog's
          // isHeartReward decides between hearts and coins.
          heartDays.add(3);
          heartDays.add(7);
          loginDialog.setHeartDays(heartDays);
          loginDialog
              .setPositiveButton(ResUtils.getString(StringIds.lib_button_confirm),
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      loginDialog.dismiss();
                    }
                  });
          loginDialog.setDayTextColor(ResUtils.getColor(ColorIds.white));

          final int selectedDay = days;
          loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              // Pays the amount for the chosen day as hearts or coins. Any diamond dialog the user
              // asked for while this dialog was up opens next. Icons then fly from the dialog to
              // the heart or diamond icon.
              int amount = points.get(selectedDay - 1);
              if (loginDialog.isHeartReward()) {
                HeartManager.getInstance().addHearts(GameActivity.this,
                    ResUtils.getString(
                        StringIds.lib_text_login_everyday), amount);
              } else {
                CoinHelper.grantCoins(GameActivity.this,
                    ResUtils.getString(
                        StringIds.lib_text_login_everyday), amount);
              }

              if (diamondDialogPending) {
                diamondDialogPending = false;
                showDiamondDialog();
              }

              View target = loginDialog.isHeartReward() ? findViewById(IdRes.iv_heart)
                  : findViewById(IdRes.iv_diamond);
              Rect rect = new Rect();
              target.getGlobalVisibleRect(rect);
              CellAnimations
                  .animateIconFly(animationContainer, loginDialog.getScreenBounds(), rect, amount,
                      loginDialog.isHeartReward());
            }
          });

          loginDialog.show();

          // Day 1 replaces the whole list with today, which restarts the streak. Any later day
          // appends a dash and today.
          if (days == 1) {
            GamePrefs.getInstance().putString("KEY_SAVED_REWARD_DAYS", nowDate + "");
          } else {
            GamePrefs.getInstance().putString("KEY_SAVED_REWARD_DAYS",
                savedDates + (!TextUtils.isEmpty(savedDates) ? "-"
                    : "") + nowDate);
          }
        }

      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  };

  /**
   * Set when the diamond button was pressed while the daily reward dialog opened; the reward
   * dialog's dismiss listener clears it and opens the diamond dialog.
   */
  public boolean diamondDialogPending = false;
  public boolean guideShown = false;
  public boolean policyDialogShowing = false;

  /**
   * Shown only when offline. A positive remote skip time, in milliseconds, keeps the dialog
   * non-cancellable with its button disabled until that time passes.
   */
  public Runnable networkCheckTask = new Runnable() {
    @Override
    public void run() {
      try {
        if (!NetworkUtils.isNetworkConnected(GameActivity.this)) {
          final NoNetworkDialog dialog = new NoNetworkDialog(GameActivity.this,
              ResUtils.getString(StringIds.lib_no_network_feature),
              ResUtils.getString(
                  StringIds.lib_button_continue));
          dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
          });
          dialog.show();
          final long skipTime = RemoteConfigManager.getInstance()
              .getLong(ResUtils.getString(StringIds.torsavo_network_dlg_skip_button_time));

          if (skipTime > 0) {
            dialog.setCancelable(false);
            dialog.setConfirmEnabled(false);

            GameUtils.postDelayed(new Runnable() {
              @Override
              public void run() {
                dialog.setCancelable(true);
                dialog.setConfirmEnabled(true);
              }
            }, skipTime);
          }

          TorsaVoGame.getInstance().logEvent("no_network", null);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  /**
   * HeartManager listener callback, also called directly after every local heart change. It copies
   * the count into the label once the label exists.
   */
  @Override
  public void onHeartsChanged() {
    if (heartText != null) {
      heartText.setText(HeartManager.getInstance().getHeartCount() + "");
    }
  }

  static {
    // Runs at class load, before onCreate calls showBg. Each background id is mapped to its full
    // image and its thumbnail drawable.
    GameBackground.putBgInfo(1, new int[]{DrawableIds.lib2_bg_01, DrawableIds.lib2_bg_01_thumbnail});
    GameBackground.putBgInfo(15, new int[]{DrawableIds.lib2_bg_15, DrawableIds.lib2_bg_15_thumbnail});
    GameBackground.putBgInfo(12, new int[]{DrawableIds.lib2_bg_12, DrawableIds.lib2_bg_12_thumbnail});
    GameBackground.putBgInfo(16, new int[]{DrawableIds.lib2_bg_16, DrawableIds.lib2_bg_16_thumbnail});
    GameBackground.putBgInfo(14, new int[]{DrawableIds.lib2_bg_14, DrawableIds.lib2_bg_14_thumbnail});
    GameBackground.putBgInfo(53, new int[]{DrawableIds.lib2_bg_53, DrawableIds.lib2_bg_53_thumbnail});
    GameBackground.putBgInfo(29, new int[]{DrawableIds.lib2_bg_29, DrawableIds.lib2_bg_29_thumbnail});
    GameBackground.putBgInfo(31, new int[]{DrawableIds.lib2_bg_31, DrawableIds.lib2_bg_31_thumbnail});
    GameBackground.putBgInfo(4, new int[]{DrawableIds.lib2_bg_04, DrawableIds.lib2_bg_04_thumbnail});
    GameBackground.putBgInfo(3, new int[]{DrawableIds.lib2_bg_03, DrawableIds.lib2_bg_03_thumbnail});
    GameBackground.putBgInfo(7, new int[]{DrawableIds.lib2_bg_07, DrawableIds.lib2_bg_07_thumbnail});
    GameBackground.putBgInfo(30, new int[]{DrawableIds.lib2_bg_30, DrawableIds.lib2_bg_30_thumbnail});
    GameBackground.putBgInfo(32, new int[]{DrawableIds.lib2_bg_32, DrawableIds.lib2_bg_32_thumbnail});
    GameBackground.putBgInfo(25, new int[]{DrawableIds.lib2_bg_25, DrawableIds.lib2_bg_25_thumbnail});
    GameBackground.putBgInfo(33, new int[]{DrawableIds.lib2_bg_33, DrawableIds.lib2_bg_33_thumbnail});
    GameBackground.putBgInfo(34, new int[]{DrawableIds.lib2_bg_34, DrawableIds.lib2_bg_34_thumbnail});
  }
}
