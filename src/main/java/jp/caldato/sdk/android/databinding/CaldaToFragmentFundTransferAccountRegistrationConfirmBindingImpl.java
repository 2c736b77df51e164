/*
 * Connects a confirmation layout to its view model: seven FrameLayouts each host one included row
 * binding, whose title is a fixed string resource and whose value comes from a LiveData field of
 * the view model. Changes arrive through onFieldChange or setViewModel, which set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the LiveData fields whose bits are set, re-registers observers on them and
 * pushes the values into the rows. Every method relies on the flag mapping at the end of the
 * class, so a new observed field needs its own bit, its own onChange handler and new masks. Each
 * of the seven child bindings gets the same invalidate, pending-check, lifecycle-owner and execute
 * calls as this binding.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import jp.caldato.core.android.model.Customer;
import jp.caldato.sdk.android.R;
import app.viewmodel.FundTransferAccountRegistrationConfirmViewModel;

/**
 * Binds the account-registration confirmation screen: seven include rows, each with a fixed title
 * and a value read from the FundTransferAccountRegistrationConfirmViewModel's LiveData fields.
 */
public class CaldaToFragmentFundTransferAccountRegistrationConfirmBindingImpl extends CaldaToFragmentFundTransferAccountRegistrationConfirmBinding  {

