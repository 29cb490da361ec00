/*
 * Shows the end-of-round score dialog and, for non-custom games, merges the score into the ten-row
 * highscore table of its difficulty. The constructor finds the score's rank, builds or reuses the
 * player's row, slides the displaced row down one rank and wires the buttons; the caller then
 * supplies continue, end-game and confirm listeners through the setters. The table is saved right
 * away on the final game over, on the confirm paths of an open round together with a coin grant,
 * and again after a rename. Ended-round rewards are paid in dismiss, sized by the doubled flag
 * that showReward sets.
 */
package app.game.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.LayoutRes;
import app.torsavo.theme.StringIds;
import app.torsavo.ui.CoinHelper;
import app.torsavo.ui.TorsaVoConfig;
import app.dialog.EditTextDialog;
import app.dialog.HeartManager;
import app.dialog.ThemedDialog;
import app.util.DensityUtils;
import app.util.ResUtils;
import app.util.ShareHelper;
import app.util.ToastUtils;
import app.ui.LayoutInflaterUtils;

import torsavo.support.FireEffect;
import torsavo.support.GamePrefs;
import torsavo.support.GameUtils;

import java.util.List;

public class GameEndDialog extends ThemedDialog {

    public Activity activity;
    public TextView nameView;
    public TextView valueView;

    public FrameLayout rootView;
    public TextView titleView;
    public TextView scoreView;
    public TextView continueButton;
    public TextView positiveButton;
    /**
     * False while the round can still be continued: the continue button shows, the positive button
     * becomes end game, and the table is saved with coins only on a confirm path.
     */
    public boolean roundEnded;
    public boolean isCustom;

    public View.OnClickListener onContinueListener;
    public View.OnClickListener onEndGameListener;
    public View.OnClickListener onConfirmListener;
    /**
     * Rows are {name, score, flag} with the score as a decimal string; the rank scan relies on
     * them being sorted highest first, and a flag of "1" shows the robot icon. Stays null for
     * custom games.
     */
    public List<String[]> highscores;
    /**
     * The player's row; null when the score misses the top ten or when a re-shown record is the
     * table's last row. On the insertion path it is the same array that is held in highscores.
     */
    public String[] newEntry;
    public int difficulty;
    /**
     * Set only when the constructor shows a player row, which needs a non-custom game scoring in
     * the top ten.
     */
    public boolean newEntryAdded = false;
    public boolean isDoubleReward = false;
    // A re-shown record was paid when it was first shown.
    public boolean recordReshown = false;

