/*
 * Typed binding for the coin_plus_fragment_forced_stop layout that exposes its five text views as
 * final fields and holds two bindable variables, a font id and a ShowDialogViewModel. The
 * constructor only stores the views a subclass hands in. The abstract setters leave storing, dirty
 * marking and rebinding to that subclass, and the getters read the public fields. The static
 * inflate and bind overloads fill in the default DataBindingComponent when none is given and
 * resolve through this layout id.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ShowDialogViewModel;
import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentForcedStopBinding extends ViewDataBinding {

  /**
   * Views are resolved from the layout by the subclass constructor and passed in, and the fields
   * are final, so they never change after construction.
   */
  @NonNull
  public final jp.caldato.sdk.android.ui.view.widget.LinkTextView forcedStopCloseView;

  @NonNull
  public final TextView forcedStopMessage;

  @NonNull
  public final TextView forcedStopNoticeIc;

  @NonNull
  public final TextView forcedStopSubject;

  @NonNull
  public final TextView forcedStopTitle;

  /**
   * Nullable; the subclass unboxes a null font id to 0 when it loads the typeface.
   */
  @Bindable
  public Integer mFontId;
  @Bindable
  public ShowDialogViewModel mViewModel;

  public CaldaToFragmentForcedStopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, jp.caldato.sdk.android.ui.view.widget.LinkTextView forcedStopCloseView,
      TextView forcedStopMessage, TextView forcedStopNoticeIc, TextView forcedStopSubject,
      TextView forcedStopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forcedStopCloseView = forcedStopCloseView;
    this.forcedStopMessage = forcedStopMessage;
    this.forcedStopNoticeIc = forcedStopNoticeIc;
    this.forcedStopSubject = forcedStopSubject;
    this.forcedStopTitle = forcedStopTitle;
  }

  public abstract void setFontId(@Nullable Integer fontId);

  @Nullable
  public Integer getFontId() {
    return mFontId;
  }

  public abstract void setViewModel(@Nullable ShowDialogViewModel viewModel);

  @Nullable
  public ShowDialogViewModel getViewModel() {
    return mViewModel;
  }

  public static CaldaToFragmentForcedStopBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the deprecated overloads below do the inflation
    // through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToFragmentForcedStopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentForcedStopBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CaldaToFragmentForcedStopBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_forced_stop, root, attachToRoot, component);
  }

  @Deprecated
  public static CaldaToFragmentForcedStopBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<CaldaToFragmentForcedStopBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_forced_stop, null, false, component);
  }

  public static CaldaToFragmentForcedStopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentForcedStopBinding bind(View view, Object component) {
    // Narrows the binding found for this view and layout id to this type.
    return (CaldaToFragmentForcedStopBinding)bind(component, view, R.layout.coin_plus_fragment_forced_stop);
  }
}
