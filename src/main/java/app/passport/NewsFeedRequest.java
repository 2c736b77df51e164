/*
 * Loads pages of news from the passport newsfeed endpoint, turning each element of the "news"
 * array into a News item. The request parameters include "num" read from resources, and the second
 * constructor adds a fixed delivery_type parameter.
 */
package app.passport;

import request.RequestFactory;

import android.content.Context;

import app.api.PagedListLoader;

import app.net2.RequestParams;

import app.url.UrlBuilder;

import java.io.Serializable;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.News;
import net.velnebex.passport.android.model.ServerItem;

public final class NewsFeedRequest extends PagedListLoader implements Serializable {

    public NewsFeedRequest(Context context) {
        super(context);
    }

    public NewsFeedRequest(Context context, String deliveryType) {
        super(context);
        this.putParam("delivery_type", deliveryType);
    }

    @Override
    public String getArrayKey() {
        return "news";
    }

    @Override
    public ServerItem createItem() {
        return new News();
    }

    @Override
    public String getEndpoint() {
        return UrlBuilder.joinUrl(context.getString(R.string.passport_api_endpoint), context.getString(R.string.passport_api_path_newsfeed));
    }

    @Override
    public RequestParams createParams() {
        // Must run first: the next two lines read RequestFactory.appContext, not this loader's own
        // context.
        RequestFactory.ensureInitialized(context);

        RequestParams params = RequestFactory.createParams(RequestFactory.appContext);
        params.put("num", RequestFactory.appContext.getString(R.string.newsfeed_num));
        return params;
    }
}
