/*
 * Abstract binding for the account address settings layout. It holds final references to its
 * labels, error labels, postal code and address inputs, prefecture spinner and frame, save button
 * and description text, plus the bindable CustomerViewModel. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, and the overloads without
 * a component supply DataBindingUtil's default component. A concrete subclass must implement
 * setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.CustomerViewModel;

public abstract class CaldaToFragmentSettingAccountAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressErrorLabel;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ScrollView addressScrollView;

  @NonNull
  public final CommonEditText addressText;

  @NonNull
  public final TextView postalCodeErrorLabel;

  @NonNull
  public final TextView postalCodeLabel;

  @NonNull
  public final CommonEditText postalCodeText;

  @NonNull
  public final TextView prefectureErrorLabel;

  @NonNull
  public final FrameLayout prefectureFrame;

  @NonNull
  public final TextView prefectureLabel;

  @NonNull
  public final AppCompatSpinner prefectureSpinner;

  @NonNull
  public final PrimaryColorButton saveButton;

  @NonNull
  public final TextView updateAddressDesc;

  /**
   * getViewModel returns this field. Nothing in this class assigns it, so it stays null until a
   * subclass's setViewModel stores a model.
   */
  @Bindable
  public CustomerViewModel mViewModel;

  public CaldaToFragmentSettingAccountAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressErrorLabel, TextView addressLabel,
      ScrollView addressScrollView, CommonEditText addressText, TextView postalCodeErrorLabel,
      TextView postalCodeLabel, CommonEditText postalCodeText, TextView prefectureErrorLabel,
      FrameLayout prefectureFrame, TextView prefectureLabel, AppCompatSpinner prefectureSpinner,
      PrimaryColorButton saveButton, TextView updateAddressDesc) {
    // _localFieldCount, the number of observed fields for the concrete binding, passes through
    // unchanged. The view arguments are stored exactly as received.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressErrorLabel = addressErrorLabel;
    this.addressLabel = addressLabel;
    this.addressScrollView = addressScrollView;
    this.addressText = addressText;
    this.postalCodeErrorLabel = postalCodeErrorLabel;
    this.postalCodeLabel = postalCodeLabel;
    this.postalCodeText = postalCodeText;
    this.prefectureErrorLabel = prefectureErrorLabel;
    this.prefectureFrame = prefectureFrame;
    this.prefectureLabel = prefectureLabel;
    this.prefectureSpinner = prefectureSpinner;
    this.saveButton = saveButton;
    this.updateAddressDesc = updateAddressDesc;
  }

  public abstract void setViewModel(@Nullable CustomerViewModel viewModel);

  @Nullable
  public CustomerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaldaToFragmentSettingAccountAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With the default component filled in here, the inflate overloads differ only in the parent
    // and attach arguments and in which component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentSettingAccountAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attachToRoot leave the inflated view without a parent, so the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<CaldaToFragmentSettingAccountAddressBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_account_address, null, false, component);
  }

  @NonNull
  public static CaldaToFragmentSettingAccountAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentSettingAccountAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<CaldaToFragmentSettingAccountAddressBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_account_address, root, attachToRoot, component);
  }

  public static CaldaToFragmentSettingAccountAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentSettingAccountAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, using the same layout resource as the inflate
    // methods, and casts the result to this type.
    return (CaldaToFragmentSettingAccountAddressBinding)bind(component, view, R.layout.coin_plus_fragment_setting_account_address);
  }
}
