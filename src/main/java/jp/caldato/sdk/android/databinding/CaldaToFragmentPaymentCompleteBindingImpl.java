/*
 * Shows a finished payment: three LiveData values of a PaymentCompleteViewModel (store name, date
 * and time, payment value) become the text of three TextViews, and its errorResId selects a
 * typeface for paymentCompleteLogo. setViewModel, LiveData callbacks and invalidateAll only set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose bits are set. There are no click listeners
 * or two-way bindings here.
 */
package jp.caldato.sdk.android.databinding;

import app.favorite.ui.CommonUtils;

import font.FontLoader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewmodel.PaymentCompleteViewModel;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentPaymentCompleteBindingImpl extends CaldaToFragmentPaymentCompleteBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an ID but no bound value sit at indexes 5 to 7: the main container, payment
        // icon and close button passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_complete_main_container, 5);
        sViewsWithIds.put(R.id.payment_icon, 6);
        sViewsWithIds.put(R.id.payment_complete_close_button, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CaldaToFragmentPaymentCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views from root, indexes 0 to 7, which the private constructor
        // then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentPaymentCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable slots, one per LiveData registered in
        // executeBindings: 0 store name, 1 date and time, 2 payment value.
        super(bindingComponent, root, 3
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[6]
            );
        // Indexes 0, 2, 3 and 4 are bound here but not exposed by the superclass, so they are kept
        // in private fields; index 1 is paymentCompleteLogo.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.paymentCompleteLogo.setTag(null);
        setRootTag(root);
        // Sets flag 0x10 so the first executeBindings reads every value and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to all four group masks (0x18, 0x19, 0x1a, 0x1c), so this one bit
                // redoes every view, and it replaces any older bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any change
            // sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the view model's variable id; any other id is ignored and returns false.
        if (27 == variableId) {
            setViewModel((PaymentCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentCompleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in all four group masks, so a new view model re-reads every value and
            // moves the LiveData registrations to its objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration; any slot other than 0 to 2
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStoreName((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDateTime((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPaymentValue((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStoreName(androidx.lifecycle.LiveData ViewModelStoreName, int fieldId) {
        // Only fieldId 0 marks the slot dirty, with 0x1 here and 0x2 and 0x4 in the two methods
        // below; other field ids return false and nothing is marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTime(androidx.lifecycle.LiveData ViewModelDateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentValue(androidx.lifecycle.LiveData ViewModelPaymentValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change that arrives mid-pass set a new bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.StringBuilder viewModelStoreNameJavaLangStringAkCaldaToSdkAndroidPaymentCompleteStoreAppend = null;
        android.graphics.Typeface viewModelErrorResIdViewModelErrorResIdViewModelErrorResId = null;
        java.lang.String viewModelStoreNameJavaLangString = null;
        java.lang.String viewModelPaymentValueJavaLangString = null;
        java.lang.String viewModelDateTimeJavaLangString = null;
        androidx.lifecycle.LiveData viewModelStoreName = null;
        androidx.lifecycle.LiveData viewModelDateTime = null;
        int viewModelErrorResId = 0;
        java.lang.String viewModelStoreNameJavaLangStringAkCaldaToSdkAndroidPaymentCompleteStoreAppendMboundView2AndroidResourcesGetStringR_string_ak_coin_plus_sdk_android_payment_complete_store_append = null;
        androidx.lifecycle.LiveData viewModelPaymentValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // errorResId is a plain int field, so the typeface is reloaded only for
                // invalidateAll or setViewModel (mask 0x18); with no view model the load is given
                // 0.
                if ((dirtyFlags & 0x18L) != 0) {



                        if (mViewModel != null) {
                            // read viewModel.errorResId
                            viewModelErrorResId = mViewModel.errorResId;
                        }


                        // read FontLoader.load(viewModel.errorResId)
                        viewModelErrorResIdViewModelErrorResIdViewModelErrorResId = FontLoader.load(getRoot().getContext(), viewModelErrorResId);
                }
                // Example: storeName changes, onChangeViewModelStoreName sets 0x1 and dirtyFlags
                // is 0x1; only this group (0x19) matches, while 0x18, 0x1a and 0x1c all test to 0,
                // so only mboundView2 is rebuilt.
                if ((dirtyFlags & 0x19L) != 0) {



                        if (mViewModel != null) {
                            // read viewModel.storeName
                            viewModelStoreName = mViewModel.storeName;
                        }
                        updateLiveDataRegistration(0, viewModelStoreName);


                        // The shown text is the store name followed by the
                        // coin_plus_payment_complete_store_append string resource, joined in a
                        // StringBuilder from CommonUtils.newBuilderWith; with no view model or
                        // value the name passed in is null.
                        if (viewModelStoreName != null) {
                            // read viewModel.storeName.getValue()
                            viewModelStoreNameJavaLangString = (java.lang.String) viewModelStoreName.getValue();
                        }


                        // read CommonUtils.newBuilderWith(viewModel.storeName.getValue())
                        viewModelStoreNameJavaLangStringAkCaldaToSdkAndroidPaymentCompleteStoreAppend = CommonUtils.newBuilderWith(viewModelStoreNameJavaLangString);


                        // read CommonUtils.newBuilderWith(viewModel.storeName.getValue()).append(string 2131952482)
                        viewModelStoreNameJavaLangStringAkCaldaToSdkAndroidPaymentCompleteStoreAppendMboundView2AndroidResourcesGetStringR_string_ak_coin_plus_sdk_android_payment_complete_store_append = viewModelStoreNameJavaLangStringAkCaldaToSdkAndroidPaymentCompleteStoreAppend.append(mboundView2.getResources().getString(R.string.coin_plus_payment_complete_store_append)).toString();
                }
                // Date and time group, mask 0x1a, registered in slot 1 and shown in mboundView4.
                if ((dirtyFlags & 0x1aL) != 0) {



                        if (mViewModel != null) {
                            // read viewModel.dateTime
                            viewModelDateTime = mViewModel.dateTime;
                        }
                        updateLiveDataRegistration(1, viewModelDateTime);


                        if (viewModelDateTime != null) {
                            // read viewModel.dateTime.getValue()
                            viewModelDateTimeJavaLangString = (java.lang.String) viewModelDateTime.getValue();
                        }
                }
                // Payment value group, mask 0x1c, registered in slot 2 and shown in mboundView3.
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (mViewModel != null) {
                            // read viewModel.paymentValue
                            viewModelPaymentValue = mViewModel.paymentValue;
                        }
                        updateLiveDataRegistration(2, viewModelPaymentValue);


                        if (viewModelPaymentValue != null) {
                            // read viewModel.paymentValue.getValue()
                            viewModelPaymentValueJavaLangString = (java.lang.String) viewModelPaymentValue.getValue();
                        }
                }
        }
        // Views are written only after all reads, each under the same mask as the group that
        // computed its value, so a view whose group did not run keeps its current text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStoreNameJavaLangStringAkCaldaToSdkAndroidPaymentCompleteStoreAppendMboundView2AndroidResourcesGetStringR_string_ak_coin_plus_sdk_android_payment_complete_store_append);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPaymentValueJavaLangString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDateTimeJavaLangString);
        }
        // Applies the typeface loaded from errorResId to the logo text view.
        if ((dirtyFlags & 0x18L) != 0) {

            this.paymentCompleteLogo.setTypeface(viewModelErrorResIdViewModelErrorResIdViewModelErrorResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.storeName
        flag 1 (0x2L): viewModel.dateTime
        flag 2 (0x4L): viewModel.paymentValue
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
