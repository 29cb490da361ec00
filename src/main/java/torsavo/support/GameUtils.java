/*
 * Static helpers for the game screen. They reset, read and restore a grid of CellView states, and
 * turn boards and color arrays into Gson JSON and back for GamePrefs. They build the score
 * thresholds that both the achievement lookups and GamePrefs' built-in high-score table are based
 * on. They also thin a move path down to its corners and post Runnables to a Handler on the main
 * looper that is created lazily.
 */
package torsavo.support;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.torsavo.theme.PieceThemes;
import app.torsavo.theme.StringIds;

import app.util.ResUtils;

import model.GridPosition;

import com.galnono.android.game.torsavo.view.CellView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import remoteconfig.RemoteConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameUtils {

    /**
     * Puts every cell into state 254 and clears its selection.
     */
    public static void resetCells(CellView[][] cells) {
        for (int row = 0; row < cells.length; row++) {
            for (int col = 0; col < cells[row].length; col++) {
                cells[row][col].setState(254);
                cells[row][col].setSelected(false);
            }
        }
    }

    public static int[][] parseBoard(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, int[][].class);
    }

    public static int[] parseIntArray(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, int[].class);
    }

    public static String serializeBoard(int[][] array) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(array);
    }

    public static String serializeArray(int[] array) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(array);
    }

    /**
     * Copies each row separately, so changing the copy never touches the caller's rows. The field
     * needs at least one row, because of field[0].
     */
    static public int[][] copyBoard(int[][] field) {
        int[][] result = new int[field.length][field[0].length];
        for (int i = 0; i < field.length; i++) {
            result[i] = Arrays.copyOf(field[i], field[i].length);
        }
        return result;
    }

    /**
     * Returns the name of achievement unlocked if the new score is high enough. Null otherwise.
     */
    static public String getAchievementFor(int colorCount, int score) {
        // Thresholds fall from first to last, so the first one the score strictly beats is the
        // highest achievement. For 5 colors and 650 points, index 4 (600) is hit and the fifth
        // name is returned.
        List<Integer> scores = getScoreThresholds(colorCount);
        if (scores != null) {
            for (int i = 0; i < scores.size(); i++) {
                if (score > scores.get(i)) {
                    return getAchievementNames()[i];
                }
            }
        }
        return null;
    }

    /**
     * Built on the first call to getAchievementNames and then reused. Entry i belongs to threshold
     * i.
     */
    public static String[] achievementNames;

    public static String[] getAchievementNames() {
        if (achievementNames == null) {
            achievementNames = new String[]{
                    ResUtils.getString(StringIds.torsavo_achievement_beat_1_bill),
                    ResUtils.getString(StringIds.torsavo_achievement_beat_2_paul),
                    ResUtils.getString(StringIds.torsavo_achievement_beat_3_jerry),
                    ResUtils.getString(StringIds.torsavo_achievement_beat_4_jack),
                    ResUtils.getString(StringIds.torsavo_achievement_beat_5_john),
                    ResUtils.getString(StringIds.torsavo_achievement_beat_6_helen),
                    ResUtils.getString(StringIds.torsavo_achievement_beat_7_bruce),
                    ResUtils.getString(StringIds.torsavo_achievement_beat_8_tom),
                    ResUtils.getString(StringIds.torsavo_achievement_beat_9_bob),
                    ResUtils.getString(StringIds.torsavo_achievement_beat_10_alice),
            };
        }

        return achievementNames;
    }

    /**
     * Collects every threshold the score strictly beats. For 5 colors and 650 points, that is the
     * names at indexes 4 through 9.
     */
    static public List<String> getUnlockedAchievements(int colorCount, int score) {
        List<String> result;
        List<Integer> scores = getScoreThresholds(colorCount);
        if (scores != null) {
            result = new ArrayList<>();
            for (int i = 0; i < scores.size(); i++) {
                if (score > scores.get(i)) {
                    result.add(getAchievementNames()[i]);
                }
            }
            return result;
        }
        return null;
    }

    static public List<Integer> getScoreThresholds(int colorCount) {
        // Nine colors halves every threshold, so 1000 becomes 500.
        int divisor = colorCount == 9 ? 2 : 1;

        List<Integer> scores = new ArrayList<>();
        try {
            long s = RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_Bill_Score));
            // The cast happens before the division, so the remote long is cut to an int first. Any
            // exception while reading it falls back to 1200.
            scores.add((int) s / divisor);
        } catch (Exception e) {
            scores.add(1200 / divisor);
        }
        scores.add(1000 / divisor);
        scores.add(800 / divisor);
        scores.add(700 / divisor);
        scores.add(600 / divisor);
        scores.add(500 / divisor);
        scores.add(400 / divisor);
        scores.add(300 / divisor);
        scores.add(200 / divisor);
        scores.add(100 / divisor);
        return scores;
    }

    public static float[] getCellTopLeft(CellView[][] cellViews, GridPosition p) {
        View view = cellViews[p.row][p.column];
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Gives the top-left corner of the visible rect in screen coordinates.
        return new float[]{rect.left, rect.top};
    }

    /**
     * Only 5, 7 and 9 colors have a leaderboard; any other count gives null.
     */
    public static String getLeaderboardId(int colorCount) {
        if (colorCount == 5)
            return ResUtils.getString(StringIds.torsavo_leaderboard_leaderboard__5_colors);
        else if (colorCount == 7)
            return ResUtils.getString(StringIds.torsavo_leaderboard_leaderboard__7_colors);
        else if (colorCount == 9)
            return ResUtils.getString(StringIds.torsavo_leaderboard_leadership__9_colors);
        return null;
    }

    /**
     * Assumes a rectangular grid with at least one row, because the column count comes from row 0.
     */
    public static int[][] getBoardState(CellView[][] cellViews) {
        int[][] result = new int[cellViews.length][cellViews[0].length];
        for (int r = 0; r < cellViews.length; r++) {
            for (int c = 0; c < cellViews[r].length; c++) {
                result[r][c] = cellViews[r][c].getState();
            }
        }
        return result;
    }

    /**
     * Keeps the first point, the last point and the turning points. A middle point is dropped when
     * it lies in a straight line with the points on either side of it. For the path
     * (0,0),(0,1),(0,2),(1,2) the result is (0,0),(0,2),(1,2). The path must not be empty.
     */
    static public ArrayList<GridPosition> simplifyPath(ArrayList<GridPosition> path) {
        ArrayList<GridPosition> newPath = new ArrayList<>();
        newPath.add(path.get(0));
        for (int i = 1; i < path.size() - 1; i++) {
            GridPosition prev = path.get(i - 1);
            GridPosition curr = path.get(i);
            GridPosition next = path.get(i + 1);
            if (prev.column == curr.column && curr.column == next.column)
                continue;
            if (prev.row == curr.row && curr.row == next.row)
                continue;
            newPath.add(curr);
        }
        // With one point, the start is also the end, and this check stops it from being added
        // twice.
        if (!newPath.contains(path.get(path.size() - 1))) {
            newPath.add(path.get(path.size() - 1));
        }
        return newPath;
    }

    public static Handler handler;
    public static Object lock = new Object();

    /**
     * Created on first use and bound to the main looper, so post, postDelayed and cancelPost all
     * run on the UI thread.
     */
    static public Handler getMainHandler() {
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public static void post(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        getMainHandler().postDelayed(runnable, delay);
    }


    /**
     * Removes only pending posts of this exact Runnable instance, so the caller must keep the
     * reference it posted.
     */
    public static void cancelPost(Runnable task) {
        getMainHandler().removeCallbacks(task);
    }

    static public void setBallImage(int color, ImageView ballView) {
        // The color is used as the key into the current theme's piece table.
        ballView.setImageResource(PieceThemes.currentThemePieces.get(color));
    }


    /**
     * Does nothing when the row counts differ. The column counts are assumed to match.
     */
    static public void applyBoardState(CellView[][] cellViews, int[][] field) {
        if (cellViews.length != field.length)
            return;
        for (int row = 0; row < cellViews.length; row++) {
            for (int col = 0; col < cellViews[row].length; col++) {
                cellViews[row][col].setState(field[row][col]);
            }
        }
    }
}
