/*
 * Gives typed access to three views of the password-reset-completed layout: a close button, a
 * container and a toolbar, held as final fields that the constructor sets once. The inflate
 * overloads inflate R.layout.coin_plus_fragment_auth_password_reset_completed through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated from
 * that layout. Every overload that takes no component passes
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and supplies the
 * binding logic.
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

public abstract class CaldaToFragmentAuthPasswordResetCompletedBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryColorButton closeButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CommonToolbar passwordResetToolbar;

  /**
   * Subclasses pass in the views they located in the inflated hierarchy, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  public CaldaToFragmentAuthPasswordResetCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PrimaryColorButton closeButton, RelativeLayout container,
      CommonToolbar passwordResetToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.passwordResetToolbar = passwordResetToolbar;
  }

  /**
   * Goes through the two-argument overload, which inflates with a null parent and attachToRoot
   * false, so the root gets no layout params from a container.
   */
  public static CaldaToFragmentAuthPasswordResetCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout params.
   */
  public static CaldaToFragmentAuthPasswordResetCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentAuthPasswordResetCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CaldaToFragmentAuthPasswordResetCompletedBinding)ViewDataBinding.<CaldaToFragmentAuthPasswordResetCompletedBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_auth_password_reset_completed, root, attachToRoot, component);
  }

  @Deprecated
  public static CaldaToFragmentAuthPasswordResetCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CaldaToFragmentAuthPasswordResetCompletedBinding)ViewDataBinding.<CaldaToFragmentAuthPasswordResetCompletedBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_auth_password_reset_completed, null, false, component);
  }

  /**
   * The view must be the root of this same layout, or the cast in the component overload fails.
   */
  public static CaldaToFragmentAuthPasswordResetCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentAuthPasswordResetCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToFragmentAuthPasswordResetCompletedBinding)bind(component, view, R.layout.coin_plus_fragment_auth_password_reset_completed);
  }
}
