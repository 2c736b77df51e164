/*
 * Binds a QrCodeViewModel's LiveData fields to a remittance QR code screen: the QR bitmap, a
 * service id label, a nickname label, and the visibility of a content frame and a not-available
 * sign. When a LiveData changes, onFieldChange sets that field's bit in mDirtyFlags. setViewModel
 * sets the view-model bit and invalidateAll sets only the initial-bind bit, and each then asks for
 * a rebind. executeBindings takes and clears the flags under the lock, then re-reads and
 * re-registers only the LiveData whose bits are set before pushing their values to the views. A
 * click on the QR image posts true to the view model's refreshingLiveData.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallbackHandler;

import jp.caldato.sdk.android.R;

import app.viewmodel.QrCodeViewModel;

public class CaldaToFragmentRemittanceQrCodeGeneratorBindingImpl extends CaldaToFragmentRemittanceQrCodeGeneratorBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound values are given slots 6 and 7 of the bindings array, which
        // the private constructor passes to the superclass as the scroll view and logo view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.serviceLogoView, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Click listener for the QR image. It is created once in the constructor and attached in
     * executeBindings only on a pass that carries the initial-bind bit 0x40.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public CaldaToFragmentRemittanceQrCodeGeneratorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, matching the slots 0 to 7 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentRemittanceQrCodeGeneratorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of watched local fields: the LiveData slots 0 to 4 that onFieldChange
        // dispatches and executeBindings registers.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been taken from the array, so it no
        // longer holds the tag it had in the inflated layout.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.qrCodeImageView.setTag(null);
        this.remittanceQrCodeNickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new ItemClickListener(1, 7, this);
        // Called last so the first executeBindings sees bit 0x40. That bit attaches the click
        // listener, and because it lies inside every section mask, all five LiveData fields are
        // read and registered on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones starting value. 0x40 alone
                // still passes every mask in executeBindings, for example 0x40 & 0x61 = 0x40, so a
                // full rebind follows.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false.
        if (27 == variableId) {
            setViewModel((QrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable QrCodeViewModel ViewModel) {
        // The field is written before the flag is raised, so the rebind the flag triggers reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every section mask, so a new model makes executeBindings re-read all
            // five LiveData fields and replace the registrations held for the old model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration (0
        // qrCodeImage, 1 serviceId, 2 contentVisibility, 3 notAvailableSignVisibility, 4
        // nickname). Each handler sets bit 1 << id, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQrCodeImage((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelServiceId((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelContentVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelNotAvailableSignVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQrCodeImage(androidx.lifecycle.LiveData viewModelQrCodeImage, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true. Any other id returns false
        // without touching the flags, and the other four handlers follow the same rule with their
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceId(androidx.lifecycle.LiveData viewModelServiceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.lifecycle.LiveData viewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotAvailableSignVisibility(androidx.lifecycle.LiveData viewModelNotAvailableSignVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.lifecycle.LiveData viewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QrCodeViewModel viewModel = mViewModel;
        android.graphics.Bitmap viewModelQrCodeImageValue = null;
        java.lang.String viewModelServiceIdValue = null;
        java.lang.String viewModelNicknameValue = null;
        java.lang.Integer viewModelContentVisibilityValue = null;
        int safeUnboxViewModelContentVisibility = 0;
        java.lang.Integer viewModelNotAvailableSignVisibilityValue = null;
        int safeUnboxViewModelNotAvailableSignVisibility = 0;
        androidx.lifecycle.LiveData viewModelContentVisibility = null;
        androidx.lifecycle.LiveData viewModelNickname = null;
        androidx.lifecycle.LiveData viewModelQrCodeImage = null;
        androidx.lifecycle.LiveData viewModelServiceId = null;
        int viewModelNotAvailableSignVisibilityViewInvisibleViewVISIBLE = 0;
        androidx.lifecycle.LiveData viewModelNotAvailableSignVisibility = null;

        // 0x7f covers bits 0 to 6. Every later mask lies within it, so when this test fails no
        // value is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each section mask is its own field bit plus 0x20 and 0x40, for example 0x61 = 0x40 |
            // 0x20 | 0x1. A section therefore runs when its LiveData changes, when the model is
            // replaced, or when everything is invalidated.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.qrCodeImage
                        viewModelQrCodeImage = viewModel.qrCodeImage;
                    }
                    // Registration happens even when the LiveData is null, so slot 0 always
                    // follows what the current model holds; with no model, the bitmap value stays
                    // null.
                    updateLiveDataRegistration(0, viewModelQrCodeImage);


                    if (viewModelQrCodeImage != null) {
                        // read the value of viewModel.qrCodeImage
                        viewModelQrCodeImageValue = (android.graphics.Bitmap) viewModelQrCodeImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.serviceId
                        viewModelServiceId = viewModel.serviceId;
                    }
                    updateLiveDataRegistration(1, viewModelServiceId);


                    if (viewModelServiceId != null) {
                        // read the value of viewModel.serviceId
                        viewModelServiceIdValue = (java.lang.String) viewModelServiceId.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = viewModel.contentVisibility;
                    }
                    updateLiveDataRegistration(2, viewModelContentVisibility);


                    if (viewModelContentVisibility != null) {
                        // read the value of viewModel.contentVisibility
                        viewModelContentVisibilityValue = (java.lang.Integer) viewModelContentVisibility.getValue();
                    }


                    // safeUnbox turns a null Integer into 0. An unset visibility therefore becomes
                    // 0, which is View.VISIBLE, and the frame is shown.
                    safeUnboxViewModelContentVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.notAvailableSignVisibility
                        viewModelNotAvailableSignVisibility = viewModel.notAvailableSignVisibility;
                    }
                    updateLiveDataRegistration(3, viewModelNotAvailableSignVisibility);


                    if (viewModelNotAvailableSignVisibility != null) {
                        // read the value of viewModel.notAvailableSignVisibility
                        viewModelNotAvailableSignVisibilityValue = (java.lang.Integer) viewModelNotAvailableSignVisibility.getValue();
                    }


                    // A null value here also becomes 0, so notAvailableSignShown is true and the
                    // QR image is set to INVISIBLE.
                    safeUnboxViewModelNotAvailableSignVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotAvailableSignVisibilityValue);
                    // the sign is shown when its visibility equals View.VISIBLE (0)
                    boolean notAvailableSignShown = safeUnboxViewModelNotAvailableSignVisibility == 0;
                if((dirtyFlags & 0x68L) != 0) {
                    if(notAvailableSignShown) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // hide the QR code while the not-available sign is shown
                    viewModelNotAvailableSignVisibilityViewInvisibleViewVISIBLE = ((notAvailableSignShown)? (android.view.View.INVISIBLE):(android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateLiveDataRegistration(4, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read the value of viewModel.nickname
                        viewModelNicknameValue = (java.lang.String) viewModelNickname.getValue();
                    }
            }
        }
        // View updates come after all reads and reuse the same masks. For example, a nickname-only
        // change (0x10) updates remittanceQrCodeNickname and nothing else.
        if ((dirtyFlags & 0x64L) != 0) {

            // The LiveData value is used directly as a View visibility constant.
            this.mboundView2.setVisibility(safeUnboxViewModelContentVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setVisibility(safeUnboxViewModelNotAvailableSignVisibility);
            // Both views follow bit 3 and move in opposite directions. A value of 0 shows the sign
            // label and hides the image as INVISIBLE, while GONE (8) removes the label and makes
            // the image VISIBLE.
            this.qrCodeImageView.setVisibility(viewModelNotAvailableSignVisibilityViewInvisibleViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelServiceIdValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener is attached only when 0x40 is set. A new view model alone does not
            // re-attach it, which works because the listener reads mViewModel at click time.
            this.qrCodeImageView.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null bitmap, from a missing model or an unset LiveData, reaches loadImage as is.
            jp.caldato.sdk.android.ui.view.widget.ImageViewBindingAdapter.loadImage(this.qrCodeImageView, viewModelQrCodeImageValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remittanceQrCodeNickname, viewModelNicknameValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        QrCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, the click does nothing.
        if (viewModelJavaLangObjectNull) {



            // postValue is used instead of setValue, so this works from any thread, and observers
            // receive the value later on the main thread.
            viewModel.refreshingLiveData.postValue(java.lang.Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.qrCodeImage
        flag 1 (0x2L): viewModel.serviceId
        flag 2 (0x4L): viewModel.contentVisibility
        flag 3 (0x8L): viewModel.notAvailableSignVisibility
        flag 4 (0x10L): viewModel.nickname
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): not-available sign hidden, QR code View.VISIBLE
        flag 8 (0x100L): not-available sign shown, QR code View.INVISIBLE
    flag mapping end*/
}
