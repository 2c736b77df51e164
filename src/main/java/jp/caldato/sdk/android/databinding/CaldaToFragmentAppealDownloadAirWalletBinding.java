/*
 * Declares the binding for the air-wallet appeal layout: five public view references fixed in the
 * constructor, a bindable LoadingViewModel field, and static factories that inflate or bind
 * R.layout.coin_plus_fragment_appeal_download_air_wallet. The short factory overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component explicitly. Those overloads call inflateInternal or bind with the layout id and cast
 * the result to this type. setViewModel is abstract, so a concrete subclass decides how the view
 * model reaches the views.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.LoadingViewModel;

public abstract class CaldaToFragmentAppealDownloadAirWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinkTextView closeView;

  @NonNull
  public final PrimaryColorButton downloadButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Holds the last view model passed to setViewModel; it may be null, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  public LoadingViewModel mViewModel;

  /**
   * _localFieldCount goes to the superclass as the number of observable fields to track. The views
   * are passed in alphabetical order of their field names, so every caller must use that same
   * order.
   */
  public CaldaToFragmentAppealDownloadAirWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinkTextView closeView, PrimaryColorButton downloadButton,
      ImageView image, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.downloadButton = downloadButton;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaldaToFragmentAppealDownloadAirWalletBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentAppealDownloadAirWalletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentAppealDownloadAirWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentAppealDownloadAirWalletBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (CaldaToFragmentAppealDownloadAirWalletBinding)inflateInternal(inflater, R.layout.coin_plus_fragment_appeal_download_air_wallet, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentAppealDownloadAirWalletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches, so the returned root gets no layout params from
    // a container.
    return (CaldaToFragmentAppealDownloadAirWalletBinding)inflateInternal(inflater, R.layout.coin_plus_fragment_appeal_download_air_wallet, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentAppealDownloadAirWalletBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CaldaToFragmentAppealDownloadAirWalletBinding)bind(bindingComponent, view, R.layout.coin_plus_fragment_appeal_download_air_wallet);
  }
}
