/*
 * Builds the on-boarding page for network-store registration. It loads an illustration and an icon
 * strip, and routes its three controls (register, next, skip) to OnboardingClickListener codes.
 * completeOnboarding ends the flow: it saves the on-boarding flag, copies deep-link or target
 * extras from the launching intent into mainIntent, starts MainActivity and finishes the host. It
 * relies on onCreateView having built mainIntent first. setLoadingOverlay toggles the host's
 * loading overlay, and onDestroy cancels registrationRequest if one was assigned.
 */
package net.velnebex.passport.android.view.fragment.onBoarding;

import callback.ActivityResultCallback;

import onboarding.ImageLoadTarget;

import app.handler3.PassportUtils;
import app.handler3.AdobeAnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.api.ApiRequests;

import banner.ShopBannerAdapter;

import onboarding.OnboardingClickListener;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.OnBoardingActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ProductListDecorationType;
import net.velnebex.passport.android.adapter.decoration.SpacingItemDecoration;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

public class IntroVelvaZaRegistrationFragment extends MujiBaseFragment {

    /**
     * Assigned outside this class, if at all; onDestroy cancels it only when it is set.
     */
    public ApiRequests registrationRequest;
    /**
     * Built in onCreateView only while a context exists. completeOnboarding adds extras to it and
     * launches it.
     */
    public Intent mainIntent;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. Results go to ActivityResultCallback with code 12.
     */
    public final ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback(this, 12));

    @Override
    public void loadData() {
    }

    @Override
    public Integer getPrimaryCode() {
        return R.string.ad_analytics_screen_net_store;
    }

    @Override
    public Integer getSecondaryCode() {
        return R.string.ad_analytics_tutorial_register_shop;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.intro_net_store_registration_view, container, false);

        // Without a context, no view is wired and mainIntent stays null.
        if (getContext() != null) {

            AppCompatImageView imageView = contentView.findViewById(R.id.msf_shop_profile_image);
            Glide.with(getContext()).load(R.drawable.icon_l_memship_networkshop).into(new ImageLoadTarget(imageView, 1));

            RecyclerView iconRecyclerView = contentView.findViewById(R.id.net_store_icon_view);
            //set adapter for muji group icons list
            iconRecyclerView.addItemDecoration(SpacingItemDecoration
                    .create(getContext(), ProductListDecorationType.ON_BOARDING_ICON.getType(), getResources().getDimensionPixelSize(R.dimen.menu_divider_height), 0, getResources().getDimensionPixelSize(R.dimen.menu_divider_height), 0));
            iconRecyclerView.setHasFixedSize(true);
            iconRecyclerView.setNestedScrollingEnabled(true);
            iconRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            iconRecyclerView.setAdapter(new ShopBannerAdapter(getContext(), 3));
            iconRecyclerView.getAdapter().notifyDataSetChanged();


            // Each of the three controls gets its own OnboardingClickListener code: 0 registers, 1
            // goes to the follow-shop step, and 2 skips.
            AppCompatButton btnRegNetShop = contentView.findViewById(R.id.msf_btn_reg_net_shop);
            AppCompatButton btnNextToFollowShop = contentView.findViewById(R.id.intro_btn_next_to_follow_shop);
            TextView skipRegNetShop = contentView.findViewById(R.id.msf_skip_reg_net_shop);

            //button reg net shop
            btnRegNetShop.setOnClickListener(new OnboardingClickListener(this, 0));
            //button next to follow shop
            btnNextToFollowShop.setOnClickListener(new OnboardingClickListener(this, 1));
            //skip register net store
            skipRegNetShop.setOnClickListener(new OnboardingClickListener(this, 2));

            Context context = getContext();
            // The intent targets MainActivity and carries no extras until completeOnboarding adds
            // them.
            mainIntent = new Intent(context, MainActivity.class);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        // The analytics event is sent on every resume, only while both an activity and a context
        // exist.
        if (getActivity() != null && getContext() != null) {
            ContextData contextData = new ContextData();
            contextData.setProp8(getString(R.string.ad_analytics_tutorial_follow_shop));
            AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), getString(R.string.ad_analytics_tutorial_register_shop), contextData);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancels an in-flight registration so its reply does not arrive after destruction.
        super.onDestroy();
        if (registrationRequest != null) {
            registrationRequest.cancel();
        }
    }

    /**
     * Only has an effect when the host is an OnBoardingActivity that has a loading_overlay view.
     */
    public void setLoadingOverlay(boolean show) {
        if (getActivity() != null) {
            if (getActivity() instanceof OnBoardingActivity) {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) getActivity();
                View loadingOverlay = onBoardingActivity.findViewById(R.id.loading_overlay);
                if (loadingOverlay != null) {
                    if (show) loadingOverlay.setVisibility(View.VISIBLE);
                    else loadingOverlay.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Requires both a context and an activity. Without them nothing is saved or started.
     */
    public void completeOnboarding() {
        if (getContext() != null && getActivity() != null) {
            Context context = PassportUtils.getAppContext(getContext());

            if (context != null) {
                //mark on-boarding as done
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor sharedPrefEditor = sharedPreferences.edit();
                sharedPrefEditor.putBoolean("onBoardingFlg", true);
                // commit writes synchronously, so the flag is stored before the activity finishes.
                sharedPrefEditor.commit();
            }
            //check deep link and intent extra data to pass to MainActivity
            Intent intent = mainIntent;
            if (getActivity() != null) {
                // intent refers to the same object as mainIntent, so extras put on it are carried
                // by startActivity(mainIntent).
                Intent dataIntent = getActivity().getIntent();
                if (dataIntent != null) {
                    // Only the first deep-link extra present, in the order checked, is copied.
                    // Example: if both scheme_shop_code and app_link_web are present, only
                    // scheme_shop_code is passed on.
                    if (dataIntent.hasExtra("scheme_shop_code") ||
                            dataIntent.hasExtra("scheme_jan_code") ||
                            dataIntent.hasExtra("scheme_room_no") ||
                            dataIntent.hasExtra("scheme_from_muji") ||
                            dataIntent.hasExtra("app_link_web") ||
                            dataIntent.hasExtra("app_link_top") ||
                            dataIntent.hasExtra("app_link_shop")) {
                        //check and pass deep link data to main
                        if (dataIntent.hasExtra("scheme_shop_code")) {
                            intent.putExtra("scheme_shop_code", dataIntent.getStringExtra("scheme_shop_code"));
                        } else if (dataIntent.hasExtra("scheme_jan_code")) {
                            intent.putExtra("scheme_jan_code", dataIntent.getStringExtra("scheme_jan_code"));
                        } else if (dataIntent.hasExtra("scheme_room_no")) {
                            intent.putExtra("scheme_room_no", dataIntent.getStringExtra("scheme_room_no"));
                        } else if (dataIntent.hasExtra("scheme_from_muji")) {
                            intent.putExtra("scheme_from_muji", dataIntent.getStringExtra("scheme_from_muji"));
                        } else if (dataIntent.hasExtra("app_link_web")) {
                            intent.putExtra("app_link_web", dataIntent.getStringExtra("app_link_web"));
                        } else if (dataIntent.hasExtra("app_link_top")) {
                            intent.putExtra("app_link_top", dataIntent.getStringExtra("app_link_top"));
                        } else if (dataIntent.hasExtra("app_link_shop")) {
                            intent.putExtra("app_link_shop", dataIntent.getStringExtra("app_link_shop"));
                        }
                    } else if (dataIntent.hasExtra("target")) {
                        //check Intent extra data to pass main
                        intent.putExtra("target", dataIntent.getStringExtra("target"));
                        // target is considered only when no deep-link extra exists, and mp is
                        // copied only together with target.
                        if (dataIntent.hasExtra("mp")) {
                            intent.putExtra("mp", dataIntent.getStringExtra("mp"));
                        }
                    }
                }
            }
            // Finishing the host activity means Back from MainActivity does not return to
            // on-boarding.
            startActivity(mainIntent);
            getActivity().finish();
        }
    }
}
