/*
 * Declares the typed binding for the splash activity layout, exposing the one navigation fragment
 * container, plus the static factories that produce it. The short inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the deprecated component-taking overloads.
 * Those overloads pass the fixed splash layout resource to the data binding library, which creates
 * the concrete implementation and returns it as this type.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import jp.caldato.sdk.android.R;

public abstract class CaldaToActivitySplashBinding extends ViewDataBinding {
  /**
   * Assigned once from the view the implementation found; in that implementation this is the
   * layout's root view.
   */
  public final FragmentContainerView navSplashFragment;

  public CaldaToActivitySplashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navSplashFragment) {
    // The superclass takes the root and an observed-field count of zero before the container field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.navSplashFragment = navSplashFragment;
  }

  public static CaldaToActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToActivitySplashBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // root may be null; when attachToRoot is false, the tree only takes its layout params from
    // root and is not added to it.
    return ViewDataBinding.<CaldaToActivitySplashBinding>inflateInternal(inflater, R.layout.coin_plus_activity_splash, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static CaldaToActivitySplashBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view tree for the caller to attach.
    return ViewDataBinding.<CaldaToActivitySplashBinding>inflateInternal(inflater, R.layout.coin_plus_activity_splash, null, false, bindingComponent);
  }

  @Deprecated
  public static CaldaToActivitySplashBinding bind(View view, Object bindingComponent) {
    // Finds the binding for this layout id on an already inflated view and casts the
    // ViewDataBinding result to this type.
    return (CaldaToActivitySplashBinding)bind(bindingComponent, view, R.layout.coin_plus_activity_splash);
  }
}
