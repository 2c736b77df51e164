/*
 * Parses one seasonal article category: its code and display name, a list of Feature items from
 * "articleCategoryFeatures", and a product list from a nested "product_recommendations" object.
 * The two lists are filled independently, and each element is filled through its own
 * updateFromJson.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeasonalRecommendations extends ServerItem {

    /***************************************************************************************
     *
     * Properties
     *
     ***************************************************************************************/
    private JSONObject mJsonObject;

    /***************************************************************************************
     *
     * Private Properties
     *
     ***************************************************************************************/
    private String articleCategoryName;
    private String articleCategory;
    private List<Feature> featureList;
    private List<PageHistoryProduct> recommendProductList;

    /***************************************************************************************
     *
     * Constructor
     *
     ***************************************************************************************/
    public SeasonalRecommendations() {
    }

    /***************************************************************************************
     *
     * Overrides
     *
     ***************************************************************************************/
    @Override
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;
        // Fields are set in order. A JSONException from an element that is not an object stops the
        // parse, leaving featureList partly filled and recommendProductList untouched.
        articleCategory = getStringOrEmpty(jsonObject, "articleCategory");
        articleCategoryName = getStringOrEmpty(jsonObject, "articleCategoryName");
        JSONArray jsonArrayArticleCategoryFeatures = getArrayOrEmpty(jsonObject, "articleCategoryFeatures");
        // Replaced on every call. This loop has no null check on the array, so it depends on
        // getArrayOrEmpty returning an array.
        featureList = new ArrayList<>();
        for (int i = 0; i < jsonArrayArticleCategoryFeatures.length(); i++) {
            Feature feature = new Feature();
            feature.updateFromJson(jsonArrayArticleCategoryFeatures.getJSONObject(i));
            featureList.add(feature);
        }
        // product_recommendations is read as a string and parsed as its own object. When it is
        // empty, recommendProductList is left as it was, which is null on a new instance, so
        // callers must check for null.
        if (!TextUtils.isEmpty((getStringOrEmpty(jsonObject, "product_recommendations")))) {
            JSONObject productRecommendations = new JSONObject(getStringOrEmpty(jsonObject, "product_recommendations"));
            // Products are read from that object's "images" array. Each element becomes one
            // PageHistoryProduct.
            JSONArray jsonArrayImages = getArrayOrEmpty(productRecommendations, "images");
            recommendProductList = new ArrayList<>();
            for (int i = 0; i < jsonArrayImages.length(); i++) {
                PageHistoryProduct product = new PageHistoryProduct();
                product.updateFromJson(jsonArrayImages.getJSONObject(i));
                recommendProductList.add(product);
            }
        }
    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }

    public String getArticleCategory() {
        return articleCategory;
    }

    public String getArticleCategoryName() {
        return articleCategoryName;
    }

    /**
     * Both list getters return raw Lists, and callers cast the elements to Feature or
     * PageHistoryProduct.
     */
    public List getFeatureList() {
        return featureList;
    }

    public List getRecommendProductList() {
        return recommendProductList;
    }
}
