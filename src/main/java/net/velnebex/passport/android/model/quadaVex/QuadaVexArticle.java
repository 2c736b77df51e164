/*
 * Plain mutable holder for one article: ids, category, image and link URLs, start date, delivery
 * type code, and publish and favorite flags. Every field has a getter and a setter, and nothing is
 * derived or checked. Values are exactly what callers last set: null for strings and false for
 * flags until then.
 */
package net.velnebex.passport.android.model.quadaVex;

public class QuadaVexArticle {
    private String articleId;
    private String category;
    /**
     * Stored apart from articleId; nothing in this class links or checks the two ids.
     */
    private String favoriteArticleId;
    private String thumbnailImageUrl;
    private String title;
    private String startDate;
    private String linkUrl;
    /**
     * Kept as text; no set of allowed codes is enforced here.
     */
    private String deliveryTypeCode;
    /**
     * Unlike MujiNewsFeedData, which defaults a missing publish flag to true, this field starts
     * false until setArticlePublishStatus is called.
     */
    private boolean articlePublishStatus;
    private boolean favorite;

    public final String getArticleId() {
        return articleId;
    }

    public final String getCategory() {
        return category;
    }

    public final String getDeliveryTypeCode() {
        return deliveryTypeCode;
    }

    public final String getFavoriteArticleId() {
        return favoriteArticleId;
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

    public final boolean isArticlePublishStatus() {
        return articlePublishStatus;
    }

    public final boolean isFavorite() {
        return favorite;
    }

    public final void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public final void setArticlePublishStatus(boolean articlePublishStatus) {
        this.articlePublishStatus = articlePublishStatus;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setDeliveryTypeCode(String deliveryTypeCode) {
        this.deliveryTypeCode = deliveryTypeCode;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final void setFavoriteArticleId(String favoriteArticleId) {
        this.favoriteArticleId = favoriteArticleId;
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
