/*
 * Binding base for the notification header layout, exposing its detail-viewing LinkTextView and
 * two bindable values: an Integer that the subclass uses as the link's visibility, and a title.
 * Setters are abstract and getters return the stored fields. The inflate and bind factories all
 * resolve to the same layout id through ViewDataBinding, and the overloads without a component use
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

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;

public abstract class CaldaToIncludeHomeNotificationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinkTextView homeNotificationDetailViewing;

  /**
   * The subclass hands the unboxed value straight to setVisibility, so it should hold
   * View.VISIBLE, INVISIBLE or GONE; null ends up as 0, which is VISIBLE.
   */
  @Bindable
  public Integer mShouldShowDetailViewing;

  @Bindable
  public String mTitle;

  /**
   * The link view comes from the subclass's view mapping; _localFieldCount passes through to
   * ViewDataBinding.
   */
  public CaldaToIncludeHomeNotificationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinkTextView homeNotificationDetailViewing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNotificationDetailViewing = homeNotificationDetailViewing;
  }

  /**
   * Implementations record the value and request a rebind; the view changes on the next binding
   * pass.
   */
  public abstract void setShouldShowDetailViewing(@Nullable Integer shouldShowDetailViewing);

  @Nullable
  public Integer getShouldShowDetailViewing() {
    return mShouldShowDetailViewing;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static CaldaToIncludeHomeNotificationHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToIncludeHomeNotificationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the cast relies on this layout id mapping to
    // this binding class.
    return (CaldaToIncludeHomeNotificationHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_include_home_notification_header, null, false, component);
  }

  @NonNull
  public static CaldaToIncludeHomeNotificationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToIncludeHomeNotificationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root as well as returned through
    // the binding.
    return (CaldaToIncludeHomeNotificationHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_include_home_notification_header, root, attachToRoot, component);
  }

  /**
   * The view passed in must be this layout's root.
   */
  public static CaldaToIncludeHomeNotificationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToIncludeHomeNotificationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToIncludeHomeNotificationHeaderBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_include_home_notification_header);
  }
}
