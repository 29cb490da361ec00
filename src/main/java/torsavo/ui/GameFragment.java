/*
 * Runs one round of a line-clearing ball game on a square grid of CellView cells. The player
 * selects a ball and moves it along a path to a free cell, and each animated move either clears a
 * line and scores or spawns the next three balls. newInstance calls restoreState to load settings
 * or a saved game, and bindViews must then build the grid before any move, undo or guide call.
 * Public fields such as cells, selectedPosition, scoreBox, undoSnapshot, blocked and inputEnabled
 * are shared by all handlers. A round ends through showGameOver and showGameOverDialog, possibly
 * via an interstitial and a record celebration, and returns to newGame and resetGame.
 */
package torsavo.ui;

import app.dialog.ReviewDialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galnono.android.game.torsavo.activity.GameActivity;
import com.galnono.android.game.torsavo.fragment.GuideView;
import com.galnono.android.game.torsavo.fragment.seekbar.FooSeekBar;
import com.galnono.android.game.torsavo.fragment.seekbar.VerticalSeekBar;
import com.galnono.android.game.torsavo.view.CellView;
import com.galnono.android.game.torsavo.view.FooGridLayout;
import com.galnono.android.game.torsavo.view.NextHolderView;

import app.ui.LayoutInflaterUtils;

import app.util.DensityUtils;
import app.util.DeviceUtils;
import app.util.MainThreadUtils;
import app.util.ResUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.torsavo.theme.DimenRes;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.LayoutRes;
import app.torsavo.theme.StringIds;
import app.torsavo.theme.IntegerRes;

import app.torsavo.ui.DiamondHelper;
import app.torsavo.ui.AvatarPicker;
import app.torsavo.ui.TorsaVoConfig;
import app.torsavo.ui.TorsaVoGame;
import app.torsavo.ui.GooglePlayHelper;

import app.ads.AdListener;

import app.effect.FireworksEffect;

import app.game.menu.GameEndDialog;
import app.game.menu.LeaderboardMenu;

import torsavo.support.GamePrefs;
import torsavo.support.GameUtils;
import torsavo.support.IntBox;

import game.torsavo.logic.BoardLogic;
import game.torsavo.logic.BoardSnapshot;
import game.torsavo.logic.CellAnimations;
import game.torsavo.logic.GameTimer;
import model.GridPosition;
import sound.SoundPlayer;

import remoteconfig.RemoteConfigManager;

public class GameFragment implements CellView.OnToggledListener, Animator.AnimatorListener {
    /**
     * Set when the board can take no more balls or the player chooses to end the round. While
     * true, onToggled, onMove and onRelease ignore input, and newGame skips the confirmation
     * dialog. It is saved with the game, and a restored blocked game reopens its game-over dialog.
     */
    public boolean blocked = false;
    public FrameLayout gameFragmentView;
    public FooGridLayout gameGrid;
    public View challengeContainer;
    public FooSeekBar challengeSeekBar;
    public ImageView challengeOpponentImage;
    public ImageView thumbAnimImage;
    public View undoView;
    public ImageView undoIcon;
    public TextView undoLastText;
    public TextView undoLastTotalText;
    /**
     * Indexed [row][column], matching GridPosition.row and GridPosition.column everywhere the
     * cells are read or written.
     */
    public CellView[][] cells;
    public CellView animCell;
    public NextHolderView nextHolder;
    public TextView scoreText;
    public TextView rankingText;
    public TextView challengeScoreText;
    public TextView opponentNameText;
    public int boardSize;
    public int colorCount;
    public int quantityToBurn;
    public Activity activity;
    /**
     * selectedPosition is the ball chosen by the last tap, or null when nothing is selected.
     * targetPosition is the destination of the move being animated, and onAnimationEnd reads it
     * back to place the ball and check for a match.
     */
    public GridPosition selectedPosition;
    public GridPosition targetPosition;
    public int moveCount = 0;
    public int undoCount = 0;
    /**
     * 1 is a normal round and 2 is set by applyDoubleReward. resetGame and the restore fallback
     * both set it back to 1.
     */
    public int mode = 1;
    /**
     * The number of moves after which every color is in play. restoreState and resetGame overwrite
     * this default with a remote config value.
     */
    public long stepLimit = 10L;
    /**
     * roundTimes counts every round started through resetGame, and validRoundTimes counts only
     * rounds with at least 10 moves. Both are persisted in GamePrefs and reloaded in restoreState,
     * and roundTimes feeds getAvailableColorCount.
     */
    public int roundTimes = 0;
    public int validRoundTimes = 0;
    public boolean customDifficulty = false;
    /**
     * Guards reportGameEnd so that each round is reported at most once. resetGame clears it, and a
     * restored blocked game starts with it set.
     */
    public boolean gameOverShown = false;
    public boolean victorEffectActive = false;
    public boolean animating = false;
    public GameEndDialog dialog;
    /**
     * False while a move or undo animation runs. Taps, drags and the undo button are ignored until
     * the ball lands.
     */
    public boolean inputEnabled;
    public FrameLayout animationContainer;
    public GameTimer timer;
    /**
     * Holds only the last move. moveBall sets its path, onAnimationStart captures the board and
     * score, and onUndo clears the path, so a second undo in a row is refused.
     */
    public BoardSnapshot undoSnapshot;
    /**
     * Non-null only after loadGuideLevel. While it has entries, onAnimationEnd places these balls
     * in order instead of spawning random ones.
     */
    public LinkedList<PendingBall> scriptedBalls;
    public IntBox scoreBox;
    public ColorBag colorBag;
    /**
     * Grows by one with each clearing move in a row. It falls back to 1 after a move that clears
     * nothing or after an undo, and calcScoreBonus caps the multiplier it takes from it at 5.
     */
    public int comboCount = 1;
    public boolean wasPaused = false;
    public View.OnClickListener undoListener;
    /**
     * Tells bindViews to rebuild the board from the stored field instead of spawning new balls.
     */
    public boolean hasSavedState;
    /**
     * Gates only the write in saveState. The timer is paused whether or not this is set.
     */
    public boolean autoSave = true;
    /**
     * The negated screen position of the fragment view, recomputed on layout and passed with every
     * move and undo to CellAnimations.createMoveAlongPath. For a view whose visible rect starts at
     * (0, 180), offsetX is 0 and offsetY is -180.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Starts at -1, so the first updateRanking call only records the rank and never plays the
     * rank-up animation.
     */
    public int lastRankIndex = -1;
    /**
     * Asks bindViews to load the scripted guide level once the cells exist. showGuide consumes the
     * flag.
     */
    public boolean guideRequested = false;
    public GuideView guideView;

    /**
     * The color states one round draws from. saveState stores the list in order with toIntArray,
     * and the array constructor rebuilds it unchanged, so a restored round keeps the same early
     * subset of colors.
     */
    public class ColorBag {
        public List<Integer> colors = new ArrayList<>();

        // Ball colors are encoded as cell states starting at 255.
        public ColorBag(int colorCount) {
            for (int i = 0; i < colorCount; i++) {
                this.colors.add(Integer.valueOf(i + 255));
            }
            if (!isCustomDifficulty()) {
                // Shuffling outside custom difficulty changes which colors form the reduced early
                // subset, since pickNextColors draws only from the first entries.
                Collections.shuffle(this.colors);
            }
        }

        /**
         * Returns how many colors from the start of the list may be drawn. Custom difficulty and
         * games past stepLimit moves use all colors. With 7 or 9 colors the early game draws from
         * two fewer. Otherwise it draws from colorCount - 2 during the first 5 moves of the first
         * 3 rounds, and from colorCount - 1 after that. Example with 5 colors: 3 at first, then 4,
         * and all 5 once moveCount exceeds stepLimit.
         */
        public final int getAvailableColorCount() {
            if (isCustomDifficulty()) {
                return colorCount;
            }
            if (moveCount > stepLimit) {
                return colorCount;
            }
            // Worked case for 9 colors outside custom difficulty: this branch returns 7 from move
            // 0 up to and including move stepLimit, regardless of roundTimes. The earlier check
            // returns 9 once moveCount exceeds stepLimit.
            if (colorCount == 7 || colorCount == 9) {
                return colorCount - 2;
            }
            if (moveCount > 5 || roundTimes >= 3) {
                return colorCount - 1;
            }
            return colorCount - 2;
        }

        /**
         * Rebuilds a bag from a saved array in its stored order, without shuffling, so the colors
         * that getAvailableColorCount exposes stay the same as before the save.
         */
        public ColorBag(int[] colorArray) {
            for (int i = 0; i < colorArray.length; i++) {
                this.colors.add(Integer.valueOf(colorArray[i]));
            }
        }

        /**
         * Copies the current order so saveState can persist it.
         */
        public final int[] toIntArray() {
            int[] colorArray = new int[this.colors.size()];
            for (int i = 0; i < this.colors.size(); i++) {
                colorArray[i] = this.colors.get(i).intValue();
            }
            return colorArray;
        }

