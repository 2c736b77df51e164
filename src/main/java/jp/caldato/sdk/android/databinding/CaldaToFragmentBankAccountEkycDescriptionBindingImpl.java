/*
 * Wires two tappable views of a layout to a HistoryViewModel, so that a tap raises one of that
 * model's event fields. setViewModel stores the model and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. Either bit makes executeBindings attach listeners, and it reads and clears the
 * bits under the object's lock before it touches any view. Two reusable listener objects hold the
 * current model and, on click, post a ValueBox carrying Boolean.TRUE to
 * fundTransferAccountRegistrationEvent or to faqEvent. With no model, both views get a null
 * listener.
 */
package jp.caldato.sdk.android.databinding;

import app.event.ValueBox;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.HistoryViewModel;

public class CaldaToFragmentBankAccountEkycDescriptionBindingImpl extends CaldaToFragmentBankAccountEkycDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives fixed slots 3 to 7 of the array that mapBindings fills to views found by id. Slots
        // 0 to 2 hold the root and the views that take part in bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coin_plus_viwe_bank_account_add_description_img_hand, 3);
        sViewsWithIds.put(R.id.coin_plus_viwe_bank_account_add_description_ll_description, 4);
        sViewsWithIds.put(R.id.coin_plus_bank_account_desc_add_img_faq, 5);
        sViewsWithIds.put(R.id.coin_plus_bank_account_ekyc_description_top_title, 6);
        sViewsWithIds.put(R.id.coin_plus_bank_account_ekyc_description_bottom_title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.LinkTextView mboundView1;
    // listeners
    private CaldaToFragmentBankAccountEkycDescriptionBindingImpl.OnClickListenerImpl mViewModelOnClickFundTransferAccountRegistrationAndroidViewViewOnClickListener;
    private CaldaToFragmentBankAccountEkycDescriptionBindingImpl.OnClickListenerImpl1 mViewModelOnClickFAQAndroidViewViewOnClickListener;

    public CaldaToFragmentBankAccountEkycDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, indices 0 through 7, which matches the highest index, 7, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentBankAccountEkycDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.paymentQrCloseButton.setTag(null);
        setRootTag(root);
        // Forces a first full bind: invalidateAll replaces the all-ones start value with 0x2 and
        // schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped. 0x2 alone
                // still passes the 0x3 test in executeBindings, so the full rebind covers the
                // dropped bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id this layout uses for its view model. Any other id leaves the
        // binding unchanged and returns false, so the caller can tell the value was not accepted.
        if (27 == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new model. notifyPropertyChanged(27) then tells observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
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
            // The bits are taken and cleared under the lock, so a setViewModel that arrives during
            // a bind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryViewModel viewModel = mViewModel;
        CaldaToFragmentBankAccountEkycDescriptionBindingImpl.OnClickListenerImpl viewModelOnClickFundTransferAccountRegistrationAndroidViewViewOnClickListener = null;
        CaldaToFragmentBankAccountEkycDescriptionBindingImpl.OnClickListenerImpl1 viewModelOnClickFAQAndroidViewViewOnClickListener = null;

        // 0x3 covers both the model bit and the full-rebind bit, so dirtyFlags of 0x1, 0x2 or 0x3
        // all run this block.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both locals stay null, and the block below sets null click
                // listeners on both views.
                if (viewModel != null) {
                    // Each listener object is created once and kept in a field. Later passes only
                    // swap in the current model through setValue, which returns the listener
                    // itself for a non-null model.
                    viewModelOnClickFundTransferAccountRegistrationAndroidViewViewOnClickListener = (((mViewModelOnClickFundTransferAccountRegistrationAndroidViewViewOnClickListener == null) ? (mViewModelOnClickFundTransferAccountRegistrationAndroidViewViewOnClickListener = new CaldaToFragmentBankAccountEkycDescriptionBindingImpl.OnClickListenerImpl()) : mViewModelOnClickFundTransferAccountRegistrationAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnClickFAQAndroidViewViewOnClickListener = (((mViewModelOnClickFAQAndroidViewViewOnClickListener == null) ? (mViewModelOnClickFAQAndroidViewViewOnClickListener = new CaldaToFragmentBankAccountEkycDescriptionBindingImpl.OnClickListenerImpl1()) : mViewModelOnClickFAQAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The link text view raises the FAQ event, and the button raises the fund transfer
            // account registration event.
            this.mboundView1.setOnClickListener(viewModelOnClickFAQAndroidViewViewOnClickListener);
            this.paymentQrCloseButton.setOnClickListener(viewModelOnClickFundTransferAccountRegistrationAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private HistoryViewModel value;
        public OnClickListenerImpl setValue(HistoryViewModel value) {
            this.value = value;
            // Returning null for a null model lets a caller set no listener at all, rather than
            // one that would dereference a null model on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Every tap sets a new ValueBox wrapping Boolean.TRUE on the model's
            // fundTransferAccountRegistrationEvent.
            this.value.fundTransferAccountRegistrationEvent.setValue(new ValueBox(Boolean.TRUE));
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private HistoryViewModel value;
        public OnClickListenerImpl1 setValue(HistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Every tap sets a new ValueBox wrapping Boolean.TRUE on the model's faqEvent.
            this.value.faqEvent.setValue(new ValueBox(Boolean.TRUE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