    /**
     * Describes the layout's binding slots: slots 1 to 7 are the FrameLayouts, and each one holds
     * the same include layout, whose bindings go to slots 8 to 14 in the same order; mapBindings
     * uses this to put the child bindings into the array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by slot tag: the scroll view goes to slot 15 and the update
     * button to slot 16, and the private constructor hands both to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots is 1 root plus 7 frames plus 7 includes plus 2 id views, which matches the
        // count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_confirm"},
            new int[] {8},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_confirm});
        sIncludes.setIncludes(2, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_confirm"},
            new int[] {9},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_confirm});
        sIncludes.setIncludes(3, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_confirm"},
            new int[] {10},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_confirm});
        sIncludes.setIncludes(4, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_confirm"},
            new int[] {11},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_confirm});
        sIncludes.setIncludes(5, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_confirm"},
            new int[] {12},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_confirm});
        sIncludes.setIncludes(6, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_confirm"},
            new int[] {13},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_confirm});
        sIncludes.setIncludes(7, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_confirm"},
            new int[] {14},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_confirm});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 15);
        sViewsWithIds.put(R.id.update_button, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding mboundView21;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding mboundView31;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding mboundView41;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding mboundView51;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding mboundView61;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding mboundView71;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root hierarchy and fills a 17-entry array using sIncludes and
     * sViewsWithIds, then the private constructor picks its views out of that array by slot.
     */
    public CaldaToFragmentFundTransferAccountRegistrationConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentFundTransferAccountRegistrationConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, ids 0 to 4, that
        // updateLiveDataRegistration and onFieldChange use below.
        super(bindingComponent, root, 5
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the view carried so it could be located while the bindings were mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding) bindings[8];
        // Registers the include binding as a child of this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding) bindings[9];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding) bindings[10];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding) bindings[11];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding) bindings[12];
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding) bindings[13];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBinding) bindings[14];
        setContainedBinding(this.mboundView71);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the titles and all seven
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x40, but 0x40 is part of every mask used in executeBindings
        // (0x61, 0x62, 0x64, 0x68, 0x70, 0x7f), so a full pass runs anyway.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so the executeBindingsOn calls at the end of
        // executeBindings redraw them fully.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        mboundView61.invalidateAll();
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if any own bit is still set or any of the seven children has pending work;
        // the children are checked in order and the method returns at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27, the view model, is accepted; any other id returns false so the
        // caller knows it was not handled, and an object of another type throws ClassCastException
        // at the cast.
        if (27 == variableId) {
            setViewModel((FundTransferAccountRegistrationConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FundTransferAccountRegistrationConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five value masks, so the next pass re-reads every LiveData and
            // re-registers each observer on the new view model's fields; for example 0x20 & 0x61 =
            // 0x20, which is non-zero. The titles (0x40) are not rewritten.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that the @Bindable view model property with id 27
        // changed, then schedules the rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each child so every row binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 to
        // 4); a true result means a dirty bit was set and a rebind is wanted, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenderData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDateOfBirthData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelKatakanaData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCustomer((androidx.lifecycle.LiveData<Customer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGenderData(androidx.lifecycle.LiveData<java.lang.String> ViewModelGenderData, int fieldId) {
        // Only fieldId 0, which stands for the LiveData value as a whole, marks the slot dirty;
        // other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateOfBirthData(androidx.lifecycle.LiveData<java.lang.String> ViewModelDateOfBirthData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKatakanaData(androidx.lifecycle.LiveData<java.lang.String> ViewModelKatakanaData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameData(androidx.lifecycle.LiveData<java.lang.String> ViewModelNameData, int fieldId) {
        // A new value on slot 3 sets 0x8, and only the 0x68 mask contains that bit, so the next
        // pass rewrites just the first row (mboundView11).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomer(androidx.lifecycle.LiveData<Customer> ViewModelCustomer, int fieldId) {
        // Bit 0x10 is the only one in the 0x70 mask besides 0x20 and 0x40, so one customer change
        // refreshes the postal code, prefecture and address rows together.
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
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null; a value whose mask bit is not set stays null, but it is never
        // written because each setValue below is guarded by the same mask.
        java.lang.String viewModelDateOfBirthData = null;
        java.lang.String viewModelCustomerPostalCode = null;
        java.lang.String viewModelGenderData = null;
        FundTransferAccountRegistrationConfirmViewModel viewModel = mViewModel;
        java.lang.String viewModelNameData = null;
        java.lang.String viewModelCustomerPrefecture = null;
        java.lang.String viewModelKatakanaData = null;
        java.lang.String viewModelCustomerAddress = null;
        Customer viewModelCustomer = null;

        // 0x7f covers all seven bits, so the LiveData reads are skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the row's own bit 0x1 plus view model 0x20 plus invalidate-all 0x40; the
            // value for the row titled gender is read from the view model's iconState field.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.genderData
                    androidx.lifecycle.LiveData<java.lang.String> viewModelGenderDataGetValue = null;
                // With no view model the LiveData stays null, and registering null on slot 0 drops
                // any earlier observer; the row then gets a null value.
                if (viewModel != null) {
                    viewModelGenderDataGetValue = viewModel.iconState;
                }
                // Re-registering on every read keeps the observer on whichever LiveData object the
                // current view model holds.
                updateLiveDataRegistration(0, viewModelGenderDataGetValue);


                if (viewModelGenderDataGetValue != null) {
                    viewModelGenderData = viewModelGenderDataGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.dateOfBirthData
                    androidx.lifecycle.LiveData<java.lang.String> viewModelDateOfBirthDataGetValue = null;
                if (viewModel != null) {
                    // The row titled date of birth takes its value from barcodeState, under mask
                    // 0x62.
                    viewModelDateOfBirthDataGetValue = viewModel.barcodeState;
                }
                updateLiveDataRegistration(1, viewModelDateOfBirthDataGetValue);


                if (viewModelDateOfBirthDataGetValue != null) {
                    viewModelDateOfBirthData = viewModelDateOfBirthDataGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.katakanaData
                    androidx.lifecycle.LiveData<java.lang.String> viewModelKatakanaDataGetValue = null;
                if (viewModel != null) {
                    // The row titled katakana name takes its value from nationalityState, under
                    // mask 0x64.
                    viewModelKatakanaDataGetValue = viewModel.nationalityState;
                }
                updateLiveDataRegistration(2, viewModelKatakanaDataGetValue);


                if (viewModelKatakanaDataGetValue != null) {
                    viewModelKatakanaData = viewModelKatakanaDataGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.nameData
                    androidx.lifecycle.LiveData<java.lang.String> viewModelNameDataGetValue = null;
                if (viewModel != null) {
                    // The row titled kanji name takes its value from birthDateState, under mask
                    // 0x68.
                    viewModelNameDataGetValue = viewModel.birthDateState;
                }
                updateLiveDataRegistration(3, viewModelNameDataGetValue);


                if (viewModelNameDataGetValue != null) {
                    viewModelNameData = viewModelNameDataGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.customer
                    androidx.lifecycle.LiveData<Customer> viewModelCustomerGetValue = null;
                if (viewModel != null) {
                    // customerState goes through a raw LiveData cast so it can be assigned to the
                    // LiveData<Customer> local.
                    viewModelCustomerGetValue = (androidx.lifecycle.LiveData) viewModel.customerState;
                }
                updateLiveDataRegistration(4, viewModelCustomerGetValue);


                if (viewModelCustomerGetValue != null) {
                    viewModelCustomer = viewModelCustomerGetValue.getValue();
                }


                // A null customer leaves postal code, prefecture and address null, so all three
                // rows receive null values.
                if (viewModelCustomer != null) {
                    // read viewModel.customer.postalCode
                    viewModelCustomerPostalCode = viewModelCustomer.getPostalCode();
                    // read viewModel.customer.prefecture
                    viewModelCustomerPrefecture = viewModelCustomer.getPrefecture();
                    // read viewModel.customer.address
                    viewModelCustomerAddress = viewModelCustomer.getAddress();
                }
            }
        }
        // The titles are fixed resources, so they are only written on a full invalidate (0x40) and
        // not on view model or field changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.customer_info_kanji_name));
            this.mboundView21.setTitle(getRoot().getResources().getString(R.string.customer_info_katakana_name));
            this.mboundView31.setTitle(getRoot().getResources().getString(R.string.customer_info_date_of_birth));
            this.mboundView41.setTitle(getRoot().getResources().getString(R.string.customer_info_gender));
            this.mboundView51.setTitle(getRoot().getResources().getString(R.string.customer_info_postal_code));
            this.mboundView61.setTitle(getRoot().getResources().getString(R.string.customer_info_prefecture));
            this.mboundView71.setTitle(getRoot().getResources().getString(R.string.customer_info_address));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView11.setValue(viewModelNameData);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView21.setValue(viewModelKatakanaData);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView31.setValue(viewModelDateOfBirthData);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView41.setValue(viewModelGenderData);
        }
        // One customer bit drives three rows, because all three values come from the same Customer
        // object.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView51.setValue(viewModelCustomerPostalCode);
            this.mboundView61.setValue(viewModelCustomerPrefecture);
            this.mboundView71.setValue(viewModelCustomerAddress);
        }
        // Each child runs its pending bindings after its title and value are set, so the new text
        // reaches the child views in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView71);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.genderData
        flag 1 (0x2L): viewModel.dateOfBirthData
        flag 2 (0x4L): viewModel.katakanaData
        flag 3 (0x8L): viewModel.nameData
        flag 4 (0x10L): viewModel.customer
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all (invalidateAll)
    flag mapping end*/
}
