/*
 * Shows stored high scores in a tabbed statistics dialog, with one tab for each of the color
 * counts 5, 7 and 9. The constructor builds everything at once. populateLeaderboard turns each
 * color count's GamePrefs score list into ranked lines, and buildLeaderboards adds achievements
 * and leaderboard buttons when Google Play services and TorsaVoUtils allow it. Those buttons check
 * Play services again when tapped, through checkPlayServices, before handing off to
 * GooglePlayHelper. Callers pick a tab with selectTab and then call showLeaderboards.
 */
package app.game.menu;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.torsavo.theme.ColorIds;
import app.torsavo.theme.DimenIds;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.StringIds;
import app.torsavo.ui.GooglePlayHelper;
import app.dialog.StatisticsDialog;
import app.util.ResUtils;

import torsavo.support.TorsaVoUtils;
import torsavo.support.GamePrefs;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardMenu {
    private Activity activity;
    private StatisticsDialog statisticsDialog;
    private List<StatisticsDialog.StatisticsGroup> leaderboardItems;

    public LeaderboardMenu(Activity act){
        this.activity = act;
        buildLeaderboards();
    }

    /**
     * Returns true only when Google Play services report SUCCESS. For an error the user can
     * resolve, the resolution dialog is shown if one is returned, but the result is still false.
     * The tap then does nothing more until a later tap passes the check.
     */
    private boolean checkPlayServices(){
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                Dialog dialog = googleApiAvailability.getErrorDialog(activity, resultCode, 2404);
                if(dialog != null)
                dialog.show();
            }
            return false;
        }
        return true;
    }

    /**
     * The group order 5, 7, 9 fixes the tab indices 0, 1 and 2 that selectTab takes.
     */
    private void buildLeaderboards(){
        leaderboardItems = new ArrayList<>();
        StatisticsDialog.StatisticsGroup group5 = new StatisticsDialog.StatisticsGroup();
        populateLeaderboard(group5, 5);
        StatisticsDialog.StatisticsGroup group7 = new StatisticsDialog.StatisticsGroup();
        populateLeaderboard(group7, 7);
        StatisticsDialog.StatisticsGroup group9 = new StatisticsDialog.StatisticsGroup();
        populateLeaderboard(group9, 9);

        leaderboardItems.add(group5);
        leaderboardItems.add(group7);
        leaderboardItems.add(group9);

        statisticsDialog = new StatisticsDialog(activity, leaderboardItems);

        // The buttons are offered when Play services are ready or the error is one the user can
        // resolve; only an unresolvable error hides them. The result must also pass
        // TorsaVoUtils.canShowLeaderboards, which is combined with a bitwise AND.
        boolean canShowLeaderboard = true;
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if(googleApiAvailability.isUserResolvableError(resultCode)){
                canShowLeaderboard = true;
            } else {
                canShowLeaderboard = false;
            }
        }
        canShowLeaderboard &= TorsaVoUtils.canShowLeaderboards(activity);
        if(canShowLeaderboard) {
            statisticsDialog.addOkButton(ResUtils.getString(StringIds.lib_achievements),
                    DrawableIds.torsavo_statistics_achievements,
                    DrawableIds.torsavo_btn_click_blue_selector,
                    ResUtils.getColor(ColorIds.white),
                    false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This repeats the availability check at tap time because the state
                            // may have changed since the dialog was built.
                            if(!checkPlayServices()){
                                return;
                            }
                            GooglePlayHelper.getInstance().showAchievements(activity);
                        }
                    });
            statisticsDialog.addSecondaryButton(ResUtils.getString(StringIds.lib_leaderboard),
                    DrawableIds.torsavo_statistics_web,
                    DrawableIds.torsavo_btn_click_blue_selector,
                    ResUtils.getColor(ColorIds.white),
                    false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!checkPlayServices()){
                                return;
                            }
                            GooglePlayHelper.getInstance().showLeaderboards(activity);
                        }
                    });
        }
    }

    /**
     * Each score entry is read as a string array. Entry 0 follows the rank, entry 1 is the line's
     * second text, and entry 2 equal to "1" gives the line the robot icon and color. For example,
     * a third entry {"X", "120", "0"} becomes "3. X" with 120 in the normal leaderboard text
     * color.
     */
    private void populateLeaderboard(StatisticsDialog.StatisticsGroup statisticsGroup, int colorCount){
        // The tab title is the color count itself, e.g. "7".
        statisticsGroup.title = ""+colorCount;
        statisticsGroup.backgroundRes = DrawableIds.torsavo_button_bg_yellow;
        statisticsGroup.lines = new ArrayList<>();

        List<String[]> scores = GamePrefs.getInstance().getHighScores(colorCount);
        // An empty score list leaves the group with no lines, but the tab is still added.
        for(int i = 0 ;i < scores.size(); i++) {
            StatisticsDialog.StatisticsLine line = new StatisticsDialog.StatisticsLine((i + 1) + ". " + scores.get(i)[0], scores.get(i)[1]);
            if("1".equals(scores.get(i)[2]) ) {
                line.withIcon(DrawableIds.torsavo_statistics_robot);
                line.withColor(ResUtils.getColor(ColorIds.torsavo_leader_board_robot_color));
            } else {
                line.withColor(ResUtils.getColor(ColorIds.torsavo_leader_board_text_color));
            }

            statisticsGroup.lines.add(line);
        }
    }

    public void selectTab(int tab){
        statisticsDialog.setCurrentTab(tab);
    }

    public void showLeaderboards(){
        // The dialog height is five times the dp118 dimension.
        int height = 5 * ResUtils.getDimensionPixels(DimenIds.dp118);
        statisticsDialog.show(height);
    }
}
