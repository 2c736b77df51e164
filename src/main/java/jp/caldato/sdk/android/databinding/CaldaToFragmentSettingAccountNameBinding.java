/*
 * Declares the binding for the account name settings layout. It holds kanji and kana first- and
 * last-name inputs, their error labels, descriptive labels, a save button, the enclosing scroll
 * view and a bindable CustomerRegistrationViewModel. The constructor only stores the views it is
 * given; a subclass locates them and implements setViewModel. The static inflate and bind methods
 * hand this layout to data binding and cast the result to this type.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.CustomerRegistrationViewModel;

/**
 * Every view field is final and set once by the constructor.
 */
public abstract class CaldaToFragmentSettingAccountNameBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel.
     */
    @Bindable
    public CustomerRegistrationViewModel mViewModel;
    public final TextView descText;
    public final TextView errorKanaName;
    public final TextView errorKanjiName;
    public final CommonEditText kanaFirstNameText;
    public final CommonEditText kanaLastNameText;
    public final CommonEditText kanjiFirstNameText;
    public final CommonEditText kanjiLastNameText;
    public final TextView nameAnnotation;
    public final TextView nameKanaLabel;
    public final TextView nameKanjiLabel;
    public final PrimaryColorButton saveButton;
    public final ScrollView scrollView;

    /**
     * The arguments are assigned field by field by position, so views passed in the wrong order
     * end up in the wrong fields.
     */
    public CaldaToFragmentSettingAccountNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descText, TextView errorKanaName, TextView errorKanjiName, CommonEditText kanaFirstNameText, CommonEditText kanaLastNameText, CommonEditText kanjiFirstNameText, CommonEditText kanjiLastNameText, TextView nameAnnotation, TextView nameKanaLabel, TextView nameKanjiLabel, PrimaryColorButton saveButton, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.errorKanaName = errorKanaName;
        this.errorKanjiName = errorKanjiName;
        this.kanaFirstNameText = kanaFirstNameText;
        this.kanaLastNameText = kanaLastNameText;
        this.kanjiFirstNameText = kanjiFirstNameText;
        this.kanjiLastNameText = kanjiLastNameText;
        this.nameAnnotation = nameAnnotation;
        this.nameKanaLabel = nameKanaLabel;
        this.nameKanjiLabel = nameKanjiLabel;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(CustomerRegistrationViewModel viewModel);

    public CustomerRegistrationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates detached from any parent, using the default component.
     */
    public static CaldaToFragmentSettingAccountNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the one-argument form, but with an explicit binding component.
     */
    @Deprecated
        public static CaldaToFragmentSettingAccountNameBinding inflate(LayoutInflater inflater, Object component) {
        return (CaldaToFragmentSettingAccountNameBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_account_name, null, false, component);
    }
    /**
     * With a parent, the root takes that parent's layout params; attachToParent decides whether it
     * is also added to it.
     */
    public static CaldaToFragmentSettingAccountNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        public static CaldaToFragmentSettingAccountNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (CaldaToFragmentSettingAccountNameBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_account_name, parent, attachToParent, component);
    }
    /**
     * Wraps a view already inflated from this layout rather than creating a new one.
     */
    public static CaldaToFragmentSettingAccountNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as bind(View), but with an explicit binding component.
     */
    @Deprecated
    public static CaldaToFragmentSettingAccountNameBinding bind(View view, Object component) {
        return (CaldaToFragmentSettingAccountNameBinding)ViewDataBinding.bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_account_name);
    }
}
