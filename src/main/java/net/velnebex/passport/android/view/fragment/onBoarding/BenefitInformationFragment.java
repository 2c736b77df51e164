/*
 * Builds an on-boarding information page. It sizes the title area from the margin argument, loads
 * an illustration through Glide, fills a horizontal icon strip, and wires the registration button
 * to an OnClickHandler. An analytics event is sent on every resume.
 */
package net.velnebex.passport.android.view.fragment.onBoarding;

import app.handler3.AdobeAnalyticsTracker;

import onboarding.ImageLoadTarget;

import app.quadavex.nav.OnClickHandler;

import banner.ShopBannerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ProductListDecorationType;
import net.velnebex.passport.android.adapter.decoration.SpacingItemDecoration;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

public class BenefitInformationFragment extends MujiBaseFragment {

    //pass recyclerView item layout parameters based on device height
    public int onBoardingMargin;

    /**
     * Nothing is loaded; the whole page is built in onCreateView.
     */
    @Override
    public void loadData() {
    }

    /**
     * String resource ids that identify this page to the base fragment's analytics.
     */
    @Override
    public Integer getPrimaryCode() {
        return R.string.ad_analytics_tutorial_point_confirm;
    }

    @Override
    public Integer getSecondaryCode() {
        return R.string.ad_analytics_app_first_open;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.intro_benefit_view, container, false);

        if (getContext() != null) {

            // The margin is read only when arguments exist. Bundle.getInt gives 0 for a missing
            // key, which sets the title height to 0.
            if (getArguments() != null) {
                //set the title area height from the on-boarding margin argument
                onBoardingMargin = getArguments().getInt("onBoardingMarginKey");
                View titleLayout = contentView.findViewById(R.id.onBoardingTitleLayout);
                titleLayout.getLayoutParams().height = onBoardingMargin;
            }

            AppCompatImageView imgBenefit = contentView.findViewById(R.id.intro_benefit_image);
            // Glide loads the drawable asynchronously and hands it to ImageLoadTarget for this
            // image view.
            Glide.with(getContext()).load(R.drawable.icon_l_onboarding_information).into(new ImageLoadTarget(imgBenefit, 0));

            // Horizontal icon strip using the same decoration spacing as the other on-boarding
            // pages.
            RecyclerView iconRecyclerView = contentView.findViewById(R.id.benefit_icon_view);
            //set adapter for muji group icons list
            iconRecyclerView.addItemDecoration(SpacingItemDecoration
                    .create(getContext(), ProductListDecorationType.ON_BOARDING_ICON.getType(), getResources().getDimensionPixelSize(R.dimen.menu_divider_height), 0, getResources().getDimensionPixelSize(R.dimen.menu_divider_height), 0));
            iconRecyclerView.setHasFixedSize(true);
            iconRecyclerView.setNestedScrollingEnabled(true);
            iconRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            iconRecyclerView.setAdapter(new ShopBannerAdapter(getContext(), 1));
            iconRecyclerView.getAdapter().notifyDataSetChanged();

            AppCompatButton pointAuthenticate = contentView.findViewById(R.id.intro_btn_point_auth_register);

            // The button's action is handled by OnClickHandler with code 1.
            pointAuthenticate.setOnClickListener(new OnClickHandler(this, 1));
        }
        return contentView;
    }

    /**
     * The event is sent on every resume, not only on the first display, and before the superclass
     * runs.
     */
    @Override
    public void onResume() {
        //Ad Analytics
        if (getActivity() != null && getContext() != null) {
            ContextData contextData = new ContextData();
            contextData.setProp8(getString(R.string.ad_analytics_tutorial_point_explain));
            AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), getString(R.string.ad_analytics_app_first_open), contextData);
        }
        super.onResume();
    }
}
