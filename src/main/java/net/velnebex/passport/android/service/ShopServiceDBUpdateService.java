/*
 * Refreshes the local shop service database from the map that ServiceMapLoader loads. The list
 * under "service" is saved through ShopServiceDb. "shopServiceDBUpdated" gets the current time
 * only when that list is non-empty and save returns true.
 */
package net.velnebex.passport.android.service;

import android.app.IntentService;
import android.content.Intent;

import java.util.List;
import java.util.Map;

import net.velnebex.passport.android.database.ShopServiceDb;
import net.velnebex.passport.android.common.DateUtils;
import net.velnebex.passport.android.common.ErrorLogger;
import net.velnebex.passport.android.prefs.PassportPrefs;
import net.velnebex.passport.android.api.ServiceMapLoader;

/**
 * 店舗サービスデータベース更新サービス
 */
public class ShopServiceDBUpdateService extends IntentService {

    public ShopServiceDBUpdateService() {
        super(ShopServiceDBUpdateService.class.getSimpleName());
    }

    public ShopServiceDBUpdateService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Any exception is logged and swallowed, leaving the previously stored update time
        // unchanged.
        try {
        	// 既存のデータ用データベースインスタンス
            ShopServiceDb db = new ShopServiceDb(this);

            // 取得データを読み込む
            List services = null;
            Map<String, Object> map = new ServiceMapLoader(this).load();
            if(map.get("service") != null && map.get("service") instanceof List) {
                services = (List) map.get("service");
            }

            // データベースを更新
            if(!services.isEmpty() && db.save(services)) {
                // 更新日時を記録
                String shopServiceDBUpdated = DateUtils.format(System.currentTimeMillis() / 1000, "yyyyMMddHHmmss");
                // Epoch seconds formatted as the fourteen-digit yyyyMMddHHmmss string.
                PassportPrefs.init();
                PassportPrefs.putString(this,"shopServiceDBUpdated",shopServiceDBUpdated);
            }
        } catch(Exception e) {
            // 通知はしない
            ErrorLogger.log(e);
        }
    }

}
