/*
 * Wraps the ID-card-upload layout in a typed object whose five view fields are final and set once
 * in the constructor. Instances come from the inflate overloads or from bind. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which do the work and cast the result to this type.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentIdCardUploadBinding extends ViewDataBinding {

  @NonNull public final TextView checkMark;

  /**
   * Typed as LinearLayout despite its name; the Impl fills it by casting bindings[1] to
   * LinearLayout, so changing one type means changing the other.
   */
  @NonNull public final LinearLayout constraintLayout;

  @NonNull public final TextView idCardCheckingTextView;

  @NonNull public final TextView idCardUploadDescTextView;

  @NonNull public final TextView idCardUploadTextView;

  /**
   * _localFieldCount goes straight to the base class; the Impl passes 0 because this layout
   * observes no fields.
   */
  public CaldaToFragmentIdCardUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView checkMark, LinearLayout constraintLayout,
      TextView idCardCheckingTextView, TextView idCardUploadDescTextView,
      TextView idCardUploadTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMark = checkMark;
    this.constraintLayout = constraintLayout;
    this.idCardCheckingTextView = idCardCheckingTextView;
    this.idCardUploadDescTextView = idCardUploadDescTextView;
    this.idCardUploadTextView = idCardUploadTextView;
  }

  @NonNull
  public static CaldaToFragmentIdCardUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentIdCardUploadBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent and attachToRoot false return the root unattached, and its XML layout params
    // are not resolved against any parent.
    return (CaldaToFragmentIdCardUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_id_card_upload, null, false, component);
  }

  @NonNull
  public static CaldaToFragmentIdCardUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentIdCardUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is also added to root; the binding is returned
    // either way.
    return (CaldaToFragmentIdCardUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_id_card_upload, root, attachToRoot, component);
  }

  public static CaldaToFragmentIdCardUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentIdCardUploadBinding bind(@NonNull View view,
      Object component) {
    // Meant for a view already inflated from this layout; the cast assumes the binding found for
    // it is of this type.
    return (CaldaToFragmentIdCardUploadBinding)bind(component, view, R.layout.coin_plus_fragment_id_card_upload);
  }
}
