/*
 * Binds the camera-picture layout: the picture goes into the scope ImageView, a reusable listener
 * tied to the view model goes to nextButton, and a fixed callback goes to retakeButton. setPicture
 * and setViewModel each set one dirty bit and schedule a rebind, and executeBindings applies only
 * the writes whose mask shares a set bit. A click on nextButton runs OnClickListenerImpl, which
 * disables the button, posts a delayed ViewUpdateTask and sets nextEvent. The retake callback is
 * built with this binding as its ClickCallbackHandler, and _internalCallbackOnClick sets
 * myNumberSource when a view model is present.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import callback.ClickCallbackHandler;

import app.handler4.ViewUpdateTask;

import app.viewmodel.IdCardPictureViewModel;

import app.event.ValueBox;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentCameraPictureBindingImpl extends CaldaToFragmentCameraPictureBinding implements ClickCallbackHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom button container has an id without expressions; it takes slot 4, and
        // slots 0 to 3 hold the tagged root, scope, retakeButton and nextButton.
        sViewsWithIds.put(R.id.bottom_button_container, 4);
    }
    /**
     * Created once in the constructor with this binding as its handler, so the retake listener
     * never changes and is attached only on an invalidate-all pass.
     */
    private final android.view.View.OnClickListener mCallback63;
    /**
     * Cached so each new view model reuses one listener instance instead of allocating a listener
     * per rebind.
     */
    private OnClickListenerImpl mViewModelOnClickNextAndroidViewViewOnClickListener;

    public CaldaToFragmentCameraPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentCameraPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (jp.caldato.sdk.android.ui.view.widget.RipplePrimaryColorButton) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.cameraUiContainer.setTag(null);
        this.nextButton.setTag(null);
        this.retakeButton.setTag(null);
        this.scope.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new ItemClickListener(1, 7, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it is in masks 0x6, 0x4 and 0x5, so all three
                // view writes run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18 is picture's generated id and 27 is viewModel's; any other id returns false.
        if (18 == variableId) {
            setPicture((android.graphics.drawable.Drawable) variable);
        }
        else if (27 == variableId) {
            setViewModel((IdCardPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicture(android.graphics.drawable.Drawable Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x5, so a new picture rewrites just the scope image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(IdCardPictureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so a new view model replaces just nextButton's
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable picture = mPicture;
        IdCardPictureViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickNextAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null model the local stays null, and nextButton's listener is cleared rather
            // than left pointing at an old model.
            if (viewModel != null) {
                // read viewModel::onClickNext
                viewModelOnClickNextAndroidViewViewOnClickListener = (((mViewModelOnClickNextAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickNextAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.nextButton.setOnClickListener(viewModelOnClickNextAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the invalidate-all bit triggers this, since mCallback63 is fixed for the
            // binding's life.
            this.retakeButton.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null picture passes null and clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scope, picture);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private IdCardPictureViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this listener only after setValue received a non-null
            // model, so value is set when a click arrives.
            IdCardPictureViewModel value = this.value;
            // disable the clicked view and post a task that runs one second later
            arg0.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(new ViewUpdateTask(3, arg0), 1000L);
            // Each click posts a new ValueBox wrapping TRUE to nextEvent.
            value.nextEvent.setValue(new ValueBox(Boolean.TRUE));
        }
        public OnClickListenerImpl setValue(IdCardPictureViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener
            // and clear the listener.
            return value == null ? null : this;
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        IdCardPictureViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Without a view model the click does nothing.
            viewModel.myNumberSource.setValue(new ValueBox(Boolean.TRUE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picture
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
