/*
 * Keeps the payment QR screen's views in step with two view models by observing nine LiveData
 * fields, eight on the PaymentViewModel and one on the PaymentQrViewModel, and turning their
 * values into text, images, colors, visibility and an enabled state. Each setter and each LiveData
 * change sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and redoes only the view updates whose mask they hit. The update and charge buttons
 * get listeners with source ids 1 and 2, and _internalCallbackOnClick turns each id into a call on
 * whichever view model is set at that moment. An included divider layout has its own binding,
 * which is invalidated, given the lifecycle owner and executed along with this one.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.tutorial.FutureFactory;

import callback.ClickCallbackHandler;

import app.event.ValueBox;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.ImageViewBindingAdapter;
import jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentQrViewModel;

/**
 * Binds the payment QR screen to a PaymentViewModel and a PaymentQrViewModel, and routes clicks on
 * the update and charge buttons back to those view models.
 */
public class CaldaToFragmentPaymentQrBindingImpl extends CaldaToFragmentPaymentQrBinding implements ClickCallbackHandler {

    /**
     * Describes the single include: view index 12, the FrameLayout kept as mboundView12, hosts the
     * divider layout, and its binding lands at index 14 of the 20-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 15 to 19 of the
     * bindings array, so mapBindings can place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(12, 
            new String[] {"coin_plus_include_payment_qr_balance_and_charge_button_divider"},
            new int[] {14},
            new int[] {R.layout.coin_plus_include_payment_qr_balance_and_charge_button_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_qr_contents, 15);
        sViewsWithIds.put(R.id.payment_qr_logo, 16);
        sViewsWithIds.put(R.id.payment_qr_balance_name, 17);
        sViewsWithIds.put(R.id.payment_qr_balance, 18);
        sViewsWithIds.put(R.id.payment_qr_back_button, 19);
    }
    /**
     * Holds one bit per input: 0x1 to 0x100 for the nine observed LiveData fields in
     * registration-slot order, 0x200 for paymentViewModel, 0x400 for viewModel and 0x800 for a
     * full invalidate. It is read and written only under synchronized(this), and the starting -1L
     * is replaced by 0x800 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final FrameLayout mboundView12;
    /**
     * Binding of the included divider layout; the invalidate, pending-check, lifecycle and execute
     * steps here are all passed on to it.
     */
    private final CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding mboundView121;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Click listeners for the update button (source id 1) and the charge button (source id 2);
     * they are created once in the constructor and attached only on a full invalidate.
     */
    private final android.view.View.OnClickListener mCallback17;

    public CaldaToFragmentPaymentQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Has mapBindings walk the view tree into a 20-slot array, using sIncludes and
        // sViewsWithIds to decide which view or included binding goes in each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentPaymentQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the count of local observable fields, matching registration slots 0 to 8
        // used in executeBindings, and hands the captured views to the superclass fields.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[1]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout) bindings[7]
            );
        // Views found through their binding tag have that tag reset to null once they are held in
        // a field.
        this.cardBackground.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView121 = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding) bindings[14];
        // Links the included binding as a child of this one.
        setContainedBinding(this.mboundView121);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.paymentQrBarcodeImageView.setTag(null);
        this.paymentQrBarcodeTextView.setTag(null);
        this.paymentQrChargeButton.setTag(null);
        this.paymentQrQrCodeImageView.setTag(null);
        this.paymentQrUpdateButton.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback16 = new ItemClickListener(1, 7, this);
        // The second argument is the same for both listeners; only the first, 1 or 2, selects the
        // branch in _internalCallbackOnClick.
        mCallback17 = new ItemClickListener(2, 7, this);
        // Sets the full-invalidate bit so the first executeBindings fills every view and attaches
        // both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone is enough, because every mask tested in executeBindings includes it
                // and the click listeners are set only under it.
                mDirtyFlags = 0x800L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        mboundView121.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts whether it sits in this binding or in the included one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView121.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 17 routes to the PaymentViewModel setter and 27 to the PaymentQrViewModel
        // setter; any other id leaves both untouched and returns false.
        if (17 == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        }
        else if (27 == variableId) {
            setViewModel((PaymentQrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        // Bit 0x200 appears in every mask of the payment section (0xa01 to 0xb00), so a new
        // PaymentViewModel rereads all eight of its LiveData fields and moves their observer
        // registrations to the new instance. Null is accepted, and the reads then yield null, 0 or
        // false.
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PaymentQrViewModel ViewModel) {
        // Bit 0x400 is in masks 0xc40 and 0xc00, which redo the primary color background and the
        // charge-area visibility from the new PaymentQrViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to the included binding so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView121.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each case sets the matching dirty bit: slot n sets bit 1 << n, so slot 5 sets 0x20. Slot
        // 6 is the only one fed from viewModel rather than paymentViewModel. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentViewModelBarcodeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePaymentViewModelNotAvailableSignVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePaymentViewModelQrCodeImage((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 3 :
                return onChangePaymentViewModelRemainingTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePaymentViewModelContentVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangePaymentViewModelIsRefreshButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShouldShowChargeButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangePaymentViewModelBarcodeImage((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 8 :
                return onChangePaymentViewModelValueBalance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentViewModelBarcodeString(androidx.lifecycle.LiveData<java.lang.String> PaymentViewModelBarcodeString, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is the bit set and true
        // returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelNotAvailableSignVisibility(androidx.lifecycle.LiveData<java.lang.Integer> PaymentViewModelNotAvailableSignVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelQrCodeImage(androidx.lifecycle.LiveData<android.graphics.Bitmap> PaymentViewModelQrCodeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelRemainingTime(androidx.lifecycle.LiveData<java.lang.String> PaymentViewModelRemainingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelContentVisibility(androidx.lifecycle.LiveData<java.lang.Integer> PaymentViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelIsRefreshButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> PaymentViewModelIsRefreshButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowChargeButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowChargeButton, int fieldId) {
        // Follows the same rule as the other handlers, but its bit 0x40 is tested through mask
        // 0xc40, the PaymentQrViewModel section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelBarcodeImage(androidx.lifecycle.LiveData<android.graphics.Bitmap> PaymentViewModelBarcodeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelValueBalance(androidx.lifecycle.LiveData<java.lang.String> PaymentViewModelValueBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel paymentViewModel = mPaymentViewModel;
        PaymentQrViewModel viewModel = mViewModel;
        // These defaults remain when a view model or its LiveData is null; a visibility of 0
        // equals View.VISIBLE, so a missing value leaves the view shown.
        java.lang.String paymentViewModelBarcodeStringGetValue = null;
        int paymentViewModelNotAvailableSignVisibilityGetValue = 0;
        android.graphics.Bitmap paymentViewModelQrCodeImageGetValue = null;
        java.lang.String paymentViewModelRemainingTimeGetValue = null;
        int paymentViewModelContentVisibilityGetValue = 0;
        boolean paymentViewModelIsRefreshButtonEnabledGetValue = false;
        int remainingTimeTextColor = 0;
        int refreshLabelTextColor = 0;
        android.graphics.Bitmap paymentViewModelBarcodeImageGetValue = null;
        java.lang.String paymentViewModelValueBalanceGetValue = null;
        int primaryColor = 0;
        int chargeAreaVisibility = 0;
        int chargeButtonVisibility = 0;

        // 0xbbf is the union of the payment masks: 0x800, 0x200 and bits 0x1 to 0x100 except 0x40.
        // For example, a change to remainingTime alone gives dirtyFlags 0x8, which passes this
        // test and then only the 0xa08 block.
        if ((dirtyFlags & 0xbbfL) != 0) {

                if ((dirtyFlags & 0xa01L) != 0) {
                        LiveData<java.lang.String> paymentViewModelBarcodeString = null;
                        if (paymentViewModel != null) {
                            // read paymentViewModel.barcodeString
                            paymentViewModelBarcodeString = paymentViewModel.barcodeString;
                        }
                        // Moves the observer on slot 0 to the current LiveData, or drops it when
                        // the source is null, so later value changes reach onFieldChange with
                        // localFieldId 0.
                        updateLiveDataRegistration(0, paymentViewModelBarcodeString);

                        if (paymentViewModelBarcodeString != null) {
                            // read paymentViewModel.barcodeString.getValue()
                            paymentViewModelBarcodeStringGetValue = paymentViewModelBarcodeString.getValue();
                        }
                }
                if ((dirtyFlags & 0xa02L) != 0) {
                        LiveData<java.lang.Integer> paymentViewModelNotAvailableSignVisibility = null;
                        if (paymentViewModel != null) {
                            // read paymentViewModel.notAvailableSignVisibility
                            paymentViewModelNotAvailableSignVisibility = paymentViewModel.notAvailableSignVisibility;
                        }
                        updateLiveDataRegistration(1, paymentViewModelNotAvailableSignVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(paymentViewModel.notAvailableSignVisibility.getValue())
                        paymentViewModelNotAvailableSignVisibilityGetValue = ViewDataBinding.safeUnbox(paymentViewModelNotAvailableSignVisibility != null ? paymentViewModelNotAvailableSignVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0xa04L) != 0) {
                        LiveData<android.graphics.Bitmap> paymentViewModelQrCodeImage = null;
                        if (paymentViewModel != null) {
                            // read paymentViewModel.qrCodeImage
                            paymentViewModelQrCodeImage = paymentViewModel.qrCodeImage;
                        }
                        updateLiveDataRegistration(2, paymentViewModelQrCodeImage);

                        if (paymentViewModelQrCodeImage != null) {
                            // read paymentViewModel.qrCodeImage.getValue()
                            paymentViewModelQrCodeImageGetValue = paymentViewModelQrCodeImage.getValue();
                        }
                }
                if ((dirtyFlags & 0xa08L) != 0) {
                        LiveData<java.lang.String> paymentViewModelRemainingTime = null;
                        if (paymentViewModel != null) {
                            // read paymentViewModel.remainingTime
                            paymentViewModelRemainingTime = paymentViewModel.remainingTime;
                        }
                        updateLiveDataRegistration(3, paymentViewModelRemainingTime);

                        if (paymentViewModelRemainingTime != null) {
                            // read paymentViewModel.remainingTime.getValue()
                            paymentViewModelRemainingTimeGetValue = paymentViewModelRemainingTime.getValue();
                        }
                }
                if ((dirtyFlags & 0xa10L) != 0) {
                        LiveData<java.lang.Integer> paymentViewModelContentVisibility = null;
                        if (paymentViewModel != null) {
                            // read paymentViewModel.contentVisibility
                            paymentViewModelContentVisibility = paymentViewModel.contentVisibility;
                        }
                        updateLiveDataRegistration(4, paymentViewModelContentVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(paymentViewModel.contentVisibility.getValue())
                        paymentViewModelContentVisibilityGetValue = ViewDataBinding.safeUnbox(paymentViewModelContentVisibility != null ? paymentViewModelContentVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                        LiveData<java.lang.Boolean> paymentViewModelIsRefreshButtonEnabled = null;
                        if (paymentViewModel != null) {
                            // read paymentViewModel.isRefreshButtonEnabled
                            paymentViewModelIsRefreshButtonEnabled = paymentViewModel.isRefreshButtonEnabled;
                        }
                        updateLiveDataRegistration(5, paymentViewModelIsRefreshButtonEnabled);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(paymentViewModel.isRefreshButtonEnabled.getValue())
                        paymentViewModelIsRefreshButtonEnabledGetValue = ViewDataBinding.safeUnbox(paymentViewModelIsRefreshButtonEnabled != null ? paymentViewModelIsRefreshButtonEnabled.getValue() : null);
                    if((dirtyFlags & 0xa20L) != 0) {
                        if(paymentViewModelIsRefreshButtonEnabledGetValue) {
                                dirtyFlags |= 0x28000L;
                        }
                        else {
                                dirtyFlags |= 0x14000L;
                        }
                    }

                        // Both label colors follow the enabled flag together,
                        // coin_plus_nav_icon_text when enabled and coin_plus_text_disabled
                        // otherwise, each resolved against its own view.
                        remainingTimeTextColor = paymentViewModelIsRefreshButtonEnabledGetValue ? ViewDataBinding.getColorFromResource(mboundView9, R.color.coin_plus_nav_icon_text) : ViewDataBinding.getColorFromResource(mboundView9, R.color.coin_plus_text_disabled);
                        refreshLabelTextColor = paymentViewModelIsRefreshButtonEnabledGetValue ? ViewDataBinding.getColorFromResource(mboundView8, R.color.coin_plus_nav_icon_text) : ViewDataBinding.getColorFromResource(mboundView8, R.color.coin_plus_text_disabled);
                }
                if ((dirtyFlags & 0xa80L) != 0) {
                        LiveData<android.graphics.Bitmap> paymentViewModelBarcodeImage = null;
                        if (paymentViewModel != null) {
                            // read paymentViewModel.barcodeImage
                            paymentViewModelBarcodeImage = paymentViewModel.barcodeImage;
                        }
                        updateLiveDataRegistration(7, paymentViewModelBarcodeImage);

                        if (paymentViewModelBarcodeImage != null) {
                            // read paymentViewModel.barcodeImage.getValue()
                            paymentViewModelBarcodeImageGetValue = paymentViewModelBarcodeImage.getValue();
                        }
                }
                if ((dirtyFlags & 0xb00L) != 0) {
                        LiveData<java.lang.String> paymentViewModelValueBalance = null;
                        if (paymentViewModel != null) {
                            // read paymentViewModel.valueBalance
                            paymentViewModelValueBalance = paymentViewModel.valueBalance;
                        }
                        updateLiveDataRegistration(8, paymentViewModelValueBalance);

                        if (paymentViewModelValueBalance != null) {
                            // read paymentViewModel.valueBalance.getValue()
                            paymentViewModelValueBalanceGetValue = paymentViewModelValueBalance.getValue();
                        }
                }
        }
        // 0xc40 covers the PaymentQrViewModel inputs: a full invalidate, a new viewModel (0x400)
        // or a shouldShowChargeButton change (0x40).
        if ((dirtyFlags & 0xc40L) != 0) {

                // The color is reread only for 0x800 or 0x400, since a shouldShowChargeButton
                // change alone cannot alter it.
                if ((dirtyFlags & 0xc00L) != 0) {
                        // read ((viewModel != null) ? viewModel.primaryColor : null).get().primaryRes
                        int primaryColorRes = viewModel != null ? viewModel.primaryColorRes : 0;
                        // A resource id of 0, which is also the result when viewModel is null,
                        // skips the lookup and leaves primaryColor at 0.
                        if (primaryColorRes != 0) {
                            primaryColor = ContextCompat.getColor(getRoot().getContext(), primaryColorRes);
                        }
                }
                LiveData<java.lang.Boolean> viewModelShouldShowChargeButton = null;
                if (viewModel != null) {
                    // read viewModel.shouldShowChargeButton
                    viewModelShouldShowChargeButton = viewModel.shouldShowChargeButton;
                }
                // Slot 6 is re-registered even when only 0x400 or 0x800 is set, so replacing
                // viewModel also moves this observer.
                updateLiveDataRegistration(6, viewModelShouldShowChargeButton);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldShowChargeButton.getValue())
                boolean viewModelShouldShowChargeButtonGetValue = ViewDataBinding.safeUnbox(viewModelShouldShowChargeButton != null ? viewModelShouldShowChargeButton.getValue() : null);
            if((dirtyFlags & 0xc40L) != 0) {
                if(viewModelShouldShowChargeButtonGetValue) {
                        dirtyFlags |= 0x82000L;
                }
                else {
                        dirtyFlags |= 0x41000L;
                }
            }

                // read (viewModel.shouldShowChargeButton.getValue()) ? (View.VISIBLE) : (View.INVISIBLE)
                chargeAreaVisibility = viewModelShouldShowChargeButtonGetValue ? View.VISIBLE : View.INVISIBLE;
                // read (viewModel.shouldShowChargeButton.getValue()) ? (View.VISIBLE) : (View.GONE)
                chargeButtonVisibility = viewModelShouldShowChargeButtonGetValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // With primaryColor 0 the background becomes a fully transparent color drawable.
            ViewBindingAdapter.setBackground(this.cardBackground, Converters.convertColorToDrawable(primaryColor));
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            this.mboundView10.setVisibility(paymentViewModelNotAvailableSignVisibilityGetValue);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, paymentViewModelValueBalanceGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.mboundView12.setVisibility(chargeAreaVisibility);
            this.paymentQrChargeButton.setVisibility(chargeButtonVisibility);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            this.mboundView2.setVisibility(paymentViewModelContentVisibilityGetValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, paymentViewModelRemainingTimeGetValue);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            this.mboundView8.setTextColor(refreshLabelTextColor);
            this.mboundView9.setTextColor(remainingTimeTextColor);
            // The enabled state and the two label colors come from the same Boolean, so they
            // always agree after a pass.
            this.paymentQrUpdateButton.setEnabled(paymentViewModelIsRefreshButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            ImageViewBindingAdapter.loadImage(this.paymentQrBarcodeImageView, paymentViewModelBarcodeImageGetValue);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.paymentQrBarcodeTextView, paymentViewModelBarcodeStringGetValue);
        }
        // Listeners are attached only on a full invalidate; the handler reads the view model
        // fields at click time, so swapping a view model later needs no reattach.
        if ((dirtyFlags & 0x800L) != 0) {
            this.paymentQrChargeButton.setOnClickListener(mCallback17);
            this.paymentQrUpdateButton.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            ImageViewBindingAdapter.loadImage(this.paymentQrQrCodeImageView, paymentViewModelQrCodeImageGetValue);
        }
        // Runs the included binding's own pending updates after this binding's views are set.
        executeBindingsOn(mboundView121);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // sourceId 1 and 2 match the first arguments given to mCallback16 (update button) and
            // mCallback17 (charge button).
            switch(sourceId) {
                case 1:
                {
                    // The field is read at click time, so a click after the view model has been
                    // cleared does nothing.
                    PaymentViewModel paymentViewModel = mPaymentViewModel;
                    if (paymentViewModel != null) {
                        // launch paymentViewModel's validate-and-submit coroutine
                        BindingCoroutines.launchValidateAndSubmit(paymentViewModel);
                    }
                    break;
                }
                case 2:
                {
                    PaymentQrViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        // setValue notifies observers of chargeButtonClickEvent at once and, as
                        // LiveData requires, must run on the main thread. The charge events below
                        // use postValue, so they are delivered later on the main thread, after
                        // this one.
                        viewModel.chargeButtonClickEvent.setValue(new ValueBox(Boolean.TRUE));
                        // shouldUseAlternateCharge picks which of the two events receives the
                        // request, so each click posts exactly one of them.
                        if (viewModel.shouldUseAlternateCharge) {
                            viewModel.alternateChargeEvent.postValue(new ValueBox(Boolean.TRUE));
                        }
                        else {
                            viewModel.chargeEvent.postValue(new ValueBox(Boolean.TRUE));
                        }
                    }
                    break;
                }
            }
    }
}
