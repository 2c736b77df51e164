/*
 * Declares the abstract binding for the information-confirm layout: the layout's fixed views and
 * eleven include row bindings are final fields set once in the constructor, next to the bindable
 * view model that a concrete subclass sets through setViewModel. The static inflate and bind
 * methods all use the same layout resource and differ only in parent view, attach flag and binding
 * component. Overloads without a component pass DataBindingUtil's default component.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;
import app.viewmodel.FundTransferAccountRegistrationInformationConfirmViewModel;

/**
 * Base type for the information-confirm layout. It exposes the fixed views and eleven include
 * rows, and holds the FundTransferAccountRegistrationInformationConfirmViewModel that subclasses bind.
 */
public abstract class CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding extends ViewDataBinding {

    @NonNull
    public final LinkTextView fixButton;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmApartmentAndSuite;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmCity;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmDateOfBirth;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmGender;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmJob;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmKatakanaName;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmName;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmNationality;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmPostalCode;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmPrefecture;
    @NonNull
    public final CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmStreetNumber;
    @NonNull
    public final NestedScrollView scrollview;
    @NonNull
    public final PrimaryColorButton updateButton;
    @Bindable
    public FundTransferAccountRegistrationInformationConfirmViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots handed to ViewDataBinding; the subclass
     * passes the views and include bindings it pulled from the mapped bindings array.
     */
    public CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinkTextView fixButton
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmApartmentAndSuite
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmCity
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmDateOfBirth
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmGender
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmJob
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmKatakanaName
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmName
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmNationality
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmPostalCode
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmPrefecture
        , CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding informationConfirmStreetNumber
        , NestedScrollView scrollview
        , PrimaryColorButton updateButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fixButton = fixButton;
        this.informationConfirmApartmentAndSuite = informationConfirmApartmentAndSuite;
        this.informationConfirmCity = informationConfirmCity;
        this.informationConfirmDateOfBirth = informationConfirmDateOfBirth;
        this.informationConfirmGender = informationConfirmGender;
        this.informationConfirmJob = informationConfirmJob;
        this.informationConfirmKatakanaName = informationConfirmKatakanaName;
        this.informationConfirmName = informationConfirmName;
        this.informationConfirmNationality = informationConfirmNationality;
        this.informationConfirmPostalCode = informationConfirmPostalCode;
        this.informationConfirmPrefecture = informationConfirmPrefecture;
        this.informationConfirmStreetNumber = informationConfirmStreetNumber;
        this.scrollview = scrollview;
        this.updateButton = updateButton;
    }

    /**
     * Left to the subclass, which decides which dirty bits to set and when to request a rebind.
     */
    public abstract void setViewModel(@Nullable FundTransferAccountRegistrationInformationConfirmViewModel ViewModel);
    @Nullable
    public FundTransferAccountRegistrationInformationConfirmViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached anywhere, and uses the default
        // binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root supplies layout parameters, and when attachToRoot is true the inflated view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // holds only when that layout resolves to this binding type.
        return (CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_fund_transfer_account_registration_information_confirm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return (CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_fund_transfer_account_registration_information_confirm, null, false, bindingComponent);
    }
    public static CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for the given view against this layout's resource id and
        // casts it to this type.
        return (CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding)bind(bindingComponent, view, R.layout.coin_plus_fragment_fund_transfer_account_registration_information_confirm);
    }
}
