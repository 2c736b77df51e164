/*
 * An abstract data-binding type for the camera activity layout. It exposes the root LinearLayout,
 * a FragmentContainerView and a CommonToolbar as final fields set by the constructor. Static
 * inflate and bind factories create instances. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which always name
 * R.layout.coin_plus_activity_camera. The concrete Impl subclass maps the views into the
 * constructor arguments and handles rebinding.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar;

public abstract class CaldaToActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameraContainer;

  @NonNull
  public final FragmentContainerView navSettingAccountFragment;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * The view arguments are assigned in this order. The Impl subclass reorders its mapped array so
   * that each view reaches the matching field.
   */
  public CaldaToActivityCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cameraContainer,
      FragmentContainerView navSettingAccountFragment, CommonToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraContainer = cameraContainer;
    this.navSettingAccountFragment = navSettingAccountFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CaldaToActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the camera layout id. Root may be null
    // only when attachToRoot is false.
    return ViewDataBinding.<CaldaToActivityCameraBinding>inflateInternal(inflater, R.layout.coin_plus_activity_camera, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CaldaToActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToActivityCameraBinding>inflateInternal(inflater, R.layout.coin_plus_activity_camera, null, false, component);
  }

  public static CaldaToActivityCameraBinding bind(@NonNull View view) {
    // Binds to a view already inflated from the camera layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, so the view should be the root of the camera
    // layout.
    return (CaldaToActivityCameraBinding)bind(component, view, R.layout.coin_plus_activity_camera);
  }
}
