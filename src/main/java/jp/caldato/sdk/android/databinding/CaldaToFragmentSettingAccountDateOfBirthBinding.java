/*
 * Abstract binding type for a date-of-birth settings layout. It keeps final references to fifteen
 * views and a bindable DateInputViewModel. The views include year, month and date edit texts with
 * their labels, two block layouts, description and error texts, and a save button. Instances come
 * from the static inflate and bind methods, which hand the layout resource to ViewDataBinding so
 * the concrete binding for this layout is built. That concrete class implements setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DateInputViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

public abstract class CaldaToFragmentSettingAccountDateOfBirthBinding extends ViewDataBinding {

    /**
     * All view fields are final and are set once, in the order of the constructor's parameters.
     */
    public final TextView dateLabel;
    public final LinearLayout dateOfBirthEditBox;
    public final TextView dateOfBirthLabel;
    public final TextView dateOfBirthReadViewLabel;
    public final TextView dateOfBirthReadViewText;
    public final CommonEditText dateText;
    public final TextView descText;
    public final LinearLayout editViewBlock;
    public final TextView errorText;
    public final TextView monthLabel;
    public final CommonEditText monthText;
    public final RelativeLayout readOnlyViewBlock;
    public final PrimaryColorButton saveButton;
    public final TextView yearLabel;
    public final CommonEditText yearText;
    @Bindable
    public DateInputViewModel mViewModel;

    /**
     * The constructor only stores the views; the component and the observer-slot count go to
     * ViewDataBinding.
     */
    public CaldaToFragmentSettingAccountDateOfBirthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateLabel
        , LinearLayout dateOfBirthEditBox
        , TextView dateOfBirthLabel
        , TextView dateOfBirthReadViewLabel
        , TextView dateOfBirthReadViewText
        , CommonEditText dateText
        , TextView descText
        , LinearLayout editViewBlock
        , TextView errorText
        , TextView monthLabel
        , CommonEditText monthText
        , RelativeLayout readOnlyViewBlock
        , PrimaryColorButton saveButton
        , TextView yearLabel
        , CommonEditText yearText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLabel = dateLabel;
        this.dateOfBirthEditBox = dateOfBirthEditBox;
        this.dateOfBirthLabel = dateOfBirthLabel;
        this.dateOfBirthReadViewLabel = dateOfBirthReadViewLabel;
        this.dateOfBirthReadViewText = dateOfBirthReadViewText;
        this.dateText = dateText;
        this.descText = descText;
        this.editViewBlock = editViewBlock;
        this.errorText = errorText;
        this.monthLabel = monthLabel;
        this.monthText = monthText;
        this.readOnlyViewBlock = readOnlyViewBlock;
        this.saveButton = saveButton;
        this.yearLabel = yearLabel;
        this.yearText = yearText;
    }

    /**
     * Each concrete binding decides what setting the view model triggers.
     */
    public abstract void setViewModel(DateInputViewModel viewModel);

    public DateInputViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The parent and attachToRoot follow LayoutInflater's rules; the overload with a component is
     * deprecated.
     */
    public static CaldaToFragmentSettingAccountDateOfBirthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingAccountDateOfBirthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CaldaToFragmentSettingAccountDateOfBirthBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_account_date_of_birth, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is returned unattached.
     */
    public static CaldaToFragmentSettingAccountDateOfBirthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingAccountDateOfBirthBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<CaldaToFragmentSettingAccountDateOfBirthBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_account_date_of_birth, null, false, component);
    }

    /**
     * The view must have been inflated from this layout, because the layout resource is what picks
     * the binding class.
     */
    public static CaldaToFragmentSettingAccountDateOfBirthBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingAccountDateOfBirthBinding bind(View view, Object component) {
        return (CaldaToFragmentSettingAccountDateOfBirthBinding)bind(component, view, R.layout.coin_plus_fragment_setting_account_date_of_birth);
    }
}
