/*
 * Follows each store whose code arrives in the intent's "store_codes" list, sending one shop
 * request per code in list order.
 */
package net.velnebex.passport.android.service;

import android.app.IntentService;
import android.content.Intent;

import java.util.List;

import app.api.ServerListRequest;

import app.viewmodel.ViewMappers;

import app.concurrent.NetUtilsKt;

public class IntroFollowStoreService extends IntentService {

    public IntroFollowStoreService() {
        super("IntroFollowStoreService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        List<String> storeCodeList = intent.getStringArrayListExtra("store_codes");
        // A missing or empty list stops the service without making any request.
        if (storeCodeList == null || storeCodeList.size() == 0) {
            stopSelf();
            return;
        }

        // follow store 1 by 1
        for (String storeCode : storeCodeList) {
            NetUtilsKt.logCallerTrace();
            // Each code gets a new request object.
            ServerListRequest request = new ServerListRequest(getApplicationContext(), 4);
            request.requestShop(storeCode, new ViewMappers(8));
        }
    }
}
