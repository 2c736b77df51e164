/*
 * Runs one deferred UI action, chosen by an integer code, on the object it was built with. Actions
 * include forwarding clicks, re-enabling views, advancing a carousel, animating a header, showing
 * dialogs and alerts, and laying out keyword chips in wrapped rows from a loader's result. Each
 * branch casts the object to the class its code expects, so a mismatch throws ClassCastException.
 * Codes 4, 9 and 12, and any code other than 0 to 20, return without doing anything. Each instance
 * carries only its own code and object; nothing is shared between instances.
 */
package app.barcode;

import app.animation.BehaviorListener;

import app.velvaza.ui.ItemActionListener;
import app.velvaza.ui.ScheduledTask;
import app.handler3.PassportUtils;
import app.listeners.UserSettingsCallback;
import app.map.MapFragmentCallback;
import sms.auth.callback.SmsInputCallback;
import sms.auth.callback.SmsRegisterCallback;
import http.LoaderTask;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.SmsCodeSendLimitDialogFragment;
import net.velnebex.passport.android.model.velvaZa.VelvaZaTop;
import net.velnebex.passport.android.view.AppleSignInButton;
import net.velnebex.passport.android.view.CartButton;
import net.velnebex.passport.android.view.adapter.velvaZa.VelvaZaTopPanelCarouselViewPager;
import net.velnebex.passport.android.view.fragment.quadaVex.ShopDetailWebFragment;
import net.velnebex.passport.android.view.fragment.hamburger.AppSettingsFragment;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.pinInput.BasePinInputFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationInputFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationRegisterVerificationFragment;
import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); fixed at construction.
     */
    public final int type;
    /**
     * Object the chosen branch casts and acts on; its runtime class must match type.
     */
    public final Object target;

    /**
     * Takes the object first and the code second; for example, new DispatchRunnable(cartButton, 1)
     * forwards a click to that CartButton.
     */
    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Each case casts target itself and returns.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AppleSignInButton appleSignInButton = (AppleSignInButton) this.target;
                // Passes the button itself as the clicked view, as a real tap would; clickListener
                // must be non-null.
                appleSignInButton.clickListener.onClick(appleSignInButton);
                return;
            case 1:
                CartButton cartButton = (CartButton) this.target;
                cartButton.clickListener.onClick(cartButton);
                return;
            case 2:
                ((DebouncedClickListener) this.target).pressedView.setEnabled(true);
                return;
            case 3:
                ScheduledTask scheduledTask = (ScheduledTask) this.target;
                // With pageCount 3, page 2 wraps to page 0, while pages 0 and 1 advance by one;
                // both paths scroll with animation.
                if (((VelvaZaTopPanelCarouselViewPager) scheduledTask.target).getCurrentItem() == ((VelvaZaTopPanelCarouselViewPager) scheduledTask.target).pageCount - 1) {
                    ((VelvaZaTopPanelCarouselViewPager) scheduledTask.target).setCurrentItem(0, true);
                    return;
                } else {
                    ((VelvaZaTopPanelCarouselViewPager) scheduledTask.target).setCurrentItem(((VelvaZaTopPanelCarouselViewPager) scheduledTask.target).getCurrentItem() + 1, true);
                    return;
                }
            // Case 4 was ViewPager's internal scroll-state reset (library internals); nothing in
            // the app posts it.
            case 4:
                return;
            case 5:
                ShopDetailWebFragment shopDetailWebFragment = (ShopDetailWebFragment) this.target;
                // The key may be absent, and TextUtils.isEmpty treats null and "" alike, so either
                // case falls back to the scheme_url string.
                String string = shopDetailWebFragment.getArguments().getString("SCHEME_ERROR");
                if (TextUtils.isEmpty(string)) {
                    string = shopDetailWebFragment.getString(R.string.scheme_url);
                }
                // When the fragment has no view, only the argument cleanup below runs.
                if (shopDetailWebFragment.getView() != null) {
                    shopDetailWebFragment.headerText.setText(string);
                    // The three animators play in order: fade in over 100 ms, hold at full alpha
                    // (1.0 to 1.0) for 1000 ms, then fade out over 200 ms, 1.3 s in total.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(shopDetailWebFragment.headerView, "alpha", 0.0f, 1.0f);
                    ofFloat.setDuration(100L);
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(shopDetailWebFragment.headerView, "alpha", 1.0f, 1.0f);
                    ofFloat2.setDuration(1000L);
                    ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(shopDetailWebFragment.headerView, "alpha", 1.0f, 0.0f);
                    ofFloat3.setDuration(200L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playSequentially(ofFloat, ofFloat2, ofFloat3);
                    // The listener is attached to the whole set, so it receives the set's
                    // callbacks rather than those of a single animator.
                    animatorSet.addListener(new BehaviorListener(shopDetailWebFragment, 1));
                    animatorSet.start();
                }
                // Both keys are removed whether or not the view existed, so a later run with these
                // arguments shows the scheme_url text instead of the same error.
                shopDetailWebFragment.getArguments().remove("SCHEME_ERROR");
                shopDetailWebFragment.getArguments().remove("IS_SCHEME");
                return;
            case 6:
                AppSettingsFragment appSettingsFragment = (AppSettingsFragment) this.target;
                // The region name and pool id both come from string resources; the provider is
                // built with the fragment's context.
                Regions fromName = Regions.fromName(appSettingsFragment.getString(R.string.COGNITO_REGION));
                new CognitoCachingCredentialsProvider(appSettingsFragment.getContext(), appSettingsFragment.getContext().getString(R.string.COGNITO_POOL_ID), fromName);
                return;
            case 7:
                UserSettingsCallback userSettingsCallback = (UserSettingsCallback) this.target;
                // Hides the progress indicator before showing the alert dialog, which is parented
                // on the same fragment.
                userSettingsCallback.fragment.setProgressVisible(false);
                AlertDialogFragment.newInstance(2, userSettingsCallback.fragment, userSettingsCallback.fragment.getString(R.string.old_email_not_in_database)).showDialog(userSettingsCallback.fragment.getFragmentManager());
                return;
            case 8:
                ((TextView) this.target).setEnabled(true);
                return;
            // Case 9 showed a queued in-app popup window through a popup manager that is not in
            // the app; nothing posts it.
            case 9:
                return;
            case 10:
                VelvaZaFragment velvaZaFragment = (VelvaZaFragment) this.target;
                // The trace is stopped on every run; the block below runs only the first time.
                velvaZaFragment.loadingTrace.stop();
                if (!velvaZaFragment.sectionsLoadedOnce) {
                    velvaZaFragment.checkVisibleSections();
                    velvaZaFragment.scrollView.getViewTreeObserver().addOnScrollChangedListener(velvaZaFragment.scrollListener);
                    // Setting the flag means repeated runs do not register scrollListener a second
                    // time.
                    velvaZaFragment.sectionsLoadedOnce = true;
                    return;
                }
                return;
            case 11:
                LoaderTask loaderTask = (LoaderTask) this.target;
                ((VelvaZaFragment) loaderTask.owner).showTopContent((VelvaZaTop) loaderTask.result);
                return;
            // Case 12 drained an image-cache reference queue (library internals); nothing posts it.
            case 12:
                return;
            case 13:
                BasePinInputFragment basePinInputFragment = (BasePinInputFragment) this.target;
                // getActivity() must be non-null; the window's input mode is set before the
                // keyboard is requested for pinEditText.
                basePinInputFragment.getActivity().getWindow().setSoftInputMode(36);
                ((InputMethodManager) basePinInputFragment.getActivity().getSystemService("input_method")).showSoftInput(basePinInputFragment.pinEditText, 2);
                return;
            case 14:
                // Cases 14 and 16 differ only in the fragment class: each creates a send-limit
                // dialog, targets the fragment with request code 0, and shows it on that
                // fragment's manager.
                SmsCodeSendLimitDialogFragment smsCodeSendLimitDialogFragment = new SmsCodeSendLimitDialogFragment();
                SmsAuthenticationInputFragment target = (SmsAuthenticationInputFragment) this.target;
                smsCodeSendLimitDialogFragment.setTargetFragment(target, 0);
                smsCodeSendLimitDialogFragment.showDialog(target.getFragmentManager());
                return;
            case 15:
                // Cases 15 and 17 take the fragment from the callback object and pass the
                // auth_server_error text to its showAlert.
                SmsAuthenticationInputFragment smsAuthenticationInputFragment = ((SmsInputCallback) this.target).fragment;
                smsAuthenticationInputFragment.showAlert(smsAuthenticationInputFragment.getResources().getString(R.string.auth_server_error));
                return;
            case 16:
                SmsCodeSendLimitDialogFragment smsCodeSendLimitDialogFragment2 = new SmsCodeSendLimitDialogFragment();
                SmsAuthenticationRegisterVerificationFragment target2 = (SmsAuthenticationRegisterVerificationFragment) this.target;
                smsCodeSendLimitDialogFragment2.setTargetFragment(target2, 0);
                smsCodeSendLimitDialogFragment2.showDialog(target2.getFragmentManager());
                return;
            case 17:
                SmsAuthenticationRegisterVerificationFragment smsAuthenticationRegisterVerificationFragment = ((SmsRegisterCallback) this.target).fragment;
                smsAuthenticationRegisterVerificationFragment.showAlert(smsAuthenticationRegisterVerificationFragment.getResources().getString(R.string.auth_server_error));
                return;
            case 18:
                LoaderTask loaderTask2 = (LoaderTask) this.target;
                CategoryListFragment categoryListFragment = (CategoryListFragment) loaderTask2.owner;
                List list = (List) loaderTask2.result;
                // With no context or no loadingLayout nothing happens; a null or empty list only
                // hides loadingLayout.
                if (categoryListFragment.getContext() != null && categoryListFragment.loadingLayout != null) {
                    if (list == null || list.size() == 0) {
                        categoryListFragment.loadingLayout.setVisibility(View.GONE);
                        return;
                    } else if (categoryListFragment.getContext() != null) {
                        categoryListFragment.loadingLayout.removeAllViews();
                        Point screenSize = PassportUtils.getScreenSize(categoryListFragment.getContext());
                        // Row width limit: screen width minus common_relative_margin.
                        int dimensionPixelSize = screenSize.x - categoryListFragment.getResources().getDimensionPixelSize(R.dimen.common_relative_margin);
                        // Collects finished rows; each row is a horizontal LinearLayout.
                        ArrayList arrayList = new ArrayList();
                        LinearLayout linearLayout = new LinearLayout(categoryListFragment.getContext());
                        LinearLayout.LayoutParams marginLP = new LinearLayout.LayoutParams(-1, -2);
                        // The first row gets common_tag_marginbottom below it, while later rows
                        // use category_text_marginright.
                        marginLP.setMargins(0, 0, 0, categoryListFragment.getResources().getDimensionPixelSize(R.dimen.common_tag_marginbottom));
                        linearLayout.setLayoutParams(marginLP);
                        TextView textView = new TextView(categoryListFragment.getContext());
                        textView.setTextColor(ContextCompat.getColor(categoryListFragment.getContext(), R.color.common_black));
                        textView.setTextSize(1, 14.0f);
                        textView.setText(categoryListFragment.getResources().getString(R.string.keyword_area_title));
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setGravity(17);
                        LinearLayout.LayoutParams marginLP2 = new LinearLayout.LayoutParams(-2, categoryListFragment.getResources().getDimensionPixelSize(R.dimen.category_text_height));
                        marginLP2.setMargins(0, 0, categoryListFragment.getResources().getDimensionPixelSize(R.dimen.tag_lateral_margin), 0);
                        textView.setLayoutParams(marginLP2);
                        // Measuring before layout lets the widths be read and added up here.
                        textView.measure(0, 0);
                        // Running row width: the title plus its lateral margin.
                        int measuredWidth = textView.getMeasuredWidth() + categoryListFragment.getResources().getDimensionPixelSize(R.dimen.tag_lateral_margin);
                        linearLayout.addView(textView);
                        int i3 = 0;
                        while (i3 < list.size()) {
                            View inflate = LayoutInflater.from(categoryListFragment.getContext()).inflate(R.layout.row_category, categoryListFragment.containerGroup, false);
                            TextView textView2 = (TextView) inflate.findViewById(R.id.keywordNameText);
                            String str = (String) list.get(i3);
                            textView2.setText(str);
                            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-2, categoryListFragment.getResources().getDimensionPixelSize(R.dimen.category_text_height));
                            rowParams.setMargins(0, 0, categoryListFragment.getResources().getDimensionPixelSize(R.dimen.category_text_marginright), 0);
                            inflate.setLayoutParams(rowParams);
                            textView2.setOnClickListener(new ItemActionListener(categoryListFragment, str, i3, 10));
                            textView2.measure(0, 0);
                            // Width of the row if this chip is added: chip, plus the running
                            // total, plus the chip's right margin.
                            int measuredWidth2 = textView2.getMeasuredWidth() + measuredWidth + categoryListFragment.getResources().getDimensionPixelSize(R.dimen.category_text_marginright);
                            // Example: limit 1000, title 200 plus margin 16 gives 216; 300-wide
                            // chips with a right margin of 10 give 526 and 836, both added, then
                            // 1146, which opens a new row at 300.
                            if (dimensionPixelSize > measuredWidth2) {
                                linearLayout.addView(inflate);
                                measuredWidth = measuredWidth2;
                            } else {
                                arrayList.add(linearLayout);
                                linearLayout = new LinearLayout(categoryListFragment.getContext());
                                LinearLayout.LayoutParams marginLP3 = new LinearLayout.LayoutParams(-1, -2);
                                marginLP3.setMargins(0, 0, 0, categoryListFragment.getResources().getDimensionPixelSize(R.dimen.category_text_marginright));
                                linearLayout.setLayoutParams(marginLP3);
                                linearLayout.addView(inflate);
                                // A new row starts from this chip's width alone, without its right
                                // margin; a chip wider than the limit still gets a row of its own.
                                measuredWidth = textView2.getMeasuredWidth();
                            }
                            i3++;
                            // The last row is closed inside the loop; the list is non-empty here,
                            // so the loop runs at least once.
                            if (i3 == list.size()) {
                                arrayList.add(linearLayout);
                            }
                        }
                        // Rows are added to loadingLayout in the order they were filled.
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            categoryListFragment.loadingLayout.addView((LinearLayout) it.next());
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 19:
                LoaderTask loaderTask3 = (LoaderTask) this.target;
                SearchFragment searchFragment = (SearchFragment) loaderTask3.owner;
                // Results are stored on the fragment before any check, so they are saved even if
                // the fragment has no context.
                searchFragment.searchResults = (List) loaderTask3.result;
                if (searchFragment.getContext() != null) {
                    if (searchFragment.productSection != null) {
                        // A null or empty result hides the sections instead of building chips.
                        if (searchFragment.searchResults != null && searchFragment.searchResults.size() != 0) {
                            searchFragment.productSection.removeAllViews();
                            Point screenSize2 = PassportUtils.getScreenSize(searchFragment.getContext());
                            int dimensionPixelSize2 = screenSize2.x - searchFragment.getResources().getDimensionPixelSize(R.dimen.common_relative_margin);
                            ArrayList arrayList2 = new ArrayList();
                            if (searchFragment.getContext() != null) {
                                LinearLayout linearLayout2 = new LinearLayout(searchFragment.getContext());
                                LinearLayout.LayoutParams marginLP4 = new LinearLayout.LayoutParams(-1, -2);
                                marginLP4.setMargins(0, 0, 0, searchFragment.getResources().getDimensionPixelSize(R.dimen.category_text_marginright));
                                linearLayout2.setLayoutParams(marginLP4);
                                TextView textView3 = new TextView(searchFragment.getContext());
                                textView3.setTextColor(ContextCompat.getColor(searchFragment.getContext(), R.color.common_black));
                                textView3.setTextSize(1, 14.0f);
                                textView3.setText(searchFragment.getResources().getString(R.string.keyword_area_title));
                                textView3.setTypeface(null, 1);
                                textView3.setGravity(17);
                                LinearLayout.LayoutParams marginLP5 = new LinearLayout.LayoutParams(-2, searchFragment.getResources().getDimensionPixelSize(R.dimen.category_text_height));
                                marginLP5.setMargins(0, 0, searchFragment.getResources().getDimensionPixelSize(R.dimen.tag_lateral_margin), 0);
                                textView3.setLayoutParams(marginLP5);
                                textView3.measure(0, 0);
                                int measuredWidth3 = textView3.getMeasuredWidth() + searchFragment.getResources().getDimensionPixelSize(R.dimen.tag_lateral_margin);
                                linearLayout2.addView(textView3);
                                int i4 = 0;
                                // Same row packing as case 18, except chips use listener code 11
                                // and every row uses category_text_marginright below it.
                                while (i4 < searchFragment.searchResults.size()) {
                                    View inflate2 = LayoutInflater.from(searchFragment.getContext()).inflate(R.layout.row_category, searchFragment.container, false);
                                    TextView textView4 = (TextView) inflate2.findViewById(R.id.keywordNameText);
                                    String str2 = (String) searchFragment.searchResults.get(i4);
                                    textView4.setText(str2);
                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, searchFragment.getResources().getDimensionPixelSize(R.dimen.category_text_height));
                                    params2.setMargins(0, 0, searchFragment.getResources().getDimensionPixelSize(R.dimen.category_text_marginright), 0);
                                    inflate2.setLayoutParams(params2);
                                    textView4.setOnClickListener(new ItemActionListener(searchFragment, str2, i4, 11));
                                    textView4.measure(0, 0);
                                    int measuredWidth4 = textView4.getMeasuredWidth() + measuredWidth3 + searchFragment.getResources().getDimensionPixelSize(R.dimen.category_text_marginright);
                                    if (dimensionPixelSize2 > measuredWidth4) {
                                        linearLayout2.addView(inflate2);
                                        measuredWidth3 = measuredWidth4;
                                    } else {
                                        arrayList2.add(linearLayout2);
                                        linearLayout2 = new LinearLayout(searchFragment.getContext());
                                        LinearLayout.LayoutParams marginLP6 = new LinearLayout.LayoutParams(-1, -2);
                                        marginLP6.setMargins(0, 0, 0, searchFragment.getResources().getDimensionPixelSize(R.dimen.category_text_marginright));
                                        linearLayout2.setLayoutParams(marginLP6);
                                        linearLayout2.addView(inflate2);
                                        measuredWidth3 = textView4.getMeasuredWidth();
                                    }
                                    i4++;
                                    if (i4 == searchFragment.searchResults.size()) {
                                        arrayList2.add(linearLayout2);
                                    }
                                }
                                // productSection is a ConstraintLayout: the rows go in one vertical
                                // LinearLayout so each lies below the one before.
                                LinearLayout rowsLayout = new LinearLayout(searchFragment.getContext());
                                rowsLayout.setOrientation(1);
                                Iterator it2 = arrayList2.iterator();
                                while (it2.hasNext()) {
                                    rowsLayout.addView((LinearLayout) it2.next());
                                }
                                // Added at full width with wrap-content height.
                                searchFragment.productSection.addView(rowsLayout, -1, -2);
                            }
                        } else {
                            searchFragment.hideSections();
                        }
                    }
                    // These three steps run whenever the fragment has a context, even when
                    // productSection is null or the results are empty, so the keyword load is
                    // always marked finished.
                    searchFragment.removePendingTag("KeywordArea");
                    searchFragment.categoriesLoading = false;
                    searchFragment.hideLoadingIfDone();
                    return;
                }
                return;
            case 20:
                ((ShopSearchMapFragment) ((MapFragmentCallback) this.target).fragment).setTextEllipsized(true);
                return;
            // Cases 21 to 28 were library internals merged in here (ComponentActivity back press,
            // biometric prompt and fingerprint dialog callbacks, LiveData posting, the payment
            // SDK's charge holder). The libraries run their own; nothing in the app posts them.
            default:
                return;
        }
    }
}
