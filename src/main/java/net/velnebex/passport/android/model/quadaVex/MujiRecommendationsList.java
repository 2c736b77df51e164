/*
 * Gson-mapped wrapper for the "count" and "news" keys, holding a count and a list of article
 * objects, with value-based equals, hashCode and toString.
 */
package net.velnebex.passport.android.model.quadaVex;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MujiRecommendationsList
{

    /**
     * Read from JSON but exposed by no getter; it still takes part in equals, hashCode and
     * toString.
     */
    @SerializedName("count")
    private int count;

    @SerializedName("news")
    private List<MujiRecommendationArticleData> recommendationArticleDataList;

    public final List<MujiRecommendationArticleData> getRecommendationArticleDataList() {
        return recommendationArticleDataList;
    }

    public final boolean equals(Object o) {
        if(this == o) return true;
        else
        if(!(o instanceof MujiRecommendationsList))
            return false;
        o = (MujiRecommendationsList)o;
        if(count != ((MujiRecommendationsList) (o)).count)
            return false;
        return Intrinsics.areEqual(recommendationArticleDataList, ((MujiRecommendationsList) (o)).recommendationArticleDataList);
    }

    public final int hashCode()
    {
        // Integer.hashCode returns count itself. Example: count 2 with an empty list gives 1 (the
        // hash of an empty List) + 2*31 = 63.
        return recommendationArticleDataList.hashCode() + Integer.hashCode(count) * 31;
    }

    public final String toString()
    {
        int i = count;
        List list = recommendationArticleDataList;
        StringBuilder stringbuilder = new StringBuilder("MujiRecommendationsList(count=");
        stringbuilder.append(i);
        stringbuilder.append(", recommendationArticleDataList=");
        stringbuilder.append(list);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }


}
