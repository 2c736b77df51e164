/*
 * Handles a tap for several owners, with kind choosing which class this.owner is cast to and what
 * follows. Kinds 0 to 3 build a product detail URL from the item's JAN, add a link parameter
 * carrying the slot, and pass both URLs and a label to the owner's callback. Kinds 4 and 6 report
 * a category code, and kind 5 opens a category list or detail page. Kind 7 delegates to the owner.
 * Any other kind treats owner as the sign-up settings screen and position as an action code.
 */
package app.velvaza.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.barcode.ItemNavigationCallback;
import app.handler3.AdobeAnalyticsTracker;
import app.home.list.MultiTypeAdapter;
import app.home.list.SelectionListener;
import app.search.handlers.SearchEventHandler;
import callback.ClickCallbackHandler;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.SelectDialogFragment;
import net.velnebex.passport.android.fragment.other.LoginFragment;
import net.velnebex.passport.android.fragment.other.SignUpSettingsFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.velvaZa.VelvazaFavoriteProduct;
import net.velnebex.passport.android.model.velvaZa.PageHistoryProduct;
import net.velnebex.passport.android.model.velvaZa.Recommended;
import net.velnebex.passport.android.model.search.Categories;
import net.velnebex.passport.android.model.search.RecentCategories;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;
import net.velnebex.passport.android.view.helper.CustomNavHostFragment;
import net.velnebex.passport.android.view.viewutil.AccountLinkType;

