/*
 * Gives typed access to the guide screen's register button and holds the view model that the
 * layout binds. Static factories inflate the layout or attach to an existing view. setViewModel is
 * abstract: the concrete binding stores the model in mViewModel and schedules a rebind, while
 * getViewModel just returns the stored reference. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with the
 * same layout resource.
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

/** Binding of layout coin_plus_fragment_guide_register_bank_account (as the data binding compiler generates it). */
public abstract class CaldaToFragmentGuideRegisterBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button guideRegisterBankAccountButton;

  @Bindable
  protected lib.shared.sdk.android.presentation.home.GuideRegisterBankAccountViewModel mViewModel;

  protected CaldaToFragmentGuideRegisterBankAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button guideRegisterBankAccountButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideRegisterBankAccountButton = guideRegisterBankAccountButton;
  }

  /**
   * Implementations must also mark the model dirty and request a rebind so that the button
   * listener follows the new value. Null is allowed.
   */
  public abstract void setViewModel(@Nullable lib.shared.sdk.android.presentation.home.GuideRegisterBankAccountViewModel viewModel);

  @Nullable
  public lib.shared.sdk.android.presentation.home.GuideRegisterBankAccountViewModel getViewModel() {
    // Returns the last model set, or null before any was set.
    return mViewModel;
  }

  @NonNull
  public static CaldaToFragmentGuideRegisterBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentGuideRegisterBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides, as with LayoutInflater, whether the new view is added to root or root
    // only supplies layout parameters.
    return ViewDataBinding.<CaldaToFragmentGuideRegisterBankAccountBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_guide_register_bank_account, root, attachToRoot, component);
  }

  @NonNull
  public static CaldaToFragmentGuideRegisterBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentGuideRegisterBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view somewhere.
    return ViewDataBinding.<CaldaToFragmentGuideRegisterBankAccountBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_guide_register_bank_account, null, false, component);
  }

  public static CaldaToFragmentGuideRegisterBankAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentGuideRegisterBankAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (CaldaToFragmentGuideRegisterBankAccountBinding) bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_guide_register_bank_account);
  }
}
