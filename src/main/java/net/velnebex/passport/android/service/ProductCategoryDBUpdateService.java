/*
 * Refreshes the local product category database from the map that CategoryMapLoader loads. The
 * list under "product_category" is saved through ProductCategoryDb. The current time is recorded
 * in preferences as "productCategoryDBUpdated" only when that list is non-empty and save returns
 * true.
 */
package net.velnebex.passport.android.service;

import android.app.IntentService;
import android.content.Intent;

import java.util.List;
import java.util.Map;

import net.velnebex.passport.android.database.ProductCategoryDb;
import net.velnebex.passport.android.common.DateUtils;
import net.velnebex.passport.android.common.ErrorLogger;
import net.velnebex.passport.android.prefs.PassportPrefs;
import net.velnebex.passport.android.api.CategoryMapLoader;

/**
 * 商品分類データベース更新サービス
 */
public class ProductCategoryDBUpdateService extends IntentService {

    public ProductCategoryDBUpdateService() {
        super(ProductCategoryDBUpdateService.class.getSimpleName());
    }

    public ProductCategoryDBUpdateService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Any exception from the loader or the save is logged and swallowed. The service then ends
        // without recording a time, so the previous stored time remains.
        try {
        	// 既存のデータ用データベースインスタンス
        	ProductCategoryDb db = new ProductCategoryDb(this);

            // 取得データを読み込む
            List categories = null;
            Map<String, Object> map = new CategoryMapLoader(this).load();
            if(map.get("product_category") != null && map.get("product_category") instanceof List) {
                categories = (List) map.get("product_category");
            }

            // データベースを更新
            if(!categories.isEmpty() && db.save(categories)) {
                // 更新日時を記録
                String productCategoryDBUpdated = DateUtils.format(System.currentTimeMillis() / 1000, "yyyyMMddHHmmss");
                // The current time is passed as epoch seconds and formatted as yyyyMMddHHmmss,
                // fourteen digits running from year to second.
                PassportPrefs.init();
                PassportPrefs.putString(this,"productCategoryDBUpdated",productCategoryDBUpdated);
            }
        } catch(Exception e) {
            // 通知はしない
            ErrorLogger.log(e);
        }
    }

}