/** Click listener shared by several lists; kind selects how the owner handles the click. */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Must match the runtime type of owner, since each case casts owner without checking.
     */
    public final int kind;
    public final Object owner;
    /**
     * For kinds 0 to 6 this is an index into the owner's items; in the default case it is a row
     * code. It is fixed when the listener is created at bind time.
     */
    public final int position;

    public ItemClickListener(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                FavoriteOrShopAdapter adapter = (FavoriteOrShopAdapter) this.owner;
                // function3Url is the plain detail URL. function1Url adds the link parameter with
                // the 1-based slot, so position 0 becomes 1. The callback receives both URLs plus
                // the product name.
                String function3Url = UrlBuilder.build(adapter.context.getString(R.string.role_button), adapter.context.getString(R.string.detail_param, ((VelvazaFavoriteProduct) adapter.items.get(this.position)).getJan()), true);
                String function1Url = UrlBuilder.addQueryParameter(function3Url, adapter.context.getString(R.string.link_params_key), adapter.context.getString(R.string.function1_value, Integer.valueOf(this.position + 1)));
                ((ItemNavigationCallback) adapter.checkedState).onValues(function1Url, ((VelvazaFavoriteProduct) adapter.items.get(this.position)).getItemName(), function3Url);
                break;
            case 1:
                ProductListAdapter productListAdapter = (ProductListAdapter) this.owner;
                // Same as kind 0 for a page-history product, using the list variant of the link
                // value.
                String function3Url2 = UrlBuilder.build(productListAdapter.context.getString(R.string.role_button), productListAdapter.context.getString(R.string.detail_param, ((PageHistoryProduct) productListAdapter.items.get(this.position)).getJanCode()), true);
                String function1Url2 = UrlBuilder.addQueryParameter(function3Url2, productListAdapter.context.getString(R.string.link_params_key), productListAdapter.context.getString(R.string.function1_value_list, Integer.valueOf(this.position + 1)));
                productListAdapter.listener.onValues(function1Url2, ((PageHistoryProduct) productListAdapter.items.get(this.position)).getItemName(), function3Url2);
                break;
            case 2:
                RecommendAdapter recommendAdapter = (RecommendAdapter) this.owner;
                String function3Url3 = UrlBuilder.build(recommendAdapter.context.getString(R.string.role_button), recommendAdapter.context.getString(R.string.detail_param, ((Recommended) recommendAdapter.items.get(this.position)).getJanCode()), true);
                // The link value carries count + 1, the slot and the title. A ranked list offsets
                // the slot by 7, so position 2 gives 9 when ranked and 3 otherwise.
                String function1Url3 = UrlBuilder.addQueryParameter(function3Url3, recommendAdapter.context.getString(R.string.link_params_key), recommendAdapter.context.getString(R.string.function1_value4, Integer.valueOf(recommendAdapter.count + 1), Integer.valueOf(recommendAdapter.ranked ? this.position + 7 : this.position + 1), recommendAdapter.title));
                recommendAdapter.listener.onValues(function1Url3, ((Recommended) recommendAdapter.items.get(this.position)).getItemName(), function3Url3);
                break;
            case 3:
                RecommendProductAdapter recommendProductAdapter = (RecommendProductAdapter) this.owner;
                String function3Url4 = UrlBuilder.build(recommendProductAdapter.context.getString(R.string.role_button), recommendProductAdapter.context.getString(R.string.detail_param, ((PageHistoryProduct) recommendProductAdapter.items.get(this.position)).getJanCode()), true);
                // Uses count + 2 for the link value and passes the product's image URL, not its
                // name, as the second value.
                String function1Url4 = UrlBuilder.addQueryParameter(function3Url4, recommendProductAdapter.context.getString(R.string.link_params_key), recommendProductAdapter.context.getString(R.string.function1_value6, Integer.valueOf(recommendProductAdapter.count + 2), Integer.valueOf(this.position + 1), recommendProductAdapter.title));
                recommendProductAdapter.listener.onValues(function1Url4, ((PageHistoryProduct) recommendProductAdapter.items.get(this.position)).getImageUrl(), function3Url4);
                break;
            case 4:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                RecentCategories recentCategories = (RecentCategories) categoryAdapter.items.get(this.position);
                // A row with an empty category code does nothing. Otherwise the owner's listener
                // gets the position and the code.
                if (!TextUtils.isEmpty(recentCategories.getCategoryCode())) {
                    ((SelectionListener) categoryAdapter.listener).onSelected(this.position, recentCategories.getCategoryCode());
                    break;
                } else {
                    return;
                }
            case 5:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner;
                Categories categories = (Categories) multiTypeAdapter.items.get(this.position);
                SearchEventHandler searchEventHandler = (SearchEventHandler) multiTypeAdapter.listener;
                List<Categories> children = categories.getChildren();
                String name = categories.getName();
                String imageUrl = categories.getImageUrl();
                String categoryCode = categories.getCategoryCode();
                Boolean dCategoryFlag = categories.getDCategoryFlag();
                Boolean showLinkToAllFlag = categories.getShowLinkToAllFlag();
                SearchFragment searchFragment = searchEventHandler.fragment;
                // The analytics event needs a context, and navigation also needs an activity.
                // Without them, the tap stops at that point.
                if (searchFragment.getContext() != null) {
                    ContextData contextData = new ContextData();
                    contextData.setVariable19(searchFragment.getString(R.string.adobe_product_list, name));
                    AdobeAnalyticsTracker.create(searchFragment.getContext()).trackAction(searchFragment.getString(R.string.adobe_event), contextData);
                    List arrayList = searchFragment.featuredKeywordList;
                    if (!(searchFragment.getContext() == null || searchFragment.getActivity() == null)) {
                        // A null featured keyword list is sent as an empty one, so the next screen
                        // always finds the key.
                        if (arrayList == null) {
                            arrayList = new ArrayList<>();
                        }
                        // A category with children opens the category list screen, with its
                        // fields, child list and keywords in the bundle. A leaf builds a category
                        // detail URL, records the category as recent and navigates to that URL.
                        if (!children.isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("prevPageName", "MP\uff1a\u691c\u7d22");
                            bundle.putString("name", name);
                            bundle.putString("code", categoryCode);
                            bundle.putString("imgUrl", imageUrl);
                            // Both flags are unboxed here, so each must be non-null. The casts
                            // below also require children and the keyword list to be ArrayLists,
                            // as putParcelableArrayList takes one.
                            bundle.putBoolean("dCategoryFlag", dCategoryFlag.booleanValue());
                            bundle.putBoolean("showLinkToAllFlag", showLinkToAllFlag.booleanValue());
                            bundle.putParcelableArrayList("list", (ArrayList) children);
                            bundle.putParcelableArrayList("featuredCategoryKeyword", (ArrayList) arrayList);
                            ((CustomNavHostFragment) searchFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController().navigate(R.id.categoryListFragment, bundle, null);
                        } else {
                            String string = searchFragment.getString(R.string.category_detail_param, categoryCode);
                            String detailUrl = UrlBuilder.build(searchFragment.getContext().getString(R.string.role_button), string, true);
                            RecentCategories.getInstance().addRecentCategory(searchFragment.getContext(), name, "", categoryCode, imageUrl);
                            searchFragment.navigateToItem(detailUrl, null, null);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                // Reached only after navigating to the category list; every other path in this
                // case returns.
                break;
            case 6:
                SectionAdapter sectionAdapter = (SectionAdapter) this.owner;
                RecentCategories recentCategories2 = (RecentCategories) sectionAdapter.items.get(this.position);
                // Same as kind 4, for a SectionAdapter owner.
                if (!TextUtils.isEmpty(recentCategories2.getCategoryCode())) {
                    ((SelectionListener) sectionAdapter.listener).onSelected(this.position, recentCategories2.getCategoryCode());
                    break;
                } else {
                    return;
                }
            // Passes the position and the tapped view to the owner's handler.
            case 7:
                ((ClickCallbackHandler) this.owner)._internalCallbackOnClick(this.position, v);
                break;
            default:
                SignUpSettingsFragment signUpSettingsFragment = (SignUpSettingsFragment) this.owner;
                int i = this.position;
                // Position 1 logs an analytics event and opens the login screen as a modal, with
                // login type 6 and the LOGIN request code.
                if (i == 1) {
                    ContextData contextData2 = new ContextData();
                    contextData2.setVariable19(signUpSettingsFragment.getString(R.string.adobe_dialog_home_sub_info));
                    AdobeAnalyticsTracker.create(signUpSettingsFragment.getContext()).trackAction(signUpSettingsFragment.getString(R.string.adobe_event), contextData2);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("login_type", 6);
                    signUpSettingsFragment.showModalFragment(new LoginFragment(), bundle2, signUpSettingsFragment, AccountLinkType.LOGIN.getCode());
                    return;
                }
                String string2 = signUpSettingsFragment.getString(R.string.button_title_ok);
                String string3 = signUpSettingsFragment.getString(R.string.title_comfirm);
                String string4 = signUpSettingsFragment.getString(R.string.unlink_confirm_message);
                String string5 = signUpSettingsFragment.getString(R.string.button_title_cancel);
                // Positions 3, 5, 7 and 8 pick the unlink dialog code and analytics value for the
                // matching account type. Any other position keeps code 0 and sends the event with
                // no variable set, and the dialog still shows.
                int code = 0;
                ContextData contextData3 = new ContextData();
                if (i == 3) {
                    contextData3.setVariable19(signUpSettingsFragment.getString(R.string.adobe_account_dialog_unlink_card));
                    code = AccountLinkType.UNLINK_DIALOG_CARD.getCode();
                } else if (i == 5) {
                    contextData3.setVariable19(signUpSettingsFragment.getString(R.string.adobe_account_dialog_unlink_line));
                    code = AccountLinkType.UNLINK_DIALOG_LINE.getCode();
                } else if (i == 7) {
                    contextData3.setVariable19(signUpSettingsFragment.getString(R.string.adobe_account_dialog_unlink_google));
                    code = AccountLinkType.UNLINK_DIALOG_GOOGLE.getCode();
                } else if (i == 8) {
                    contextData3.setVariable19(signUpSettingsFragment.getString(R.string.adobe_account_dialog_unlink_apple));
                    code = AccountLinkType.UNLINK_DIALOG_APPLE.getCode();
                }
                AdobeAnalyticsTracker.create(signUpSettingsFragment.getContext()).trackAction(signUpSettingsFragment.getString(R.string.adobe_event), contextData3);
                // The confirmation dialog gets the title, the unlink message and the OK and cancel
                // labels. The code tells the fragment which link the reply applies to.
                SelectDialogFragment.newInstance(signUpSettingsFragment, code, string3, string4, string2, string5, new Bundle()).showFragment(signUpSettingsFragment.getFragmentManager());
                return;
        }
    }
}
