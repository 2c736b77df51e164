/*
 * Declares the typed binding for the tutorial activity layout. It exposes the included bottom-bar
 * binding, the close link view, the ViewPager, and a bindable font id that the concrete binding
 * applies to the close view. setFontId is abstract so the implementation can mark the font dirty
 * and schedule a rebind, while getFontId returns the last stored value. The static inflate and
 * bind overloads add DataBindingUtil's default component and forward to the component-taking
 * versions, which pass the fixed tutorial layout resource to the data binding library.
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
import androidx.viewpager.widget.ViewPager;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;

public abstract class CaldaToActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final CaldaToIncludeTutorialBottomBinding tutorialBottom;

  @NonNull
  public final LinkTextView tutorialCloseView;

  @NonNull
  public final ViewPager tutorialPager;

  @Bindable
  public Integer mFontId;

  public CaldaToActivityTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CaldaToIncludeTutorialBottomBinding tutorialBottom,
      LinkTextView tutorialCloseView, ViewPager tutorialPager) {
    // The superclass records the root and one observed field, which the implementation uses for
    // the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialBottom = tutorialBottom;
    this.tutorialCloseView = tutorialCloseView;
    this.tutorialPager = tutorialPager;
  }

  /**
   * Implementations must store the value and flag it for the next rebind.
   */
  public abstract void setFontId(@Nullable Integer fontId);

  @Nullable
  public Integer getFontId() {
    // Returns the stored value unchanged, possibly null; no default is applied here.
    return mFontId;
  }

  @NonNull
  public static CaldaToActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; attachToRoot decides whether the inflated tree joins root or only takes
    // its layout params from it.
    return ViewDataBinding.<CaldaToActivityTutorialBinding>inflateInternal(inflater, R.layout.coin_plus_activity_tutorial, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static CaldaToActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates a detached tree for the caller to attach.
    return ViewDataBinding.<CaldaToActivityTutorialBinding>inflateInternal(inflater, R.layout.coin_plus_activity_tutorial, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static CaldaToActivityTutorialBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id on an already inflated view and casts it to this
    // type.
    return (CaldaToActivityTutorialBinding)bind(bindingComponent, view, R.layout.coin_plus_activity_tutorial);
  }
}
