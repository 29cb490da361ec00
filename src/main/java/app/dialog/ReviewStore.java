/*
 * Persists two counters in the private "review" preferences: games since the last review and the
 * total number of reviews. Each increment reads the current value, with 0 for an absent key, and
 * writes it plus one through apply; clearGameCount resets only the games counter.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public class ReviewStore {

	public SharedPreferences preferences;

	public ReviewStore(Context context) {
		preferences = context.getSharedPreferences("review", Context.MODE_PRIVATE);
	}

	public void incrementGameCount() {
		SharedPreferences.Editor data = preferences.edit();
		data.putLong("times_game_after_last_review", getGameCount() + 1);
		data.apply();
	}

	public void incrementReviewCount() {
		SharedPreferences.Editor data = preferences.edit();
		data.putLong("total_review_times", getReviewCount() + 1);
		data.apply();
	}

	public long getGameCount() {
		return preferences.getLong("times_game_after_last_review", 0);
	}

	public long getReviewCount() {
		return preferences.getLong("total_review_times", 0);
	}

	public void clearGameCount() {
		SharedPreferences.Editor data = preferences.edit();
		data.putLong("times_game_after_last_review", 0);
		data.apply();
	}
}
