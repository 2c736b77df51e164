/*
 * Declares the typed binding for the crop-image layout. Final fields hold the background frame,
 * the crop view, and the rotate and save buttons, and the @Bindable mViewModel holds the
 * ImageCropViewModel. Every static inflate and bind overload resolves to the same layout resource,
 * and the overloads without a component pass DataBindingUtil's default one. A concrete subclass
 * must implement setViewModel to store the model and schedule a rebind.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ImageCropViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.library.imagecropper.CropImageView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

public abstract class CaldaToFragmentCropImageBinding extends ViewDataBinding {

    /**
     * Read back through getViewModel and written only by a subclass's setViewModel, so it stays
     * null until a model is set.
     */
    @Bindable
    public ImageCropViewModel mViewModel;

    public final FrameLayout bg;

    public final CropImageView cropImageView;

    public final ImageButton rotateButton;

    public final PrimaryColorButton saveButton;

    /**
     * The four views arrive already resolved, in this parameter order, and stay fixed for the life
     * of the binding; the first three arguments go unchanged to ViewDataBinding.
     */
    public CaldaToFragmentCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bg, CropImageView cropImageView, ImageButton rotateButton, PrimaryColorButton saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.cropImageView = cropImageView;
        this.rotateButton = rotateButton;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(ImageCropViewModel viewModel);

    public ImageCropViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; when false, root only supplies
     * layout parameters.
     */
    public static CaldaToFragmentCropImageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentCropImageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                           boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<CaldaToFragmentCropImageBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_crop_image, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and no attachment, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static CaldaToFragmentCropImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentCropImageBinding inflate(LayoutInflater inflater,
                                                           Object bindingComponent) {
        return ViewDataBinding.<CaldaToFragmentCropImageBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_crop_image, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from the crop-image layout instead of inflating a new one,
     * using the default component.
     */
    public static CaldaToFragmentCropImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentCropImageBinding bind(View view,
                                                        Object bindingComponent) {
        return (CaldaToFragmentCropImageBinding)bind(bindingComponent, view, R.layout.coin_plus_fragment_crop_image);
    }
}
