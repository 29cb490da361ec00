/*
 * A five-star rating dialog, plus static counters that decide when to ask for a review. The
 * constructor inflates the review layout, colors it from AppConfig.theme and tags each star with
 * its 1-based rating. A star tap marks the dialog reviewed and either forwards the rating to the
 * listener or, with no listener, opens the store page for five stars and sends feedback otherwise.
 * The counters live in a shared ReviewStore created on first use from AppConfig.context.
 * shouldShowReview compares them with the thresholds from setThresholds. dismiss reports onCancel
 * only when no star was tapped.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.AppStoreUtils;
import app.util.FeedbackUtils;
import app.util.ResUtils;

import app.common.AppConfig;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.LayoutIds;
import app.common.StringIds2;
import app.torsavo.theme.ViewIds;

public class ReviewDialog extends ThemedDialog {

	public TextView messageView;
	public List<ImageView> starViews;
	public ReviewListener listener;
	public boolean reviewed=false;
	public static ReviewStore reviewStore;
	public static long minGamesSinceReview = 3;
	public static long maxTotalReviews = 1;

	public ReviewDialog(Activity host, String message, int defaultRating) {
		super(host);
		setContentView(LayoutIds.lib_dialog_review);
		TextView titleView = (TextView) findViewById(ViewIds.tv_title);
		titleView.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));

		messageView = (TextView) findViewById(ViewIds.tv_message);
		messageView.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));
		messageView.setText(message);
		findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.dialogBackground);

		if (message == null)
			((TextView) findViewById(ViewIds.tv_message)).setVisibility(View.GONE);
		starViews = new ArrayList<ImageView>();
		starViews.add((ImageView) findViewById(ViewIds.iv_star1));
		starViews.add((ImageView) findViewById(ViewIds.iv_star2));
		starViews.add((ImageView) findViewById(ViewIds.iv_star3));
		starViews.add((ImageView) findViewById(ViewIds.iv_star4));
		starViews.add((ImageView) findViewById(ViewIds.iv_star5));

		// i is incremented before the comparison, so star index 0 gets rating 1; with
		// defaultRating 3 the first three stars use lib_star_01 and the last two lib_star_02.
		for (int i = 0; i < starViews.size(); ) {
			final ImageView star = starViews.get(i);
			i++;
			if (i <= defaultRating) {
				star.setImageResource(DrawableIds.lib_star_01);
			} else {
				star.setImageResource(DrawableIds.lib_star_02);
			}
			star.setTag(i);
			star.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The tag is the boxed 1-based rating stored in the loop, so this cast
						// always sees an Integer.
						final int rating = (Integer) v.getTag();
						reviewed = true;
						if (listener != null) {
							listener.onRated(rating);
						} else {
							if (rating >= 5) {
								AppStoreUtils.openInStore(host, host.getPackageName());
							} else {
								FeedbackUtils.sendFeedback(host, AppStoreUtils.getAppName(host));
							}
						}
					}
				});
		}
	}

	/**
	 * Each static helper creates the store on first use, so none of them can be called before
	 * AppConfig.context is set.
	 */
	public static void recordGameLaunch() {
		if (reviewStore == null) {
			reviewStore = new ReviewStore(AppConfig.context);
		}
		reviewStore.incrementGameCount();
	}

	public static void recordReview() {
		if (reviewStore == null) {
			reviewStore = new ReviewStore(AppConfig.context);
		}
		reviewStore.incrementReviewCount();
	}

	public static void resetGameCount() {
		if (reviewStore == null) {
			reviewStore = new ReviewStore(AppConfig.context);
		}
		reviewStore.clearGameCount();
	}

	public static void setThresholds(long gamesSinceReview, long maxReviewTimes) {
		minGamesSinceReview = gamesSinceReview;
		maxTotalReviews = maxReviewTimes;
	}

	/**
	 * The wrapping listener calls the caller's listener first, then opens the store and runs
	 * onPositive for five stars or sends feedback for lower ratings. listener must be non-null,
	 * and so must onPositive whenever a five is chosen.
	 */
	public static void showRateDialog(final Activity host, int rating, final ReviewListener listener, final Runnable onPositive) {
		final ReviewDialog dialog=new ReviewDialog(host, ResUtils.getString(StringIds2.lib_app_rate_hint),rating);
		dialog.setListener(new ReviewListener(){

				@Override
				public void onRated(int rating) {
					listener.onRated(rating);
					if (rating >= 5) {
						AppStoreUtils.openInStore(host, host.getPackageName());
						onPositive.run();
					} else {
						FeedbackUtils.sendFeedback(host, AppStoreUtils.getAppName(host));
					}
					// reviewed is already true here, so this dismiss does not also report
					// onCancel.
					dialog.dismiss();
				}

				@Override
				public void onCancel() {
					listener.onCancel();
				}
			});
		dialog.show();
	}

	public static boolean shouldShowReview() {
		if (reviewStore == null) {
			reviewStore = new ReviewStore(AppConfig.context);
		}
		// The check is strictly greater: with maxTotalReviews 1, a count of 1 still allows the
		// dialog and a count of 2 stops it.
		if (reviewStore.getReviewCount() > maxTotalReviews) {
			return false;
		}
		// With the default minimum of 3, the third launch recorded since the last clearGameCount
		// makes this true.
		return reviewStore.getGameCount() >= minGamesSinceReview;
	}

	@Override
	public void dismiss() {
		// A star tap sets reviewed, so a dismiss after rating is not reported as a cancel.
		if (!reviewed && listener != null) {
			listener.onCancel();
		}
		super.dismiss();
	}

	public void setListener(ReviewListener listener) {
		this.listener = listener;
	}

	public static interface ReviewListener {
		public void onRated(int rating);
		public void onCancel();
	}
}
