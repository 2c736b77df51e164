/*
 * Declares the typed view fields and view model slot for the gender settings layout, plus static
 * inflate and bind factories that all resolve to
 * R.layout.coin_plus_fragment_setting_account_gender. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. Those hand off to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. A
 * concrete subclass fills the view fields through the constructor and supplies setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.SettingAccountGenderViewModel;

/**
 * Base binding for the gender settings screen. It holds the views from the layout and the
 * SettingAccountGenderViewModel, and leaves observing the model to a subclass through setViewModel.
 */
public abstract class CaldaToFragmentSettingAccountGenderBinding extends ViewDataBinding {

    @NonNull
    public final TextView descText;

    @NonNull
    public final LinearLayout editViewBlock;

    @NonNull
    public final TextView genderErrorLabel;

    @NonNull
    public final FrameLayout genderFrame;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final TextView genderReadViewLabel;

    @NonNull
    public final TextView genderReadViewText;

    @NonNull
    public final AppCompatSpinner genderSpinner;

    @NonNull
    public final RelativeLayout readOnlyViewBlock;

    @NonNull
    public final PrimaryColorButton saveButton;

    @Bindable
    public SettingAccountGenderViewModel mViewModel;

    /**
     * The views are taken by position in this order, and _localFieldCount is the number of
     * observable slots the subclass registers.
     */
    public CaldaToFragmentSettingAccountGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descText, LinearLayout editViewBlock, TextView genderErrorLabel, FrameLayout genderFrame, TextView genderLabel, TextView genderReadViewLabel, TextView genderReadViewText, AppCompatSpinner genderSpinner, RelativeLayout readOnlyViewBlock, PrimaryColorButton saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.editViewBlock = editViewBlock;
        this.genderErrorLabel = genderErrorLabel;
        this.genderFrame = genderFrame;
        this.genderLabel = genderLabel;
        this.genderReadViewLabel = genderReadViewLabel;
        this.genderReadViewText = genderReadViewText;
        this.genderSpinner = genderSpinner;
        this.readOnlyViewBlock = readOnlyViewBlock;
        this.saveButton = saveButton;
    }

    /**
     * Left to the subclass, which holds observer registration for the model's values.
     */
    public abstract void setViewModel(@Nullable SettingAccountGenderViewModel viewModel);

    @Nullable
    public SettingAccountGenderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component.
     */
    public static CaldaToFragmentSettingAccountGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentSettingAccountGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout producing a binding of this type.
        return (CaldaToFragmentSettingAccountGenderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_account_gender, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, through the deprecated overload with the
     * default component.
     */
    public static CaldaToFragmentSettingAccountGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentSettingAccountGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CaldaToFragmentSettingAccountGenderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_account_gender, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static CaldaToFragmentSettingAccountGenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentSettingAccountGenderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToFragmentSettingAccountGenderBinding) ViewDataBinding.bind(component, view, R.layout.coin_plus_fragment_setting_account_gender);
    }
}