    /**
     * finalGameOver marks the final game over: the ended round's new highscore is inserted and
     * saved here, with no coins. An ended round without it is a re-shown record that the table
     * already holds. fromResume is set for the form shown when play resumes after a long pause.
     */
    public GameEndDialog(final Activity activity, final int difficulty, final int score, boolean roundEnded, boolean isCustom, boolean fromResume, boolean doubleReward, boolean finalGameOver) {
        super(activity);
        this.activity = activity;
        this.difficulty = difficulty;

        this.roundEnded = roundEnded;
        this.isCustom = isCustom;
        this.isDoubleReward = doubleReward;

        rootView = (FrameLayout) LayoutInflaterUtils.from(activity).inflate(LayoutRes.torsavo_dialog_game_end, null);
        if (rootView.findViewById(IdRes.v_dialog_container) != null) {
            setFullScreenDialog(true);
        }
        setContentView(rootView);

        titleView = (TextView) rootView.findViewById(IdRes.tv_title);
        scoreView = (TextView) rootView.findViewById(IdRes.tv_score);
        nameView = (TextView) rootView.findViewById(IdRes.tv_name);
        valueView = (TextView) rootView.findViewById(IdRes.tv_value);
        ((ImageView) rootView.findViewById(IdRes.iv_name_icon)).setImageResource(DrawableIds.torsavo_statistics_edit);
        continueButton = (TextView) rootView.findViewById(IdRes.btn_continue);
        positiveButton = (TextView) rootView.findViewById(IdRes.btn_positive);
        continueButton.setText(StringIds.lib_button_continue);
        positiveButton.setText(StringIds.lib_new_game);


        titleView.setText(StringIds.lib_your_score);
        scoreView.setText(score + "");

        if (!isCustom) {
            highscores = GamePrefs.getInstance().getHighScores(difficulty);

            String[] oldEntry;
            // newPos starts past the end and moves up over each row the score beats, stopping at
            // the first row it does not beat, so a tie ranks below the older row. Example: rows
            // 100, 80, 50 and score 90 give newPos 1.
            int newPos = highscores.size();
            for (int i = highscores.size() - 1; i >= 0; i--) {
                if (score > Integer.valueOf(highscores.get(i)[1])) {
                    newPos = i;
                } else {
                    break;
                }
            }
            int oldPos;
            // Only ranks 0 to 9 make the table. newPos never exceeds the list size, so the else
            // branch is reached only when the table already holds at least ten rows, which keeps
            // get(size - 1) in range.
            if (newPos < 10) {
                newEntry = new String[]{GamePrefs.getInstance().getPlayerName(), score + "", "0"};
                if (roundEnded && !finalGameOver) {
                    recordReshown = true;
                    // find the entry holding this score
                    for (int i = highscores.size() - 1; i >= 0; i--) {
                        if (score == Integer.valueOf(highscores.get(i)[1])) {
                            newPos = i;
                            break;
                        }
                    }
                    // With a row below the player's, that row is the one shown sliding down; when
                    // the player's row is last there is none, so the player's own values fill the
                    // old row at its own rank and no new row is animated.
                    if (newPos < highscores.size() - 1) {
                        oldEntry = new String[3];
                        oldEntry[0] = highscores.get(newPos + 1)[0];
                        oldEntry[1] = highscores.get(newPos + 1)[1];
                        oldEntry[2] = highscores.get(newPos + 1)[2];
                    } else {
                        newPos--;
                        oldEntry = new String[3];
                        oldEntry[0] = newEntry[0];
                        oldEntry[1] = newEntry[1];
                        oldEntry[2] = newEntry[2];
                        newEntry = null;
                    }
                } else {
                    // The row now at newPos is copied before the insert shifts it to newPos + 1;
                    // when the score is appended at the end, the player's own values fill the old
                    // row instead.
                    if (newPos < highscores.size()) {
                        oldEntry = new String[3];
                        oldEntry[0] = highscores.get(newPos)[0];
                        oldEntry[1] = highscores.get(newPos)[1];
                        oldEntry[2] = highscores.get(newPos)[2];
                        highscores.add(newPos, newEntry);
                    } else {
                        oldEntry = new String[3];
                        oldEntry[0] = newEntry[0];
                        oldEntry[1] = newEntry[1];
                        oldEntry[2] = newEntry[2];
                        highscores.add(newPos, newEntry);
                    }

                    // Inserting into a full table gives eleven rows, so the lowest is dropped to
                    // keep ten.
                    if (highscores.size() > 10) highscores.remove(highscores.size() - 1);
                    if (roundEnded && finalGameOver) { // persist the updated list without granting coins
                        saveScores(false);
                    }
                }
                // The displaced row ends one rank below the player's row.
                oldPos = newPos + 1;

            } else {
                oldPos = highscores.size() - 1;
                oldEntry = highscores.get(oldPos);
            }

            final View oldEntryView = findViewById(IdRes.v_old_th);
            final TextView oldNameView = (TextView) oldEntryView.findViewById(IdRes.tv_old_name);
            // Ranks are shown 1-based, so index oldPos is labelled oldPos + 1.
            oldNameView.setText((oldPos + 1) + ". " + oldEntry[0]);
            final TextView oldValueView = (TextView) oldEntryView.findViewById(IdRes.tv_old_value);
            oldValueView.setText(oldEntry[1]);
            if ("1".equals(oldEntry[2])) {
                ((ImageView) oldEntryView.findViewById(IdRes.iv_old_name_icon)).setImageResource(DrawableIds.torsavo_statistics_robot);
            }

            if (newEntry != null) {
                newEntryAdded = true;
                final View newEntryView = findViewById(IdRes.v_new_th);
                // Hidden until the old row has finished sliding, then faded in.
                newEntryView.setVisibility(View.INVISIBLE);
                final int finalNewPos = newPos;
                final int finalOldPos = oldPos;
                nameView.setText((finalNewPos + 1) + ". " + GamePrefs.getInstance().getPlayerName());
                valueView.setText(newEntry[1]);
                // The edit icon renames the player; the callback redraws the label with the same
                // rank.
                findViewById(IdRes.iv_name_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        askName(activity, difficulty, new Runnable() {
                            @Override
                            public void run() {
                                nameView.setText((finalNewPos + 1) + ". " + GamePrefs.getInstance().getPlayerName());
                            }
                        });
                    }
                });

                final String oldEntryName = oldEntry[0];
                // The old row slides in from 40 dp above after 300 ms. At the start it is labelled
                // with the rank the player's row takes, and at the end it drops to its own rank
                // while the player's row fades in over 300 ms after a further 300 ms, so it looks
                // pushed down one place. Example: newPos 1 gives oldPos 2, and the old row goes
                // from "2." to "3." as "2." appears for the player.
                Animation a = new TranslateAnimation(0, 0, -DensityUtils.dpToPx(40), 0);
                a.setDuration(400);
                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        oldNameView.setText(finalOldPos + ". " + oldEntryName);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        newEntryView.setVisibility(View.VISIBLE);
                        Animation a = new AlphaAnimation(0, 1);
                        a.setStartOffset(300);
                        a.setDuration(300);
                        newEntryView.startAnimation(a);

                        oldNameView.setText((finalOldPos + 1) + ". " + oldEntryName);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                a.setInterpolator(new AccelerateInterpolator());
                a.setStartOffset(300);
                oldEntryView.startAnimation(a);

                // Only an ended round gets the highscore title and star, and the reward panel
                // appears only when the record is not re-shown.
                if (roundEnded) {
                    titleView.setText(StringIds.lib_new_highscore);
                    findViewById(IdRes.iv_star).setVisibility(View.VISIBLE);

                    if (!recordReshown) {
                        findViewById(IdRes.v_reward_layout).setVisibility(View.VISIBLE);
                        showReward(doubleReward);
                    }
                }
            }

        } else {
            findViewById(IdRes.iv_leader_board).setVisibility(View.GONE);
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only while the player has hearts left; the save and the
                // confirm listener below still run either way.
                if (HeartManager.getInstance().getHeartCount() > 0)
                    GameEndDialog.this.dismiss();
                // Coins for an ended round's new highscore come from dismiss, so this saves and
                // grants coins only for entries of an open round that made the table.
                if (!GameEndDialog.this.roundEnded && newEntry != null) {
                    saveScores(true);
                }
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(v);
                }
            }
        });

        // While the round is open, the positive button becomes "end game", and this listener
        // replaces the new-game one above.
        if (!roundEnded) {
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onContinueListener != null) {
                        onContinueListener.onClick(v);
                    }
                }
            });

            positiveButton.setText(ResUtils.getString(StringIds.lib_end_game));
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEndGameListener != null) {
                        onEndGameListener.onClick(v);
                    }
                }
            });

            // INVISIBLE rather than GONE, so the toolbar keeps its space in the layout.
            findViewById(IdRes.v_bottom_toolbar).setVisibility(View.INVISIBLE);
        } else {
            continueButton.setVisibility(View.GONE);
        }

        View leaderBoardView = findViewById(IdRes.iv_leader_board);
        leaderBoardView.setContentDescription(ResUtils.getString(StringIds.lib_leaderboard));
        leaderBoardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaderboard(activity, difficulty);
            }
        });

        findViewById(IdRes.v_difficulty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passed as both runnables to the picker, this repeats the positive button's
                // confirm path, but it does nothing without a confirm listener and hands that
                // listener a null view.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (onConfirmListener != null) {
                            if (HeartManager.getInstance().getHeartCount() > 0)
                                GameEndDialog.this.dismiss();
                            if (!GameEndDialog.this.roundEnded && newEntry != null) {
                                saveScores(true);
                            }
                            onConfirmListener.onClick(null);
                        }
                    }
                };
                new SettingsMenu(activity).showDifficultyPicker(null, runnable, runnable);
            }
        });
        // Custom games show the customize icon in place of the difficulty number.
        if (!isCustom) {
            ((TextView) findViewById(IdRes.tv_difficulty)).setText(difficulty + "");
        } else {
            findViewById(IdRes.iv_difficulty_customize).setVisibility(View.VISIBLE);
        }

        View shareView = findViewById(IdRes.iv_share);
        shareView.setContentDescription(ResUtils.getString(StringIds.lib_action_share));
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared message uses the score passed to the constructor.
                ShareHelper.share(activity, ResUtils.getString(StringIds.torsavo_app_name),
                        ResUtils.getFormattedString(StringIds.lib_share_msg_2, ResUtils.getString(StringIds.torsavo_app_name), score + "", "http://game.example"));
            }
        });

        // Back cancels the dialog, and an Android cancel goes through dismiss, so it also pays the
        // ended-round reward; touches outside the dialog are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        // The reward is granted after the window closes, and its size follows isDoubleReward,
        // which showReward may have changed after construction.
        super.dismiss();

        // Each dismiss call for a new highscore, but a re-shown one, grants 1 coin, or 2 when doubled.
        if (roundEnded && newEntry != null && !recordReshown) {
            CoinHelper.grantCoins(activity, ResUtils.getString(StringIds.lib_new_highscore), (isDoubleReward ? 2 : 1));
        }
    }


    public boolean hasNewEntry() {
        return newEntryAdded;
    }


    public void scrollToNewEntry() {
        // Scrolls nothing: after 10 ms it plays a fire burst over the part of rootView currently
        // on screen, measured in the view's own coordinates.
        GameUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                rootView.getLocalVisibleRect(rect);
                FireEffect.playFireBurst(rootView, rect);
            }
        }, 10L);
    }


    public final void saveScores(boolean addCoins) {
        // Writes the whole in-memory table, including any row the constructor inserted. highscores
        // is null for custom games; the callers in this class reach this only in non-custom games,
        // either on the final game over or when newEntry is set, which only non-custom games do.
        GamePrefs.getInstance().saveHighScores(highscores, difficulty);

        if (addCoins)
            CoinHelper.grantCoins(activity, ResUtils.getString(StringIds.lib_new_highscore), (isDoubleReward ? 2 : 1));
    }

    public void setContinueListener(View.OnClickListener continueListener) {
        this.onContinueListener = continueListener;
    }

    public void setEndGameListener(View.OnClickListener endGameListener) {
        this.onEndGameListener = endGameListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.onConfirmListener = confirmListener;
    }

    public final void askName(Context context, final int difficulty, final Runnable onConfirm) {
        // The input starts with the current player name.
        final EditTextDialog dialog = new EditTextDialog(context, ResUtils.getString(StringIds.torsavo_enter_name), GamePrefs.getInstance().getPlayerName());
        // Caps the name at 18 UTF-8 bytes; setFilters replaces any filters the input already had.
        dialog.getInputView().setFilters(new InputFilter[] {new ByteLimitFilter(18)});

        dialog.setPositiveButton(StringIds.lib_button_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only name is ignored and the dialog stays open.
                String val = dialog.getInputText().trim();
                if (!TextUtils.isEmpty(val)) {
                    dialog.dismiss();
                    // On the insertion path newEntry is the array held in highscores, so the saved
                    // table picks up the new name; the stored player name is also the one later
                    // new rows take.
                    newEntry[0] = val;
                    GamePrefs.getInstance().setPlayerName(val);
                    GamePrefs.getInstance().saveHighScores(highscores, difficulty);
                    onConfirm.run();
                }
            }
        });
        dialog.setNegativeButton(StringIds.lib_button_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void showLeaderboard(final Activity activity, int difficulty) {
        LeaderboardMenu dialog = new LeaderboardMenu(activity);
        // Difficulty 5 maps to tab 0 and 7 maps to tab 1; every other value maps to 2.
        dialog.selectTab(difficulty == 5 ? 0 : difficulty == 7 ? 1 : 2);
        dialog.showLeaderboards();
    }

    public void showReward(boolean isDoubleReward) {
        // Storing the flag makes dismiss pay the same amount shown in the label.
        this.isDoubleReward = isDoubleReward;

        ((TextView) findViewById(IdRes.iv_diamond_reward)).setText("+" + (isDoubleReward ? 2 : 1));
        View icon = findViewById(IdRes.iv_reward_x2);
        if (isDoubleReward) {
            icon.setVisibility(View.GONE);
        } else {
            // The x2 icon stays only when the reward is not already doubled and one is available
            // for these arguments; a click only asks for the reward, shows a try-later toast when
            // that fails, and does not change the flag here.
            if (!TorsaVoConfig.getInstance().isRewardAvailable(new int[] {0, 1}, 2008)) {
                icon.setVisibility(View.GONE);
                return;
            }
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TorsaVoConfig.getInstance().tryReward(new int[]{0, 1}, 2008))
                        ToastUtils.showToastResource(StringIds.lib_try_later, Toast.LENGTH_LONG);
                }
            });
        }
    }
}
