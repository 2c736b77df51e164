/*
 * Declares the binding type for the take-picture layout, which holds the camera preview, the
 * capture and switch buttons, their container and a bindable IdCardViewModel. Instances come from
 * the static inflate and bind methods, which hand this layout to data binding and cast the result;
 * a concrete subclass supplies setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.IdCardViewModel;

public abstract class CaldaToFragmentSettingAccountIconTakePictureBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel and returned unchanged by getViewModel.
     */
    @Bindable
    public IdCardViewModel mViewModel;
    public final PrimaryColorButton cameraCaptureButton;
    public final ImageButton cameraSwitchButton;
    public final LinearLayout cameraUiContainer;
    public final PreviewView viewFinder;

    /**
     * The views arrive already located by the subclass constructor; _localFieldCount is the number
     * of observed fields the subclass registers.
     */
    public CaldaToFragmentSettingAccountIconTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount, PrimaryColorButton cameraCaptureButton, ImageButton cameraSwitchButton, LinearLayout cameraUiContainer, PreviewView viewFinder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraCaptureButton = cameraCaptureButton;
        this.cameraSwitchButton = cameraSwitchButton;
        this.cameraUiContainer = cameraUiContainer;
        this.viewFinder = viewFinder;
    }

    public abstract void setViewModel(IdCardViewModel viewModel);

    public IdCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component and no parent, so the root is not attached anywhere.
     */
    public static CaldaToFragmentSettingAccountIconTakePictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, no parent layout params are applied to the root; the cast holds because this
     * layout maps to this binding type.
     */
    @Deprecated
        public static CaldaToFragmentSettingAccountIconTakePictureBinding inflate(LayoutInflater inflater, Object component) {
        return (CaldaToFragmentSettingAccountIconTakePictureBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_account_icon_take_picture, null, false, component);
    }
    /**
     * With attachToParent true, the root is added to parent during inflation; with false, it only
     * takes the parent's layout params.
     */
    public static CaldaToFragmentSettingAccountIconTakePictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        public static CaldaToFragmentSettingAccountIconTakePictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (CaldaToFragmentSettingAccountIconTakePictureBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_account_icon_take_picture, parent, attachToParent, component);
    }
    /**
     * Wraps a view hierarchy already inflated from this layout instead of inflating a new one.
     */
    public static CaldaToFragmentSettingAccountIconTakePictureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingAccountIconTakePictureBinding bind(View view, Object component) {
        return (CaldaToFragmentSettingAccountIconTakePictureBinding)ViewDataBinding.bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_account_icon_take_picture);
    }
}
