/*
 * Declares the typed binding for the account-settings activity layout, holding the root container,
 * the navigation fragment container and the toolbar, and provides static factories for it. The
 * short inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * deprecated component-taking overloads. Those overloads hand the fixed layout resource to the
 * data binding library, which constructs the concrete implementation and returns it cast to this
 * type.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar;

public abstract class CaldaToActivitySettingAccountBinding extends ViewDataBinding {
  /**
   * Receives slot 0 of the binding array in the implementation, which is the layout's root view
   * itself, not a child.
   */
  public final LinearLayout cameraContainer;

  /**
   * The fragment container found by id; the implementation passes slot 2.
   */
  public final FragmentContainerView navSettingAccountFragment;

  /**
   * The custom toolbar widget found by id; the implementation passes slot 1, so the parameter
   * order here does not follow slot order.
   */
  public final CommonToolbar toolbar;

  public CaldaToActivitySettingAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cameraContainer,
      FragmentContainerView navSettingAccountFragment, CommonToolbar toolbar) {
    // The superclass stores the root and the observed-field count, which is zero for this layout,
    // before the three view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraContainer = cameraContainer;
    this.navSettingAccountFragment = navSettingAccountFragment;
    this.toolbar = toolbar;
  }

  public static CaldaToActivitySettingAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToActivitySettingAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToActivitySettingAccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToActivitySettingAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root may be null; attachToRoot decides whether the inflated tree is attached to root or only
    // takes its layout params from it.
    return ViewDataBinding.<CaldaToActivitySettingAccountBinding>inflateInternal(inflater, R.layout.coin_plus_activity_setting_account, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static CaldaToActivitySettingAccountBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passing a null parent with attachToRoot false yields a detached tree that the caller has to
    // place.
    return ViewDataBinding.<CaldaToActivitySettingAccountBinding>inflateInternal(inflater, R.layout.coin_plus_activity_setting_account, null, false, bindingComponent);
  }

  @Deprecated
  public static CaldaToActivitySettingAccountBinding bind(View view, Object bindingComponent) {
    // Looks up the binding for this layout id on an already inflated view and narrows the result
    // to this type.
    return (CaldaToActivitySettingAccountBinding)bind(bindingComponent, view, R.layout.coin_plus_activity_setting_account);
  }
}
