/*
 * Declares the views and the GiftCodeViewModel variable for the gift code input layout, along with
 * its inflate and bind entry points. A concrete subclass supplies setViewModel, which must store
 * the model in mViewModel and schedule a rebind. The overloads without a component pass
 * DataBindingUtil's default component on. The final inflate and bind steps cast the result from
 * ViewDataBinding to this type for the gift code layout resource.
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

public abstract class CaldaToFragmentSettingGiftCodeInputBinding extends ViewDataBinding {
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton applyGiftCodeBottomButton;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.CommonEditText applyGiftCodeEditText;
    @NonNull
    public final android.widget.TextView applyGiftCodeTitle;
    @NonNull
    public final android.widget.TextView errorLabel;
    /**
     * Set through the subclass's setViewModel; getViewModel returns it, and it may be null.
     */
    @Bindable
    public app.viewmodel.GiftCodeViewModel mViewModel;
    /**
     * View references come from the subclass's mapped bindings array and stay fixed;
     * _localFieldCount is the number of observable slots that subclass reserves.
     */
    public CaldaToFragmentSettingGiftCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton applyGiftCodeBottomButton, jp.caldato.sdk.android.ui.view.widget.CommonEditText applyGiftCodeEditText, android.widget.TextView applyGiftCodeTitle, android.widget.TextView errorLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyGiftCodeBottomButton = applyGiftCodeBottomButton;
        this.applyGiftCodeEditText = applyGiftCodeEditText;
        this.applyGiftCodeTitle = applyGiftCodeTitle;
        this.errorLabel = errorLabel;
    }
    @NonNull
    public static CaldaToFragmentSettingGiftCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentSettingGiftCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentSettingGiftCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under root with the given component; the cast requires this layout resource to
        // be bound to this type.
        return (CaldaToFragmentSettingGiftCodeInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_gift_code_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentSettingGiftCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, leaving the caller to attach the returned root view.
        return (CaldaToFragmentSettingGiftCodeInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_gift_code_input, null, false, bindingComponent);
    }
    public static CaldaToFragmentSettingGiftCodeInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingGiftCodeInputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, with the layout resource id selecting this
        // binding type.
        return (CaldaToFragmentSettingGiftCodeInputBinding)bind(bindingComponent, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_gift_code_input);
    }
    /**
     * Returns the last model passed to setViewModel, or null if none has been set.
     */
    @Nullable
    public app.viewmodel.GiftCodeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations must store the model and mark the bound values dirty so they refresh on the
     * next pass.
     */
    public abstract void setViewModel(@Nullable app.viewmodel.GiftCodeViewModel viewModel);
}
