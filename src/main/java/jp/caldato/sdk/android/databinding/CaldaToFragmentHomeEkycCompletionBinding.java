/*
 * Declares the typed binding for the eKYC completion layout: it exposes the close button and the
 * close link view, holds the bindable view model, and offers static factories. The inflate
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads inflate R.layout.coin_plus_fragment_home_ekyc_completion through
 * ViewDataBinding.inflateInternal, and bind does the same for a view that is already inflated.
 * Subclasses supply setViewModel, which has to store the model in mViewModel for getViewModel to
 * see it.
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

import app.viewmodel.EkycCompletionViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

public abstract class CaldaToFragmentHomeEkycCompletionBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryColorButton homeEkycCompletionCloseButton;

  @NonNull
  public final LinkTextView homeEkycCompletionCloseView;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it stays null until a model is set.
   */
  @Bindable
  public EkycCompletionViewModel mViewModel;

  public CaldaToFragmentHomeEkycCompletionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PrimaryColorButton homeEkycCompletionCloseButton,
      LinkTextView homeEkycCompletionCloseView) {
    // The third argument is the number of observed local fields; the implementation passes 0
    // because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeEkycCompletionCloseButton = homeEkycCompletionCloseButton;
    this.homeEkycCompletionCloseView = homeEkycCompletionCloseView;
  }

  public abstract void setViewModel(@Nullable EkycCompletionViewModel viewModel);

  @Nullable
  public EkycCompletionViewModel getViewModel() {
    return mViewModel;
  }

  public static CaldaToFragmentHomeEkycCompletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent, so the root view gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToFragmentHomeEkycCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentHomeEkycCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentHomeEkycCompletionBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_home_ekyc_completion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentHomeEkycCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentHomeEkycCompletionBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_home_ekyc_completion, null, false, component);
  }

  public static CaldaToFragmentHomeEkycCompletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentHomeEkycCompletionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, because the base bind is given this layout
    // id.
    return (CaldaToFragmentHomeEkycCompletionBinding)bind(component, view, R.layout.coin_plus_fragment_home_ekyc_completion);
  }
}
