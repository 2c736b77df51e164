/*
 * Typed binding for the SSE notification banner layout. It exposes the payment icon view and keeps
 * the banner view model as a bindable property, with static factories that inflate the layout
 * resource or attach to an existing view. The concrete subclass implements setViewModel, recording
 * the change and scheduling a rebind, while getViewModel returns the stored field, which stays
 * null until a model is set.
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
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

import app.viewmodel.SseNotificationBannerViewModel;

public abstract class CaldaToBannerSseNotificationBinding extends ViewDataBinding {
  @NonNull
  public final DownloadIconImageView paymentIcon;

  /**
   * The subclass's executeBindings reads this field on each pass; a null model sets all three
   * banner texts to null.
   */
  @Bindable
  public SseNotificationBannerViewModel mViewModel;

  public CaldaToBannerSseNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DownloadIconImageView paymentIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentIcon = paymentIcon;
  }

  public abstract void setViewModel(@Nullable SseNotificationBannerViewModel viewModel);

  @Nullable
  public SseNotificationBannerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the component overload, which inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static CaldaToBannerSseNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToBannerSseNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToBannerSseNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldaToBannerSseNotificationBinding>inflateInternal(inflater, R.layout.coin_plus_banner_sse_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToBannerSseNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToBannerSseNotificationBinding>inflateInternal(inflater, R.layout.coin_plus_banner_sse_notification, null, false, component);
  }

  /**
   * Wraps a banner view that is already inflated, using the default binding component.
   */
  public static CaldaToBannerSseNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToBannerSseNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToBannerSseNotificationBinding)bind(component, view, R.layout.coin_plus_banner_sse_notification);
  }
}
