package net.velnebex.passport.android.service;

import android.app.IntentService;
import android.content.Intent;

import org.json.JSONObject;

import app.api.ItemListener;
import app.api.PagedListLoader;
import app.api.ServerListRequest;
import app.concurrent.NetUtilsKt;

public class GeneralListService extends IntentService {

    public GeneralListService() {
        super("GeneralListService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // The listener is attached before requestNextPage so the response has a handler. Each
        // intent requests just one page; the loader keeps the items it reads.
        PagedListLoader groupRequest = new ServerListRequest(getApplicationContext(), 6);
        groupRequest.listener = new ItemListener() {
            @Override
            public void onFinish() {
                NetUtilsKt.logCallerTrace();
            }

            @Override
            public void onSuccess(JSONObject jSONObject) {
                NetUtilsKt.logCallerTrace();
            }

            @Override
            public void onLoadFailed(PagedListLoader pagedListLoader) {
                NetUtilsKt.logCallerTrace();
            }
        };
        groupRequest.requestNextPage();
    }
}
