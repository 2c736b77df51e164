/*
 * Declares the binding for the quit-service layout: ten view references, including a scroll view,
 * a checkbox, a primary button and error text, and a bindable DepositViewModel. Subclasses supply
 * setViewModel and the rebinding logic. The static inflate and bind overloads fill in the default
 * binding component, then inflate or attach this layout through ViewDataBinding and cast the
 * result.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.DepositViewModel;

public abstract class CaldaToFragmentSettingQuitServiceViewBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Written by the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  public DepositViewModel mViewModel;
  public final NestedScrollView scrollView;
  public final TextView settingQuitServiceApply;
  public final LinearLayout settingQuitServiceBottomLayout;
  public final PrimaryColorButton settingQuitServiceButton;
  public final CommonCheckbox settingQuitServiceCheckbox;
  public final LinearLayout settingQuitServiceCheckboxLayout;
  public final TextView settingQuitServiceContent;
  public final TextView settingQuitServiceErrorText;
  public final TextView settingQuitServiceTerms;
  public final RelativeLayout settingQuitServiceWebViewLayout;
  /**
   * Each view argument is stored in a public final field, so callers reach the views directly
   * through the binding.
   */
  public CaldaToFragmentSettingQuitServiceViewBinding(Object _bindingComponent, View _root, int _localFieldCount
, 
      NestedScrollView scrollView, TextView settingQuitServiceApply, LinearLayout settingQuitServiceBottomLayout, PrimaryColorButton settingQuitServiceButton, CommonCheckbox settingQuitServiceCheckbox, LinearLayout settingQuitServiceCheckboxLayout, TextView settingQuitServiceContent, TextView settingQuitServiceErrorText, TextView settingQuitServiceTerms, RelativeLayout settingQuitServiceWebViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.settingQuitServiceApply = settingQuitServiceApply;
    this.settingQuitServiceBottomLayout = settingQuitServiceBottomLayout;
    this.settingQuitServiceButton = settingQuitServiceButton;
    this.settingQuitServiceCheckbox = settingQuitServiceCheckbox;
    this.settingQuitServiceCheckboxLayout = settingQuitServiceCheckboxLayout;
    this.settingQuitServiceContent = settingQuitServiceContent;
    this.settingQuitServiceErrorText = settingQuitServiceErrorText;
    this.settingQuitServiceTerms = settingQuitServiceTerms;
    this.settingQuitServiceWebViewLayout = settingQuitServiceWebViewLayout;
  }
  /**
   * Subclasses store the model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable DepositViewModel ViewModel);
  @Nullable
  public DepositViewModel getViewModel() {
    return mViewModel;
  }

  @androidx.annotation.NonNull
  public static CaldaToFragmentSettingQuitServiceViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static CaldaToFragmentSettingQuitServiceViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CaldaToFragmentSettingQuitServiceViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; with attachToRoot false the
    // root only supplies layout parameters.
    return ViewDataBinding.<CaldaToFragmentSettingQuitServiceViewBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_quit_service_view, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CaldaToFragmentSettingQuitServiceViewBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere until the caller adds
    // it.
    return ViewDataBinding.<CaldaToFragmentSettingQuitServiceViewBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_quit_service_view, null, false, component);
  }

  public static CaldaToFragmentSettingQuitServiceViewBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentSettingQuitServiceViewBinding bind(@androidx.annotation.NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout; the result is cast to this binding type.
    return (CaldaToFragmentSettingQuitServiceViewBinding)bind(component, view, R.layout.coin_plus_fragment_setting_quit_service_view);
  }
}