        /**
         * Draws three colors independently, so repeats are allowed, from the first
         * getAvailableColorCount() entries only. For example, with the list [257, 255, 259, 256,
         * 258] and 3 available colors, only 257, 255 and 259 can appear. A new Random is created
         * on every call.
         */
        public int[] pickNextColors() {
            int[] states = new int[3];
            Random random = new Random();
            int colorCount = getAvailableColorCount();
            for (int i = 0; i < 3; i++) {
                states[i] = this.colors.get(random.nextInt(colorCount)).intValue();
            }
            return states;
        }
    }

    /**
     * A grid position plus the state to paint there. The guide level uses it for its scripted
     * spawns.
     */
    public final class PendingBall extends GridPosition {
        public int state;

        public PendingBall(int column, int row, int state) {
            super(column, row);
            this.state = state;
        }
    }

    /**
     * A positive boardSize starts a fresh game whose settings reach restoreState through a Bundle.
     * Zero or less makes restoreState load the saved game instead. The activity is set before
     * restoreState runs, because later calls go through getActivity.
     */
    public static GameFragment newInstance(Activity activity, int boardSize, int colorCount, int quantityToBurn) {
        GameFragment fragment = new GameFragment();
        fragment.setActivity(activity);
        if (boardSize > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_BOARD_SIZE", boardSize);
            bundle.putInt("KEY_COUNT_COUNT", colorCount);
            bundle.putInt("KEY_QUANTITY_TO_BURN", quantityToBurn);
            fragment.restoreState(bundle);
        } else {
            fragment.restoreState(null);
        }
        return fragment;
    }

