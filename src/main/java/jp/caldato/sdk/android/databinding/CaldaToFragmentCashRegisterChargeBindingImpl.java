/*
 * Pushes the values of a ChargeCompleteViewModel into the cash-register charge views and routes
 * two of their clicks back to that model. An eleven-bit mask in mDirtyFlags records what changed:
 * each of nine LiveData fields has its own bit set through onFieldChange, setViewModel sets 0x200
 * and invalidateAll sets 0x400. executeBindings takes and clears the mask, rereads only the values
 * whose bits are set, re-registers observers on those LiveData and writes the results to the
 * views. Click listeners attached on a full rebind call _internalCallbackOnClick, which reads
 * mViewModel at click time.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.Transformations;

import callback.ClickCallbackHandler;

import app.event.ValueBox;
import app.viewmodel.ChargeCompleteViewModel;

import jp.caldato.sdk.android.R;

/**
 * Implements ClickCallbackHandler; its _internalCallbackOnClick switches on the source ids 1 and 2
 * that the constructor gives to the two ItemClickListener objects.
 */
public class CaldaToFragmentCashRegisterChargeBindingImpl extends CaldaToFragmentCashRegisterChargeBinding implements ClickCallbackHandler {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id rather than by binding tag get fixed slots 12, 13 and 14 in
        // the bindings array, which the private constructor passes to the parent as
        // cashRegisterChargeContents, supplementText and supplementSubText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cash_register_charge_contents, 12);
        sViewsWithIds.put(R.id.supplement_text, 13);
        sViewsWithIds.put(R.id.supplement_sub_text, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * mboundView0 above and the fields below hold views that receive values or listeners but have
     * no public field; each number suffix is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Both are created once in the constructor; neither holds a view model reference, so replacing
     * the model needs no new listeners.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback34;

    // one bit per observed value; 0x200 marks the view model, 0x400 the initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the root's hierarchy into a 15-slot array, indices 0 to 14, which the private
     * constructor then casts slot by slot.
     */
    public CaldaToFragmentCashRegisterChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentCashRegisterChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 9 local observable fields, matching localFieldId 0 to 8 in onFieldChange and in
        // the registrations made by executeBindings; slots 3, 12, 2, 5, 6, 7, 14 and 13 fill the
        // parent's view fields in its parameter order.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.cashRegisterChargeBarcodeImageView.setTag(null);
        this.cashRegisterChargeQrCodeImageView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.paymentQrBarcodeTextView.setTag(null);
        this.paymentQrExpirationTextView.setTag(null);
        this.paymentQrUpdateButton.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback35 = new ItemClickListener(2, 7, this);
        mCallback34 = new ItemClickListener(1, 7, this);
        // Invalidate, making the layout valid and ready for data binding.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than OR-ing it in, yet loses no work: every mask tested in
     * executeBindings includes 0x400, so all views are rewritten and the listeners attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; the read takes the same monitor as every writer of mDirtyFlags,
     * so it sees their updates.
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
     * Variable id 27 is the only one this binding owns; any other id leaves it untouched and
     * returns false so the caller knows it was not applied. An object of another type for id 27
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((ChargeCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x200, so the rebind reads the new one. Every read mask in
     * executeBindings includes 0x200, so all nine LiveData are re-registered on the new model and
     * its barcode width and height are reread. notifyPropertyChanged(27) informs listeners of this
     * binding.
     */
    @Override
    public void setViewModel(@Nullable ChargeCompleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, 0 to 8, and each handler
        // sets bit 1 << id: slot 4, for example, sets 0x10. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBarcodeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelQrCodeImage((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeViewModelBarcodeImage((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelChargeRemainingTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCashRegisterChargeSupplementVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelIsRefreshButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelContentVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelNotAvailableSignVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only for fieldId 0, the id a LiveData registration reports
     * when its value changes; returning true makes the parent schedule a rebind.
     */
    private boolean onChangeViewModelBarcodeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBarcodeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCodeImage(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelQrCodeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarcodeImage(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelBarcodeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRefreshButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeRemainingTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelChargeRemainingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashRegisterChargeSupplementVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCashRegisterChargeSupplementVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotAvailableSignVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNotAvailableSignVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads every value whose bit is set into locals, then writes
     * those locals to the views under the same masks, so a view is touched only when its input may
     * have changed. A null view model leaves every LiveData local null, which clears its
     * registration and keeps its value at the default null, 0 or false.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.barcodeString
        androidx.lifecycle.LiveData<java.lang.String> viewModelBarcodeString = null;
        // viewModel.qrCodeImage
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelQrCodeImage = null;
        // viewModel.barcodeImage
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelBarcodeImage = null;
        // viewModel.refreshButtonVisibility
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRefreshButtonVisibility = null;
        // viewModel.barcodeImageWidth, viewModel.barcodeImageHeight
        int viewModelBarcodeImageSizeGetWidth = 0;
        int viewModelBarcodeImageSizeGetHeight = 0;
        // viewModel.chargeRemainingTime
        androidx.lifecycle.LiveData<java.lang.String> viewModelChargeRemainingTime = null;
        // viewModel.qrCodeImage
        android.graphics.Bitmap viewModelQrCodeImageGetValue = null;
        // viewModel.cashRegisterChargeSupplementVisibility
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCashRegisterChargeSupplementVisibility = null;
        // viewModel.barcodeString
        java.lang.String viewModelBarcodeStringGetValue = null;
        // viewModel
        ChargeCompleteViewModel viewModel = mViewModel;
        // viewModel.chargeRemainingTime
        java.lang.String viewModelChargeRemainingTimeGetValue = null;
        // viewModel.isRefreshButtonEnabled
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshButtonEnabled = null;
        // viewModel.barcodeImage
        android.graphics.Bitmap viewModelBarcodeImageGetValue = null;
        // viewModel.contentVisibility
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelContentVisibility = null;
        // viewModel.notAvailableSignVisibility
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNotAvailableSignVisibility = null;
        // viewModel.cashRegisterChargeSupplementVisibility.getValue()
        int viewModelCashRegisterChargeSupplementVisibilityGetValue = 0;
        // viewModel.isRefreshButtonEnabled.getValue()
        java.lang.Boolean viewModelIsRefreshButtonEnabledGetValue = null;
        // viewModel.contentVisibility.getValue()
        int viewModelContentVisibilityGetValue = 0;
        // viewModel.refreshButtonVisibility.getValue()
        int viewModelRefreshButtonVisibilityGetValue = 0;
        // viewModel.isRefreshButtonEnabled.getValue() != null ? viewModel.isRefreshButtonEnabled.getValue() : false
        boolean viewModelIsRefreshButtonEnabledGetValueViewModelIsRefreshButtonEnabledGetValue = false;
        // viewModel.notAvailableSignVisibility.getValue()
        int viewModelNotAvailableSignVisibilityGetValue = 0;
        // text colors of mboundView9 and mboundView8, chosen by viewModel.isRefreshButtonEnabled
        int mboundView9TextColor = 0;
        int mboundView8TextColor = 0;

        // 0x7ff covers every bit from 0x1 through 0x400; with none of them set there is nothing to
        // read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the barcode-string bit 0x1 plus 0x200 and 0x400, so a new model or a full
            // rebind also rereads the string; each later mask pairs its field's bit with 0x600 the
            // same way.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barcodeString
                        viewModelBarcodeString = viewModel.barcodeString;
                    }
                    // Renewed whenever the model may have changed, so the observer moves to the
                    // current model's LiveData and its later updates arrive as localFieldId 0.
                    updateLiveDataRegistration(0, viewModelBarcodeString);


                    // getValue can still be null before the LiveData is first set; the text local
                    // then stays null.
                    if (viewModelBarcodeString != null) {
                        // read viewModel.barcodeString.getValue()
                        viewModelBarcodeStringGetValue = viewModelBarcodeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qrCodeImage
                        viewModelQrCodeImage = viewModel.qrCodeImage;
                    }
                    updateLiveDataRegistration(1, viewModelQrCodeImage);


                    if (viewModelQrCodeImage != null) {
                        // read viewModel.qrCodeImage.getValue()
                        viewModelQrCodeImageGetValue = viewModelQrCodeImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barcodeImage
                        viewModelBarcodeImage = viewModel.barcodeImage;
                    }
                    updateLiveDataRegistration(2, viewModelBarcodeImage);


                    if (viewModelBarcodeImage != null) {
                        // read viewModel.barcodeImage.getValue()
                        viewModelBarcodeImageGetValue = viewModelBarcodeImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshButtonVisibility
                        viewModelRefreshButtonVisibility = viewModel.refreshButtonVisibility;
                    }
                    updateLiveDataRegistration(3, viewModelRefreshButtonVisibility);


                    // safeUnbox turns a null Integer into 0, which setVisibility treats as
                    // View.VISIBLE, so a LiveData with no value yet leaves the update button
                    // shown.
                    if (viewModelRefreshButtonVisibility != null) {
                        // read viewModel.refreshButtonVisibility.getValue()
                        viewModelRefreshButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshButtonVisibility.getValue());
                    }
            }
            // Width and height are plain fields with no observer, so they are reread only when the
            // model is set or everything is invalidated; a change to them alone does not reach the
            // views. A null model leaves both at 0.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barcodeImageWidth
                        viewModelBarcodeImageSizeGetWidth = viewModel.barcodeImageWidth;
                        // read viewModel.barcodeImageHeight
                        viewModelBarcodeImageSizeGetHeight = viewModel.barcodeImageHeight;
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chargeRemainingTime
                        viewModelChargeRemainingTime = viewModel.chargeRemainingTime;
                    }
                    updateLiveDataRegistration(4, viewModelChargeRemainingTime);


                    if (viewModelChargeRemainingTime != null) {
                        // read viewModel.chargeRemainingTime.getValue()
                        viewModelChargeRemainingTimeGetValue = viewModelChargeRemainingTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cashRegisterChargeSupplementVisibility
                        viewModelCashRegisterChargeSupplementVisibility = viewModel.cashRegisterChargeSupplementVisibility;
                    }
                    updateLiveDataRegistration(5, viewModelCashRegisterChargeSupplementVisibility);


                    // As with the refresh button, a missing value unboxes to 0 and shows the
                    // supplement block mboundView1.
                    if (viewModelCashRegisterChargeSupplementVisibility != null) {
                        // read viewModel.cashRegisterChargeSupplementVisibility.getValue()
                        viewModelCashRegisterChargeSupplementVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCashRegisterChargeSupplementVisibility.getValue());
                    }
            }
            // A null model or an unset value unboxes to false, which selects the disabled color
            // for both labels and disables the update button.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshButtonEnabled
                        viewModelIsRefreshButtonEnabled = viewModel.isRefreshButtonEnabled;
                    }
                    updateLiveDataRegistration(6, viewModelIsRefreshButtonEnabled);


                    if (viewModelIsRefreshButtonEnabled != null) {
                        // read viewModel.isRefreshButtonEnabled.getValue()
                        viewModelIsRefreshButtonEnabledGetValue = viewModelIsRefreshButtonEnabled.getValue();
                    }


                    // read viewModel.isRefreshButtonEnabled.getValue() != null ? viewModel.isRefreshButtonEnabled.getValue() : false
                    viewModelIsRefreshButtonEnabledGetValueViewModelIsRefreshButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshButtonEnabledGetValue);
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelIsRefreshButtonEnabledGetValueViewModelIsRefreshButtonEnabledGetValue) {
                            dirtyFlags |= 0x5000L;
                    }
                    else {
                            dirtyFlags |= 0x2800L;
                    }
                }


                    // pick the text colors by viewModel.isRefreshButtonEnabled
                    mboundView9TextColor = ((viewModelIsRefreshButtonEnabledGetValueViewModelIsRefreshButtonEnabledGetValue) ? (getColorFromResource(this.mboundView9, R.color.coin_plus_nav_icon_text)) : (getColorFromResource(this.mboundView9, R.color.coin_plus_text_disabled)));
                    // Colors are resolved here from each view's resources, so the write phase only
                    // assigns ints.
                    mboundView8TextColor = ((viewModelIsRefreshButtonEnabledGetValueViewModelIsRefreshButtonEnabledGetValue) ? (getColorFromResource(this.mboundView8, R.color.coin_plus_nav_icon_text)) : (getColorFromResource(this.mboundView8, R.color.coin_plus_text_disabled)));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = viewModel.contentVisibility;
                    }
                    updateLiveDataRegistration(7, viewModelContentVisibility);


                    if (viewModelContentVisibility != null) {
                        // read viewModel.contentVisibility.getValue()
                        viewModelContentVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notAvailableSignVisibility
                        viewModelNotAvailableSignVisibility = viewModel.notAvailableSignVisibility;
                    }
                    updateLiveDataRegistration(8, viewModelNotAvailableSignVisibility);


                    // A missing value unboxes to 0, which shows mboundView10.
                    if (viewModelNotAvailableSignVisibility != null) {
                        // read viewModel.notAvailableSignVisibility.getValue()
                        viewModelNotAvailableSignVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotAvailableSignVisibility.getValue());
                    }
            }
        }
        // Each write tests the same mask as its read, so a view is set only from values read in
        // this pass; with only 0x20 dirty, for example, just mboundView1's visibility is written.
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView1.setVisibility(viewModelCashRegisterChargeSupplementVisibilityGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView10.setVisibility(viewModelNotAvailableSignVisibilityGetValue);
        }
        // Both colors and the enabled state come from the same boolean, so the labels show the
        // disabled color whenever the button is disabled.
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView8.setTextColor(mboundView8TextColor);
            this.mboundView9.setTextColor(mboundView9TextColor);
            this.paymentQrUpdateButton.setEnabled(viewModelIsRefreshButtonEnabledGetValueViewModelIsRefreshButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed;
            // a null value shows as empty text.
            TextViewBindingAdapter.setText(this.paymentQrBarcodeTextView, viewModelBarcodeStringGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.paymentQrExpirationTextView, viewModelChargeRemainingTimeGetValue);
        }
        // Width goes to both the barcode image and its container mboundView4, height to the image
        // only; with a null model both are 0.
        if ((dirtyFlags & 0x600L) != 0) {

            jp.caldato.sdk.android.ui.view.ViewBindingAdaptersKt.setHeight(this.cashRegisterChargeBarcodeImageView, viewModelBarcodeImageSizeGetHeight);
            jp.caldato.sdk.android.ui.view.ViewBindingAdaptersKt.setWidth(this.mboundView4, viewModelBarcodeImageSizeGetWidth);
            jp.caldato.sdk.android.ui.view.ViewBindingAdaptersKt.setWidth(this.cashRegisterChargeBarcodeImageView, viewModelBarcodeImageSizeGetWidth);
        }
        // A missing model or value passes a null Bitmap to loadImage.
        if ((dirtyFlags & 0x604L) != 0) {

            jp.caldato.sdk.android.ui.view.widget.ImageViewBindingAdapter.loadImage(this.cashRegisterChargeBarcodeImageView, viewModelBarcodeImageGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.paymentQrExpirationTextView.setVisibility(viewModelContentVisibilityGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.paymentQrUpdateButton.setVisibility(viewModelRefreshButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            jp.caldato.sdk.android.ui.view.widget.ImageViewBindingAdapter.loadImage(this.cashRegisterChargeQrCodeImageView, viewModelQrCodeImageGetValue);
        }
        // Only invalidateAll sets 0x400, so the listeners are attached after construction and on
        // any later invalidateAll, never on a plain model change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView11.setOnClickListener(mCallback35);
            this.paymentQrUpdateButton.setOnClickListener(mCallback34);
        }
    }
    /**
     * Switches on sourceId, the 2 given to mCallback35 on mboundView11 and the 1 given to
     * mCallback34 on the update button; any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                ChargeCompleteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Copying mViewModel into a local first means the null check and the call use the
                // same reference even if setViewModel runs on another thread meanwhile; with no
                // model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A new ValueBox wraps TRUE on every click, so each click posts a distinct
                    // object.
                    viewModel.linkButtonClickEvent.postValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ChargeCompleteViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The update button passes the current model to
                    // BindingCoroutines.launchCancelTimer; with no model it does nothing.
                    BindingCoroutines.launchCancelTimer(viewModel);
                }
                break;
            }
        }
    }
}
