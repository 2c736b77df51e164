/*
 * Click handler for two MainActivity menu entries, chosen by action: 0 opens the cart, and any
 * other value opens the delivery list. Before navigating, both send an Adobe Analytics menu-tap
 * action whose variable19 names the entry.
 */
package net.velnebex.passport.android;

import http.DeviceHelper;
import app.url.UrlBuilder;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.velnebex.passport.android.fragment.web.CartWebFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.favorite.DeliveryListFragment;

public final class CartDeliveryClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so every other value, negatives included, means the delivery list.
     */
    public final int action;
    public final MainActivity activity;

    public CartDeliveryClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ContextData contextData1 = new ContextData();
                contextData1.setVariable19(activity.getString(R.string.action_value_favorite_cart));
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(activity.getString(R.string.action_menu_tap), contextData1);

                // The cart URL is built from the domain and the cart path with the flag true; only
                // when openBrowser returns false is the cart shown in the app, in ModalActivity
                // hosting CartWebFragment.
                if (!PassportUtils.openBrowser(activity, UrlBuilder.buildWithParams(DeviceHelper.instance.context.getString(R.string.url_domain), DeviceHelper.instance.context.getString(R.string.cart_url_path), true))) {
                    Intent intent = new Intent(DeviceHelper.instance.context, ModalActivity.class);
                    intent.putExtra("fragmentClass", CartWebFragment.class);
                    // The Bundle is empty, so putExtras adds nothing beyond the fragmentClass
                    // extra.
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                break;
            default:
                ContextData contextData = new ContextData();
                contextData.setVariable19(activity.getString(R.string.action_value_favorite_delivery));
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(activity.getString(R.string.action_menu_tap), contextData);
                Intent intent = new Intent(DeviceHelper.instance.context, ModalActivity.class);
                intent.putExtra("fragmentClass", DeliveryListFragment.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                // Started for a result with request code 411, so MainActivity's onActivityResult
                // gets the delivery screen's result under that code.
                activity.startActivityForResult(intent, 411);
                break;
        }
    }
}
