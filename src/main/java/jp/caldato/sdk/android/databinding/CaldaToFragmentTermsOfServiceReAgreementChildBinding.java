/*
 * Declares the binding type for a terms re-agreement screen: eight public view references (title,
 * message, scroll view with its text, web view, close link and bottom area) plus two bindable
 * inputs, a font id and a TermsReAgreementViewModel. Callers inflate or bind through the static
 * factories, then supply the inputs through the setters. The abstract setters are implemented by
 * the Impl subclass, which stores the value, marks it dirty and schedules a rebind. The getters
 * return the stored fields, which stay null until set.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.ScrollViewWithListener;

import app.viewmodel.TermsReAgreementViewModel;

public abstract class CaldaToFragmentTermsOfServiceReAgreementChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout termsOfServiceReAgreementBottomView;

  @NonNull
  public final LinkTextView termsOfServiceReAgreementChildCloseView;

  @NonNull
  public final TextView termsOfServiceReAgreementMessage;

  @NonNull
  public final FrameLayout termsOfServiceReAgreementMessageContainer;

  @NonNull
  public final ScrollViewWithListener termsOfServiceReAgreementScrollView;

  @NonNull
  public final TextView termsOfServiceReAgreementTextView;

  @NonNull
  public final TextView termsOfServiceReAgreementTitle;

  @NonNull
  public final WebView termsOfServiceReAgreementWebView;

  /**
   * Boxed so it can be null; the subclass unboxes null to 0 before asking FontLoader for a
   * typeface.
   */
  @Bindable
  public Integer mFontId;

  /**
   * Read by the subclass on each rebind; replacing it moves LiveData observation to the new view
   * model's fields.
   */
  @Bindable
  public TermsReAgreementViewModel mViewModel;

  /**
   * The view arguments arrive in the order the subclass takes them from its bindings array, and
   * each is stored once in a final field.
   */
  public CaldaToFragmentTermsOfServiceReAgreementChildBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout termsOfServiceReAgreementBottomView,
      LinkTextView termsOfServiceReAgreementChildCloseView, TextView termsOfServiceReAgreementMessage,
      FrameLayout termsOfServiceReAgreementMessageContainer,
      ScrollViewWithListener termsOfServiceReAgreementScrollView, TextView termsOfServiceReAgreementTextView,
      TextView termsOfServiceReAgreementTitle, WebView termsOfServiceReAgreementWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsOfServiceReAgreementBottomView = termsOfServiceReAgreementBottomView;
    this.termsOfServiceReAgreementChildCloseView = termsOfServiceReAgreementChildCloseView;
    this.termsOfServiceReAgreementMessage = termsOfServiceReAgreementMessage;
    this.termsOfServiceReAgreementMessageContainer = termsOfServiceReAgreementMessageContainer;
    this.termsOfServiceReAgreementScrollView = termsOfServiceReAgreementScrollView;
    this.termsOfServiceReAgreementTextView = termsOfServiceReAgreementTextView;
    this.termsOfServiceReAgreementTitle = termsOfServiceReAgreementTitle;
    this.termsOfServiceReAgreementWebView = termsOfServiceReAgreementWebView;
  }

  /**
   * In the Impl class this stores the id and sets dirty bit 0x10, which on the next pass only
   * re-resolves the close link's typeface.
   */
  public abstract void setFontId(@Nullable Integer fontId);

  @Nullable
  public Integer getFontId() {
    return mFontId;
  }

  /**
   * In the Impl class this sets bit 0x20, which on the next pass re-reads all four LiveData fields
   * and repoints the agree click listener.
   */
  public abstract void setViewModel(@Nullable TermsReAgreementViewModel viewModel);

  @Nullable
  public TermsReAgreementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaldaToFragmentTermsOfServiceReAgreementChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentTermsOfServiceReAgreementChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentTermsOfServiceReAgreementChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the child layout; the returned object is the concrete subclass chosen for that
    // layout.
    return (CaldaToFragmentTermsOfServiceReAgreementChildBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_terms_of_service_re_agreement_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentTermsOfServiceReAgreementChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root view is returned detached.
    return (CaldaToFragmentTermsOfServiceReAgreementChildBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_terms_of_service_re_agreement_child, null, false, component);
  }

  public static CaldaToFragmentTermsOfServiceReAgreementChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentTermsOfServiceReAgreementChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from the same child layout.
    return (CaldaToFragmentTermsOfServiceReAgreementChildBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_terms_of_service_re_agreement_child);
  }
}
