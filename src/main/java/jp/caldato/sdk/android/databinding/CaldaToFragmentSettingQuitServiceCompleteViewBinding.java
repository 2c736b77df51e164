/*
 * Declares the binding for the quit-service complete layout: three view references and a bindable
 * ToggleViewModel that subclasses apply to those views. The static inflate and bind overloads fill
 * in the default binding component. They then inflate or attach the layout through ViewDataBinding
 * and return the result cast to this type.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.ToggleViewModel;

public abstract class CaldaToFragmentSettingQuitServiceCompleteViewBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Written by the subclass's setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  public ToggleViewModel mViewModel;
  public final TextView settingQuitServiceCompleteCheck;
  public final PrimaryColorButton settingQuitServiceCompleteCloseButton;
  public final TextView settingsQuitServiceCompleteContentTitleTextView;
  /**
   * The views come from the layout already mapped by the subclass; _localFieldCount sets how many
   * observable slots the base class reserves.
   */
  public CaldaToFragmentSettingQuitServiceCompleteViewBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView settingQuitServiceCompleteCheck, PrimaryColorButton settingQuitServiceCompleteCloseButton, TextView settingsQuitServiceCompleteContentTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingQuitServiceCompleteCheck = settingQuitServiceCompleteCheck;
    this.settingQuitServiceCompleteCloseButton = settingQuitServiceCompleteCloseButton;
    this.settingsQuitServiceCompleteContentTitleTextView = settingsQuitServiceCompleteContentTitleTextView;
  }
  public abstract void setViewModel(@Nullable ToggleViewModel ViewModel);
  @Nullable
  public ToggleViewModel getViewModel() {
    return mViewModel;
  }

  @androidx.annotation.NonNull
  public static CaldaToFragmentSettingQuitServiceCompleteViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static CaldaToFragmentSettingQuitServiceCompleteViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CaldaToFragmentSettingQuitServiceCompleteViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it; with
    // attachToRoot false the root only supplies layout parameters.
    return ViewDataBinding.<CaldaToFragmentSettingQuitServiceCompleteViewBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_quit_service_complete_view, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CaldaToFragmentSettingQuitServiceCompleteViewBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to a container.
    return ViewDataBinding.<CaldaToFragmentSettingQuitServiceCompleteViewBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_quit_service_complete_view, null, false, component);
  }

  public static CaldaToFragmentSettingQuitServiceCompleteViewBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentSettingQuitServiceCompleteViewBinding bind(@androidx.annotation.NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout; the result is cast to this binding type.
    return (CaldaToFragmentSettingQuitServiceCompleteViewBinding)bind(component, view, R.layout.coin_plus_fragment_setting_quit_service_complete_view);
  }
}
