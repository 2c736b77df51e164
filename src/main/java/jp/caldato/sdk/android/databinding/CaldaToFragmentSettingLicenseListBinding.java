/*
 * Abstract binding for a layout whose one bound view is a RecyclerView, with no view model
 * variable. Its static bind and inflate methods create the concrete binding for that layout
 * through ViewDataBinding, using the default DataBindingComponent unless the deprecated overloads
 * are given one.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentSettingLicenseListBinding extends ViewDataBinding {
    /**
     * The list view; this binding sets no values on it, so giving it an adapter and data is up to
     * the caller.
     */
    public final RecyclerView settingLicenseListLicenseList;

    /**
     * Stores the RecyclerView that the concrete subclass passes in after mapping the layout's
     * views.
     */
    public CaldaToFragmentSettingLicenseListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView settingLicenseListLicenseList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingLicenseListLicenseList = settingLicenseListLicenseList;
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static CaldaToFragmentSettingLicenseListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CaldaToFragmentSettingLicenseListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentSettingLicenseListBinding bind(View view, Object bindingComponent) {
        return (CaldaToFragmentSettingLicenseListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.coin_plus_fragment_setting_license_list);
    }

    @Deprecated
    public static CaldaToFragmentSettingLicenseListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated with no parent and not attached; the caller adds the root view.
        return (CaldaToFragmentSettingLicenseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_license_list, null, false, component);
    }

    public static CaldaToFragmentSettingLicenseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component; the three-argument inflate
     * forwards here with the default component.
     */
    @Deprecated
    public static CaldaToFragmentSettingLicenseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CaldaToFragmentSettingLicenseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_license_list, root, attachToRoot, component);
    }
}
