/*
 * Typed binding for the web view activity layout. It exposes that layout's toolbar and fragment
 * container, and its static factories either inflate the layout resource or attach to a view that
 * is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, so the data binding library picks the concrete
 * subclass that is returned.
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

public abstract class CaldaToActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable slots the base class tracks, and this layout's implementation passes zero.
   */
  public CaldaToActivityWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer, CommonToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CaldaToActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false, so the root is added to no view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldaToActivityWebViewBinding>inflateInternal(inflater, R.layout.coin_plus_activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToActivityWebViewBinding>inflateInternal(inflater, R.layout.coin_plus_activity_web_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from the web view layout, using the default binding component.
   */
  public static CaldaToActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToActivityWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToActivityWebViewBinding)bind(component, view, R.layout.coin_plus_activity_web_view);
  }
}
