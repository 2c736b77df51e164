/*
 * Handles taps on the delivery list's action controls, choosing behaviour by the action code fixed
 * at construction. Code 0 opens DeliveryListDeleteFragment, code 1 opens
 * DeliveryListUpdateCountFragment, and any other value only calls keepScreenOn on the fragment.
 * Before either screen change, an analytics action is tracked with a distinct variable 19 value.
 * The fragment's current items are then copied into an ArrayList, put into the new fragment's
 * arguments, and the new fragment is swapped in through replaceWithDrawerLocked.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import app.handler3.AdobeAnalyticsTracker;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Delivery;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

/**
 * お気に入り機能 配送タブクリックリスナー
 *
 */
public final class DeliveryListActionClickListener implements View.OnClickListener {

    /**
     * Source of the items and strings, and the host that performs the fragment replacement.
     */
    public final DeliveryListFragment fragment;
    /**
     * Chooses the branch in onClick: 0 delete, 1 change count, anything else keep the screen on.
     */
    public final int action;

    public DeliveryListActionClickListener(DeliveryListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                //　Adobe解析
                ContextData contextData = new ContextData();
                // The delete branch sends the same analytics_action_5 action as the count branch,
                // but with a different variable 19 value.
                contextData.setVariable19(fragment.getString(R.string.analytics_action_19_delete_option));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.analytics_action_5), contextData);
                // 削除引数リスト
                List<Delivery> list = fragment.items;
                // putParcelableArrayList needs an ArrayList, so the items are copied into one
                // instead of passing fragment.items directly.
                ArrayList<Delivery> deliveryList = new ArrayList<>();
                for (Delivery item : list) {
                    // This clears the delete flag on the very Delivery objects held by
                    // fragment.items, so every row starts unselected on the delete screen.
                    item.setDelete(false);
                    deliveryList.add(item);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("delete_delivery_list", deliveryList);
                // 削除ボタンクリック時の処理
                DeliveryListDeleteFragment deleteFragment = new DeliveryListDeleteFragment();
                deleteFragment.setArguments(bundle);
                // Arguments must be set before replaceWithDrawerLocked, so the new fragment
                // already has them when it is shown.
                fragment.replaceWithDrawerLocked(deleteFragment);
                break;
            case 1:
                //　Adobe解析
                ContextData contextData2 = new ContextData();
                contextData2.setVariable19(fragment.getString(R.string.analytics_action_19_change_count));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.analytics_action_5), contextData2);
                List<Delivery> list1 = fragment.items;
                // Unlike the delete branch, items are copied without resetting any flag, so the
                // current quantities carry over.
                ArrayList<Delivery> deliveryList1 = new ArrayList<>();
                for (Delivery item : list1) {
                    deliveryList1.add(item);
                }
                Bundle bundles = new Bundle();
                bundles.putParcelableArrayList("update_count_delivery_list", deliveryList1);
                // 数量変更画面へ遷移
                DeliveryListUpdateCountFragment updateCountFragment = new DeliveryListUpdateCountFragment();
                updateCountFragment.setArguments(bundles);
                fragment.replaceWithDrawerLocked(updateCountFragment);
                break;
            default:
                // Codes other than 0 and 1 neither track analytics nor navigate.
                fragment.keepScreenOn();
                break;
        }
    }
}
