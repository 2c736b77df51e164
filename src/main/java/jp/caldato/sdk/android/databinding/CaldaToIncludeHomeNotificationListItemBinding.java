/*
 * Binding base for the notification list item layout. It holds the root RelativeLayout, an inner
 * LinearLayout, a DownloadIconImageView and a divider view, plus a single bindable
 * HomeNotificationItemViewModel. The setter is abstract: the subclass reads the view model's
 * LiveData fields into text views and observes them. The inflate and bind factories all target the
 * same layout id through ViewDataBinding; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

import app.viewmodel.HomeNotificationItemViewModel;

public abstract class CaldaToIncludeHomeNotificationListItemBinding extends ViewDataBinding {
  @NonNull
  public final View homeNotificationListDivider;

  @NonNull
  public final LinearLayout homeNotificationListItem;

  @NonNull
  public final DownloadIconImageView homeNotificationListItemIconImageView;

  @NonNull
  public final RelativeLayout homeNotificationListItemView;

  /**
   * Assigning this field directly marks nothing dirty and registers no LiveData observers; only
   * setViewModel does both through a rebind.
   */
  @Bindable
  public HomeNotificationItemViewModel mViewModel;

  /**
   * Receives the views located by the subclass; _localFieldCount tells ViewDataBinding how many
   * observed fields to reserve.
   */
  public CaldaToIncludeHomeNotificationListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View homeNotificationListDivider, LinearLayout homeNotificationListItem,
      DownloadIconImageView homeNotificationListItemIconImageView,
      RelativeLayout homeNotificationListItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNotificationListDivider = homeNotificationListDivider;
    this.homeNotificationListItem = homeNotificationListItem;
    this.homeNotificationListItemIconImageView = homeNotificationListItemIconImageView;
    this.homeNotificationListItemView = homeNotificationListItemView;
  }

  /**
   * A null view model is allowed; the subclass then binds null text to its views.
   */
  public abstract void setViewModel(@Nullable HomeNotificationItemViewModel viewModel);

  @Nullable
  public HomeNotificationItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaldaToIncludeHomeNotificationListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToIncludeHomeNotificationListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the views with no parent and not attached; the cast relies on this layout id mapping
    // to this binding class.
    return (CaldaToIncludeHomeNotificationListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_include_home_notification_list_item, null, false, component);
  }

  @NonNull
  public static CaldaToIncludeHomeNotificationListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed along, so this behaves like the overload below with a
    // null-safe default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToIncludeHomeNotificationListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated item is also added to root, which list adapters usually
    // avoid.
    return (CaldaToIncludeHomeNotificationListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_include_home_notification_list_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this layout; any other view makes the cast of the result fail.
   */
  public static CaldaToIncludeHomeNotificationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToIncludeHomeNotificationListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToIncludeHomeNotificationListItemBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_include_home_notification_list_item);
  }
}
