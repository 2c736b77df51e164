/*
 * Holds the review-prompt switches read from one JSON answer: updateFromJson copies the four flags
 * and keeps the object itself, which toJson hands back unchanged.
 */
package net.velnebex.passport.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the app review settings API: whether and how the app asks the user for a review.
 * Missing keys read as false.
 */
public class AppReviewSettings extends ServerItem {
    private boolean reviewEnabled;
    private boolean favoriteProductReview;
    private boolean favoriteArticleReview;
    private boolean completePurchaseReview;
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject jsonObject) {
        // The object is kept as given, so toJson returns null until this method has run once.
        mJsonObject = jsonObject;
        // Each flag is read on its own, so a bad value under one key does not stop the others from
        // being read.
        reviewEnabled = jsonObject.optBoolean("reviewEnabled", false);
        favoriteProductReview = jsonObject.optBoolean("favoriteProductReview", false);
        favoriteArticleReview = jsonObject.optBoolean("favoriteArticleReview", false);
        completePurchaseReview = jsonObject.optBoolean("completePurchaseReview", false);
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final boolean isReviewEnabled() {
        return reviewEnabled;
    }

    public final boolean isFavoriteProductReview() {
        return favoriteProductReview;
    }

    public final boolean isFavoriteArticleReview() {
        return favoriteArticleReview;
    }

    public final boolean isCompletePurchaseReview() {
        return completePurchaseReview;
    }
}