    /**
     * Reads the undo cap from remote config on every call and copies it into
     * GameActivity.undoLimit. The undo button and refreshUndo call this each time they check the
     * limit, so a changed config value applies on the next check.
     */
    public static long getUndoLimit() {
        GameActivity.undoLimit = RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_Undo_Max_Times));
        return GameActivity.undoLimit;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    public void setUndoListener(View.OnClickListener listener) {
        this.undoListener = listener;
    }

    public boolean isAdShown() {
        return false;
    }

    /**
     * Mode 2, the doubled record reward, is saved with the game and passed to GameEndDialog. It
     * also skips the interstitial paths that require mode == 1.
     */
    public void applyDoubleReward() {
        // An open game-over dialog is also switched to show the reward right away.
        this.mode = 2;
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.showReward(true);
        }
    }

    /**
     * Writes the board, next colors, bag order, score, settings, counters, elapsed time, mode and
     * blocked flag only when autoSave is on. It then pauses the timer and records the pause time
     * in every case. wasPaused lets the next resumeGame decide whether to open the resume dialog.
     */
    public void saveState() {
        if (this.autoSave) {
            GamePrefs.getInstance().saveGame(GameUtils.getBoardState(this.cells), this.nextHolder.getStates(), this.colorBag.toIntArray(), this.scoreBox.value, this.colorCount, this.quantityToBurn, this.moveCount, this.undoCount, this.timer.getElapsed(), this.mode, this.blocked);
        }
        this.timer.pause();
        GamePrefs.getInstance().putLong("KEY_LAST_PAUSE_TIME", System.currentTimeMillis());
        this.wasPaused = true;
    }

    /**
     * Forwards each tick to the activity's heart timer, and does nothing once no activity is
     * attached.
     */
    public void onTimerTick() {
        if (getActivity() != null) {
            ((GameActivity) getActivity()).updateHeartTimer();
        }
    }

    public void resumeGame() {
        // The stored copy is cleared first. The timer resumes at the end whether or not the dialog
        // opens, and the dialog check runs only after a pause while no game-over dialog is
        // showing.
        GamePrefs.getInstance().clearSavedGame();
        if (this.wasPaused && this.dialog == null) {
            long lastPauseTime = GamePrefs.getInstance().getLong("KEY_LAST_PAUSE_TIME", 0L);
            long showResumeMin = RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_Show_Resume_Dlg_Time));
            // showResumeMin is in minutes, so 30 means more than 1800000 ms away. A value of 0 or
            // less turns the dialog off, and a pause time of 0 means none was recorded. The dialog
            // opens in its non-final form with showAdOnContinue set, so pressing continue also
            // requests an interstitial.
            if (showResumeMin > 0L && lastPauseTime > 0L && System.currentTimeMillis() - lastPauseTime > showResumeMin * 60000L) {
                showGameOver(false, true, false);
            }
        }
        this.timer.resume();
    }

    public void stopTimer() {
        this.timer.pause();
    }

    /**
     * Re-applies each cell's own state to itself and refreshes the next-ball preview, which makes
     * every cell and the preview redraw without changing the board.
     */
    public void refreshBoard() {
        for (int i = 0; i < this.cells.length; i++) {
            for (int j = 0; j < this.cells[i].length; j++) {
                this.cells[i][j].setState(this.cells[i][j].getState());
            }
        }
        this.nextHolder.refresh();
    }

    /**
     * Starts the next round in place: it counts the round, zeroes the counters and the score,
     * reloads the three settings from preferences and refills the board. newGame calls this only
     * when the stored settings equal the current ones, so the existing cells array still fits
     * boardSize.
     */
    public void resetGame() {
        if (getActivity() != null) {
            ((GameActivity) getActivity()).hideEndGameView();
        }
        this.roundTimes++;
        GamePrefs.getInstance().putInt("KEY_ROUND_TIMES", this.roundTimes);
        // Checked before moveCount is zeroed. A round of 10 or more moves also counts as valid.
        if (this.moveCount >= 10) {
            this.validRoundTimes++;
            GamePrefs.getInstance().putInt("KEY_VALID_ROUND_TIMES", this.validRoundTimes);
        }
        this.moveCount = 0;
        this.undoCount = 0;
        this.scoreBox.value = 0;
        this.mode = 1;
        this.gameOverShown = false;
        // With the score at 0, the challenge bar falls back to the lowest stored entry above zero.
        // A larger rank index never triggers the rank-up animation.
        updateRanking(false);
        this.colorCount = GamePrefs.getInstance().getColorCount();
        this.boardSize = GamePrefs.getInstance().getBoardSize();
        this.quantityToBurn = GamePrefs.getInstance().getQuantityToBurn();
        this.customDifficulty = GamePrefs.getInstance().isCustomConfig(this.colorCount, this.boardSize, this.quantityToBurn);
        this.colorBag = new ColorBag(this.colorCount);
        GameUtils.resetCells(this.cells);
        // The first balls of the new round use the colors already shown in the preview, and a
        // fresh pick then refills the preview.
        BoardLogic.spawnNewBalls(this.cells, this.nextHolder.getStateArray(), this.scoreBox, this, this.quantityToBurn, this.nextHolder);
        this.scoreText.setText(String.valueOf(this.scoreBox.value));
        this.nextHolder.setStates(this.colorBag.pickNextColors());
        // A snapshot without a path leaves undo unavailable until the first move of the new round.
        this.undoSnapshot = new BoardSnapshot();
        refreshUndo(true);
        this.autoSave = true;
        this.selectedPosition = null;
        this.timer.reset();
        // 864000000 ms is 240 hours of total recorded play. At or below that, one remote step
        // limit applies, and above it another. restoreState makes the same choice.
        if (GamePrefs.getInstance().getLong("KEY_TOTAL_GAME_TIME", 0L) <= 864000000L) {
            this.stepLimit = RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_New_Steps_20));
        } else {
            this.stepLimit = RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_New_Steps_Normal));
        }
    }

    /**
     * With confirmed set, or while blocked, this starts the next round. Unchanged settings need a
     * heart from the activity, and changed settings make the activity start a game with them.
     * Otherwise it only shows the game-over dialog in its non-final form.
     */
    public void newGame(boolean logEvent, boolean confirmed) {
        if (logEvent) {
            TorsaVoGame.getInstance().logEvent("menu_new_1", null);
        }
        Bundle bnd;
        if (confirmed || blocked) {
            // offerInterstitial is read before any reset changes mode.
            boolean offerInterstitial = mode == 1;
            // If any of the three stored settings differs from the running round, the current
            // cells array was built for the old settings. Control then passes to the activity's
            // startGame instead of resetGame, and the interstitial decision goes along with it.
            if (GamePrefs.getInstance().getBoardSize() == boardSize && GamePrefs.getInstance().getColorCount() == colorCount && GamePrefs.getInstance().getQuantityToBurn() == quantityToBurn) {
                // Without an activity the heart check is skipped. When consumeHeart returns false,
                // nothing changes and blocked keeps its value.
                if (getActivity() == null || ((GameActivity) getActivity()).consumeHeart()) {
                    this.blocked = false;
                    boolean shown;
                    // In mode 1 an interstitial with source 2003 is requested. If one is shown,
                    // this method returns without resetting; if none is shown, it resets at once.
                    // The logged event records which of the two happened.
                    if (offerInterstitial) {
                        shown = TorsaVoConfig.getInstance().showInterstitial(new int[]{1, 0}, 2003);
                        bnd = new Bundle();
                        bnd.putString("ad_shown", shown ? "1" : "0");
                        if (logEvent) {
                            TorsaVoGame.getInstance().logEvent("menu_new_game_over", bnd);
                        } else if (confirmed && !logEvent) {
                            TorsaVoGame.getInstance().logEvent("menu_new_2", bnd);
                        }
                        if (!shown) {
                            resetGame();
                            return;
                        }
                        return;
                    }
                    // Mode 2 rounds reset straight away and log ad_shown as 0.
                    resetGame();
                    bnd = new Bundle();
                    bnd.putString("ad_shown", "0");
                    if (logEvent) {
                        TorsaVoGame.getInstance().logEvent("menu_new_game_over", bnd);
                    } else if (confirmed && !logEvent) {
                        TorsaVoGame.getInstance().logEvent("menu_new_2", bnd);
                    }
                    return;
                }
                return;
            }
            ((GameActivity) getActivity()).startGame(GamePrefs.getInstance().getBoardSize(), GamePrefs.getInstance().getColorCount(), GamePrefs.getInstance().getQuantityToBurn(), offerInterstitial);
        } else {
            showGameOver(false, false, false);
        }
    }

    /**
     * Refreshes the review thresholds from remote config and ignores any exception that this
     * throws. A review is then asked for only if the stored star value is below 5 and ReviewDialog
     * reports one as due.
     */
    public final boolean shouldAskReview() {
        try {
            ReviewDialog.setThresholds(RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_review_min_play_times)), RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_review_max_re_ask_times)));
        } catch (Exception e) {
        }
        return GamePrefs.getInstance().getInt("KEY_STAR", 0) < 5 && ReviewDialog.shouldShowReview();
    }

    /**
     * The challenge bar shows only when enabled in settings and outside custom difficulty.
     */
    public final boolean isChallengeEnabled() {
        return GamePrefs.getInstance().getBoolean("KEY_ENABLE_CHALLENGE", true) && !isCustomDifficulty();
    }

    // True when the current score would place within the top ten high scores.
    public final boolean qualifiesForRanking() {
        List<String[]> highScores = GamePrefs.getInstance().getHighScores(this.colorCount);
        // Walks up from the lowest entry until one scores at least as much as the current score,
        // so index + 1 is how many entries stay ahead. For a list ordered from highest to lowest
        // score with ten entries, a score of 500 with only the top three at 500 or more gives 3
        // and qualifies. A score tied with the tenth entry gives 10 and does not.
        int index = highScores.size() - 1;
        while (index >= 0) {
            String[] entry = highScores.get(index);
            if (this.scoreBox.value <= Integer.valueOf(entry[1]).intValue()) {
                break;
            }
            index--;
        }
        return index + 1 < 10;
    }

    /**
     * With attachToRoot set, the inflated layout is added to container, and container is the view
     * returned.
     */
    public View createGameView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(LayoutRes.torsavo_fragment_game, container, true);
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
        this.hasSavedState = false;
        this.timer = new GameTimer(this);
        this.blocked = false;
        // Without a Bundle that carries board size and color count, the saved game is read. params
        // holds, in this order: board size, color count, burn quantity, moves, undos, mode and
        // blocked flag.
        if (savedInstanceState == null || !savedInstanceState.containsKey("KEY_BOARD_SIZE") || !savedInstanceState.containsKey("KEY_COUNT_COUNT")) {
            int[] params = GamePrefs.getInstance().getSavedGameState();
            this.boardSize = params[0];
            this.colorCount = params[1];
            this.quantityToBurn = params[2];
            this.moveCount = params[3];
            this.undoCount = params[4];
            this.mode = params[5];
            this.blocked = params[6] == 1;
            // A blocked save is treated as already reported, so reopening its game-over dialog
            // does not count the round twice.
            this.gameOverShown = this.blocked;
            this.timer.restore(GamePrefs.getInstance().getSavedTime());
            int[] colors = GamePrefs.getInstance().getSavedSourceColors();
            if (colors != null) {
                this.colorBag = new ColorBag(colors);
            }
            boolean hasSavedField = GamePrefs.getInstance().getSavedField() != null;
            this.hasSavedState = hasSavedField;
            // Lets the first resumeGame after restoring a saved game consider the resume dialog.
            this.wasPaused = hasSavedField;
        } else {
            // The Bundle path takes only the three settings. The counters and mode keep their
            // field values.
            this.boardSize = savedInstanceState.getInt("KEY_BOARD_SIZE");
            this.colorCount = savedInstanceState.getInt("KEY_COUNT_COUNT");
            this.quantityToBurn = savedInstanceState.getInt("KEY_QUANTITY_TO_BURN");
        }
        // A color count of zero or less means no usable saved game, so the settings come from
        // preferences and the counters restart as for a new round.
        if (this.colorCount <= 0) {
            this.boardSize = GamePrefs.getInstance().getBoardSize();
            this.colorCount = GamePrefs.getInstance().getColorCount();
            this.quantityToBurn = GamePrefs.getInstance().getQuantityToBurn();
            this.moveCount = 0;
            this.undoCount = 0;
            this.mode = 1;
            this.hasSavedState = false;
            this.blocked = false;
        }
        // Custom difficulty is derived from the settings, not stored.
        this.customDifficulty = GamePrefs.getInstance().isCustomConfig(this.colorCount, this.boardSize, this.quantityToBurn);
        // Only a saved bag survives. Otherwise a fresh bag is built here, after customDifficulty
        // is known, because the constructor reads it to decide whether to shuffle.
        if (this.colorBag == null) {
            this.colorBag = new ColorBag(this.colorCount);
        }
        this.roundTimes = GamePrefs.getInstance().getInt("KEY_ROUND_TIMES", 0);
        this.validRoundTimes = GamePrefs.getInstance().getInt("KEY_VALID_ROUND_TIMES", 0);
        if (GamePrefs.getInstance().getLong("KEY_TOTAL_GAME_TIME", 0L) <= 864000000L) {
            this.stepLimit = RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_New_Steps_20));
        } else {
            this.stepLimit = RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_New_Steps_Normal));
        }
        this.undoSnapshot = new BoardSnapshot();
        // The score starts at 0 even for a saved game. bindViews loads the saved score afterwards.
        this.scoreBox = new IntBox(0);
        this.comboCount = 1;
        this.inputEnabled = true;
        this.autoSave = true;
    }

    public void updateUndoVisibility() {
        // The undo setting defaults to enabled, and when it is off the undo control takes no
        // space.
        this.undoView.setVisibility(GamePrefs.getInstance().getBoolean("KEY_ENABLE_UNDO", true) ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the views and builds a boardSize by boardSize grid of cells. It then either restores
     * the stored board or spawns the first balls. Must run after restoreState, which creates
     * scoreBox, undoSnapshot and colorBag.
     */
    public void bindViews(View view) {
        this.gameFragmentView = (FrameLayout) view.findViewById(IdRes.v_game_fragment);
        this.animationContainer = (FrameLayout) view.findViewById(IdRes.v_animation_container);
        this.scoreText = (TextView) view.findViewById(IdRes.tv_score);
        this.gameGrid = (FooGridLayout) view.findViewById(IdRes.field);
        this.animCell = (CellView) view.findViewById(IdRes.cv_anim);
        this.nextHolder = (NextHolderView) view.findViewById(IdRes.next_holder);
        // The undo views are looked up from the root view rather than from view, so they can lie
        // outside the fragment's own layout.
        this.undoView = view.getRootView().findViewById(IdRes.v_undo);
        this.undoIcon = (ImageView) this.undoView.findViewById(IdRes.iv_undo);
        this.undoLastText = (TextView) view.getRootView().findViewById(IdRes.tv_undo_last);
        this.undoLastTotalText = (TextView) view.getRootView().findViewById(IdRes.tv_undo_last_total);
        View undoAdd = view.getRootView().findViewById(IdRes.v_undo_add);
        // The add-diamond control is optional. When present, it opens the activity's get-diamond
        // dialog.
        if (undoAdd != null) {
            undoAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        ((GameActivity) getActivity()).showGetDiamondDialog();
                    }
                }
            });
        }
        updateUndoVisibility();
        this.undoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo needs input enabled, at least one diamond, a recorded move and fewer than
                // getUndoLimit() undos this round. Without diamonds the get-diamond dialog opens
                // instead.
                if (!inputEnabled) {
                    return;
                }
                if (getActivity() != null && DiamondHelper.getDiamondCount() <= 0) {
                    ((GameActivity) getActivity()).showGetDiamondDialog();
                    return;
                }
                if (undoSnapshot != null && undoSnapshot.hasPath()) {
                    if (undoCount >= getUndoLimit()) {
                        ToastUtils.showToast(ResUtils.getFormattedString(StringIds.lib_settings_allow_undo_hint, getUndoLimit()), Toast.LENGTH_LONG);
                        return;
                    }
                    Bundle bnd = new Bundle();
                    bnd.putString("ad_shown", "0");
                    // The event is logged before onUndo runs, and undoListener hears the click
                    // afterwards.
                    TorsaVoGame.getInstance().logEvent("click_undo", bnd);
                    onUndo();
                    if (undoListener != null) {
                        undoListener.onClick(v);
                    }
                }
            }
        });
        refreshUndo(true);
        this.animCell.reset();
        this.gameGrid.setRowCount(this.boardSize);
        this.gameGrid.setColumnCount(this.boardSize);
        // Rows and columns both equal boardSize, so the array is square and is filled as
        // [row][column].
        this.cells = new CellView[this.gameGrid.getColumnCount()][this.gameGrid.getRowCount()];
        int columnCount = this.gameGrid.getColumnCount();
        int rowCount = this.gameGrid.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                // Each cell is given its own column and row, and this fragment receives its
                // toggle, move and release callbacks.
                CellView cellView = new CellView(getActivity(), column, row);
                cellView.setOnToggledListener(this);
                this.cells[row][column] = cellView;
                this.gameGrid.addView(cellView);
            }
        }
        int[][] field = GamePrefs.getInstance().getSavedField();
        // The stored field is used only when restoreState found one. The stored next colors must
        // be exactly three, or a fresh pick replaces them. The saved game is cleared once it has
        // been loaded.
        if (this.hasSavedState && field != null) {
            GameUtils.applyBoardState(this.cells, field);
            this.scoreBox.value = GamePrefs.getInstance().getSavedScore();
            int[] savedNextColors = GamePrefs.getInstance().getSavedNextColors();
            if (savedNextColors == null || savedNextColors.length != 3) {
                this.nextHolder.setStates(this.colorBag.pickNextColors());
            } else {
                this.nextHolder.setStates(savedNextColors);
            }
            GamePrefs.getInstance().clearSavedGame();
            // A round saved while blocked reopens its game-over dialog in non-final form once the
            // activity's startup delay has passed.
            if (this.blocked) {
                GameUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGameOver(false, false, false);
                    }
                }, GameActivity.startupDelay);
            }
        } else {
            // A fresh game spawns from one random pick and fills the preview with a second pick.
            // resetGame instead reuses the colors already in the preview.
            BoardLogic.spawnNewBalls(this.cells, this.colorBag.pickNextColors(), this.scoreBox, this, this.quantityToBurn, this.nextHolder);
            this.nextHolder.setStates(this.colorBag.pickNextColors());
        }
        this.scoreText.setText(String.valueOf(this.scoreBox.value));
        // Holds the last handled size. The listener changes layout params itself, so it acts only
        // when the grid's size has actually changed and not on every layout pass that follows.
        final int[] lastGridSize = new int[2];
        this.gameGrid.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = gameGrid.getWidth();
                int height = gameGrid.getHeight();
                if (width != lastGridSize[0] || height != lastGridSize[1]) {
                    lastGridSize[0] = width;
                    lastGridSize[1] = height;
                    int columnCount = gameGrid.getColumnCount();
                    int rowCount = gameGrid.getRowCount();
                    // Both cell sizes come from the grid height, so the cells are square. For
                    // example, a grid 720 px high with 8 rows gives 90 px cells, laid out at 88 by
                    // 88 with a 1 px margin on every side. The score text is capped at one cell
                    // height.
                    int cellWidth = height / columnCount;
                    int cellHeight = height / rowCount;
                    scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(cellHeight, ResUtils.getDimensionPixels(DimenRes.torsavo_text_score)));
                    for (int row = 0; row < rowCount; row++) {
                        for (int column = 0; column < columnCount; column++) {
                            GridLayout.LayoutParams p = (GridLayout.LayoutParams) cells[row][column].getLayoutParams();
                            p.width = cellWidth - 2;
                            p.height = cellHeight - 2;
                            p.setMargins(1, 1, 1, 1);
                            cells[row][column].setLayoutParams(p);
                        }
                    }
                    ViewGroup.LayoutParams lp = animCell.getLayoutParams();
                    lp.width = cellWidth - 2;
                    lp.height = cellHeight - 2;
                    animCell.setLayoutParams(lp);
                    nextHolder.setSize(cellWidth, cellHeight);
                }
            }
        });
        final int[] lastViewSize = new int[2];
        this.gameFragmentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = gameFragmentView.getWidth();
                int height = gameFragmentView.getHeight();
                // Recomputes the fragment's screen offset for move animations whenever its size
                // changes.
                if (width != lastViewSize[0] || height != lastViewSize[1]) {
                    Rect visibleRect = new Rect();
                    gameFragmentView.getGlobalVisibleRect(visibleRect);
                    offsetX = -visibleRect.left;
                    offsetY = -visibleRect.top;
                    lastViewSize[0] = width;
                    lastViewSize[1] = height;
                    int gridHeight = gameGrid.getHeight();
                    // Only tablets are resized here. When the view is less than 1.7 times as tall
                    // as it is wide, the grid shrinks to the height left after the info row and
                    // the challenge bar, and only if that is smaller than its current height. For
                    // example, a 1600 px view with a 300 px info row and a 100 px bar leaves 1200,
                    // so a 1400 px grid becomes 1200 by 1200. Taller views go back to wrap and
                    // match sizing.
                    if (DeviceUtils.isTablet(getActivity())) {
                        if (((float) height) / ((float) width) < 1.7f) {
                            int newSize = (height - gameFragmentView.findViewById(IdRes.rl_info).getHeight()) - challengeContainer.getHeight();
                            if (newSize < gridHeight) {
                                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) gameGrid.getLayoutParams();
                                p.width = newSize;
                                p.height = newSize;
                                gameGrid.requestLayout();
                                return;
                            }
                            return;
                        }
                        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) gameGrid.getLayoutParams();
                        p2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        p2.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        gameGrid.requestLayout();
                    }
                }
            }
        });
        this.challengeContainer = view.findViewById(IdRes.v_challenge_container);
        this.challengeSeekBar = (FooSeekBar) this.challengeContainer.findViewById(IdRes.sb_seekbar);
        // With a range of 0 to 10000, updateRanking expresses the score as a share of the
        // opponent's score, so 5000 marks halfway.
        this.challengeSeekBar.setMax(10000);
        this.challengeOpponentImage = (ImageView) this.challengeContainer.findViewById(IdRes.iv_challenge_opponent);
        this.thumbAnimImage = (ImageView) view.findViewById(IdRes.iv_thumb_anim);
        // The bar is disabled, not clickable and not focusable, so the player cannot drag it. Its
        // thumb gets a separate click listener below.
        this.challengeSeekBar.setEnabled(false);
        this.challengeSeekBar.setClickable(false);
        this.challengeSeekBar.setFocusable(false);
        refreshThumb();
        this.challengeSeekBar.setOnClickThumbListener(new FooSeekBar.OnClickThumbListener() {
            @Override
            public void onThumbClick() {
                AvatarPicker.getInstance().showDialog(60001);
            }
        });
        view.findViewById(IdRes.v_challenge_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaderboardMenu menu = new LeaderboardMenu(getActivity());
                // The leaderboard tab follows the color count: 5 gives 0, 7 gives 1 and any other
                // count gives 2.
                menu.selectTab(colorCount == 5 ? 0 : colorCount == 7 ? 1 : 2);
                menu.showLeaderboards();
            }
        });
        this.rankingText = (TextView) this.challengeContainer.findViewById(IdRes.tv_challenge_ranking);
        this.opponentNameText = (TextView) this.challengeContainer.findViewById(IdRes.tv_challenge_name);
        this.challengeScoreText = (TextView) this.challengeContainer.findViewById(IdRes.tv_challenge_score);
        // Hidden as INVISIBLE, the bar keeps its space, which the tablet sizing subtracts.
        this.challengeContainer.setVisibility(isChallengeEnabled() ? View.VISIBLE : View.INVISIBLE);
        updateRanking(false);
        // The scripted guide uses columns and rows up to 7, so it needs a board of at least 8 by 8
        // and the 5-color, burn-5 rules. Otherwise the request is dropped.
        if (this.guideRequested && this.boardSize >= 8 && this.quantityToBurn == 5 && this.colorCount == 5) {
            loadGuideLevel();
        } else {
            this.guideRequested = false;
        }
    }

    public void refreshThumb() {
        // The vertical form of the avatar is requested only when the bar is a VerticalSeekBar. The
        // animated copy always uses the normal form.
        Drawable thumbDrawable = AvatarPicker.getInstance().getAvatarDrawable(60001, this.challengeSeekBar instanceof VerticalSeekBar);
        this.challengeSeekBar.setThumb(thumbDrawable);
        Drawable animDrawable = AvatarPicker.getInstance().getAvatarDrawable(60001, false);
        this.thumbAnimImage.setImageDrawable(animDrawable);
        this.challengeSeekBar.setThumbOffset(DensityUtils.dpToPx(4));
        // Setting the progress to a different value and then back makes the bar go through a real
        // progress change with the new thumb, while ending where it started. The modulo keeps the
        // temporary value in range, so at 10000 it uses 1.
        int p = this.challengeSeekBar.getProgress();
        this.challengeSeekBar.setProgress((p + 1) % this.challengeSeekBar.getMax());
        this.challengeSeekBar.setProgress(p);
    }

    @Override
    public void onToggled(CellView button, boolean on) {
        // A tap on a free cell (state 254) with a ball selected tries to move that ball there, and
        // the path must contain more than the start cell. A tap on any other cell moves the
        // selection to it. A tap on a free cell with nothing selected does nothing.
        if (!this.blocked && this.inputEnabled) {
            if (button.getState() == 254) {
                if (this.selectedPosition != null) {
                    setSelectionState(false);
                    this.targetPosition = button.getPosition();
                    int state = this.cells[this.selectedPosition.row][this.selectedPosition.column].getState();
                    // findPath takes the destination first and the start second.
                    ArrayList<GridPosition> path = BoardLogic.findPath(this.cells, this.targetPosition, this.selectedPosition);
                    if (path != null && path.size() > 1) {
                        moveBall(path, state);
                        return;
                    }
                    return;
                }
                return;
            }
            setSelectionState(false);
            this.selectedPosition = button.getPosition();
            setSelectionState(true);
        }
    }

    @Override
    public void onMove(CellView button, MotionEvent e) {
        ArrayList<GridPosition> path = null;
        try {
            // While a ball is selected, this previews a route to the free cell under the finger.
            // The finally block always hands the result to the grid, null when there is no route
            // or input is off, so an old preview is cleared even if the hit test throws.
            if (!(this.blocked || !this.inputEnabled || this.selectedPosition == null)) {
                GridPosition target = positionAt(e, button);
                if (target != null && this.cells[target.row][target.column].getState() == 254) {
                    ArrayList<GridPosition> found = BoardLogic.findPath(this.cells, target, this.selectedPosition);
                    if (found != null && found.size() > 1) {
                        path = found;
                    }
                }
            }
        } finally {
            this.gameGrid.setPath(path);
        }
    }

    @Override
    public void onRelease(CellView button, MotionEvent e) {
        ArrayList<GridPosition> path;
        // The preview is cleared first. Releasing outside the grid drops the selection, and
        // releasing on the selected ball itself or on an occupied cell leaves it unchanged.
        // Releasing on a reachable free cell performs the move.
        this.gameGrid.setPath(null);
        if (!this.blocked && this.inputEnabled && this.selectedPosition != null) {
            GridPosition target = positionAt(e, button);
            if (target == null) {
                setSelectionState(false);
            } else if (target.equals(this.selectedPosition) || this.cells[target.row][target.column].getState() != 254) {
            } else {
                setSelectionState(false);
                int state = this.cells[this.selectedPosition.row][this.selectedPosition.column].getState();
                path = BoardLogic.findPath(this.cells, target, this.selectedPosition);
                if (path != null && path.size() > 1) {
                    this.targetPosition = target;
                    moveBall(path, state);
                }
            }
        }
    }

    public void updateChallengeView() {
        // Re-applies the challenge setting after it may have changed, and redraws the bar.
        this.challengeContainer.setVisibility(isChallengeEnabled() ? View.VISIBLE : View.INVISIBLE);
        updateRanking(false);
    }

    public final boolean isCustomDifficulty() {
        return this.customDifficulty;
    }

    public void loadGuideLevel() {
        // The request is recorded first, so bindViews can call this again once the cells exist.
        // With cells present, it resets the counters, queues twelve scripted balls that are used
        // three at a time, empties the whole boardSize by boardSize board, places three starting
        // balls and previews the first three queued balls.
        this.guideRequested = true;
        if (this.cells == null) {
            return;
        }
        this.moveCount = 0;
        this.undoCount = 0;
        this.scoreBox.value = 0;
        this.mode = 1;
        this.scriptedBalls = new LinkedList<>();
        this.scriptedBalls.add(new PendingBall(7, 6, 255));
        this.scriptedBalls.add(new PendingBall(5, 1, 257));
        this.scriptedBalls.add(new PendingBall(1, 1, 255));
        this.scriptedBalls.add(new PendingBall(4, 2, 257));
        this.scriptedBalls.add(new PendingBall(5, 5, 255));
        this.scriptedBalls.add(new PendingBall(2, 0, 255));
        this.scriptedBalls.add(new PendingBall(2, 7, 256));
        this.scriptedBalls.add(new PendingBall(3, 3, 255));
        this.scriptedBalls.add(new PendingBall(2, 5, 257));
        this.scriptedBalls.add(new PendingBall(2, 3, 255));
        this.scriptedBalls.add(new PendingBall(5, 4, 256));
        this.scriptedBalls.add(new PendingBall(5, 7, 257));
        for (int i = 0; i < this.boardSize; i++) {
            for (int j = 0; j < this.boardSize; j++) {
                this.cells[i][j].setState(254);
            }
        }
        this.cells[5][1].setState(255);
        this.cells[2][1].setState(255);
        this.cells[3][5].setState(257);
        this.nextHolder.setStates(new int[]{this.scriptedBalls.get(0).state, this.scriptedBalls.get(1).state, this.scriptedBalls.get(2).state});
    }

    public final GridPosition positionAt(MotionEvent e, CellView button) {
        Rect gridRect = new Rect();
        this.gameGrid.getGlobalVisibleRect(gridRect);
        Rect cellRect = new Rect();
        button.getGlobalVisibleRect(cellRect);
        // Converts the touch from cell coordinates to grid coordinates. For example, an 800 px
        // wide grid with 8 columns has 100 px cells, and a touch 30 px into a cell whose left edge
        // is 300 px from the grid's left gives x 330 and column 3.
        int x = (int) (e.getX() + cellRect.left - gridRect.left);
        int y = (int) (e.getY() + cellRect.top - gridRect.top);
        int columnCount = this.gameGrid.getColumnCount();
        int rowCount = this.gameGrid.getRowCount();
        int w = gridRect.width() / columnCount;
        int h = gridRect.height() / rowCount;
        int col = x / w;
        int row = y / h;
        // The x < 0 and y < 0 tests are needed because integer division turns -30 / 100 into 0,
        // which would otherwise look like column 0.
        if (x < 0 || col >= columnCount || y < 0 || row >= rowCount) {
            return null;
        }
        return new GridPosition(col, row);
    }

    public void moveBall(ArrayList<GridPosition> path, int state) {
        this.animCell.setState(state);
        // The animation follows the simplified path, while the undo snapshot keeps the full path.
        // This fragment listens to the animator, so the board changes happen in onAnimationStart
        // and onAnimationEnd. moveCount grows when the move starts, not when it ends.
        AnimatorSet s = CellAnimations.createMoveAlongPath(this.cells, GameUtils.simplifyPath(path), this.animCell, this.offsetX, this.offsetY);
        s.addListener(this);
        s.start();
        this.undoSnapshot.setPath(path);
        BoardLogic.soundPlayer.play(SoundPlayer.Effect.MOVE);
        this.moveCount++;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The board and score are captured before the origin cell is emptied, so undo puts the
        // ball back where it started. refreshUndo(false) updates the diamond labels without
        // touching the icon, and input stays off until onAnimationEnd.
        this.animating = true;
        refreshUndo(false);
        this.inputEnabled = false;
        this.undoSnapshot.capture(this.cells, this.scoreBox.value);
        this.animCell.setVisibility(View.VISIBLE);
        this.cells[this.selectedPosition.row][this.selectedPosition.column].setState(254);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.animCell.setVisibility(View.GONE);
        this.cells[this.targetPosition.row][this.targetPosition.column].setState(this.animCell.getState());
        // cleared is the count of balls removed around the landing cell; 0 means no line was
        // completed.
        int cleared = BoardLogic.clearMatchAt(this.cells, this.targetPosition, this.scoreBox, this, this.quantityToBurn, this.nextHolder);
        if (cleared == 0) {
            this.comboCount = 1;
            // When no line is cleared, the combo resets and new balls arrive: from the guide
            // script while it lasts, and otherwise from BoardLogic.spawnNewBalls using the
            // preview's colors.
            ArrayList<PendingBall> scriptedList = takeScriptedBalls();
            if (scriptedList != null) {
                for (int i = 0; i < 3; i++) {
                    PendingBall ball = scriptedList.get(i);
                    this.cells[ball.row][ball.column].setState(ball.state);
                }
                // A six-entry list carries the next three scripted balls only as a preview. They
                // are shown in the next holder and removed from this list, so only the three
                // placed balls animate. They stay in scriptedBalls for the next turn.
                if (scriptedList.size() == 6) {
                    this.nextHolder.setStates(new int[]{scriptedList.get(3).state, scriptedList.get(4).state, scriptedList.get(5).state});
                    scriptedList.remove(3);
                    scriptedList.remove(3);
                    scriptedList.remove(3);
                }
                CellAnimations.createAppearAnimation(this.cells, scriptedList).start();
            } else {
                ArrayList<GridPosition> newCells = BoardLogic.spawnNewBalls(this.cells, this.nextHolder.getStateArray(), this.scoreBox, this, this.quantityToBurn, this.nextHolder);
                // If nothing could be spawned, or the board is full after spawning, the round
                // ends: blocked is set and the final game-over runs with a 1000 ms delay. The
                // preview is refilled either way.
                if (newCells.size() == 0 || BoardLogic.getEmptyCells(this.cells).size() == 0) {
                    this.blocked = true;
                    showGameOver(true, false, true);
                } else {
                    CellAnimations.createAppearAnimation(this.cells, newCells).start();
                    updateActivityUi();
                }
                this.nextHolder.setStates(this.colorBag.pickNextColors());
            }
        } else {
            // For example, with quantityToBurn 5, clearing 5 balls on the second clearing move in
            // a row gives 10 points and a multiplier of 2, which adds 20.
            int[] bonus = calcScoreBonus(cleared);
            this.scoreBox.value += bonus[0] * bonus[1];
            updateRanking(true);
            CellAnimations.showFloatingPoints((FrameLayout) this.nextHolder.getRootView(), this.cells[this.targetPosition.row][this.targetPosition.column], bonus[0], bonus[1]);
        }
        // Every outcome ends by refreshing the undo icon, clearing the selection and turning input
        // back on.
        refreshUndo(true);
        this.scoreText.setText(String.valueOf(this.scoreBox.value));
        this.selectedPosition = null;
        this.inputEnabled = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public final ArrayList<PendingBall> takeScriptedBalls() {
        // Removes the next three queued balls and, if more remain, adds the following three as a
        // look-ahead without removing them. The guide queue holds twelve balls, so successive
        // calls return 6, 6, 6 and then 3 entries, and null after that hands play back to random
        // spawns.
        if (this.scriptedBalls == null || this.scriptedBalls.size() <= 0) {
            return null;
        }
        ArrayList<PendingBall> list = new ArrayList<>();
        list.add(this.scriptedBalls.remove(0));
        list.add(this.scriptedBalls.remove(0));
        list.add(this.scriptedBalls.remove(0));
        if (this.scriptedBalls.size() > 0) {
            list.add(this.scriptedBalls.get(0));
            list.add(this.scriptedBalls.get(1));
            list.add(this.scriptedBalls.get(2));
        }
        return list;
    }

    public final void setSelectionState(boolean selected) {
        // Marks or unmarks the selected cell. Deselecting also sweeps the whole grid, so no cell
        // stays highlighted.
        if (this.selectedPosition != null) {
            this.cells[this.selectedPosition.row][this.selectedPosition.column].setSelected(selected);
        }
        if (!selected) {
            clearSelections();
        }
    }

    public final void clearSelections() {
        for (CellView[] row : this.cells) {
            for (CellView cell : row) {
                if (cell.isSelected()) {
                    cell.setSelected(false);
                }
            }
        }
    }

    public int[] calcScoreBonus(int burned) {
        // Returns the points and the multiplier as a pair, and the caller adds their product. With
        // quantityToBurn 5, 13 or more balls score 4 each, 9 to 12 score 3 each and fewer score 2
        // each. The multiplier is comboCount capped at 5, read before the increment, so a first
        // clear uses 1. Nine balls on the third clear in a row give 27 and 3, adding 81. Zero or
        // fewer balls return 0 and 0 and leave comboCount unchanged.
        if (burned <= 0) {
            return new int[]{0, 0};
        }
        int combo = Math.min(this.comboCount, 5);
        this.comboCount++;
        if (burned >= (this.quantityToBurn * 3) - 2) {
            return new int[]{burned * 4, combo};
        } else if (burned >= (this.quantityToBurn * 2) - 1) {
            return new int[]{burned * 3, combo};
        } else {
            return new int[]{burned * 2, combo};
        }
    }

    public final String formatScore(int score) {
        // Integer division drops the remainder: 12345 becomes "12k", 10000 becomes "10k" and 9999
        // stays "9999".
        if (score >= 10000) {
            return (score / 1000) + "k";
        }
        return score + "";
    }

    public void refreshUndo(boolean showCount) {
        // Undo counts as available when the last move has a path, fewer undos than the limit have
        // been used and at least one diamond remains. Both labels get the diamond count on every
        // call, and the icon switches artwork only when showCount is true.
        boolean canUndo = this.undoSnapshot.hasPath() && this.undoCount < getUndoLimit() && DiamondHelper.getDiamondCount() > 0;
        if (this.undoLastText != null) {
            this.undoLastText.setText(DiamondHelper.getDiamondCount() + "");
        }
        if (this.undoLastTotalText != null) {
            this.undoLastTotalText.setText(DiamondHelper.getDiamondCount() + "");
        }
        if (showCount) {
            this.undoIcon.setImageResource(canUndo ? DrawableIds.torsavo_toolbar_cancel : DrawableIds.torsavo_toolbar_cancel2);
        }
    }

    public void onUndo() {
        // Restores the board and score captured when the last move started. It draws fresh next
        // colors rather than restoring the earlier preview, counts the undo, clears blocked and
        // spends one diamond. Clearing the snapshot path means only one step can be undone until
        // the next move.
        if (this.inputEnabled && this.undoSnapshot != null && this.undoSnapshot.hasPath() && this.undoSnapshot.getGrid() != null) {
            final BoardSnapshot snapshot = this.undoSnapshot;
            GameUtils.applyBoardState(this.cells, snapshot.getGrid());
            // getScore returns the score captured in onAnimationStart.
            this.scoreBox.value = snapshot.getScore();
            this.scoreText.setText(String.valueOf(this.scoreBox.value));
            this.nextHolder.setStates(this.colorBag.pickNextColors());
            setSelectionState(false);
            this.selectedPosition = null;
            setSelectionState(false);
            this.undoCount++;
            this.blocked = false;
            DiamondHelper.spendDiamonds(getActivity(), 1L);
            refreshUndo(true);
            updateRanking(false);
            this.comboCount = 1;
            ArrayList<GridPosition> path = snapshot.getPath();
            if (path != null) {
                snapshot.setPath(null);
                // The reversed path runs from the landing cell back to the origin, where the
                // restored board already holds the ball. The listener hides that ball while the
                // animation runs and puts it back at the end, so the ball appears to travel back.
                Collections.reverse(path);
                AnimatorSet set = CellAnimations.createMoveAlongPath(this.cells, path, this.animCell, this.offsetX, this.offsetY);
                final GridPosition last = path.get(path.size() - 1);
                set.addListener(new Animator.AnimatorListener() {
                    int state = animCell.getState();

                    @Override
                    public void onAnimationStart(Animator animation) {
                        inputEnabled = false;
                        // Reads the origin cell's restored state, which the end callback writes
                        // back.
                        this.state = cells[last.row][last.column].getState();
                        cells[last.row][last.column].setState(254);
                        animCell.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        inputEnabled = true;
                        animCell.setVisibility(View.GONE);
                        cells[last.row][last.column].setState(this.state);
                        updateActivityUi();
                        clearSelections();
                        refreshUndo(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        inputEnabled = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                set.start();
            }
        }
    }

    public void updateActivityUi() {
        if (getActivity() != null) {
            // The threshold is 12 free cells. On an 8 by 8 board, 12 or fewer of the 64 cells free
            // shows the end-game view, and 13 or more hides it.
            if (BoardLogic.getEmptyCells(this.cells).size() <= 12) {
                ((GameActivity) getActivity()).showEndGameView();
            } else {
                ((GameActivity) getActivity()).hideEndGameView();
            }
        }
    }

    public void reportGameEnd() {
        // Pushes a positive score and adds the elapsed time to the stored total, which
        // restoreState and resetGame use to choose stepLimit. It also logs a summary with minutes
        // capped at 90. For example, 7 colors, 1500 points and 125 minutes log "7_1500_90", and
        // custom difficulty also includes the board size and the burn quantity.
        if (!this.gameOverShown) {
            this.gameOverShown = true;
            if (this.scoreBox.value > 0) {
                GooglePlayHelper.getInstance().pushScore(getActivity(), this.colorCount, this.scoreBox.value);
            }
            GamePrefs.getInstance().putLong("KEY_TOTAL_GAME_TIME", GamePrefs.getInstance().getLong("KEY_TOTAL_GAME_TIME", 0L) + this.timer.getElapsed());
            Bundle bnd = new Bundle();
            int minutes = (int) Math.min(90L, this.timer.getElapsed() / 60000L);
            if (isCustomDifficulty()) {
                bnd.putString("event2", this.colorCount + "_" + this.boardSize + "_" + this.quantityToBurn + "_" + this.scoreBox.value + "_" + minutes);
            } else {
                bnd.putString("event", this.colorCount + "_" + this.scoreBox.value + "_" + minutes);
            }
            TorsaVoGame.getInstance().logEvent("game_point", bnd);
        }
    }

    /**
     * Compares the current score with the stored high scores for this color count. It updates the
     * challenge bar with the rank, the next entry to beat and the progress toward it.
     * GooglePlayHelper.pushAchievements is called only for real score changes outside custom
     * difficulty.
     */
    public void updateRanking(boolean scoreChanged) {
        if (scoreChanged && !isCustomDifficulty()) {
            GooglePlayHelper.getInstance().pushAchievements(getActivity(), this.colorCount, this.scoreBox.value);
        }
        if (!isChallengeEnabled()) {
            return;
        }
        List<String[]> highScores = GamePrefs.getInstance().getHighScores(this.colorCount);
        String[] opponent = null;
        boolean animate = true;
        int rankIndex = highScores.size() - 1;
        // Find the lowest-ranked entry that still beats the current score.
        while (true) {
            // If every entry is at or below the score, no opponent is left and the rank becomes
            // first.
            if (rankIndex < 0) {
                rankIndex = 0;
                break;
            }
            String[] entry = highScores.get(rankIndex);
            if (this.scoreBox.value < Integer.valueOf(entry[1]).intValue()) {
                opponent = entry;
                break;
            }
            rankIndex--;
        }
        // A smaller index means the player passed an entry. The bar fills, the thumb image pulses
        // from the opponent image's spot, and 200 ms after the pulse this method runs again.
        // lastRankIndex is already updated by then, so that second run only redraws the labels and
        // progress. A larger index, as after an undo, is simply recorded.
        if (this.lastRankIndex != rankIndex) {
            if (this.lastRankIndex > rankIndex) {
                this.lastRankIndex = rankIndex;
                BoardLogic.soundPlayer.play(SoundPlayer.Effect.NEW_RANKING);
                if (Build.VERSION.SDK_INT >= 24) {
                    this.challengeSeekBar.setProgress(this.challengeSeekBar.getMax(), true);
                } else {
                    this.challengeSeekBar.setProgress(this.challengeSeekBar.getMax());
                }
                AnimatorSet set = CellAnimations.createPulseAnimation(this.thumbAnimImage);
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        GameUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                thumbAnimImage.setVisibility(View.INVISIBLE);
                                updateRanking(false);
                            }
                        }, 200L);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The opponent image's window position minus the fragment's window
                        // position places the pulse over the opponent in the fragment's
                        // coordinates.
                        int[] viewLocation = new int[2];
                        int[] opponentLocation = new int[2];
                        gameFragmentView.getLocationInWindow(viewLocation);
                        challengeOpponentImage.getLocationInWindow(opponentLocation);
                        thumbAnimImage.setX(opponentLocation[0] - viewLocation[0]);
                        thumbAnimImage.setY(opponentLocation[1] - viewLocation[1]);
                        thumbAnimImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                set.start();
                return;
            }
            this.lastRankIndex = rankIndex;
        }
        if (opponent == null) {
            // Ranked first, the bar is full and shows the player's own name.
            this.rankingText.setText("1");
            this.challengeSeekBar.setProgress(this.challengeSeekBar.getMax());
            this.opponentNameText.setText(GamePrefs.getInstance().getPlayerName());
        } else {
            this.rankingText.setText("" + (rankIndex + 1));
            this.opponentNameText.setText(opponent[0]);
            int opponentScore = Integer.parseInt(opponent[1]);
            String scoreLabel = formatScore(opponentScore);
            // When the opponent's label changes, the progress jumps without animation because it
            // is now measured against a different score. A score of 450 against 900 gives 5000.
            // The opponent's score is always above the current score, so the value stays below
            // 10000 and the divisor is never zero.
            if (!scoreLabel.equals(this.challengeScoreText.getText().toString())) {
                this.challengeScoreText.setText(scoreLabel);
                animate = false;
            }
            if (Build.VERSION.SDK_INT >= 24) {
                this.challengeSeekBar.setProgress(this.scoreBox.value * 10000 / opponentScore, animate);
            } else {
                this.challengeSeekBar.setProgress(this.scoreBox.value * 10000 / opponentScore);
            }
        }
    }

    public void clearVictoryEffects() {
        // Acts only while a celebration is marked active. It stops each child's animation and then
        // removes both the icon and the fireworks views.
        if (this.victorEffectActive) {
            this.victorEffectActive = false;
            for (int i = 0; i < this.animationContainer.getChildCount(); i++) {
                View v = this.animationContainer.getChildAt(i);
                if (v != null) {
                    v.clearAnimation();
                }
            }
            this.animationContainer.removeAllViews();
        }
    }

    public void checkNewRecord(final Runnable onDone, final String name) {
        // Blocks input and plays the rank sound. The posted runnable then chains the icon pop-in,
        // the fireworks and the icon pop-out, clears the effects and runs onDone. If a celebration
        // is already active, the call only clears it and onDone does not run.
        this.blocked = true;
        BoardLogic.soundPlayer.play(SoundPlayer.Effect.NEW_RANKING);
        GameUtils.post(new Runnable() {
            @Override
            public void run() {
                if (victorEffectActive) {
                    clearVictoryEffects();
                    return;
                }
                victorEffectActive = true;
                if (getActivity() == null) {
                    return;
                }
                showNewRecord(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        playFireworks(new Runnable() {
                            @Override
                            public void run() {
                                playVictorEffect(new Runnable() {
                                    @Override
                                    public void run() {
                                        clearVictoryEffects();
                                        onDone.run();
                                    }
                                });
                            }
                        });
                    }
                }, true, name);
            }
        });
    }

    public final void showNewRecord(final Runnable onFinished, boolean ranking, String name) {
        // Without an activity, onFinished runs at once. Otherwise the new-record icon is centred
        // in the animation container and tagged with a string and its intrinsic size, so
        // playVictorEffect can find it and scale it. It grows from 0 to 1.6 times over 300 ms and
        // then settles to full size over 80 ms before onFinished runs.
        if (getActivity() == null) {
            if (onFinished != null) {
                onFinished.run();
            }
            return;
        }
        final ImageView victorIconView = new ImageView(getActivity());
        victorIconView.setImageResource(DrawableIds.torsavo_icon_newrecord);
        Drawable d = victorIconView.getDrawable();
        int width = d.getIntrinsicWidth();
        int height = d.getIntrinsicHeight();
        victorIconView.setTag("victorIconView");
        victorIconView.setTag(IntegerRes.torsavo_id_width, Integer.valueOf(width));
        victorIconView.setTag(IntegerRes.torsavo_id_height, Integer.valueOf(height));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = (this.animationContainer.getWidth() - width) / 2;
        lp.topMargin = (this.animationContainer.getHeight() - height) / 2;
        this.animationContainer.addView(victorIconView, lp);
        final int halfWidth = width / 2;
        final int halfHeight = height / 2;
        // The pivot is the icon's centre in its own pixels, so it scales in place.
        Animation animation = new ScaleAnimation(0.0f, 1.6f, 0.0f, 1.6f, halfWidth, halfHeight);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(300L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                victorIconView.clearAnimation();
                Animation scaleAnimation = new ScaleAnimation(1.6f, 1.0f, 1.6f, 1.0f, halfWidth, halfHeight);
                scaleAnimation.setInterpolator(new AccelerateInterpolator());
                scaleAnimation.setDuration(80L);
                victorIconView.setAnimation(scaleAnimation);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (onFinished != null) {
                            onFinished.run();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                scaleAnimation.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        victorIconView.setAnimation(animation);
        animation.start();
    }

    public void playVictorEffect(final Runnable onFinished) {
        // Reverses the intro: the tagged icon grows from 1 to 1.6 times over 80 ms and then
        // shrinks to 0 over 300 ms before onFinished runs. With an empty container, onFinished
        // runs right away.
        View victorIconView = null;
        for (int i = 0; i < this.animationContainer.getChildCount(); i++) {
            victorIconView = this.animationContainer.getChildAt(i);
            Object tag = victorIconView.getTag();
            if (tag instanceof String && "victorIconView".equalsIgnoreCase((String) tag)) {
                break;
            }
        }
        if (victorIconView == null) {
            onFinished.run();
            return;
        }
        // The size stored in the tags by showNewRecord gives the same pivot that was used for the
        // intro.
        int width = ((Integer) victorIconView.getTag(IntegerRes.torsavo_id_width)).intValue();
        int height = ((Integer) victorIconView.getTag(IntegerRes.torsavo_id_height)).intValue();
        final int halfWidth = width / 2;
        final int halfHeight = height / 2;
        Animation animation = new ScaleAnimation(1.0f, 1.6f, 1.0f, 1.6f, halfWidth, halfHeight);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(80L);
        final View iconView = victorIconView;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                iconView.clearAnimation();
                Animation scaleAnimation = new ScaleAnimation(1.6f, 0.0f, 1.6f, 0.0f, halfWidth, halfHeight);
                scaleAnimation.setInterpolator(new AccelerateInterpolator());
                scaleAnimation.setDuration(300L);
                iconView.setAnimation(scaleAnimation);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (onFinished != null) {
                            onFinished.run();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                scaleAnimation.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        victorIconView.setAnimation(animation);
        animation.start();
        this.animationContainer.postInvalidate();
    }

    public final void playFireworks(final Runnable onFinished) {
        // Without an activity, onFinished is handed to the main thread. Otherwise a full-size view
        // draws the effect and schedules its own next redraw through the container. When the
        // effect reports finished, launched makes sure onFinished is scheduled only once, 1200 ms
        // later, even though onDraw keeps running. The one-element array lets the view's own
        // invalidator refer to the view.
        if (getActivity() == null) {
            MainThreadUtils.runOnMainThread(onFinished);
            return;
        }
        final FireworksEffect effect = new FireworksEffect();
        effect.init(getActivity(), this.animationContainer.getWidth(), this.animationContainer.getHeight());
        final View[] effectView = new View[1];
        effectView[0] = new View(getActivity()) {
            public boolean launched = false;
            public Runnable invalidator = new Runnable() {
                @Override
                public void run() {
                    effectView[0].invalidate();
                }
            };

            @Override
            public void onDraw(Canvas canvas) {
                if (effect.isFinished()) {
                    if (!(this.launched || onFinished == null)) {
                        this.launched = true;
                        MainThreadUtils.runOnMainThreadDelayed(onFinished, 1200L);
                    }
                    return;
                }
                long t0 = System.currentTimeMillis();
                effect.draw(canvas);
                // For example, a frame that took 7 ms waits 13 ms, and one that took 25 ms posts
                // the next redraw at once.
                long elapsed = System.currentTimeMillis() - t0;
                // Aim for roughly one frame every 20 ms.
                long delay = elapsed > 20L ? 0L : 20L - elapsed;
                animationContainer.postDelayed(this.invalidator, delay);
            }
        };
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.animationContainer.addView(effectView[0], p);
        // The effect starts at the centre of the container.
        effect.launch(this.animationContainer.getWidth() / 2, this.animationContainer.getHeight() / 2);
        effectView[0].invalidate();
    }

    public void showGuide() {
        // Consumes guideRequested and lays a GuideView over the root view, pointing at the first
        // guided ball. The clicked view's tag gives the target CellView. When nothing is selected,
        // a tap selects that cell; otherwise it moves the selected ball there. A move tap that has
        // no follow-up step marks the guide finished, hides the overlay and clears the activity's
        // guideShown flag.
        if (this.guideRequested) {
            this.guideRequested = false;
            this.guideView = (GuideView) LayoutInflaterUtils.from(getActivity()).inflate(LayoutRes.torsavo_guide_view, null);
            this.guideView.setTarget(this.cells[2][1]);
            ((FrameLayout) this.gameFragmentView.getRootView()).addView(this.guideView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            this.guideView.setTargetOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (inputEnabled) {
                        final CellView cell = (CellView) v.getTag();
                        if (cell != null) {
                            if (selectedPosition == null) {
                                setSelectionState(false);
                                selectedPosition = cell.getPosition();
                                setSelectionState(true);
                                guideView.setTarget(null);
                                GameUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Matches the just-selected ball to its guided
                                        // destination. A ball with no listed entry leaves the
                                        // highlight off.
                                        if (cell == cells[2][1]) {
                                            guideView.setTarget(cells[5][2]);
                                        } else if (cell == cells[1][1]) {
                                            guideView.setTarget(cells[5][3]);
                                        } else if (cell == cells[0][2]) {
                                            guideView.setTarget(cells[5][4]);
                                        } else if (cell == cells[1][5]) {
                                            guideView.setTarget(cells[1][3]);
                                        } else if (cell == cells[5][2]) {
                                            guideView.setTarget(cells[4][6]);
                                        } else if (cell == cells[7][5]) {
                                            guideView.setTarget(cells[5][7]);
                                        }
                                    }
                                }, 300L);
                                return;
                            }
                            setSelectionState(false);
                            targetPosition = cell.getPosition();
                            int state = cells[selectedPosition.row][selectedPosition.column].getState();
                            ArrayList<GridPosition> path = BoardLogic.findPath(cells, targetPosition, selectedPosition);
                            if (path != null && path.size() > 1) {
                                moveBall(path, state);
                            }
                            guideView.setTarget(null);
                            // After each guided move, the next ball is highlighted after a delay:
                            // 1200 ms after the move to cells[5][4], and 800 ms for the other
                            // listed moves.
                            if (cell == cells[5][2]) {
                                GameUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        guideView.setTarget(cells[1][1]);
                                    }
                                }, 800L);
                            } else if (cell == cells[5][3]) {
                                GameUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        guideView.setTarget(cells[0][2]);
                                    }
                                }, 800L);
                            } else if (cell == cells[5][4]) {
                                GameUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        guideView.setTarget(cells[1][5]);
                                    }
                                }, 1200L);
                            } else if (cell == cells[1][3]) {
                                GameUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        guideView.setTarget(cells[5][2]);
                                    }
                                }, 800L);
                            } else if (cell == cells[4][6]) {
                                GameUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        guideView.setTarget(cells[7][5]);
                                    }
                                }, 800L);
                            } else {
                                GamePrefs.getInstance().putBoolean("KEY_GUIDE_FINISHED", true);
                                guideView.hide();
                                ((GameActivity) getActivity()).guideShown = false;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * With gameEnded set this is the final game over: the round is reported, and in mode 1 an
     * interstitial may come first unless both a review is due and the score would rank. Without
     * gameEnded the dialog opens at once.
     */
    public void showGameOver(final boolean gameEnded, final boolean showAdOnContinue, final boolean delayed) {
        boolean showAd = false;
        if (gameEnded) {
            reportGameEnd();
            ReviewDialog.recordGameLaunch();
            if (this.mode == 1 && (!shouldAskReview() || !qualifiesForRanking())) {
                showAd = TorsaVoConfig.getInstance().showInterstitial(new int[]{1, 0}, 2006);
            }
        }
        if (showAd) {
            // In mode 1 the interstitial is skipped only when shouldAskReview and
            // qualifiesForRanking are both true, and mode 2 never requests one here. The listener
            // waits for the close or failure of this request, removes itself, and posts the dialog
            // with afterInterstitial set.
            TorsaVoConfig.getInstance().addListener(new AdListener() {
                private void resumeGameOver(boolean gameEnded, boolean showAdOnContinue, boolean delayed) {
                    TorsaVoConfig.getInstance().removeListener(this);
                    showGameOverDialog(gameEnded, showAdOnContinue, delayed, true);
                }

                @Override
                public void onAdFailed(int adType, int from) {
                    handleResult(adType, from);
                }

                @Override
                public void onAdClosed(int adType, int from) {
                    handleResult(adType, from);
                }

                public final void handleResult(int adType, int from) {
                    // Results from other sources, such as the 2003 new-game request, do not resume
                    // this dialog.
                    if (from == 2006) {
                        GameUtils.post(() -> resumeGameOver(gameEnded, showAdOnContinue, delayed));
                    }
                }
            });
        } else {
            showGameOverDialog(gameEnded, showAdOnContinue, delayed, false);
        }
    }

    /**
     * afterInterstitial is true when returning from the interstitial; no review request then
     * follows the new-record celebration.
     */
    public final void showGameOverDialog(final boolean gameEnded, final boolean showAdOnContinue, boolean delayed, final boolean afterInterstitial) {
        // Every call builds a new dialog. It is kept in this field so that resumeGame and
        // applyDoubleReward can see it, and the dismiss listener sets the field back to null.
        this.dialog = new GameEndDialog(getActivity(), this.colorCount, this.scoreBox.value, this.blocked, isCustomDifficulty(), showAdOnContinue, this.mode == 2, gameEnded);
        this.dialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Continue dismisses the dialog. With showAdOnContinue, as passed from resumeGame,
                // an interstitial with source 2005 is also requested.
                if (showAdOnContinue) {
                    TorsaVoConfig.getInstance().showInterstitial(new int[]{1, 0}, 2005);
                }
            }
        });
        // Ending the game is offered only while not blocked. It marks the round blocked and reruns
        // showGameOver as final from a posted runnable, after this dialog is dismissed.
        if (!this.blocked) {
            this.dialog.setEndGameListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    blocked = true;
                    GameUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            showGameOver(true, false, false);
                        }
                    });
                }
            });
        }
        this.dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports the round unless this dialog is already the final one, and
                // reportGameEnd's own guard still keeps out a second report.
                if (!gameEnded) {
                    reportGameEnd();
                }
                // confirmed true sends newGame down its reset path.
                newGame(false, true);
            }
        });
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });
        if (!gameEnded) {
            this.dialog.show();
        } else if (this.dialog.hasNewEntry()) {
            checkNewRecord(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                    dialog.scrollToNewEntry();
                    if (!afterInterstitial && GamePrefs.getInstance().getInt("KEY_STAR", 0) < 5) {
                        try {
                            ReviewDialog.setThresholds(RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_review_min_play_times)), RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_review_max_re_ask_times)));
                        } catch (Exception e) {
                        }
                        if (ReviewDialog.shouldShowReview()) {
                            ReviewDialog.resetGameCount();
                            ReviewDialog.recordReview();
                            ((GameActivity) getActivity()).requestRating();
                        }
                    }
                }
            }, "");
        } else {
            // Waits 1000 ms when delayed is set, which the end-of-move call in onAnimationEnd
            // passes.
            GameUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                }
            }, delayed ? 1000L : 0L);
        }
    }
}
