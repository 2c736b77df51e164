/*
 * A single View.OnClickListener that runs one of four unrelated click actions, chosen by kind and
 * applied to two untyped objects. Case 0 forwards a category URL to a CategoryAdapter's navigation
 * callback. Case 1 opens a BenefitInformationFragment sized from a measured layout height. Case 2
 * records Adobe Analytics data for the clicked banner and then passes its link to the banner
 * adapter's listener. The default navigates up through NavigationUI. Nothing checks the object
 * types until the click, so a mismatch with kind surfaces as a ClassCastException in onClick.
 */
package app.velvaza.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.ItemNavigationCallback;
import app.handler3.AdobeAnalyticsTracker;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.quadaVex.QuadaVexBanner;
import net.velnebex.passport.android.view.adapter.quadaVex.BannerAdapter;
import net.velnebex.passport.android.view.adapter.quadaVex.BannerCardViewHolder;
import net.velnebex.passport.android.view.fragment.onBoarding.BenefitInformationFragment;
import net.velnebex.passport.android.view.fragment.onBoarding.MileInformationFragment;

/**
 * One click listener with four handlers, chosen by kind. The two objects differ per case.
 * Case 0 takes a CategoryAdapter and a URL string. Case 1 takes a MileInformationFragment and a
 * View. Case 2 takes a BannerAdapter and a BannerCardViewHolder. Otherwise it takes a NavController
 * and an AppBarConfiguration.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Second payload: a URL string, a View, a BannerCardViewHolder or an AppBarConfiguration,
     * depending on kind.
     */
    public final Object actionTarget;
    /** Selects which of the click handlers runs. */
    public final int kind;
    /**
     * First payload, which owns the action: a CategoryAdapter, a MileInformationFragment, a
     * BannerAdapter or a NavController.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Passes the prepared URL as the first argument and null for the other two.
            case 0:
                ((ItemNavigationCallback) ((CategoryAdapter) this.host).listener).onValues((String) this.actionTarget, null, null);
                return;
            case 1:
                MileInformationFragment mileInformationFragment = (MileInformationFragment) this.host;
                BenefitInformationFragment benefitInformationFragment = new BenefitInformationFragment();
                Bundle bundle = new Bundle();
                // The button layout's height is read at click time and passed under
                // "onBoardingMarginKey"; it is 0 if the layout has not been measured yet.
                bundle.putInt("onBoardingMarginKey", ((View) this.actionTarget).findViewById(R.id.mie_information_button_layout).getHeight());
                benefitInformationFragment.setArguments(bundle);
                mileInformationFragment.addFragment(benefitInformationFragment);
                return;
            case 2:
                BannerAdapter bannerAdapter = (BannerAdapter) this.host;
                Context context = bannerAdapter.context;
                // The banner is looked up by the holder's current adapter position, not the
                // position at bind time. Nothing happens without a position, a context or a link URL.
                if (((BannerCardViewHolder) this.actionTarget).getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (context != null && !TextUtils.isEmpty(((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getLinkUrl())) {
                    FragmentActivity activity = bannerAdapter.activity;
                    // Page tracking runs only when the adapter has an activity and the banner has
                    // a start date, a feed code and a title, all non-empty.
                    if (activity != null && !TextUtils.isEmpty(((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getStartDate()) && !TextUtils.isEmpty(((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getFeedCode()) && !TextUtils.isEmpty(((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getTitle())) {
                        ContextData contextData2 = new ContextData();
                        // variable80 is start-date characters 2 to 7 joined to the feed code with
                        // "_"; for example, "12345678" and code "F1" give "345678_F1". The start
                        // date needs at least eight characters.
                        contextData2.setVariable80(((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getStartDate().substring(2, 8) + "_" + ((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getFeedCode());
                        contextData2.setVariable93(context.getString(R.string.android));
                        AdobeAnalyticsTracker.create(context).trackWithActivity(activity, context.getString(R.string.banner_categories_place_holder, ((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getTitle()), contextData2);
                    }
                    // Action tracking runs whenever the link URL check passed, whether or not page
                    // tracking ran above.
                    ContextData contextData3 = new ContextData();
                    contextData3.setLinkType(context.getString(R.string.other));
                    // Each comparison uses the enum's numeric banner type. The first match sets
                    // variable19, and a type that matches none leaves variable19 unset. Only
                    // NEARBY_STORE adds a value, the article index.
                    if (((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getBannerType() == QuadaVexBanner.BannerType.DICTIONARY.getBannerType()) {
                        contextData3.setVariable19(context.getString(R.string.mio_banner_type_dictionary));
                    } else if (((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getBannerType() == QuadaVexBanner.BannerType.STAFF_SNAP.getBannerType()) {
                        contextData3.setVariable19(context.getString(R.string.mio_banner_type_staff_snap));
                    } else if (((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getBannerType() == QuadaVexBanner.BannerType.EVERYONE_MUJI.getBannerType()) {
                        contextData3.setVariable19(context.getString(R.string.mio_banner_type_everyone_muji));
                    } else if (((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getBannerType() == QuadaVexBanner.BannerType.NEARBY_STORE.getBannerType()) {
                        contextData3.setVariable19(context.getString(R.string.mio_banner_type_nearby_store, Integer.valueOf(((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getArticleIndex())));
                    } else if (((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getBannerType() == QuadaVexBanner.BannerType.TOP_PANEL.getBannerType()) {
                        contextData3.setVariable19(context.getString(R.string.mio_banner_type_top_panel));
                    }
                    contextData3.setVariable34(context.getString(R.string.banner_categories_place_holder, ((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getTitle()));
                    AdobeAnalyticsTracker.create(context).trackAction(context.getString(R.string.action), contextData3);
                    // The link URL is passed both as the first and the third argument, with the
                    // title in between.
                    bannerAdapter.listener.onValues(((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getLinkUrl(), ((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getTitle(), ((QuadaVexBanner) bannerAdapter.banners.get(((BannerCardViewHolder) this.actionTarget).getAdapterPosition())).getLinkUrl());
                    return;
                }
                return;
            default:
                NavController navController = (NavController) this.host;
                AppBarConfiguration appBarConfiguration = (AppBarConfiguration) this.actionTarget;
                // The boolean that navigateUp returns is ignored.
                NavigationUI.navigateUp(navController, appBarConfiguration);
                return;
        }
    }

    /**
     * Stores the three arguments without checks; their types are checked only by the casts in
     * onClick.
     */
    public ClickActionListener(int kind, Object host, Object actionTarget) {
        this.kind = kind;
        this.host = host;
        this.actionTarget = actionTarget;
    }
}
