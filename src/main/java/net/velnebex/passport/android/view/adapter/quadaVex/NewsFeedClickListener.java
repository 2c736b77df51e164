/*
 * Handles two taps in the news feed, picked by type: 0 opens the first entry of the adapter's
 * newsFeed, and any other type runs the more action. Each records an AdobeAnalyticsTracker action
 * with the feed-selected link type and a banner or more context string. Type 0 also records a page
 * view, then passes the first entry's link URL and title to articleClickListener.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.handler3.AdobeAnalyticsTracker;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.quadaVex.MujiNewsFeedList;

public final class NewsFeedClickListener implements View.OnClickListener {

    public final int type;

    public final MujiNewsFeedAdapter adapter;

    public NewsFeedClickListener(MujiNewsFeedAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        MujiNewsFeedAdapter adapter2 = this.adapter;
        switch (type) {
            case 0:
                Context context = adapter2.context;
                // Type 0 needs a context, a feed list with at least one entry, and a non-empty
                // link URL on entry 0; without any of them nothing runs. Only entry 0 is ever
                // read.
                if (context != null) {
                    MujiNewsFeedList mujiNewsFeedList = adapter2.newsFeed;
                    if (mujiNewsFeedList != null && mujiNewsFeedList.getMujiNewsFeedDataList() != null && adapter2.newsFeed.getMujiNewsFeedDataList().size() > 0 && !TextUtils.isEmpty(adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getLinkUrl())) {
                        FragmentActivity activity = adapter2.activity;
                        // The page-view hit needs an activity and a non-empty start date,
                        // feed code and title. If any is missing only this hit is skipped; the
                        // action hit and the article open still run.
                        if (!(activity == null || TextUtils.isEmpty(adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getStartDate()) || TextUtils.isEmpty(adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getFeedCode()) || TextUtils.isEmpty(adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getTitle()))) {
                            ContextData contextData = new ContextData();
                            // substring(2, 8) needs a start date of at least 8 characters or it
                            // throws StringIndexOutOfBoundsException. For example, "abcdefgh" with
                            // feed code "F1" gives "cdefgh_F1".
                            contextData.setVariable80(adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getStartDate().substring(2, 8) + "_" + adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getFeedCode());
                            contextData.setVariable93(context.getString(R.string.contents_type_feed));
                            // The page name is view_title_feed_article formatted with the title,
                            // the same string the action hit sends as variable 34.
                            AdobeAnalyticsTracker.create(context).trackWithActivity(activity, context.getString(R.string.view_title_feed_article, adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getTitle()), contextData);
                        }
                        ContextData contextData2 = new ContextData();
                        contextData2.setLinkType(context.getString(R.string.evt_id_feed_selected));
                        contextData2.setVariable19(context.getString(R.string.adbms_context_feed_banner));
                        contextData2.setVariable34(context.getString(R.string.view_title_feed_article, adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getTitle()));
                        AdobeAnalyticsTracker.create(context).trackAction(context.getString(R.string.action_menu_tap), contextData2);
                        // The link URL goes in as both the first and the third argument, with the
                        // title between them.
                        adapter2.articleClickListener.onValues(adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getLinkUrl(), adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getTitle(), adapter2.newsFeed.getMujiNewsFeedDataList().get(0).getLinkUrl());
                        return;
                    }
                    return;
                }
                return;
            default:
                // Here a missing context only skips the analytics hit; moreClickListener still
                // gets the tapped view.
                Context context2 = adapter2.context;
                if (context2 != null) {
                    ContextData contextData3 = new ContextData();
                    contextData3.setLinkType(context2.getString(R.string.evt_id_feed_selected));
                    contextData3.setVariable19(context2.getString(R.string.adbms_context_feed_more));
                    AdobeAnalyticsTracker.create(context2).trackAction(context2.getString(R.string.action_menu_tap), contextData3);
                }
                adapter2.moreClickListener.onClick(view);
                return;
        }
    }
}
