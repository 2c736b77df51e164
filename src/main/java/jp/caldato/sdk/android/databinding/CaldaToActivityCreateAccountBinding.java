/*
 * An abstract data-binding type for the create-account activity layout. It exposes a CommonToolbar
 * and a FragmentContainerView as final fields set by the constructor. Static factories either
 * inflate that layout or bind an already-inflated view. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which always use
 * R.layout.coin_plus_activity_create_account. The concrete Impl subclass finds the two views by id
 * and handles rebinding.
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
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar;

public abstract class CaldaToActivityCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbar commonToolbar;

  @NonNull
  public final FragmentContainerView navCreateAccountFragment;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl subclass
   * passes 0.
   */
  public CaldaToActivityCreateAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonToolbar commonToolbar,
      FragmentContainerView navCreateAccountFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.navCreateAccountFragment = navCreateAccountFragment;
  }

  @NonNull
  public static CaldaToActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the create-account layout id. Root may be
    // null only when attachToRoot is false.
    return ViewDataBinding.<CaldaToActivityCreateAccountBinding>inflateInternal(inflater, R.layout.coin_plus_activity_create_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CaldaToActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToActivityCreateAccountBinding>inflateInternal(inflater, R.layout.coin_plus_activity_create_account, null, false, component);
  }

  public static CaldaToActivityCreateAccountBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToActivityCreateAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type, so the view should be the root of the
    // create-account layout.
    return (CaldaToActivityCreateAccountBinding)bind(component, view, R.layout.coin_plus_activity_create_account);
  }
}
