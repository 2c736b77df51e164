/*
 * An abstract data-binding type for the eKYC activity layout. It exposes a CommonToolbar and a
 * FragmentContainerView as final fields set by the constructor. Static inflate and bind factories
 * create instances. The short overloads add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones, which always name R.layout.coin_plus_activity_ekyc. A concrete subclass
 * maps the views and handles the rebind logic.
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

public abstract class CaldaToActivityEkycBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbar commonToolbar;

  @NonNull
  public final FragmentContainerView navEkycFragment;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  public CaldaToActivityEkycBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonToolbar commonToolbar, FragmentContainerView navEkycFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.navEkycFragment = navEkycFragment;
  }

  @NonNull
  public static CaldaToActivityEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToActivityEkycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToActivityEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the eKYC layout id. Root may be null only
    // when attachToRoot is false.
    return ViewDataBinding.<CaldaToActivityEkycBinding>inflateInternal(inflater, R.layout.coin_plus_activity_ekyc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CaldaToActivityEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToActivityEkycBinding>inflateInternal(inflater, R.layout.coin_plus_activity_ekyc, null, false, component);
  }

  public static CaldaToActivityEkycBinding bind(@NonNull View view) {
    // Binds a view already inflated from the eKYC layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToActivityEkycBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, so the view should be the root of the eKYC
    // layout.
    return (CaldaToActivityEkycBinding)bind(component, view, R.layout.coin_plus_activity_ekyc);
  }
}
