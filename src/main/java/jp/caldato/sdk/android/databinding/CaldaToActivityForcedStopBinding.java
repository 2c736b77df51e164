/*
 * Declares the typed binding for the forced-stop activity layout, which holds a single fragment
 * container, along with the static entry points that create it. Each short inflate or bind
 * overload supplies DataBindingUtil's default component and delegates to the matching overload
 * that takes a component. That overload passes the fixed layout resource to the data binding
 * library, which builds the concrete implementation for this layout and returns it as this type.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import jp.caldato.sdk.android.R;

public abstract class CaldaToActivityForcedStopBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the implementation located, and final, so
   * it holds the same view for the binding's lifetime.
   */
  public final FragmentContainerView fragmentContainer;

  public CaldaToActivityForcedStopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    // The superclass records the root view and the number of observed fields, which is zero for
    // this layout, before the field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public static CaldaToActivityForcedStopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToActivityForcedStopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToActivityForcedStopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToActivityForcedStopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root may be null; attachToRoot decides whether the inflated tree is added to root or only
    // takes its layout params from it.
    return ViewDataBinding.<CaldaToActivityForcedStopBinding>inflateInternal(inflater, R.layout.coin_plus_activity_forced_stop, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static CaldaToActivityForcedStopBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToRoot false, the tree is inflated detached, and the caller
    // must add it to a window or parent.
    return ViewDataBinding.<CaldaToActivityForcedStopBinding>inflateInternal(inflater, R.layout.coin_plus_activity_forced_stop, null, false, bindingComponent);
  }

  @Deprecated
  public static CaldaToActivityForcedStopBinding bind(View view, Object bindingComponent) {
    // bind looks up the binding for this layout id on the given view, and the cast narrows the
    // library's ViewDataBinding result to this type.
    return (CaldaToActivityForcedStopBinding)bind(bindingComponent, view, R.layout.coin_plus_activity_forced_stop);
  }
}
