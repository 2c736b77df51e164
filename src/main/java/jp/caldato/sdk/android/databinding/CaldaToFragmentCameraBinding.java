/*
 * Declares the typed handle for the camera layout: seven public view references set once by the
 * constructor, the bound IdCardViewModel, and static factories that inflate or bind that layout.
 * The factories without a component argument forward to the deprecated overloads with
 * DataBindingUtil's default component. Those overloads hand the layout id to ViewDataBinding,
 * which returns the binding for it. setViewModel is abstract so the concrete binding can mark the
 * model dirty and schedule a rebind.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.IdCardViewModel;
import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentCameraBinding extends androidx.databinding.ViewDataBinding {
    public final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton cameraCaptureButton;
    public final ImageButton cameraSwitchButton;
    public final LinearLayout cameraUiContainer;
    public final LinearLayout captureArea;
    public final AppCompatTextView idCardGuideTextView;
    public final jp.caldato.sdk.android.ui.view.widget.CornerClipFrameLayout scope;
    public final androidx.camera.view.PreviewView viewFinder;
    /**
     * Set through setViewModel in the subclass; getViewModel returns it as stored, possibly null.
     */
    @Bindable
    public IdCardViewModel mViewModel;

    public CaldaToFragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton cameraCaptureButton
        , ImageButton cameraSwitchButton
        , LinearLayout cameraUiContainer
        , LinearLayout captureArea
        , AppCompatTextView idCardGuideTextView
        , jp.caldato.sdk.android.ui.view.widget.CornerClipFrameLayout scope
        , androidx.camera.view.PreviewView viewFinder
    ) {
        // _localFieldCount tells the base class how many observer slots to reserve for LiveData
        // registrations; the concrete binding passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraCaptureButton = cameraCaptureButton;
        this.cameraSwitchButton = cameraSwitchButton;
        this.cameraUiContainer = cameraUiContainer;
        this.captureArea = captureArea;
        this.idCardGuideTextView = idCardGuideTextView;
        this.scope = scope;
        this.viewFinder = viewFinder;
    }

    public abstract void setViewModel(IdCardViewModel ViewModel);

    public IdCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot is passed through, so with a non-null root and true the inflated tree is added
     * to root.
     */
    public static CaldaToFragmentCameraBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentCameraBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaldaToFragmentCameraBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentCameraBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_camera, root, attachToRoot, component);
    }
    @Deprecated
    public static CaldaToFragmentCameraBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<CaldaToFragmentCameraBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_camera, null, false, component);
    }
    @Deprecated
    public static CaldaToFragmentCameraBinding bind(android.view.View view, Object component) {
        // Binds an already inflated view tree of the camera layout instead of inflating a new one.
        return (CaldaToFragmentCameraBinding)bind(component, view, R.layout.coin_plus_fragment_camera);
    }
}
