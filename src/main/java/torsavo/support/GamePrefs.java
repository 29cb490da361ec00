/*
 * Wraps one SharedPreferences file behind a static instance, which initialize must create before
 * getInstance returns anything but null. It holds plain settings with default values, the total
 * number of diamonds, and a saved game whose keys saveGame writes together, getSaved* reads and
 * clearSavedGame removes. High scores live as Gson JSON under one key per ball count. Reads fall
 * back to the built-in table of ten players built from GameUtils.getScoreThresholds, and
 * trimHighScores merges stored real-player records back into that table.
 */
package torsavo.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galnono.android.game.torsavo.activity.GameActivity;
import com.galnono.android.game.library.background.GameBackground;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * SharedPreferences manager
 */
public class GamePrefs {
    /**
     * Null until initialize runs; a second initialize replaces it with a new wrapper.
     */
    public static GamePrefs instance;

    static public void initialize(@NonNull Context context) {
        instance = new GamePrefs(context);
    }

    static public GamePrefs getInstance() {
        return instance;
    }

    public final SharedPreferences prefs;

    public GamePrefs(@NonNull Context context) {
        // The "cl" file is used only if it already holds a first launch time. Otherwise every read
        // and write goes to "torsavo__prefs".
        SharedPreferences legacyPrefs = context.getSharedPreferences("cl", Context.MODE_PRIVATE);

        SharedPreferences chosen = legacyPrefs;
        if (!legacyPrefs.contains("KEY_FIRST_LAUNCH_TIME")) {
            chosen = context.getSharedPreferences("torsavo__prefs", Context.MODE_PRIVATE);
        }

        prefs = chosen;
    }

    /**
     * Each name is followed by '#', so ["a","b"] is stored as "a#b#". Names must not contain '#',
     * or they come back split.
     */
    public void saveAvatarFiles(List<String> installedAvatars, int key) {
        StringBuilder sb = new StringBuilder();
        for (String name : installedAvatars) {
            sb.append(name).append("#");
        }

        putString("KEY_AVATAR_FILES" + key, sb.toString());
    }

    /**
     * split drops the trailing empty piece, and the isEmpty check drops the rest. A missing key
     * therefore gives "", then [""], and finally an empty list.
     */
    public List<String> getAvatarFiles(int key) {
        String keyValue = getString("KEY_AVATAR_FILES" + key, "");
        String[] avatarFiles = keyValue.split("#");
        List<String> list = new ArrayList<>();
        for (String name : avatarFiles) {
            if (!TextUtils.isEmpty(name))
                list.add(name);
        }
        return list;
    }

