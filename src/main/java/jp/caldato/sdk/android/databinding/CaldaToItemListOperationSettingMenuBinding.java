/*
 * Gives typed access to the operation setting menu row. The static inflate overloads build the
 * view tree from this layout, and the bind overloads wrap a view that already holds it. Every
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's id, which picks
 * the implementation that fills operationNameSetting. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout coin_plus_item_list_operation_setting_menu (as the data binding compiler generates it). */
public abstract class CaldaToItemListOperationSettingMenuBinding extends ViewDataBinding {
  /**
   * This is the row's only id-mapped view; it is final and set once in the constructor.
   */
  @NonNull
  public final android.widget.TextView operationNameSetting;

  /**
   * _localFieldCount tells the superclass how many observable slots to allocate; the
   * implementation passes 0 because nothing in this layout is observed.
   */
  protected CaldaToItemListOperationSettingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView operationNameSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operationNameSetting = operationNameSetting;
  }

  @NonNull
  public static CaldaToItemListOperationSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToItemListOperationSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldaToItemListOperationSettingMenuBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_list_operation_setting_menu, root, attachToRoot, component);
  }

  @NonNull
  public static CaldaToItemListOperationSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With root null and attachToRoot false, the inflater ignores the layout parameters of the
   * layout's root element, so the caller must supply them when it adds the view.
   */
  @NonNull
  @Deprecated
  public static CaldaToItemListOperationSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CaldaToItemListOperationSettingMenuBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_list_operation_setting_menu, null, false, component);
  }

  public static CaldaToItemListOperationSettingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToItemListOperationSettingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (CaldaToItemListOperationSettingMenuBinding) bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_list_operation_setting_menu);
  }
}
