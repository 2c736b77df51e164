/*
 * Parses one JSON object into nine typed lists, one per array key, by creating an item for each
 * element and letting it read its own object. The constructor parses right away and logs a
 * JSONException instead of throwing. updateFromJson can be called again to replace every list, and
 * the raw input is kept for toJson. Sections run in a fixed order, so a failure in one skips all
 * the sections after it.
 */
package net.velnebex.passport.android.model.velvaZa;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class VelvaZaTop extends ServerItem {

    /**
     * コンストラクタ
     */
    public VelvaZaTop(final JSONObject jsonObject) {
        // A JSONException is logged, not thrown, so lists from the failing section on may be
        // partial or null. Example: if the third "cms_category_1" element is not an object,
        // cmsCategory1List holds two items, and newProductList and every list after it stay null.
        try {
            updateFromJson(jsonObject);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    //----- JSONオブジェクトからServerItemオブジェクトの内部フィールドを設定する -----//

    @Override
    public final void updateFromJson(final JSONObject jsonObject) throws JSONException {

        // Stored before any parsing, so toJson returns the input even when a later section fails.
        mJsonObject = jsonObject;

        final JSONArray notificationsJsonArray = getArrayOrEmpty(jsonObject, "notifications");

        // Each section assigns a fresh list before its loop, so a repeat call never appends to the
        // previous result.
        notificationsList = new ArrayList<Notifications>();
        // The null test keeps a null array away from length(), and an empty array just leaves the
        // list empty.
        if (!(notificationsJsonArray == null || notificationsJsonArray.length() <= 0)) {
            for (int i = 0; i < notificationsJsonArray.length(); i++) {
                Notifications notificationsListItem = new Notifications();
                notificationsListItem.updateFromJson(notificationsJsonArray.getJSONObject(i));
                notificationsList.add(notificationsListItem);
            }
        }

        final JSONArray setTopPanelJsonArray = getArrayOrEmpty(jsonObject, "top_panel");

        topPanelList = new ArrayList<TopPanel>();
        if (!(setTopPanelJsonArray == null || setTopPanelJsonArray.length() <= 0)) {
            for (int i = 0; i < setTopPanelJsonArray.length(); i++) {
                TopPanel topPanelListItem = new TopPanel();
                topPanelListItem.updateFromJson(setTopPanelJsonArray.getJSONObject(i));
                topPanelList.add(topPanelListItem);
            }
        }

        // Each CmsCategory1 item is filled from its own element's src, href and title.
        final JSONArray setCmsCategory1JsonArray = getArrayOrEmpty(jsonObject, "cms_category_1");

        cmsCategory1List = new ArrayList<CmsCategory1>();
        if (!(setCmsCategory1JsonArray == null || setCmsCategory1JsonArray.length() <= 0)) {
            for (int i = 0; i < setCmsCategory1JsonArray.length(); i++) {
                CmsCategory1 cmsCategory1Item = new CmsCategory1();
                cmsCategory1Item.updateFromJson(setCmsCategory1JsonArray.getJSONObject(i));
                cmsCategory1List.add(cmsCategory1Item);
            }
        }

        final JSONArray newProductJsonArray  = getArrayOrEmpty(jsonObject, "new_product");

        newProductList  = new ArrayList<NewProduct>();
        if (!(newProductJsonArray == null || newProductJsonArray.length() <= 0)) {
            for (int i = 0; i < newProductJsonArray.length(); i++) {
                NewProduct newProductListItem = new NewProduct();
                newProductListItem.updateFromJson(newProductJsonArray.getJSONObject(i));
                newProductList.add(newProductListItem);
            }
        }

        final JSONArray productCategoryJsonArray  = getArrayOrEmpty(jsonObject, "product_category");

        productCategoryList  = new ArrayList<ProductCategory>();
        if (!(productCategoryJsonArray == null || productCategoryJsonArray.length() <= 0)) {
            for (int i = 0; i < productCategoryJsonArray.length(); i++) {
                ProductCategory productCategoryListItem = new ProductCategory();
                productCategoryListItem.updateFromJson(productCategoryJsonArray.getJSONObject(i));
                productCategoryList.add(productCategoryListItem);
            }
        }

        final JSONArray setCmsCategory2JsonArray = getArrayOrEmpty(jsonObject, "cms_category_2");

        // Each CmsCategory2 also parses its element's "childList", so one bad child entry stops
        // this section and every one after it.
        cmsCategory2List = new ArrayList<CmsCategory2>();
        if (!(setCmsCategory2JsonArray == null || setCmsCategory2JsonArray.length() <= 0)) {

            for (int i = 0; i < setCmsCategory2JsonArray.length(); i++) {

                CmsCategory2 cmsCategory2Item = new CmsCategory2();

                cmsCategory2Item.updateFromJson(setCmsCategory2JsonArray.getJSONObject(i));
                cmsCategory2List.add(cmsCategory2Item);

            }
        }

        final JSONArray popularityRankingJsonArray = getArrayOrEmpty(jsonObject, "popularity_ranking");

        popularityRankingList = new ArrayList<PopularityRanking>();
        if (!(popularityRankingJsonArray == null || popularityRankingJsonArray.length() <= 0)) {
            for (int i = 0; i < popularityRankingJsonArray.length(); i++) {
                PopularityRanking popularityRankingListItem = new PopularityRanking();
                popularityRankingListItem.updateFromJson(popularityRankingJsonArray.getJSONObject(i));
                popularityRankingList.add(popularityRankingListItem);
            }
        }

        // The "operation" key fills seasonRecommendList, separate from the
        // "seasonal_recommendations" array parsed next into a different list.
        final JSONArray operationJsonArray = getArrayOrEmpty(jsonObject, "operation");

        seasonRecommendList = new ArrayList<SeasonRecommend>();
        if (!(operationJsonArray == null || operationJsonArray.length() <= 0)) {
            for (int i = 0; i < operationJsonArray.length(); i++) {
                SeasonRecommend SeasonRecommendListItem = new SeasonRecommend();
                SeasonRecommendListItem.updateFromJson(operationJsonArray.getJSONObject(i));
                seasonRecommendList.add(SeasonRecommendListItem);
            }
        }



        final JSONArray seasonRecommendationsJsonArray = getArrayOrEmpty(jsonObject, "seasonal_recommendations");

        seasonalRecommendationsList = new ArrayList<SeasonalRecommendations>();
        if (!(seasonRecommendationsJsonArray == null || seasonRecommendationsJsonArray.length() <= 0)) {
            for (int i = 0; i < seasonRecommendationsJsonArray.length(); i++) {
                SeasonalRecommendations seasonalRecommendationsItem = new SeasonalRecommendations();
                seasonalRecommendationsItem.updateFromJson(seasonRecommendationsJsonArray.getJSONObject(i));
                seasonalRecommendationsList.add(seasonalRecommendationsItem);
            }
        }
    }


    // JSONオブジェクトを返す
    @Override
    public final JSONObject toJson() {
        // The same reference given to updateFromJson; the parsed lists are never written back into
        // it.
        return mJsonObject;
    }

    private JSONObject mJsonObject;

    /**
     * A list taken from a getter is not updated by a later updateFromJson, which assigns a new
     * list instead.
     */
    @Getter
    private List<Notifications> notificationsList;

    @Getter
    private List<TopPanel> topPanelList;

    @Getter
    private List<CmsCategory1> cmsCategory1List;

    @Getter
    private List<SeasonalRecommendations> seasonalRecommendationsList;

    @Getter
    private List<SeasonRecommend> seasonRecommendList;

    @Getter
    private List<NewProduct> newProductList;

    @Getter
    private List<ProductCategory> productCategoryList;

    @Getter
    private List<CmsCategory2> cmsCategory2List;

    private List<PopularityRanking> popularityRankingList;

}
