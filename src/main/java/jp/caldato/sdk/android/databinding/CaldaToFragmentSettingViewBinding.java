/*
 * Holds every view of the setting layout plus an AccountViewModel reference, and provides static
 * inflate and bind entry points. Nine fields are bindings of the included list-item layout, and
 * ten are plain views: the user area, three list layouts and the version text. The subclass maps
 * these views and passes them in constructor order, and setViewModel is left to it. The static
 * methods fetch the default component when none is given and forward to inflateInternal or bind
 * with the fixed layout resource.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AccountViewModel;

abstract public class CaldaToFragmentSettingViewBinding extends ViewDataBinding {
    /**
     * Each CaldaToIncludeItemListSettingBinding belongs to an included row layout, and that row's
     * views are reached through it.
     */
    @NonNull
    public final jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding applyGiftCodeView;
    @NonNull
    public final jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding chargeSettingView;
    @NonNull
    public final jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding faqView;
    @NonNull
    public final jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding linkIdView;
    @NonNull
    public final jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding logoutView;
    @NonNull
    public final jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding quitServiceView;
    @NonNull
    public final jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding securitySettingView;
    @NonNull
    public final android.widget.LinearLayout settingUser;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView settingUserIconImageView;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.FixedAspectLinearLayout settingUserInfoArea;
    @NonNull
    public final android.widget.Button settingUserInfoAreaButton;
    @NonNull
    public final android.widget.TextView settingUserNickname;
    @NonNull
    public final android.widget.TextView settingUserNumber;
    @NonNull
    public final android.widget.LinearLayout settingViewListLayout1;
    @NonNull
    public final android.widget.LinearLayout settingViewListLayout2;
    @NonNull
    public final android.widget.LinearLayout settingViewListLayout3;
    @NonNull
    public final android.widget.TextView settingViewVersionText;
    @NonNull
    public final jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding soundSettingView;
    @NonNull
    public final jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding termsOfServiceAndOthersView;
    @Bindable
    public AccountViewModel mViewModel;

    public CaldaToFragmentSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding applyGiftCodeView
        , jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding chargeSettingView
        , jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding faqView
        , jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding linkIdView
        , jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding logoutView
        , jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding quitServiceView
        , jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding securitySettingView
        , android.widget.LinearLayout settingUser
        , jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView settingUserIconImageView
        , jp.caldato.sdk.android.ui.view.widget.FixedAspectLinearLayout settingUserInfoArea
        , android.widget.Button settingUserInfoAreaButton
        , android.widget.TextView settingUserNickname
        , android.widget.TextView settingUserNumber
        , android.widget.LinearLayout settingViewListLayout1
        , android.widget.LinearLayout settingViewListLayout2
        , android.widget.LinearLayout settingViewListLayout3
        , android.widget.TextView settingViewVersionText
        , jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding soundSettingView
        , jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBinding termsOfServiceAndOthersView
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter maps onto the field of the same name; nine adjacent parameters share the
        // CaldaToIncludeItemListSettingBinding type, so a caller that swaps two of them still
        // compiles but wires the wrong row.
        this.applyGiftCodeView = applyGiftCodeView;
        this.chargeSettingView = chargeSettingView;
        this.faqView = faqView;
        this.linkIdView = linkIdView;
        this.logoutView = logoutView;
        this.quitServiceView = quitServiceView;
        this.securitySettingView = securitySettingView;
        this.settingUser = settingUser;
        this.settingUserIconImageView = settingUserIconImageView;
        this.settingUserInfoArea = settingUserInfoArea;
        this.settingUserInfoAreaButton = settingUserInfoAreaButton;
        this.settingUserNickname = settingUserNickname;
        this.settingUserNumber = settingUserNumber;
        this.settingViewListLayout1 = settingViewListLayout1;
        this.settingViewListLayout2 = settingViewListLayout2;
        this.settingViewListLayout3 = settingViewListLayout3;
        this.settingViewVersionText = settingViewVersionText;
        this.soundSettingView = soundSettingView;
        this.termsOfServiceAndOthersView = termsOfServiceAndOthersView;
    }
    /**
     * Left abstract so the concrete binding decides which dirty bits a new model sets; in the
     * sound binding the same method stores the model, sets a bit, notifies and requests a rebind.
     */
    public abstract void setViewModel(@Nullable AccountViewModel viewModel);
    @Nullable
    public AccountViewModel getViewModel() {
        return mViewModel;
    }


    public static CaldaToFragmentSettingViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentSettingViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, forwarding a null parent and false through the two-argument component
        // overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentSettingViewBinding bind(@NonNull android.view.View view) {
        // For a view that was inflated from this layout but not yet bound.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null and passes through unchanged.
        return androidx.databinding.ViewDataBinding.<CaldaToFragmentSettingViewBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_view, root, attachToRoot, component);
    }
    @Deprecated
    public static CaldaToFragmentSettingViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form, with the parent null and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<CaldaToFragmentSettingViewBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_view, null, false, component);
    }
    @Deprecated
    public static CaldaToFragmentSettingViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The binding returned for the view is cast to this type.
        return (CaldaToFragmentSettingViewBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_view);
    }
}
