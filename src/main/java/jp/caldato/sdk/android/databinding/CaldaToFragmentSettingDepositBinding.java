/*
 * Declares the views and the view-model variable for the deposit settings layout, plus its inflate
 * and bind entry points. The concrete subclass must implement setViewModel, store the model in
 * mViewModel and schedule a rebind. The inflate and bind overloads that take no component use
 * DataBindingUtil's default component. The final step of both casts the result of ViewDataBinding
 * to this type for the deposit layout resource.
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

public abstract class CaldaToFragmentSettingDepositBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bankAccountList;
    @NonNull
    public final android.widget.TextView listTitle;
    @NonNull
    public final android.widget.LinearLayout settingDepositLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView settingDepositNestedScroll;
    /**
     * Written by the subclass's setViewModel and read by getViewModel. It may be null, in which
     * case bound values fall back to their defaults.
     */
    @Bindable
    public app.viewmodel.CustomerInputViewModel mViewModel;
    /**
     * View references are final, set once from the subclass's mapped bindings array;
     * _localFieldCount is the number of observable slots it uses.
     */
    public CaldaToFragmentSettingDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addButton, androidx.recyclerview.widget.RecyclerView bankAccountList, android.widget.TextView listTitle, android.widget.LinearLayout settingDepositLayout, androidx.core.widget.NestedScrollView settingDepositNestedScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.bankAccountList = bankAccountList;
        this.listTitle = listTitle;
        this.settingDepositLayout = settingDepositLayout;
        this.settingDepositNestedScroll = settingDepositNestedScroll;
    }
    @NonNull
    public static CaldaToFragmentSettingDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentSettingDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentSettingDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout under root; the cast holds only if this layout resource is bound to
        // this type.
        return (CaldaToFragmentSettingDepositBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_deposit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentSettingDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root view is not attached to any parent.
        return (CaldaToFragmentSettingDepositBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_deposit, null, false, bindingComponent);
    }
    public static CaldaToFragmentSettingDepositBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingDepositBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, selecting this type through the layout resource
        // id.
        return (CaldaToFragmentSettingDepositBinding)bind(bindingComponent, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_deposit);
    }
    @Nullable
    public app.viewmodel.CustomerInputViewModel getViewModel() {
        // Returns the model last passed to setViewModel, or null if none has been set.
        return mViewModel;
    }
    /**
     * Implementations must store the model and mark the dependent bindings dirty.
     */
    public abstract void setViewModel(@Nullable app.viewmodel.CustomerInputViewModel viewModel);
}
