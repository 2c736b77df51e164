/*
 * Declares the binding for an open-source license list item, holding one bindable license info
 * value. The static inflate and bind overloads resolve to the license list layout, and the
 * overloads without a component pass the default component on. setLicenseInfo is left to the
 * subclass, which stores the value and schedules a rebind.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.model.OSSLicenseInfo;

public abstract class CaldaToItemSettingLicenseListBinding extends ViewDataBinding {
    /**
     * Stays null until setLicenseInfo stores a value; getLicenseInfo returns it as it stands.
     */
    @Bindable
    public OSSLicenseInfo mLicenseInfo;

    public CaldaToItemSettingLicenseListBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CaldaToItemSettingLicenseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static CaldaToItemSettingLicenseListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root unattached.
        return ViewDataBinding.<CaldaToItemSettingLicenseListBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_setting_license_list, null, false, component);
    }

    @NonNull
    public static CaldaToItemSettingLicenseListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static CaldaToItemSettingLicenseListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaldaToItemSettingLicenseListBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_setting_license_list, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToItemSettingLicenseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static CaldaToItemSettingLicenseListBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CaldaToItemSettingLicenseListBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_setting_license_list);
    }

    @Nullable
    public OSSLicenseInfo getLicenseInfo() {
        return mLicenseInfo;
    }

    /**
     * The implementation stores the value and marks it dirty. Writing mLicenseInfo directly
     * instead would not request a rebind.
     */
    public abstract void setLicenseInfo(@Nullable OSSLicenseInfo licenseInfo);
}
