/*
 * Holds one seasonal entry's image URL, link and title; toString labels it MujiContentSeason
 * rather than by the class name.
 */
package net.velnebex.passport.android.model.quadaVex;

public class MujiContentSeasonalRecommendation {

    private String imageUrl;
    private String linkUrl;
    private String title;

    @Override
    public final String toString() {
        return "MujiContentSeason{" + "imageUrl=" + imageUrl + ", linkUrl='" + linkUrl + ", title=" + title + '}';
    }
}
