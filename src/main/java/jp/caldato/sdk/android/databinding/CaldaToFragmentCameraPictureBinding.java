/*
 * Declares the typed handle for the camera-picture layout: five public view references set once by
 * the constructor, two bindable values (a Drawable picture and an IdCardPictureViewModel), and
 * static factories for that layout. Both setters are abstract so the concrete binding can set a
 * dirty bit and schedule a rebind when either changes; the getters just return the stored fields.
 * The factories without a component forward DataBindingUtil's default component to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.IdCardPictureViewModel;
import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentCameraPictureBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout bottomButtonContainer;
    public final RelativeLayout cameraUiContainer;
    public final jp.caldato.sdk.android.ui.view.widget.RipplePrimaryColorButton nextButton;
    public final android.widget.Button retakeButton;
    public final ImageView scope;
    /**
     * The Drawable shown in the scope image; getPicture returns it as stored, null until set.
     */
    @Bindable
    public android.graphics.drawable.Drawable mPicture;
    /**
     * In the concrete binding a non-null model supplies nextButton's click listener, and null
     * leaves nextButton with no listener.
     */
    @Bindable
    public IdCardPictureViewModel mViewModel;

    public CaldaToFragmentCameraPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomButtonContainer
        , RelativeLayout cameraUiContainer
        , jp.caldato.sdk.android.ui.view.widget.RipplePrimaryColorButton nextButton
        , android.widget.Button retakeButton
        , ImageView scope
    ) {
        // The concrete binding passes 0 as the local field count, since neither variable is
        // observed as LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtonContainer = bottomButtonContainer;
        this.cameraUiContainer = cameraUiContainer;
        this.nextButton = nextButton;
        this.retakeButton = retakeButton;
        this.scope = scope;
    }

    public abstract void setPicture(android.graphics.drawable.Drawable Picture);

    public android.graphics.drawable.Drawable getPicture() {
        return mPicture;
    }

    public abstract void setViewModel(IdCardPictureViewModel ViewModel);

    public IdCardPictureViewModel getViewModel() {
        return mViewModel;
    }

    public static CaldaToFragmentCameraPictureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentCameraPictureBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentCameraPictureBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentCameraPictureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_camera_picture, root, attachToRoot, component);
    }
    @Deprecated
    public static CaldaToFragmentCameraPictureBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Null root and false: the caller attaches the returned getRoot() itself.
        return ViewDataBinding.<CaldaToFragmentCameraPictureBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_camera_picture, null, false, component);
    }
    @Deprecated
    public static CaldaToFragmentCameraPictureBinding bind(android.view.View view, Object component) {
        // Binds an existing view tree of the camera-picture layout rather than inflating one.
        return (CaldaToFragmentCameraPictureBinding)bind(component, view, R.layout.coin_plus_fragment_camera_picture);
    }
}
