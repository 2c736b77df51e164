/*
 * Binds the registration confirmation layout to a FundTransferAccountRegistrationConfirmViewModel
 * and exposes two views, a PrimaryColorButton and a NestedScrollView. Its factories follow the
 * form binding's pattern: overloads without a component fill one in from
 * DataBindingUtil.getDefaultComponent(), and every path reaches inflateInternal or bind with the
 * same layout id, producing the subclass that implements setViewModel.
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
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.FundTransferAccountRegistrationConfirmViewModel;

public abstract class CaldaToFragmentFundTransferAccountRegistrationConfirmBinding extends ViewDataBinding {

    /**
     * Null until setViewModel stores a value; getViewModel returns it unchanged.
     */
    @Bindable
    public FundTransferAccountRegistrationConfirmViewModel mViewModel;

    @NonNull
    public final PrimaryColorButton nextButton;

    @NonNull
    public final NestedScrollView scrollview;

    /**
     * The subclass implements this; assigning mViewModel directly would skip whatever the subclass
     * does to refresh the bound views.
     */
    public abstract void setViewModel(@Nullable FundTransferAccountRegistrationConfirmViewModel viewModel);

    @Nullable
    public FundTransferAccountRegistrationConfirmViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaldaToFragmentFundTransferAccountRegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentFundTransferAccountRegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout params and, when attachToRoot is true, also receives the inflated
        // view.
        return ViewDataBinding.<CaldaToFragmentFundTransferAccountRegistrationConfirmBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_fund_transfer_account_registration_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToFragmentFundTransferAccountRegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentFundTransferAccountRegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with no attaching: the caller must add the returned binding's root view to a
        // hierarchy.
        return (CaldaToFragmentFundTransferAccountRegistrationConfirmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_fund_transfer_account_registration_confirm, null, false, component);
    }

    public static CaldaToFragmentFundTransferAccountRegistrationConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentFundTransferAccountRegistrationConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is not annotated @NonNull, and the view should be the root of this
        // confirmation layout.
        return (CaldaToFragmentFundTransferAccountRegistrationConfirmBinding)bind(component, view, R.layout.coin_plus_fragment_fund_transfer_account_registration_confirm);
    }

    public CaldaToFragmentFundTransferAccountRegistrationConfirmBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , PrimaryColorButton nextButton
        , NestedScrollView scrollview
    ) {
        // Must run before the field assignments; it records the component and root and sizes the
        // observable tracking from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.scrollview = scrollview;
    }

}
