/*
 * Builds the model of a shopping page from one JSON object. parseJson walks ten named arrays and
 * turns each element into a typed entry: categories with nested subcategories, services,
 * maintenance messages, special articles, menu banners, three free-editor areas, service ads and
 * search-result products. The JSONObject constructor runs parseJson and swallows its
 * JSONException. The Parcel constructor restores the same state from the JSON text plus ten lists,
 * which writeToParcel writes in a fixed order. toJson builds a fresh object from the lists under
 * its own set of keys.
 */
package net.velnebex.passport.android.model.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import b.z.N;

import app.base.core.data.model.shopping.ShoppingCategory;
import app.base.core.data.model.shopping.ShoppingService;
import app.base.core.data.model.shopping.ShoppingPageInfoCreator;
import app.base.core.data.model.shopping.ShoppingSubcategory;
import app.base.core.data.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingPageInfo extends BaseModel
        implements Serializable, Parcelable
{
    /**
     * The object last passed to parseJson, or the one rebuilt from the parcel. toJson returns it
     * only if building the new object fails.
     */
    public JSONObject json;
    public List<ShoppingCategory> categories;
    public List<ShoppingService> services;
    public List<MaintenanceMessage> maintenanceMessages;
    public List<MenuBanner> menuBanners;
    public List<SpecialArticle> specialArticles;
    /**
     * freeArea1, freeArea2 and freeArea3 hold the entries of "free_editer_erea1",
     * "free_editer_erea2" and "free_editer_erea3" respectively.
     */
    public List<FreeEditerArea> freeArea1;
    public List<FreeEditerArea> freeArea2;
    public List<FreeEditerArea> freeArea3;
    public List<ServiceAdvertising> serviceAdvertisings;
    public List<SearchResultProductList> searchResultProductLists;

    @Override
    public void parseJsonArray(JSONArray paramJSONArray)
    {
    }

    /**
     * The reads must follow writeToParcel exactly: json, categories, services,
     * maintenanceMessages, specialArticles, menuBanners, freeArea1 to freeArea3,
     * serviceAdvertisings, searchResultProductLists. specialArticles comes before menuBanners
     * here, the reverse of the field declaration order.
     */
    public ShoppingPageInfo(Parcel paramParcel)
    {
        try
        {
            this.json = new JSONObject(paramParcel.readString());
        }
        catch (JSONException localJSONException1)
        {
            N.b();
            localJSONException1.getLocalizedMessage();
        }
        // Each list is created empty first because readList appends into the list it is given. The
        // class loader lets the element classes be found while their parcelled entries are
        // rebuilt.
        this.categories = new ArrayList();
        paramParcel.readList(this.categories, ShoppingCategory.class.getClassLoader());
        this.services = new ArrayList();
        paramParcel.readList(this.services, ShoppingService.class.getClassLoader());
        this.maintenanceMessages = new ArrayList();
        paramParcel.readList(this.maintenanceMessages, MaintenanceMessage.class.getClassLoader());
        this.specialArticles = new ArrayList();
        paramParcel.readList(this.specialArticles, SpecialArticle.class.getClassLoader());
        this.menuBanners = new ArrayList();
        paramParcel.readList(this.menuBanners, MenuBanner.class.getClassLoader());
        this.freeArea1 = new ArrayList();
        paramParcel.readList(this.freeArea1, FreeEditerArea.class.getClassLoader());
        this.freeArea2 = new ArrayList();
        paramParcel.readList(this.freeArea2, FreeEditerArea.class.getClassLoader());
        this.freeArea3 = new ArrayList();
        paramParcel.readList(this.freeArea3, FreeEditerArea.class.getClassLoader());
        this.serviceAdvertisings = new ArrayList();
        paramParcel.readList(this.serviceAdvertisings, ServiceAdvertising.class.getClassLoader());
        this.searchResultProductLists = new ArrayList();
        paramParcel.readList(this.searchResultProductLists, SearchResultProductList.class.getClassLoader());
    }

    /**
     * Each section assigns a fresh empty list before filling it, so after a clean parse every list
     * field is non-null, even when its key is absent or its array is empty. getJSONObject throws
     * JSONException when an element is not an object. That leaves the current list partly filled
     * and every later list at its earlier value, which is null on a new instance.
     */
    @Override
    public void parseJson(JSONObject paramJSONObject)
            throws JSONException
    {
        this.json = paramJSONObject;

        // カテゴリ群登録処理
        JSONArray array = this.readArray(paramJSONObject, "categories");
        this.categories = new ArrayList<ShoppingCategory>();
        // For a null or empty array the loop is skipped and categories stays empty.
        if (array != null && array.length() > 0)
        {
            JSONArray subcategoties;
            JSONObject subcategoryjson;
            ShoppingSubcategory subcategory;

            for (int i = 0; i < array.length(); i++)
            {
                // Category fields are set directly from the keys "categoryName" and
                // "subcategories", not through a parseJson of the category class.
                ShoppingCategory category = new ShoppingCategory();
                subcategoryjson = array.getJSONObject(i);
                category.json = subcategoryjson;
                category.categoryName = category.readString(subcategoryjson, "categoryName");

                // サブカテゴリ登録
                subcategoties = category.readArray(subcategoryjson, "subcategories");
                // The null test sits in the loop condition, so a category whose readArray yields
                // null still gets an empty subcategory list.
                category.subcategories = new ArrayList<ShoppingSubcategory>();

                for (int j = 0; subcategoties != null && j < subcategoties.length(); j++)
                {

                    subcategory = new ShoppingSubcategory();
                    JSONObject json = subcategoties.getJSONObject(j);
                    subcategory.json = json;
                    // The subcategory image comes from "subcategory_img", while the name and URL
                    // use "subcategoryName" and "subcategory_url". The keys mix camelCase and
                    // snake_case and must match the payload exactly.
                    subcategory.imageUrl = subcategory.readString(json, "subcategory_img");
                    subcategory.subcategoryName = subcategory.readString(json, "subcategoryName");
                    subcategory.subcategoryUrl = subcategory.readString(json, "subcategory_url");

                    category.subcategories.add(subcategory);

                }
                //サブカテゴリ登録　終了

                // カテゴリをリストに登録
                categories.add(category);

            }
        }
        // カテゴリ群登録処理　終了

        // サービス群登録処理

        JSONArray servicesArray = readArray(paramJSONObject, "services");
        services = new ArrayList<ShoppingService>();
        if (servicesArray != null && servicesArray.length() > 0)
        {
            ShoppingService service;
            for (int k = 0; k < servicesArray.length(); k++)
            {
                service = new ShoppingService();
                JSONObject json = servicesArray.getJSONObject(k);
                service.json = json;
                // Service keys are "service_img", "serviceName" and "service_url". The image goes
                // into imageUrl.
                service.imageUrl = service.readString(json, "service_img");
                service.serviceName = service.readString(json, "serviceName");
                service.serviceUrl = service.readString(json, "service_url");

                services.add(service);

            }
        }

        // サービス群登録　終了


        // メンテナンスメッセージ登録処理
        JSONArray maintenance = readArray(paramJSONObject, "maintenance_message_list");
        maintenanceMessages = new ArrayList<MaintenanceMessage>();
        if (maintenance != null && maintenance.length() > 0)
        {
            MaintenanceMessage maintenanceMessage;
            for (int l = 0; l < maintenance.length(); l++)
            {
                maintenanceMessage = new MaintenanceMessage();
                JSONObject json = maintenance.getJSONObject(l);
                // Fills the same fields from the same keys as MaintenanceMessage.parseJson, set
                // inline here.
                maintenanceMessage.json = json;
                maintenanceMessage.message = maintenanceMessage.readString(json, "message");
                maintenanceMessage.detailUrl = maintenanceMessage.readString(json, "detail_url");

                maintenanceMessages.add(maintenanceMessage);

            }
        }


        // 特集エリア登録処理
        JSONArray specialArticleArray = readArray(paramJSONObject, "special_article_list");
        specialArticles = new ArrayList<SpecialArticle>();
        if (specialArticleArray != null && specialArticleArray.length() > 0)
        {
            SpecialArticle specialArticle;
            for (int m = 0; m < specialArticleArray.length(); m++)
            {
                specialArticle = new SpecialArticle();
                JSONObject json = specialArticleArray.getJSONObject(m);
                // Same keys and fields as SpecialArticle.parseJson: "image_url" and "detail_url".
                specialArticle.json = json;
                specialArticle.imageUrl = specialArticle.readString(json, "image_url");
                specialArticle.detailUrl = specialArticle.readString(json, "detail_url");

                specialArticles.add(specialArticle);

            }
        }
        // 特集エリア登録　終了


        // メニューバナー登録処理
        JSONArray menuBannerArray = readArray(paramJSONObject, "menu_banner_list");
        menuBanners = new ArrayList<MenuBanner>();
        if (menuBannerArray != null && menuBannerArray.length() > 0)
        {
            MenuBanner menuBanner;
            for (int m = 0; m < menuBannerArray.length(); m++)
            {
                menuBanner = new MenuBanner();
                JSONObject json = menuBannerArray.getJSONObject(m);
                // Matches MenuBanner.parseJson: title, image_url and detail_url.
                menuBanner.json = json;
                menuBanner.title = menuBanner.readString(json, "title");
                menuBanner.imageUrl = menuBanner.readString(json, "image_url");
                menuBanner.detailUrl = menuBanner.readString(json, "detail_url");

                menuBanners.add(menuBanner);
            }
        }

        // フリーエリア1登録処理
        JSONArray freeEditerErea1Array = readArray(paramJSONObject, "free_editer_erea1");
        freeArea1 = new ArrayList<FreeEditerArea>();
        if (freeEditerErea1Array != null && freeEditerErea1Array.length() > 0)
        {
            FreeEditerArea freeEditerErea1;
            for (int m = 0; m < freeEditerErea1Array.length(); m++)
            {
                freeEditerErea1 = new FreeEditerArea();
                // The free areas delegate to FreeEditerArea.parseJson rather than setting fields
                // inline, so that class's key names apply.
                freeEditerErea1.parseJson(freeEditerErea1Array.getJSONObject(m));
                freeArea1.add(freeEditerErea1);
            }
        }
        // フリーエリア1登録　終了

        //フリーエリア2登録
        JSONArray freeEditerErea2Array = readArray(paramJSONObject, "free_editer_erea2");
        freeArea2 = new ArrayList<FreeEditerArea>();
        if (freeEditerErea2Array != null && freeEditerErea2Array.length() > 0)
        {
            FreeEditerArea freeEditerErea2;
            for (int m = 0; m < freeEditerErea2Array.length(); m++)
            {
                freeEditerErea2 = new FreeEditerArea();
                freeEditerErea2.parseJson(freeEditerErea2Array.getJSONObject(m));
                freeArea2.add(freeEditerErea2);
            }
        }
        //フリーエリア2登録　終了


        // フリーエリア3登録処理
        JSONArray freeEditerErea3Array = readArray(paramJSONObject, "free_editer_erea3");
        freeArea3 = new ArrayList<FreeEditerArea>();
        if (freeEditerErea3Array != null && freeEditerErea3Array.length() > 0)
        {
            FreeEditerArea freeEditerErea3;
            for (int m = 0; m < freeEditerErea3Array.length(); m++)
            {
                freeEditerErea3 = new FreeEditerArea();
                freeEditerErea3.parseJson(freeEditerErea3Array.getJSONObject(m));
                freeArea3.add(freeEditerErea3);
            }
        }

        //フリーエリア3　終了

        //サービス広告　
        JSONArray serviceAdvertisingArray = readArray(paramJSONObject, "service_advertising");
        serviceAdvertisings = new ArrayList<ServiceAdvertising>();
        if (serviceAdvertisingArray != null && serviceAdvertisingArray.length() > 0)
        {
            ServiceAdvertising serviceAdvertising;
            for (int m = 0; m < serviceAdvertisingArray.length(); m++)
            {
                serviceAdvertising = new ServiceAdvertising();
                JSONObject json = serviceAdvertisingArray.getJSONObject(m);
                // Same two keys as ServiceAdvertising.parseJson.
                serviceAdvertising.json = json;
                serviceAdvertising.imageUrl = serviceAdvertising.readString(json, "image_url");
                serviceAdvertising.detailUrl = serviceAdvertising.readString(json, "detail_url");

                serviceAdvertisings.add(serviceAdvertising);
            }
        }

        //サービス広告終了


        //商品検索結果　
        JSONArray searchResultProductListArray = readArray(paramJSONObject, "search_result_product_list");
        searchResultProductLists = new ArrayList<SearchResultProductList>();
        if (searchResultProductListArray != null && searchResultProductListArray.length() > 0)
        {
            SearchResultProductList searchResultProductList;
            for (int m = 0; m < searchResultProductListArray.length(); m++)
            {
                searchResultProductList = new SearchResultProductList();
                JSONObject json = searchResultProductListArray.getJSONObject(m);
                // Same four keys as SearchResultProductList.parseJson.
                searchResultProductList.json = json;
                searchResultProductList.imageUrl = searchResultProductList.readString(json, "image_url");
                searchResultProductList.materialName = searchResultProductList.readString(json, "material_name");
                searchResultProductList.itemName = searchResultProductList.readString(json, "item_name");
                searchResultProductList.itemUrl = searchResultProductList.readString(json, "item_url");

                searchResultProductLists.add(searchResultProductList);

            }
        }

        //商品検索結果終了

    }

    /**
     * Any JSONException from parseJson is caught, so construction always completes. Example:
     * {"categories":[{...}], "services":[{...}, 5]}. Categories fills completely and services gets
     * its first entry. getJSONObject(1) then throws on 5, so maintenanceMessages and every later
     * list stay null. json is still set, because parseJson assigns it first.
     */
    public ShoppingPageInfo(JSONObject paramJSONObject)
    {
        try
        {
            parseJson(paramJSONObject);
        }
        catch (JSONException localJSONException)
        {
            N.b();
            localJSONException.getLocalizedMessage();
        }
    }

    /**
     * Output keys differ from the ones parseJson reads. Only "categories", "services" and
     * "search_result_product_list" match. Maintenance messages go under "maintenance", special
     * articles under "featureArea", menu banners under "menuArea", service ads under "serviceArea"
     * and the free areas under "freeArea1" to "freeArea3". The lists themselves are put as values.
     */
    @Override
    public JSONObject toJson()
    {
        try
        {
            JSONObject localJSONObject = new JSONObject();
            localJSONObject.put("categories", this.categories);
            localJSONObject.put("services", this.services);
            localJSONObject.put("maintenance", this.maintenanceMessages);
            localJSONObject.put("freeArea1", this.freeArea1);
            localJSONObject.put("freeArea2", this.freeArea2);
            localJSONObject.put("freeArea3", this.freeArea3);
            localJSONObject.put("featureArea", this.specialArticles);
            localJSONObject.put("menuArea", this.menuBanners);
            localJSONObject.put("serviceArea", this.serviceAdvertisings);
            localJSONObject.put("search_result_product_list", this.searchResultProductLists);
            return localJSONObject;
        }
        catch (JSONException localJSONException)
        {
        }
        // Reached only when one of the puts above throws JSONException. The stored source object
        // is returned instead.
        return this.json;
    }

    public static final Parcelable.Creator<ShoppingPageInfo> CREATOR = new ShoppingPageInfoCreator();

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // json must be non-null. The ten lists are written in the order the Parcel constructor
        // reads them; changing one side alone would fill the wrong lists.
        paramParcel.writeString(this.json.toString());
        paramParcel.writeList(this.categories);
        paramParcel.writeList(this.services);
        paramParcel.writeList(this.maintenanceMessages);
        paramParcel.writeList(this.specialArticles);
        paramParcel.writeList(this.menuBanners);
        paramParcel.writeList(this.freeArea1);
        paramParcel.writeList(this.freeArea2);
        paramParcel.writeList(this.freeArea3);
        paramParcel.writeList(this.serviceAdvertisings);
        paramParcel.writeList(this.searchResultProductLists);
    }
}
