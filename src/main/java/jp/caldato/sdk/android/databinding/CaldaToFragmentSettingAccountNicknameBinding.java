/*
 * Declares the typed view fields and the view model slot for the nickname settings layout, plus
 * the static ways to obtain an instance. inflate builds the views from the layout resource, while
 * bind wraps a view tree that already exists. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding. A concrete subclass must supply setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;
import app.viewmodel.ProfileEditViewModel;

public abstract class CaldaToFragmentSettingAccountNicknameBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView nicknameHint2;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final CommonEditText nicknameText;

  @NonNull
  public final PrimaryColorButton saveButton;

  @Bindable
  public ProfileEditViewModel mViewModel;

  /**
   * The view references are stored exactly as given. _localFieldCount is the number of observed
   * fields the subclass will track.
   */
  public CaldaToFragmentSettingAccountNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorLabel, TextView nicknameHint2, TextView nicknameLabel,
      CommonEditText nicknameText, PrimaryColorButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLabel = errorLabel;
    this.nicknameHint2 = nicknameHint2;
    this.nicknameLabel = nicknameLabel;
    this.nicknameText = nicknameText;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable ProfileEditViewModel viewModel);

  @Nullable
  public ProfileEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated views are added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CaldaToFragmentSettingAccountNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentSettingAccountNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps views that already exist, using the default component.
   */
  @NonNull
  public static CaldaToFragmentSettingAccountNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentSettingAccountNicknameBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path with a parent ends here, using the same layout resource.
    return ViewDataBinding.<CaldaToFragmentSettingAccountNicknameBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_account_nickname, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentSettingAccountNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<CaldaToFragmentSettingAccountNicknameBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_account_nickname, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentSettingAccountNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToFragmentSettingAccountNicknameBinding)bind(component, view, R.layout.coin_plus_fragment_setting_account_nickname);
  }
}
