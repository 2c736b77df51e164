/*
 * Synchronises the local shop database with the server in one pass. It requests shops changed
 * since the stored "shopDBUpdated" time and saves them incrementally. If the server's reported
 * count differs from the table's row count, it downloads every shop and saves them with the second
 * save argument set to true. The time is recorded only when a save reports a new import; otherwise
 * the next run asks again from the old point. All requests go through requestJson, and any
 * exception ends the run after logging.
 */
package net.velnebex.passport.android.service;

import a.ab;

import android.app.IntentService;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.database.ShopDb;
import net.velnebex.passport.android.http.HttpException;
import net.velnebex.passport.android.http.RequestParams;
import net.velnebex.passport.android.common.DateUtils;
import net.velnebex.passport.android.common.ErrorLogger;
import net.velnebex.passport.android.common.HttpClient;
import net.velnebex.passport.android.prefs.PassportPrefs;
import net.velnebex.passport.android.model.Shop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店舗データベース更新サービス
 */
public class ShopDBUpdateService extends IntentService {

    public ShopDBUpdateService() {
        super(ShopDBUpdateService.class.getSimpleName());
    }

    public ShopDBUpdateService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // 追加修正更新をする対象を取得
        PassportPrefs.init();
        String shopDBUpdated = PassportPrefs.getString(this,"shopDBUpdated");

        try {
            // 追加修正の店舗を取得する
            String url = getString(R.string.server_url) + getString(R.string.server_url_path) + "/getModifiedShopArray/";
            RequestParams params = new RequestParams();
            PassportPrefs.init();
            params.add("from", shopDBUpdated);


            // The barcode number is sent only when the stored value is non-empty.
            if(!PassportPrefs.getString(this,"barcodeNo").isEmpty()){
                params.add("barcodeNo", PassportPrefs.getString(this,"barcodeNo"));
            }

            JSONObject json = requestJson(url, params);
            String.valueOf(json);
            ErrorLogger.debug();

            // 処理対象結果を取得
            int result = 0;
            // A reply without "result" counts as result 0. Likewise, a missing "count" leaves the
            // count at 0.
            if(json.has("result")) {
                result = json.getInt("result");
            }

            long count = 0;
            List<Shop> shops = new ArrayList<Shop>();

            if(result == 0) {
                // 処理対象の件数を取得
                if(json.has("count")) {
                    count = json.getLong("count");
                }
                // 処理対象の項目を取得
                if(json.has("shops") && !json.isNull("shops")) {
                    JSONArray jsonSrvs = json.getJSONArray("shops");
                    for(int i = 0; i < jsonSrvs.length(); i++) {
                        Shop shop = new Shop();
                        shop.parseJson(jsonSrvs.getJSONObject(i));
                        shops.add(shop);
                    }
                }
            } else {
                // The error text is read but not used. org.json's getString throws JSONException
                // if the key is absent, which ends the run in the catch below.
                json.getString("errorMessage");
                ErrorLogger.debug();
            }

            ShopPage shopPage = new ShopPage();
            shopPage.count = count;
            shopPage.shops = shops;

            // データベースを更新
            long shopsSize = shopPage.count;

            // 既存のデータ用データベースインスタンス
            ShopDb db = new ShopDb(this);

            // The false flag marks this as the incremental save. Its return value decides whether
            // the update time is recorded, unless a full save replaces it.
            boolean newlyImported = db.save(shopPage.shops, false);  // 新規インポートがあったかどうか

            // 取得した件数とデータベース上の店舗数が異なる場合、全店舗情報を取得する
            if(shopsSize != db.getCount()) {
                // Example: the server reports 120 while the table holds 118 after the incremental
                // save, so every shop is fetched. After an error reply the count stays 0, so any
                // non-empty table also triggers a full fetch.
                List<Shop> allShops = fetchAllShops();
                // An empty full list leaves the table as it is and keeps the incremental save's
                // result.
                if(!allShops.isEmpty()) {
                    newlyImported = db.save(allShops, true);
                }
            }

            // データベース更新が成功した場合のみ更新日時を記録
            if(newlyImported) {
                // Epoch seconds formatted as the fourteen-digit yyyyMMddHHmmss string, which the
                // next run sends as "from".
                shopDBUpdated = DateUtils.format(System.currentTimeMillis() / 1000, "yyyyMMddHHmmss");
                PassportPrefs.init();
                PassportPrefs.putString(this,"shopDBUpdated",shopDBUpdated);
            }
        } catch(Exception e) {
            // 通知はしない
            ErrorLogger.log(e);
        }
    }

    /**
     * 店舗データページ
     */
    private final class ShopPage {

        /**
         * Shop total reported by the change request, compared against the table's row count.
         */
        public long count;

        /**
         * Changed shops parsed from the same reply; empty after an error reply.
         */
        public List<Shop> shops;

    }

    /**
     * 全店舗情報の取得(json)
     *
     * @return 店舗情報のリスト
     */
    private List<Shop> fetchAllShops() throws IOException, HttpException, JSONException {

        // Same request shape as the change query, but without the "from" parameter.
        String url = getString(R.string.server_url) + getString(R.string.server_url_path) + "/getAllShopArray/";
        RequestParams params = new RequestParams();

        PassportPrefs.init();
        if(!PassportPrefs.getString(this,"barcodeNo").isEmpty()){
            params.add("barcodeNo", PassportPrefs.getString(this,"barcodeNo"));
        }

        JSONObject json = requestJson(url, params);
        String.valueOf(json);
        ErrorLogger.debug();

        // 処理対象結果を取得
        int result = 0;
        if(json.has("result")) {
            result = json.getInt("result");
        }

        List<Shop> shops = new ArrayList<Shop>();

        // Anything other than result 0 with a non-null shops array falls to the else branch.
        // There, reading errorMessage throws JSONException to the caller when that key is absent;
        // otherwise an empty list is returned.
        if(result == 0 && json.has("shops") && !json.isNull("shops")) {
            // 処理対象の項目を取得
            JSONArray jsonSrvs = json.getJSONArray("shops");
            for(int i = 0; i < jsonSrvs.length(); i++) {
                Shop shop = new Shop();
                shop.parseJson(jsonSrvs.getJSONObject(i));
                shops.add(shop);
            }

        } else {
            json.getString("errorMessage");
            ErrorLogger.debug();
        }

        return shops;
    }

    /**
     * リクエストをjsonとして送信する
     *
     * @param url リクエストを送信するURL
     * @param params リクエストのパラメーター
     * @throws java.io.IOException ネットワークエラー
     * @throws net.velnebex.passport.android.http.HttpException 通信失敗によるエラー
     * @throws org.json.JSONException ネットワーク結果をjsonに変換できない
     */
    private static JSONObject requestJson(String url, RequestParams params) throws IOException, HttpException, JSONException {

        JSONObject json;

        // Both fields of the reply are read before any check, so the status and text are available
        // for the exception.
        ab res = HttpClient.post(url, params).execute();

        int httpStatus = res.c;
        String message = res.g.e();

        // Either res.a() being false or httpStatus being 400 or above throws HttpException with
        // the status and text. Only when both checks pass is the text parsed.
        if(!res.a()) {
            throw new HttpException(httpStatus, message);
        }

        if(httpStatus >= 400) {
            throw new HttpException(httpStatus, message);
        }

        // Text that is not a JSON object makes this constructor throw JSONException.
        json = new JSONObject(message);
        return json;
    }
}
