/*
 * Declares the typed binding for the promote-registration layout: it exposes two LinkTextViews and
 * a PrimaryColorButton, holds the bindable SwitchViewModel, and offers static factories. The
 * inflate overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one. Those overloads inflate R.layout.coin_plus_fragment_home_promote_registration
 * through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 * Subclasses supply setViewModel, which has to store the model in mViewModel so that getViewModel
 * and the click handling can read it.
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

import app.viewmodel.SwitchViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

public abstract class CaldaToFragmentHomePromoteRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final LinkTextView homePromoteRegistrationCloseButton;

  @NonNull
  public final LinkTextView homePromoteRegistrationCloseView;

  @NonNull
  public final PrimaryColorButton registerBankAndIdentificationButton;

  /**
   * Only the subclass's setViewModel writes this field, and it is null until a model is set. The
   * implementation's click handler reads it at click time.
   */
  @Bindable
  public SwitchViewModel mViewModel;

  public CaldaToFragmentHomePromoteRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinkTextView homePromoteRegistrationCloseButton,
      LinkTextView homePromoteRegistrationCloseView,
      PrimaryColorButton registerBankAndIdentificationButton) {
    // The constructor stores the three views in its parameter order. The implementation maps them
    // from binding slots 3, 1 and 2, in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.homePromoteRegistrationCloseButton = homePromoteRegistrationCloseButton;
    this.homePromoteRegistrationCloseView = homePromoteRegistrationCloseView;
    this.registerBankAndIdentificationButton = registerBankAndIdentificationButton;
  }

  public abstract void setViewModel(@Nullable SwitchViewModel viewModel);

  /**
   * Returns the stored model as is, including null when none has been set.
   */
  @Nullable
  public SwitchViewModel getViewModel() {
    return mViewModel;
  }

  public static CaldaToFragmentHomePromoteRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToFragmentHomePromoteRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentHomePromoteRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentHomePromoteRegistrationBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_home_promote_registration, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentHomePromoteRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<CaldaToFragmentHomePromoteRegistrationBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_home_promote_registration, null, false, component);
  }

  public static CaldaToFragmentHomePromoteRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentHomePromoteRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the base bind is given this
    // layout id.
    return (CaldaToFragmentHomePromoteRegistrationBinding)bind(component, view, R.layout.coin_plus_fragment_home_promote_registration);
  }
}
