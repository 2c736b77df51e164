/*
 * Declares the before-login screen's binding type. It holds two link text views, closeButton and
 * createAccountButton, an image and a primary-colour login button, plus a bindable integer font
 * id. Callers reach the views through the public final fields. The static inflate and bind methods
 * build or attach a binding for coin_plus_fragment_before_login, and the non-deprecated ones
 * supply DataBindingUtil's default component.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

public abstract class CaldaToFragmentBeforeLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinkTextView closeButton;

  @NonNull
  public final LinkTextView createAccountButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PrimaryColorButton loginButton;

  @Bindable
  public Integer mFontId;

  public CaldaToFragmentBeforeLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinkTextView closeButton, LinkTextView createAccountButton,
      ImageView image, PrimaryColorButton loginButton) {
    // The views arrive already resolved from the layout and are stored once; the final fields
    // cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.createAccountButton = createAccountButton;
    this.image = image;
    this.loginButton = loginButton;
  }

  /**
   * Implemented by the concrete binding class, which receives the new font id or null.
   */
  public abstract void setFontId(@Nullable Integer fontId);

  @Nullable
  public Integer getFontId() {
    return mFontId;
  }

  @NonNull
  public static CaldaToFragmentBeforeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentBeforeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentBeforeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentBeforeLoginBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_before_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentBeforeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<CaldaToFragmentBeforeLoginBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_before_login, null, false, component);
  }

  public static CaldaToFragmentBeforeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentBeforeLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class created for view, which is then cast to this type.
    return (CaldaToFragmentBeforeLoginBinding)bind(component, view, R.layout.coin_plus_fragment_before_login);
  }
}
