/*
 * Holds one banner's feed code, category, title, image and link URLs, start date, int banner type
 * and article index. The nested BannerType enum supplies the int codes. The banner stores the int,
 * not the enum, so callers pass BannerType.X.getBannerType() to the constructor or to
 * setBannerType.
 */
package net.velnebex.passport.android.model.quadaVex;

public class QuadaVexBanner {

    public enum BannerType {
        /**
         * Codes are written out explicitly, so reordering the constants doesn't change a stored
         * value. Each code currently equals the ordinal, for example NEARBY_STORE is 3.
         */
        DICTIONARY(0),
        STAFF_SNAP(1),
        EVERYONE_MUJI(2),
        NEARBY_STORE(3),
        TOP_PANEL(4);

        int bannerType;

        BannerType(int type) {
            this.bannerType = type;
        }

        public int getBannerType() {
            return bannerType;
        }
    }

    private String feedCode;
    private String category;
    private String title;
    private String thumbnailImageUrl;
    private String linkUrl;
    private String startDate;
    /**
     * Holds a BannerType code as a plain int, so any int is accepted here without a check.
     */
    private int bannerType;
    private int articleIndex;

    /**
     * All fields start as null or 0, and bannerType 0 is the same code as DICTIONARY.
     */
    public QuadaVexBanner() {
    }

    /**
     * articleIndex isn't a parameter and stays 0 until setArticleIndex is called. category can be
     * set only through this constructor, since it has no setter.
     */
    public QuadaVexBanner(String feedCode, String category, String title,
            String thumbnailImageUrl, String linkUrl, String startDate,
            int bannerType) {
        this.feedCode = feedCode;
        this.category = category;
        this.title = title;
        this.thumbnailImageUrl = thumbnailImageUrl;
        this.linkUrl = linkUrl;
        this.startDate = startDate;
        this.bannerType = bannerType;
    }

    public final int getArticleIndex() {
        return articleIndex;
    }

    public final int getBannerType() {
        return bannerType;
    }

    public final String getFeedCode() {
        return feedCode;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final void setArticleIndex(int articleIndex) {
        this.articleIndex = articleIndex;
    }

    public final void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public final void setFeedCode(String feedCode) {
        this.feedCode = feedCode;
    }

    public final void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
