/*
 * Typed binding for the coin_plus_fragment_ekyc_identifying layout. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and the returned
 * object carries an EkycIdentifyingViewModel in mViewModel. The setter is abstract, so the
 * concrete subclass stores the model and schedules the rebind, while getViewModel only reads the
 * field.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EkycIdentifyingViewModel;
import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentEkycIdentifyingBinding extends ViewDataBinding {

  /**
   * Public and read directly by subclasses; it stays null until setViewModel runs, and
   * getViewModel returns it as is.
   */
  @Bindable
  public EkycIdentifyingViewModel mViewModel;

  public CaldaToFragmentEkycIdentifyingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EkycIdentifyingViewModel viewModel);

  @Nullable
  public EkycIdentifyingViewModel getViewModel() {
    return mViewModel;
  }

  public static CaldaToFragmentEkycIdentifyingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToFragmentEkycIdentifyingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentEkycIdentifyingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CaldaToFragmentEkycIdentifyingBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_ekyc_identifying, root, attachToRoot, component);
  }

  @Deprecated
  public static CaldaToFragmentEkycIdentifyingBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CaldaToFragmentEkycIdentifyingBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_ekyc_identifying, null, false, component);
  }

  public static CaldaToFragmentEkycIdentifyingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentEkycIdentifyingBinding bind(View view, Object component) {
    // Binds an already inflated view against this layout id and narrows the result to this type.
    return (CaldaToFragmentEkycIdentifyingBinding)bind(component, view, R.layout.coin_plus_fragment_ekyc_identifying);
  }
}
