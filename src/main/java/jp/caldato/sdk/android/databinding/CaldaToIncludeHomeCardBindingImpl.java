/*
 * Keeps a payment home card's views in step with a PaymentViewModel: balance text, QR and barcode
 * images, remaining-time text, a refresh control, and several visibility values. A call to
 * setViewModel, or a change in any of eight observed LiveData values, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits, re-reads only the
 * LiveData whose bits are set, re-registers observers for them, and writes the results to the
 * views. Bits 0x1 to 0x80 stand for LiveData slots 0 to 7 in onFieldChange order, 0x100 for a
 * replaced view model and 0x200 for a full rebind. Taps on the refresh control are handled by
 * _internalCallbackOnClick.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Transformations;

import callback.ClickCallbackHandler;

import app.velvaza.ui.ItemClickListener;

import app.viewmodel.PaymentViewModel;
import jp.caldato.sdk.android.R;

public class CaldaToIncludeHomeCardBindingImpl extends CaldaToIncludeHomeCardBinding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x200. Every read and write of this field below happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Click listener for the refresh control. It is created once in the constructor and attached
     * in executeBindings only when the full-rebind bit 0x200 is set, which happens on the first
     * bind and after each invalidateAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings fills an array of 11 slots, indices 0 to 10, from the inflated root; the private
     * constructor below unpacks it by index.
     */
    public CaldaToIncludeHomeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CaldaToIncludeHomeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the local field count, matching the eight LiveData slots 0 to 7 used with
        // updateLiveDataRegistration. The five typed views handed over here are the ones the base
        // class exposes as fields.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Each bound view's tag is cleared here, and setRootTag then associates the root view with
        // this binding.
        this.homeCardBarcodeImageView.setTag(null);
        this.homeCardBaseView.setTag(null);
        this.homeCardQrcodeImageView.setTag(null);
        this.homeCardViewRefreshButton.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.paymentCardCodeExpirationView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new ItemClickListener(1, 7, this);
        // Replaces the all-ones start value with 0x200 and schedules the first executeBindings,
        // which then reads every value and attaches the listener.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than OR-ing it in. Every read mask in executeBindings includes 0x200,
     * so the next pass refreshes all views anyway and any narrower pending bits are already
     * covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, whether from a LiveData change, a new view model or
     * invalidateAll, until executeBindings zeroes the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 27 is routed to setViewModel. A non-null object of another type makes the
     * cast throw ClassCastException, null passes through and clears the model, and any other id
     * returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x100 so every block in executeBindings re-reads from the
     * new model and moves its observers. With null, all eight slots unregister, and the views get
     * null text and images, visibility 0 and a disabled refresh control; mboundView5 turns
     * INVISIBLE because the remaining time is null.
     */
    @Override
    public void setViewModel(@Nullable PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Maps a LiveData slot n to dirty bit 1 << n, so slot 2 (remaining time) sets 0x4 and slot 7
     * sets 0x80. Returning true makes the base class request a rebind, and unknown slots return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValueBalance((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelQrCodeImage((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRemainingTime((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelBarcodeImage((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelRefreshButtonVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsRefreshButtonEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelContentVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelNotAvailableSignVisibility((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report fieldId 0, and only that id sets the bit. The seven methods that
     * follow repeat this pattern for bits 0x2 through 0x80.
     */
    private boolean onChangeViewModelValueBalance(androidx.lifecycle.LiveData ViewModelValueBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCodeImage(androidx.lifecycle.LiveData ViewModelQrCodeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainingTime(androidx.lifecycle.LiveData ViewModelRemainingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarcodeImage(androidx.lifecycle.LiveData ViewModelBarcodeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshButtonVisibility(androidx.lifecycle.LiveData ViewModelRefreshButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshButtonEnabled(androidx.lifecycle.LiveData ViewModelIsRefreshButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.lifecycle.LiveData ViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotAvailableSignVisibility(androidx.lifecycle.LiveData ViewModelNotAvailableSignVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that lands while views are being
     * written sets fresh bits for another pass instead of being lost. The pass works on the local
     * copy, which may also gain branch bits from 0x400 to 0x8000 that are never written back to
     * the field.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a missing model or value: null for strings, bitmaps and LiveData, 0 for
        // ints and false for booleans.
        int ViewModelIsRefreshButtonEnabledEnabledColorIntViewModel = 0;
        java.lang.String ViewModelRemainingTimeValue = null;
        boolean ViewModelRemainingTimeValueIsNull = false;
        boolean ViewModelIsRefreshButtonEnabledValue = false;
        android.graphics.Bitmap ViewModelQrCodeImageValue = null;
        android.graphics.Bitmap ViewModelBarcodeImageValue = null;
        int ViewModelRefreshButtonVisibilityValue = 0;
        java.lang.Integer ViewModelContentVisibilityValueInteger = null;
        int ViewModelContentVisibilityValue = 0;
        int ViewModelNotAvailableSignVisibilityVisibilityView10 = 0;
        int ViewModelIsRefreshButtonEnabledEnabledJavaLangBooleanFalseColorViewModel = 0;
        java.lang.String ViewModelValueBalanceValue = null;
        PaymentViewModel viewModel = mViewModel;
        int ViewModelContentVisibilityVisibilityMboundView5AndroidViewViewINVISIBLE = 0;
        androidx.lifecycle.LiveData ViewModelValueBalance = null;
        androidx.lifecycle.LiveData ViewModelQrCodeImage = null;
        androidx.lifecycle.LiveData ViewModelRemainingTime = null;
        androidx.lifecycle.LiveData ViewModelBarcodeImage = null;
        androidx.lifecycle.LiveData ViewModelRefreshButtonVisibility = null;
        androidx.lifecycle.LiveData ViewModelIsRefreshButtonEnabled = null;
        androidx.lifecycle.LiveData ViewModelContentVisibility = null;
        androidx.lifecycle.LiveData ViewModelNotAvailableSignVisibility = null;

        // 0x3ff covers the eight LiveData bits plus 0x100 and 0x200. Each block below pairs its
        // own LiveData bits with 0x300, so a new model or a full rebind re-reads everything.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        ViewModelValueBalance = viewModel.valueBalance;
                    }
                    // Registration moves the slot 0 observer to the model's current LiveData, or
                    // drops it when that LiveData is null. Later changes come back through
                    // onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, ViewModelValueBalance);
                    ViewModelValueBalanceValue = (java.lang.String) (ViewModelValueBalance != null ? ViewModelValueBalance.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        ViewModelQrCodeImage = viewModel.qrCodeImage;
                    }
                    updateLiveDataRegistration(1, ViewModelQrCodeImage);
                    ViewModelQrCodeImageValue = (android.graphics.Bitmap) (ViewModelQrCodeImage != null ? ViewModelQrCodeImage.getValue() : null);
            }
            // Remaining time is re-read when either it (0x4) or content visibility (0x40) changes,
            // because mboundView5's visibility depends on both.
            if ((dirtyFlags & 0x344L) != 0) {
                    if (viewModel != null) {
                        ViewModelRemainingTime = viewModel.remainingTime;
                    }
                    updateLiveDataRegistration(2, ViewModelRemainingTime);
                    ViewModelRemainingTimeValue = (java.lang.String) (ViewModelRemainingTime != null ? ViewModelRemainingTime.getValue() : null);
                    // Records null or present as local bit 0x8000 or 0x4000. With 0x4000 set, the
                    // block after this section re-reads content visibility even when only the
                    // remaining time changed.
                    ViewModelRemainingTimeValueIsNull = ViewModelRemainingTimeValue == null;
                if((dirtyFlags & 0x344L) != 0) {
                    if(ViewModelRemainingTimeValueIsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        ViewModelBarcodeImage = viewModel.barcodeImage;
                    }
                    updateLiveDataRegistration(3, ViewModelBarcodeImage);
                    ViewModelBarcodeImageValue = (android.graphics.Bitmap) (ViewModelBarcodeImage != null ? ViewModelBarcodeImage.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        ViewModelRefreshButtonVisibility = viewModel.refreshButtonVisibility;
                    }
                    updateLiveDataRegistration(4, ViewModelRefreshButtonVisibility);
                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so an
                    // unset value shows the refresh control.
                    ViewModelRefreshButtonVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) (ViewModelRefreshButtonVisibility != null ? ViewModelRefreshButtonVisibility.getValue() : null));
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        ViewModelIsRefreshButtonEnabled = viewModel.isRefreshButtonEnabled;
                    }
                    updateLiveDataRegistration(5, ViewModelIsRefreshButtonEnabled);
                    // A null Boolean unboxes to false, so an unset value leaves the refresh
                    // control disabled and its two labels in the disabled color.
                    ViewModelIsRefreshButtonEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (ViewModelIsRefreshButtonEnabled != null ? ViewModelIsRefreshButtonEnabled.getValue() : null));
                if((dirtyFlags & 0x320L) != 0) {
                    if(ViewModelIsRefreshButtonEnabledValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // Both labels get coin_plus_nav_icon_text when the control is enabled and
                    // coin_plus_text_disabled otherwise. Each color is resolved against its own
                    // view.
                    ViewModelIsRefreshButtonEnabledEnabledColorIntViewModel = ViewModelIsRefreshButtonEnabledValue ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView9, R.color.coin_plus_nav_icon_text) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView9, R.color.coin_plus_text_disabled);
                    ViewModelIsRefreshButtonEnabledEnabledJavaLangBooleanFalseColorViewModel = ViewModelIsRefreshButtonEnabledValue ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView8, R.color.coin_plus_nav_icon_text) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView8, R.color.coin_plus_text_disabled);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        ViewModelContentVisibility = viewModel.contentVisibility;
                    }
                    updateLiveDataRegistration(6, ViewModelContentVisibility);
                    // The boxed Integer is kept so the 0x4000 block can fall back to it when the
                    // content-visibility LiveData is null.
                    ViewModelContentVisibilityValueInteger = (java.lang.Integer) (ViewModelContentVisibility != null ? ViewModelContentVisibility.getValue() : null);
                    ViewModelContentVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelContentVisibilityValueInteger);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        ViewModelNotAvailableSignVisibility = viewModel.notAvailableSignVisibility;
                    }
                    updateLiveDataRegistration(7, ViewModelNotAvailableSignVisibility);
                    ViewModelNotAvailableSignVisibilityVisibilityView10 = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) (ViewModelNotAvailableSignVisibility != null ? ViewModelNotAvailableSignVisibility.getValue() : null));
            }
        }
        // with a remaining time present, mboundView5 follows the content visibility
        if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    ViewModelContentVisibility = viewModel.contentVisibility;
                }
                updateLiveDataRegistration(6, ViewModelContentVisibility);
                // If the LiveData is null, this falls back to the Integer captured in the 0x340
                // block. That Integer is null unless the block ran, so the result unboxes to 0.
                ViewModelContentVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) (ViewModelContentVisibility != null ? ViewModelContentVisibility.getValue() : ViewModelContentVisibilityValueInteger));
        }

        if ((dirtyFlags & 0x344L) != 0) {
            // Example: a null remaining time with content VISIBLE gives INVISIBLE, and a present
            // remaining time with content GONE gives GONE.
            ViewModelContentVisibilityVisibilityMboundView5AndroidViewViewINVISIBLE = ViewModelRemainingTimeValueIsNull ? android.view.View.INVISIBLE : ViewModelContentVisibilityValue;
        }
        // The barcode image, QR image and expiration row share one visibility value, so hiding the
        // content hides all three.
        if ((dirtyFlags & 0x340L) != 0) {
            this.homeCardBarcodeImageView.setVisibility(ViewModelContentVisibilityValue);
            this.homeCardQrcodeImageView.setVisibility(ViewModelContentVisibilityValue);
            this.paymentCardCodeExpirationView.setVisibility(ViewModelContentVisibilityValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            jp.caldato.sdk.android.ui.view.widget.ImageViewBindingAdapter.loadImage(this.homeCardBarcodeImageView, ViewModelBarcodeImageValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            jp.caldato.sdk.android.ui.view.widget.ImageViewBindingAdapter.loadImage(this.homeCardQrcodeImageView, ViewModelQrCodeImageValue);
        }
        // The listener never changes after construction, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.homeCardViewRefreshButton.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.homeCardViewRefreshButton.setVisibility(ViewModelRefreshButtonVisibilityValue);
        }
        // The enabled state and both label colors come from the same Boolean, so they are written
        // together in one pass.
        if ((dirtyFlags & 0x320L) != 0) {
            this.homeCardViewRefreshButton.setEnabled(ViewModelIsRefreshButtonEnabledValue);
            this.mboundView8.setTextColor(ViewModelIsRefreshButtonEnabledEnabledJavaLangBooleanFalseColorViewModel);
            this.mboundView9.setTextColor(ViewModelIsRefreshButtonEnabledEnabledColorIntViewModel);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelValueBalanceValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.mboundView10.setVisibility(ViewModelNotAvailableSignVisibilityVisibilityView10);
        }
        if ((dirtyFlags & 0x344L) != 0) {
            this.mboundView5.setVisibility(ViewModelContentVisibilityVisibilityMboundView5AndroidViewViewINVISIBLE);
        }
        // Uses 0x304 rather than the 0x344 mask that computed the value, so a change in content
        // visibility alone does not rewrite the remaining-time text.
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ViewModelRemainingTimeValue);
        }
    }

    /**
     * Ignores sourceId and the clicked view. Any click while a view model is set calls
     * BindingCoroutines.launchValidateAndSubmit with that model, and a click before a model is set
     * does nothing. mViewModel is read once into a local, so a concurrent setViewModel cannot
     * change it between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PaymentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            BindingCoroutines.launchValidateAndSubmit(viewModel);
        }
    }
}
