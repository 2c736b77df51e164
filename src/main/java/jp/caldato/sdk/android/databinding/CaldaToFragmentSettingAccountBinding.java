/*
 * Abstract binding type for an account settings layout. It keeps final references to five views
 * and a bindable FormViewModel. Its static inflate and bind methods hand the layout resource to
 * ViewDataBinding, which creates the concrete binding for that layout. The shorter overloads pass
 * the default DataBindingComponent.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FormViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;
import jp.caldato.sdk.android.ui.view.widget.NonScrollListView;

public abstract class CaldaToFragmentSettingAccountBinding extends ViewDataBinding {

    /**
     * Each view field is set once in the constructor and never reassigned.
     */
    public final View settingAccountViewListTop;
    public final FrameLayout settingUserIconArea;
    public final DownloadIconImageView settingUserIconImageView;
    public final NonScrollListView settingViewList;
    public final ScrollView settingViewScroll;
    /**
     * Left for the concrete subclass to set through setViewModel and read back by getViewModel.
     */
    @Bindable
    public FormViewModel mViewModel;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observer slots.
     */
    public CaldaToFragmentSettingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View settingAccountViewListTop
        , FrameLayout settingUserIconArea
        , DownloadIconImageView settingUserIconImageView
        , NonScrollListView settingViewList
        , ScrollView settingViewScroll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingAccountViewListTop = settingAccountViewListTop;
        this.settingUserIconArea = settingUserIconArea;
        this.settingUserIconImageView = settingUserIconImageView;
        this.settingViewList = settingViewList;
        this.settingViewScroll = settingViewScroll;
    }

    /**
     * The concrete subclass decides whether setting the view model also schedules a rebind.
     */
    public abstract void setViewModel(FormViewModel viewModel);

    public FormViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The parent and attachToRoot follow LayoutInflater's rules.
     */
    public static CaldaToFragmentSettingAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CaldaToFragmentSettingAccountBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_account, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the new root is not attached to anything.
     */
    public static CaldaToFragmentSettingAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingAccountBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<CaldaToFragmentSettingAccountBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_account, null, false, component);
    }

    /**
     * The view must already come from this layout, because the layout resource is what selects the
     * binding.
     */
    public static CaldaToFragmentSettingAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingAccountBinding bind(View view, Object component) {
        return (CaldaToFragmentSettingAccountBinding)bind(component, view, R.layout.coin_plus_fragment_setting_account);
    }
}
