/*
 * Plain data holder for a seasonal recommendation and a pickup, each with an integer id.
 */
package net.velnebex.passport.android.model.quadaVex;

public class CategoryContent {
    public MujiContentSeasonalRecommendation seasonalRecommendation;
    public int seasonalId;
    public MujiContentPickup pickup;
    public int pickUpId;
}
