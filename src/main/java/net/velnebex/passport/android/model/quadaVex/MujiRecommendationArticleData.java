/*
 * Maps one article's JSON onto five string fields through Gson's @SerializedName keys and exposes
 * them through getters. equals, hashCode and toString all work over those same five fields, so two
 * instances parsed from identical JSON are equal, hash alike and print alike.
 */
package net.velnebex.passport.android.model.quadaVex;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ui.bankaccount.PrefsUtil;

public final class MujiRecommendationArticleData
{

    /**
     * Gson matches these keys exactly, and a key absent from the JSON leaves its field null, so
     * callers of the getters must allow for null.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("category")
    private String category;

    @SerializedName("link_url")
    private String linkUrl;

    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;

    @SerializedName("issue_date")
    private String issueDate;

    public final String getCategory() {
        return category;
    }

    public final String getIssueDate() {
        return issueDate;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Fields are compared in declaration order with Kotlin's null-safe Intrinsics.areEqual, so two
     * nulls count as equal and the first mismatch returns false.
     */
    public final boolean equals(Object o) {
        if(this == o) return true;
        else
        if(!(o instanceof MujiRecommendationArticleData))
            return false;
        o = (MujiRecommendationArticleData)o;
        if(!Intrinsics.areEqual(title, ((MujiRecommendationArticleData) (o)).title))
            return false;
        if(!Intrinsics.areEqual(category, ((MujiRecommendationArticleData) (o)).category))
            return false;
        if(!Intrinsics.areEqual(linkUrl, ((MujiRecommendationArticleData) (o)).linkUrl))
            return false;
        if(!Intrinsics.areEqual(thumbnailImageUrl, ((MujiRecommendationArticleData) (o)).thumbnailImageUrl))
            return false;
        return Intrinsics.areEqual(issueDate, ((MujiRecommendationArticleData) (o)).issueDate);
    }

    public final int hashCode()
    {
        // title, category, linkUrl and thumbnailImageUrl are folded through nested combineHash
        // calls with 31 as the multiplier, and a null title contributes 0. issueDate's hash (0 if
        // null) is then added. A field folded in here must also be compared in equals, or equal
        // objects could get different hashes.
        int hash = PrefsUtil.combineHash(PrefsUtil.combineHash(PrefsUtil.combineHash((title == null ? 0 : title.hashCode()) * 31, 31, category), 31, linkUrl), 31, thumbnailImageUrl);
        return (issueDate == null ? 0 : issueDate.hashCode()) + hash;
    }

    public final String toString()
    {
        // Null fields print as the text null, because StringBuilder.append writes that for a null
        // String.
        StringBuilder stringbuilder = new StringBuilder("MujiRecommendationArticleData(title=");
        stringbuilder.append(title);
        stringbuilder.append(", category=");
        stringbuilder.append(category);
        stringbuilder.append(", linkUrl=");
        stringbuilder.append(linkUrl);
        stringbuilder.append(", thumbnailImageUrl=");
        stringbuilder.append(thumbnailImageUrl);
        stringbuilder.append(", issueDate=");
        stringbuilder.append(issueDate);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }


}
