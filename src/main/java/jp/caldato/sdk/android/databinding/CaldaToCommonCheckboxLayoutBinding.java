/*
 * Typed binding for the common checkbox layout. It exposes the layout's root RelativeLayout, the
 * checkbox view and its label, and carries a bindable checkbox view model. The static factories
 * either inflate the layout resource or attach to an existing view, and all of them resolve
 * through the same layout id. setViewModel is abstract, so the concrete subclass decides how a new
 * model is handled.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CheckboxViewModel;
import jp.caldato.sdk.android.R;

public abstract class CaldaToCommonCheckboxLayoutBinding extends ViewDataBinding {
  /**
   * The layout's own root, not a child; the implementation fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final RelativeLayout checkboxLayout;

  @NonNull
  public final TextView commonCheckbox;

  @NonNull
  public final TextView commonCheckboxLabel;

  /**
   * Holds whatever the subclass stored last. getViewModel returns it unchanged, and it is null
   * until a model is set.
   */
  @Bindable
  public CheckboxViewModel mViewModel;

  public CaldaToCommonCheckboxLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout checkboxLayout, TextView commonCheckbox,
      TextView commonCheckboxLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLayout = checkboxLayout;
    this.commonCheckbox = commonCheckbox;
    this.commonCheckboxLabel = commonCheckboxLabel;
  }

  public abstract void setViewModel(@Nullable CheckboxViewModel viewModel);

  @Nullable
  public CheckboxViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the component overload, which inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static CaldaToCommonCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToCommonCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToCommonCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldaToCommonCheckboxLayoutBinding>inflateInternal(inflater, R.layout.coin_plus_common_checkbox_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToCommonCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToCommonCheckboxLayoutBinding>inflateInternal(inflater, R.layout.coin_plus_common_checkbox_layout, null, false, component);
  }

  /**
   * Wraps a checkbox layout that is already inflated, using the default binding component.
   */
  public static CaldaToCommonCheckboxLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToCommonCheckboxLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToCommonCheckboxLayoutBinding)bind(component, view, R.layout.coin_plus_common_checkbox_layout);
  }
}
