/*
 * An abstract data-binding type for the authorization management activity layout. It holds a
 * reference to that layout's FragmentContainerView and offers static inflate and bind factories.
 * The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. The deprecated overloads pass
 * R.layout.coin_plus_activity_authorization_management to ViewDataBinding, so each factory is tied
 * to that single layout. A concrete subclass such as the Impl class supplies the dirty-flag and
 * rebind logic.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.caldato.sdk.android.R;

public abstract class CaldaToActivityAuthorizationManagementBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navWebAuthActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl subclass
   * passes 0.
   */
  public CaldaToActivityAuthorizationManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navWebAuthActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navWebAuthActivity = navWebAuthActivity;
  }

  @NonNull
  public static CaldaToActivityAuthorizationManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToActivityAuthorizationManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToActivityAuthorizationManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Root can be null only when
    // attachToRoot is false, following the LayoutInflater rule.
    return ViewDataBinding.<CaldaToActivityAuthorizationManagementBinding>inflateInternal(inflater, R.layout.coin_plus_activity_authorization_management, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CaldaToActivityAuthorizationManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CaldaToActivityAuthorizationManagementBinding>inflateInternal(inflater, R.layout.coin_plus_activity_authorization_management, null, false, component);
  }

  public static CaldaToActivityAuthorizationManagementBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToActivityAuthorizationManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in should be the
    // root of this same layout.
    return (CaldaToActivityAuthorizationManagementBinding)bind(component, view, R.layout.coin_plus_activity_authorization_management);
  }
}