    /**
     * Removes every key saveGame writes, so afterwards getSavedField returns null and
     * getSavedGameState falls back to the current settings.
     */
    public void clearSavedGame() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("KEY_SAVED_FIELD");
        edit.remove("KEY_SAVED_NEXT_COLORS");
        edit.remove("KEY_SAVED_SOURCE_COLORS");
        edit.remove("KEY_SAVED_SCORE");
        edit.remove("KEY_SAVED_COLOR_COUNT");
        edit.remove("KEY_SAVED_QUANTITY_TO_BURN");
        edit.remove("KEY_SAVED_STEP");
        edit.remove("KEY_SAVED_UNDO_TIMES");
        edit.remove("KEY_SAVED_TIME");
        edit.remove("KEY_SAVED_REWARD_X2");
        edit.remove("KEY_SAVED_GAME_END");
        edit.apply();
    }

    public void setPieceStyle(int themeId) {
        prefs.edit().putInt("PIECE_STYLE", themeId).apply();
    }

    public int getPieceStyle() {
        return prefs.getInt("PIECE_STYLE", 3);
    }

    public void setBackground(int bgId) {
        prefs.edit().putInt("KEY_BACKGROUND", bgId).apply();
    }

    public int getBackground() {
        return prefs.getInt("KEY_BACKGROUND", GameBackground.defaultBgId);
    }

    public void setBoardSize(int size) {
        prefs.edit().putInt("KEY_BOARD_SIZE", size).apply();
    }

    public int getBoardSize() {
        // With no stored value the board is 8 when defaultBallCount is 5, and 9 otherwise.
        return prefs.getInt("KEY_BOARD_SIZE", GameActivity.defaultBallCount == 5 ? 8 : 9);
    }

    public void setColorCount(int count) {
        prefs.edit().putInt("KEY_COLOR_COUNT", count).apply();
    }

    public int getColorCount() {
        return prefs.getInt("KEY_COLOR_COUNT", GameActivity.defaultBallCount);
    }

    public void setQuantityToBurn(int value) {
        prefs.edit().putInt("KEY_QUANTITY_TO_BURN", value).apply();
    }

    public int getQuantityToBurn() {
        return prefs.getInt("KEY_QUANTITY_TO_BURN", 5);
    }


    public void setSoundEnabled(boolean enabled) {
        prefs.edit().putBoolean("KEY_ENABLE_SOUND", enabled).apply();
    }

    /**
     * Sound is on unless it has been turned off and stored.
     */
    public boolean isSoundEnabled() {
        return prefs.getBoolean("KEY_ENABLE_SOUND", true);
    }

    public void setLaunchTimes(int count) {
        prefs.edit().putInt("KEY_LAUNCH_TIMES", count).apply();
    }

    public int getLaunchTimes() {
        return prefs.getInt("KEY_LAUNCH_TIMES", 0);
    }

    public void setFirstLaunchTime(long ts) {
        prefs.edit().putLong("KEY_FIRST_LAUNCH_TIME", ts).apply();
    }

    public long getFirstLaunchTime() {
        return prefs.getLong("KEY_FIRST_LAUNCH_TIME", 0);
    }

    public void setPlayerName(String name) {
        prefs.edit().putString("KEY_PLAYER_NAME", name).apply();
    }

    public String getPlayerName() {
        return prefs.getString("KEY_PLAYER_NAME", "You");
    }

    /**
     * Saves list of (PlayerName, Score, PlayerType), where type "1" marks a built-in player.
     */
    public void saveHighScores(List<String[]> scores, int balls) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(scores);
        prefs.edit().putString(highScoreKey(balls), json).apply();
    }

    /**
     * Returns list of (PlayerName, Score, PlayerType), where type "1" marks a built-in player.
     */
    public List<String[]> getHighScores(int balls) {
        // An absent key gives the built-in table rather than an empty list, so a new install shows
        // ten players.
        String key = highScoreKey(balls);
        if (!prefs.contains(key))
            return defaultHighScores(balls);

        String json = prefs.getString(key, null);
        Gson gson = new GsonBuilder().create();
        List<String[]> scores = gson.fromJson(json, new TypeToken<ArrayList<String[]>>() {
        }.getType());
        // Gson returns null for an empty JSON string, and this turns that case into an empty list.
        return scores != null ? scores : new ArrayList<String[]>();
    }

    /**
     * For example, 7 balls gives "HIGH_SCORES.7".
     */
    public final String highScoreKey(int balls) {
        return "HIGH_SCORES." + balls;
    }

    /**
     * Pairs the ten names with getScoreThresholds by index. Every record gets type "1", and its
     * score is turned into a string. The first threshold can come from remote config, so Bill's
     * default score can change between calls.
     */
    public final List<String[]> defaultHighScores(int balls) {
        List<String> names = new ArrayList<>();
        names.add("Bill");
        names.add("Paul");
        names.add("Jerry");
        names.add("Jack");
        names.add("John");
        names.add("Helen");
        names.add("Bruce");
        names.add("Tom");
        names.add("Bob");
        names.add("Alice");

        List<Integer> scores = GameUtils.getScoreThresholds(balls);
        List<String[]> records = new ArrayList<>();
        for (int i = 0; i < scores.size(); i++) {
            records.add(new String[]{names.get(i), scores.get(i) + "", "1"});
        }
        return records;
    }

    /**
     * Trims the tables for 5, 7 and 9 balls; a table with no stored key is left alone.
     */
    public void trimAllHighScores() {
        trimHighScores(5);
        trimHighScores(7);
        trimHighScores(9);
    }

    /**
     * Rebuilds the table from fresh defaults plus the stored records whose type isn't "1". Stored
     * built-in entries are thrown away, so they pick up the current thresholds. For 5 colors and a
     * player with 650 points, the player sorts after the 700 entry, the list has 11 records, and
     * the 100 entry is dropped.
     */
    public final void trimHighScores(int balls) {
        String key = highScoreKey(balls);
        if (prefs.contains(key)) {
            List<String[]> realPlayers = getHighScores(balls);
            List<String[]> scores = defaultHighScores(balls);
            for (String[] s : realPlayers) {
                if (!"1".equals(s[2])) {
                    scores.add(s);
                }
            }
            Collections.sort(scores, new Comparator<String[]>() {
                @Override
                public int compare(String[] p1, String[] p2) {
                    // Scores must parse as ints; a non-numeric score throws NumberFormatException
                    // and the trim stops before anything is saved.
                    int score1 = Integer.parseInt(p1[1]);
                    int score2 = Integer.parseInt(p2[1]);
                    // Highest score first. Collections.sort is stable and the defaults were added
                    // first, so a built-in player stays ahead of a real player with the same
                    // score.
                    return score1 == score2 ? 0 : (score1 > score2 ? -1 : 1);
                }
            });

            while (scores.size() > 10) {
                scores.remove(scores.size() - 1);
            }
            // Saves through the static instance, not through this object.
            getInstance().saveHighScores(scores, balls);
        }
    }

    public void setDiamondNum(long value) {
        putLong("KEY_DIAMOND_NUM", value);
    }

    public long getDiamondNum() {
        return getLong("KEY_DIAMOND_NUM", 0);
    }

    public boolean isPolicyDialogShown() {
        return prefs.getBoolean("KEY_POLICY_DLG_SHOWN", false);
    }

    /**
     * A missing or empty value gives null, which callers treat as "no saved game".
     */
    public int[][] getSavedField() {
        String json = prefs.getString("KEY_SAVED_FIELD", null);
        return TextUtils.isEmpty(json) ? null : GameUtils.parseBoard(json);
    }

    public int[] getSavedNextColors() {
        String json = prefs.getString("KEY_SAVED_NEXT_COLORS", null);
        return TextUtils.isEmpty(json) ? null : GameUtils.parseIntArray(json);
    }

    public int[] getSavedSourceColors() {
        String json = prefs.getString("KEY_SAVED_SOURCE_COLORS", null);
        return TextUtils.isEmpty(json) ? null : GameUtils.parseIntArray(json);
    }

    public int getSavedScore() {
        return prefs.getInt("KEY_SAVED_SCORE", 0);
    }

    // int[]{boardSize, colorCount, quantityToBurn, moveCount, undoTimes, rewardX2, gameEnd}
    public int[] getSavedGameState() {
        // The board size comes from the saved field's row count, not from KEY_BOARD_SIZE. The
        // color count and burn quantity fall back to the current settings if their saved keys are
        // absent.
        int[][] field = getSavedField();
        if (field != null) {
            int boardSize = field.length;
            return new int[]{boardSize,
                    prefs.getInt("KEY_SAVED_COLOR_COUNT", getColorCount()),
                    prefs.getInt("KEY_SAVED_QUANTITY_TO_BURN", getQuantityToBurn()),
                    prefs.getInt("KEY_SAVED_STEP", 0),
                    prefs.getInt("KEY_SAVED_UNDO_TIMES", 0),
                    prefs.getInt("KEY_SAVED_REWARD_X2", 1),
                    prefs.getInt("KEY_SAVED_GAME_END", 0)};
        } else {
            // With no saved field, the state is the current settings plus a fresh game: 0 moves, 0
            // undos, reward factor 1, not ended.
            return new int[]{getBoardSize(), getColorCount(), getQuantityToBurn(), 0, 0, 1, 0};
        }
    }

    public long getSavedTime() {
        return prefs.getLong("KEY_SAVED_TIME", 0);
    }

    /**
     * All values go into one editor and one apply, so they are committed together. gameEnd is
     * stored as 1 or 0, to match the int that getSavedGameState reads back.
     */
    public void saveGame(@NonNull int[][] field, int[] nextColors, int[] sourceColors, int score, int colorCount,
                         int quantityToBurn, int moveCount, int undoTimes, long time, int rewardX2, boolean gameEnd) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("KEY_SAVED_FIELD", GameUtils.serializeBoard(field));
        edit.putString("KEY_SAVED_NEXT_COLORS", GameUtils.serializeArray(nextColors));
        edit.putString("KEY_SAVED_SOURCE_COLORS", GameUtils.serializeArray(sourceColors));
        edit.putInt("KEY_SAVED_SCORE", score);
        edit.putInt("KEY_SAVED_COLOR_COUNT", colorCount);
        edit.putInt("KEY_SAVED_QUANTITY_TO_BURN", quantityToBurn);
        edit.putInt("KEY_SAVED_STEP", moveCount);
        edit.putInt("KEY_SAVED_UNDO_TIMES", undoTimes);
        edit.putLong("KEY_SAVED_TIME", time);
        edit.putInt("KEY_SAVED_REWARD_X2", rewardX2);
        edit.putInt("KEY_SAVED_GAME_END", gameEnd ? 1 : 0);
        edit.apply();
    }

    public boolean isCustomConfig(int colorCount, int boardSize, int quantityToBurn) {
        String key = colorCount + "_" + boardSize + "_" + quantityToBurn;
        // Each rejected key is what the defaults give for a defaultBallCount of 5, 7 or 9 (board 8
        // for 5, else 9, burn 5). So changing any one setting from its default makes the
        // configuration custom.
        return !"5_8_5".equals(key) && !"7_9_5".equals(key) && !"9_9_5".equals(key);
    }

    /**
     * Reads the three settings through the static instance, not through this object.
     */
    public boolean isCurrentConfigCustom() {
        return isCustomConfig(getInstance().getColorCount(),
                getInstance().getBoardSize(),
                getInstance().getQuantityToBurn());
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public void removeKey(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * The put* helpers use apply, so the in-memory value changes at once and the disk write
     * happens in the background.
     */
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }
}
