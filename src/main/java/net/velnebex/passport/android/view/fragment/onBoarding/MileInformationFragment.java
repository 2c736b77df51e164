/*
 * Builds the on-boarding page that explains points. It loads an illustration through Glide, fills
 * a horizontal icon strip, and hands the next button, the fragment and its root view to a
 * ClickActionListener. An analytics event is sent on every resume.
 */
package net.velnebex.passport.android.view.fragment.onBoarding;

import app.velvaza.ui.ClickActionListener;

import onboarding.ImageLoadTarget;

import app.handler3.AdobeAnalyticsTracker;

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

import banner.ShopBannerAdapter;

public class MileInformationFragment extends MujiBaseFragment {

    /**
     * Nothing is loaded; the page is built entirely in onCreateView.
     */
    @Override
    public void loadData() {}

    /**
     * String resource ids that identify this page to the base fragment's analytics.
     */
    @Override
    public Integer getPrimaryCode() {
        return R.string.ad_analytics_tutorial_register_card;
    }

    @Override
    public Integer getSecondaryCode() {
        return R.string.ad_analytics_tutorial_point_explain;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.intro_mile_explain_view, container, false);
        if (getContext() != null) {

            AppCompatImageView imgPoint = contentView.findViewById(R.id.intro_img_point);
            // Glide loads the drawable asynchronously and hands it to ImageLoadTarget for this
            // image view.
            Glide.with(getContext()).load(R.drawable.icon_l_onboarding_point).into(new ImageLoadTarget(imgPoint, 2));

            // Horizontal icon strip using the same decoration spacing as the other on-boarding
            // pages.
            RecyclerView iconRecyclerView = contentView.findViewById(R.id.mile_icon_view);
            //set adapter for muji group icons list
            iconRecyclerView.addItemDecoration(SpacingItemDecoration
                    .create(getContext(), ProductListDecorationType.ON_BOARDING_ICON.getType(), getResources().getDimensionPixelSize(R.dimen.menu_divider_height), 0, getResources().getDimensionPixelSize(R.dimen.menu_divider_height), 0));
            iconRecyclerView.setHasFixedSize(true);
            iconRecyclerView.setNestedScrollingEnabled(true);
            iconRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            iconRecyclerView.setAdapter(new ShopBannerAdapter(getContext(), 0));
            iconRecyclerView.getAdapter().notifyDataSetChanged();

            AppCompatButton btnNextToMileExplain = contentView.findViewById(R.id.intro_btn_next_to_mile_explain);
            // Besides the fragment, the listener receives the inflated root view, so its action
            // code 1 can work with this page's views.
            btnNextToMileExplain.setOnClickListener(new ClickActionListener(1,
                    MileInformationFragment.this,
                    contentView));
        }
        return contentView;
    }

    /**
     * The event is sent on every resume, before the superclass runs, and only while both an
     * activity and a context exist.
     */
    @Override
    public void onResume() {
        //Ad Analytics
        if (getActivity() != null && getContext() != null) {
            ContextData contextData = new ContextData();
            contextData.setProp8(getString(R.string.ad_analytics_tutorial_explain_point));
            AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), getString(R.string.ad_analytics_tutorial_point_explain), contextData);
        }
        super.onResume();
    }
}
