/*
 * Declares the binding for the passcode-reset-completed layout: three public view references fixed
 * at construction and static factories that inflate or bind
 * R.layout.coin_plus_fragment_auth_passcode_reset_completed. It has no bindable variable and no
 * setViewModel, so it only gives typed access to the views. The non-deprecated factories supply
 * DataBindingUtil's default component and delegate to the overloads that take a component
 * explicitly.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

public abstract class CaldaToFragmentAuthPasscodeResetCompletedBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryColorButton closeButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CommonToolbar passwordResetToolbar;

  /**
   * Views arrive by position in alphabetical order of their field names. Any change to the
   * parameter order must be matched by every caller.
   */
  public CaldaToFragmentAuthPasscodeResetCompletedBinding(Object _bindingComponent,
      View _root, int _localFieldCount, PrimaryColorButton closeButton, RelativeLayout container,
      CommonToolbar passwordResetToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.passwordResetToolbar = passwordResetToolbar;
  }

  /**
   * Each factory returns a typed binding by casting what inflateInternal or bind returns for this
   * layout id.
   */
  @NonNull
  public static CaldaToFragmentAuthPasscodeResetCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentAuthPasscodeResetCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentAuthPasscodeResetCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentAuthPasscodeResetCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (CaldaToFragmentAuthPasscodeResetCompletedBinding)inflateInternal(inflater, R.layout.coin_plus_fragment_auth_passcode_reset_completed, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentAuthPasscodeResetCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container.
    return (CaldaToFragmentAuthPasscodeResetCompletedBinding)inflateInternal(inflater, R.layout.coin_plus_fragment_auth_passcode_reset_completed, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentAuthPasscodeResetCompletedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CaldaToFragmentAuthPasscodeResetCompletedBinding)bind(bindingComponent, view, R.layout.coin_plus_fragment_auth_passcode_reset_completed);
  }
}
