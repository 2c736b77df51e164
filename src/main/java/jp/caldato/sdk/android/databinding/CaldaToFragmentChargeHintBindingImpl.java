/*
 * Keeps the charge-hint screen in step with a ChargeHintViewModel. Calling setViewModel, or a
 * change in one of four observed LiveData fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then reads only the sources whose bits are set and pushes text, visibility, a
 * typeface and a click listener onto the views. Reading a LiveData in executeBindings also
 * registers it as a local field, so its later changes come back through onFieldChange, which maps
 * the local field id to the matching dirty bit. The flag word is guarded by synchronized(this) and
 * is copied then cleared at the start of each pass, so bits set during a pass wait for the next
 * one.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.event.ValueBox;

import font.FontLoader;

import jp.caldato.sdk.android.BR;

import app.viewmodel.ChargeHintViewModel;
import jp.caldato.sdk.android.R;

/**
 * Binds the charge-hint layout to a ChargeHintViewModel. Three observed fields supply text, one
 * controls the payment views' visibility, and layoutId picks the close button typeface. Each
 * source owns one bit of mDirtyFlags, as listed at the end of the class.
 */
public class CaldaToFragmentChargeHintBindingImpl extends CaldaToFragmentChargeHintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // view ids without a binding expression, mapped to their binding index
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 15 hold views that have ids but no binding expression; slot 0 is the root
        // ScrollView and slots 1 to 5 are the views that executeBindings writes to.
        sViewsWithIds.put(R.id.top_space, 6);
        sViewsWithIds.put(R.id.charge_hint_deposit_onetime_text_view, 7);
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.charge_hint_caption1_view, 9);
        sViewsWithIds.put(R.id.charge_hint_caption2_view, 10);
        sViewsWithIds.put(R.id.bottom_space, 11);
        sViewsWithIds.put(R.id.separator2, 12);
        sViewsWithIds.put(R.id.image, 13);
        sViewsWithIds.put(R.id.air_wallet_description_text_view, 14);
        sViewsWithIds.put(R.id.air_wallet_download, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickCloseButtonAndroidViewViewOnClickListener;

    /**
     * Sizes the bindings array at 16 so that every index the private constructor reads, 0 through
     * 15, has a slot.
     */
    public CaldaToFragmentChargeHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentChargeHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields, one per observed LiveData: content, payment,
        // deposit and shouldShowPayment, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[14]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[15]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Space) bindings[6]
            );
        // Clears the tags on the five bound views and the root, since mapBindings has already used
        // them to locate these views.
        this.chargeHintCloseButton.setTag(null);
        this.chargeHintContentTextView.setTag(null);
        this.chargeHintDepositTextView.setTag(null);
        this.chargeHintPaymentOnetimeTextView.setTag(null);
        this.chargeHintPaymentTextView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag word rather than ORing into it; every mask tested in
                // executeBindings includes 0x20, so this one bit forces all five update blocks to
                // run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or LiveData change until the next pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only id this binding accepts; any other id leaves the binding untouched and
        // returns false, so the caller can tell the variable does not belong here.
        if (27 == variableId) {
            setViewModel((ChargeHintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChargeHintViewModel ViewModel) {
        // Bit 0x10 appears in all five masks, so a new view model, including null, rereads every
        // field, reregisters the four LiveData and rebuilds the listener and typeface.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so
        // case 0 is chargeHintContent, 1 chargeHintPayment, 2 chargeHintDeposit and 3
        // shouldShowPayment; an unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChargeHintContent((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelChargeHintPayment((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelChargeHintDeposit((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelShouldShowPayment((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChargeHintContent(androidx.lifecycle.LiveData ViewModelChargeHintContent, int fieldId) {
        // Only a notice for BR._all counts as a change; any other field id returns false and sets
        // no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeHintPayment(androidx.lifecycle.LiveData ViewModelChargeHintPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeHintDeposit(androidx.lifecycle.LiveData ViewModelChargeHintDeposit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowPayment(androidx.lifecycle.LiveData ViewModelShouldShowPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null, 0 or false default when the view model or its LiveData is
        // absent, and those defaults are what reach the views in that case.
        java.lang.String viewModelChargeHintContentGetValue = null;
        OnClickListenerImpl viewModelOnClickCloseButtonAndroidViewViewOnClickListener = null;
        ChargeHintViewModel viewModel = mViewModel;
        java.lang.String viewModelChargeHintPaymentGetValue = null;
        android.graphics.Typeface viewModelLayoutIdChargeHintCloseButtonAnd = null;
        java.lang.String viewModelChargeHintDepositGetValue = null;
        boolean temp = false;
        int viewModelShouldShowPaymentViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData viewModelChargeHintContent = null;
        androidx.lifecycle.LiveData viewModelChargeHintPayment = null;
        int viewModelLayoutId = 0;
        Boolean viewModelShouldShowPaymentGetValue = null;
        androidx.lifecycle.LiveData viewModelChargeHintDeposit = null;
        androidx.lifecycle.LiveData viewModelShouldShowPayment = null;

        // 0x3f covers all six mapped bits; when none is set, nothing is read and every view-update
        // check below fails as well.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Worked mask: 0x31 is content (0x1), viewModel (0x10) and invalidateAll (0x20). A
                // content change alone sets 0x1, so only this block and the matching setText run,
                // and the typeface and listener stay as they were.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.chargeHintContent
                            viewModelChargeHintContent = viewModel.chargeHintContent;
                        }
                        // Registers the LiveData as local field 0 so its changes reach
                        // onFieldChange; a null here drops any earlier registration, such as one
                        // on the previous view model's field.
                        updateLiveDataRegistration(0, viewModelChargeHintContent);


                        if (viewModelChargeHintContent != null) {
                            // read viewModel.chargeHintContent.getValue()
                            viewModelChargeHintContentGetValue = (java.lang.String) viewModelChargeHintContent.getValue();
                        }
                }
                // 0x30 has no LiveData bit because layoutId and onClickCloseButton are read as
                // plain fields; they are refreshed only when the view model is replaced or
                // everything is invalidated. FontLoader.findByFontId is called even with a null
                // view model, in which case the id passed is 0.
                if ((dirtyFlags & 0x30L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.layoutId
                            viewModelLayoutId = viewModel.layoutId;
                        }

                        // read FontLoader.findByFontId(viewModel.layoutId)
                        viewModelLayoutIdChargeHintCloseButtonAnd = FontLoader.findByFontId(getRoot().getContext(), viewModelLayoutId);


                        // Reuses one OnClickListenerImpl across passes and points it at the
                        // current view model; with a null view model the local stays null, so the
                        // close button loses its listener.
                        if (viewModel != null) {
                            // read viewModel::onClickCloseButton
                            viewModelOnClickCloseButtonAndroidViewViewOnClickListener = (((mViewModelOnClickCloseButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCloseButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickCloseButtonAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.chargeHintPayment
                            viewModelChargeHintPayment = viewModel.chargeHintPayment;
                        }
                        // Same registration for local field 1; a payment change sets 0x2, which
                        // only this block and the payment setText check.
                        updateLiveDataRegistration(1, viewModelChargeHintPayment);


                        if (viewModelChargeHintPayment != null) {
                            // read viewModel.chargeHintPayment.getValue()
                            viewModelChargeHintPaymentGetValue = (java.lang.String) viewModelChargeHintPayment.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.chargeHintDeposit
                            viewModelChargeHintDeposit = viewModel.chargeHintDeposit;
                        }
                        // Local field 2; a deposit change sets 0x4 and touches only the deposit
                        // text.
                        updateLiveDataRegistration(2, viewModelChargeHintDeposit);


                        if (viewModelChargeHintDeposit != null) {
                            // read viewModel.chargeHintDeposit.getValue()
                            viewModelChargeHintDepositGetValue = (java.lang.String) viewModelChargeHintDeposit.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shouldShowPayment
                            viewModelShouldShowPayment = viewModel.shouldShowPayment;
                        }
                        // Local field 3; its value drives the visibility of both payment views.
                        updateLiveDataRegistration(3, viewModelShouldShowPayment);


                        // A null LiveData or a null value leaves the Boolean null, and safeUnbox
                        // turns null into false, so both payment views become GONE.
                        if (viewModelShouldShowPayment != null) {
                            // read viewModel.shouldShowPayment.getValue()
                            viewModelShouldShowPaymentGetValue = (Boolean) viewModelShouldShowPayment.getValue();
                        }


                        // read viewModel.shouldShowPayment.getValue()
                        temp = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowPaymentGetValue);
                        if((dirtyFlags & 0x38L) != 0) {
                            if(temp) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                    // read viewModel.shouldShowPayment.getValue() ? View.VISIBLE : View.GONE
                    viewModelShouldShowPaymentViewVISIBLEViewGONE = ((temp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // The listener and typeface are set together because both come only from the view
            // model reference, never from a LiveData.
            this.chargeHintCloseButton.setOnClickListener(viewModelOnClickCloseButtonAndroidViewViewOnClickListener);
            this.chargeHintCloseButton.setTypeface(viewModelLayoutIdChargeHintCloseButtonAnd);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeHintContentTextView, viewModelChargeHintContentGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeHintDepositTextView, viewModelChargeHintDepositGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both payment views share one visibility value; the payment text is still written
            // below even while it is hidden.
            this.chargeHintPaymentOnetimeTextView.setVisibility(viewModelShouldShowPaymentViewVISIBLEViewGONE);
            this.chargeHintPaymentTextView.setVisibility(viewModelShouldShowPaymentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeHintPaymentTextView, viewModelChargeHintPaymentGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose closeEvent onClick writes to; it is replaced on every pass that has
         * bit 0x10 or 0x20 set.
         */
        private ChargeHintViewModel value;
        /**
         * Returns null instead of this for a null view model, so setOnClickListener receives null
         * and the button ends up with no listener.
         */
        public OnClickListenerImpl setValue(ChargeHintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Sets closeEvent to a fresh ValueBox holding TRUE on every press, so each press produces
         * a new value object.
         */
        @Override
        public void onClick(android.view.View arg0) {
            // signals that the close button was pressed
            this.value.closeEvent.setValue(new ValueBox(Boolean.TRUE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chargeHintContent
        flag 1 (0x2L): viewModel.chargeHintPayment
        flag 2 (0x4L): viewModel.chargeHintDeposit
        flag 3 (0x8L): viewModel.shouldShowPayment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
