package net.velnebex.passport.android.service;

import android.app.IntentService;
import android.content.Intent;

import app.api.PagedListLoader;
import app.api.ServerListRequest;

import app.camera.MultiCallback;

public class GeneralListService extends IntentService {

    public GeneralListService() {
        super("GeneralListService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // The listener is attached before requestNextPage so the response has a handler. Each
        // intent requests just one page.
        PagedListLoader groupRequest = new ServerListRequest(getApplicationContext(), 6);
        groupRequest.listener = new MultiCallback(groupRequest, 9);
        groupRequest.requestNextPage();
    }
}
