/*
 * Declares the binding type for a layout whose only exposed view is a FragmentContainerView, with
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * same layout resource. When no component is given, DataBindingUtil's default component is used.
 * The concrete bookkeeping lives in the Impl subclass.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class CaldaToFragmentTermsOfServiceReAgreementBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView termsOfServiceReAgreementChildFragment;

  /**
   * Receives the container view already found in the inflated layout; _localFieldCount is the
   * number of observed slots the subclass needs.
   */
  public CaldaToFragmentTermsOfServiceReAgreementBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FragmentContainerView termsOfServiceReAgreementChildFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsOfServiceReAgreementChildFragment = termsOfServiceReAgreementChildFragment;
  }

  @NonNull
  public static CaldaToFragmentTermsOfServiceReAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentTermsOfServiceReAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentTermsOfServiceReAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the cast relies on this
    // layout resolving to this binding type.
    return (CaldaToFragmentTermsOfServiceReAgreementBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_terms_of_service_re_agreement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentTermsOfServiceReAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CaldaToFragmentTermsOfServiceReAgreementBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_terms_of_service_re_agreement, null, false, component);
  }

  public static CaldaToFragmentTermsOfServiceReAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentTermsOfServiceReAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree inflated from the same layout; the layout id decides which binding class
    // is created.
    return (CaldaToFragmentTermsOfServiceReAgreementBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_terms_of_service_re_agreement);
  }
}
