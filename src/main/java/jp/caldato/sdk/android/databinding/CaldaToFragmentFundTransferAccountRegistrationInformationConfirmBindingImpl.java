/*
 * Binds a confirmation screen that shows eleven labelled customer-info rows, each an included
 * child binding, plus two buttons wired to the screen's view model. A bit set in mDirtyFlags
 * records what changed: setViewModel, onFieldChange and invalidateAll set bits, and
 * executeBindings takes and clears them in one step before applying the work. Titles and click
 * listeners are applied only when the 0x1000 bit is set, which only invalidateAll does. Every call
 * to invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings is passed on to all
 * eleven includes. Button clicks come back through _internalCallbackOnClick, which reads the
 * current view model at click time.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import app.event.ValueBox;

import callback.ClickCallbackHandler;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

import app.viewmodel.SubmitCustomerInfoBlock;
import app.viewmodel.FundTransferAccountRegistrationInformationConfirmViewModel;

/**
 * Implementing ClickCallbackHandler lets the two listener objects built in the constructor call
 * back into _internalCallbackOnClick with their source id.
 */
public class CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBindingImpl extends CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 26 binding slots: 0 is the root LinearLayout, 1 to 11 are the FrameLayouts
        // that host the includes, 12 and 13 are views handed to the superclass, 14 to 24 are the
        // includes themselves, and 25 is the view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The FrameLayout in slot 1 hosts one include of the row layout in slot 14, and each later
        // call shifts both by one, so slot 11 hosts slot 24.
        sIncludes.setIncludes(1, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {14},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sIncludes.setIncludes(2, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {15},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sIncludes.setIncludes(3, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {16},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sIncludes.setIncludes(4, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {17},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sIncludes.setIncludes(5, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {18},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sIncludes.setIncludes(6, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {19},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sIncludes.setIncludes(7, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {20},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sIncludes.setIncludes(8, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {21},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sIncludes.setIncludes(9, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {22},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sIncludes.setIncludes(10, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {23},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sIncludes.setIncludes(11, 
            new String[] {"coin_plus_include_fund_transfer_account_registration_information_confirm"},
            new int[] {24},
            new int[] {R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm});
        sViewsWithIds = new SparseIntArray();
        // Slot 25 is found by R.id.import_notes, not by a binding tag, and the constructor passes
        // it to the superclass as the NestedScrollView.
        sViewsWithIds.put(R.id.import_notes, 25);
    }
    /**
     * The all-ones start value is replaced with 0x1000 by the invalidateAll call at the end of the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    /**
     * Set on updateButton in executeBindings; its source id 2 selects the submit branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Set on fixButton in executeBindings; its source id 1 selects the fixEvent branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    /**
     * mapBindings walks the inflated tree and fills a 26-slot array, using sIncludes and
     * sViewsWithIds to place the include bindings and the id-found view.
     */
    public CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 11 matches the include ids 0 to 10 that onFieldChange switches
        // on. The include casts are in the order of the superclass constructor, not in slot order.
        super(bindingComponent, root, 11
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[12]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[22]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[20]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[16]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[17]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[24]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[15]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[14]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[23]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[18]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[19]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[13]
            );
        // Clearing a view's tag removes the marker that mapBindings used to find it, so the tag is
        // free for other use.
        this.fixButton.setTag(null);
        // Registers each include as a child of this binding, so that the include's rebind requests
        // are routed through this binding.
        setContainedBinding(this.informationConfirmApartmentAndSuite);
        setContainedBinding(this.informationConfirmCity);
        setContainedBinding(this.informationConfirmDateOfBirth);
        setContainedBinding(this.informationConfirmGender);
        setContainedBinding(this.informationConfirmJob);
        setContainedBinding(this.informationConfirmKatakanaName);
        setContainedBinding(this.informationConfirmName);
        setContainedBinding(this.informationConfirmNationality);
        setContainedBinding(this.informationConfirmPostalCode);
        setContainedBinding(this.informationConfirmPrefecture);
        setContainedBinding(this.informationConfirmStreetNumber);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.updateButton.setTag(null);
        // Links the root view to this binding so that the root view can later be resolved back to
        // this binding.
        setRootTag(root);
        // listeners
        mCallback43 = new ItemClickListener(2, 7, this);
        // The switch cases 1 and 2 in _internalCallbackOnClick match the first numbers given to
        // these two listeners.
        mCallback42 = new ItemClickListener(1, 7, this);
        // Sets the 0x1000 bit so that the first executeBindings applies the titles and listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind: sets this binding's constant bit, invalidates every include, then
     * schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending include or view model bits are
                // dropped; those bits have no code of their own in executeBindings, and the
                // includes rebind anyway.
                mDirtyFlags = 0x1000L;
        }
        informationConfirmName.invalidateAll();
        informationConfirmKatakanaName.invalidateAll();
        informationConfirmDateOfBirth.invalidateAll();
        informationConfirmGender.invalidateAll();
        informationConfirmPostalCode.invalidateAll();
        informationConfirmPrefecture.invalidateAll();
        informationConfirmCity.invalidateAll();
        informationConfirmStreetNumber.invalidateAll();
        informationConfirmApartmentAndSuite.invalidateAll();
        informationConfirmNationality.invalidateAll();
        informationConfirmJob.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit or any include reports pending work,
     * checking its own flags first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (informationConfirmName.hasPendingBindings()) {
            return true;
        }
        if (informationConfirmKatakanaName.hasPendingBindings()) {
            return true;
        }
        if (informationConfirmDateOfBirth.hasPendingBindings()) {
            return true;
        }
        if (informationConfirmGender.hasPendingBindings()) {
            return true;
        }
        if (informationConfirmPostalCode.hasPendingBindings()) {
            return true;
        }
        if (informationConfirmPrefecture.hasPendingBindings()) {
            return true;
        }
        if (informationConfirmCity.hasPendingBindings()) {
            return true;
        }
        if (informationConfirmStreetNumber.hasPendingBindings()) {
            return true;
        }
        if (informationConfirmApartmentAndSuite.hasPendingBindings()) {
            return true;
        }
        if (informationConfirmNationality.hasPendingBindings()) {
            return true;
        }
        if (informationConfirmJob.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Returns false for any id other than BR.viewModel, which tells the caller that this layout
     * does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FundTransferAccountRegistrationInformationConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x800, but executeBindings does not test that bit. The view model is only read
     * when a button is clicked, so a new one takes effect on the next click without any view
     * update.
     */
    @Override
    public void setViewModel(@Nullable FundTransferAccountRegistrationInformationConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every include so that any lifecycle-aware data inside the rows is
     * observed under this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        informationConfirmName.setLifecycleOwner(lifecycleOwner);
        informationConfirmKatakanaName.setLifecycleOwner(lifecycleOwner);
        informationConfirmDateOfBirth.setLifecycleOwner(lifecycleOwner);
        informationConfirmGender.setLifecycleOwner(lifecycleOwner);
        informationConfirmPostalCode.setLifecycleOwner(lifecycleOwner);
        informationConfirmPrefecture.setLifecycleOwner(lifecycleOwner);
        informationConfirmCity.setLifecycleOwner(lifecycleOwner);
        informationConfirmStreetNumber.setLifecycleOwner(lifecycleOwner);
        informationConfirmApartmentAndSuite.setLifecycleOwner(lifecycleOwner);
        informationConfirmNationality.setLifecycleOwner(lifecycleOwner);
        informationConfirmJob.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each local field id equals the dirty bit index of one include (for example, id 6 is the name
     * row and sets 0x40), and any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInformationConfirmJob((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
            case 1 :
                return onChangeInformationConfirmGender((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
            case 2 :
                return onChangeInformationConfirmDateOfBirth((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
            case 3 :
                return onChangeInformationConfirmKatakanaName((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
            case 4 :
                return onChangeInformationConfirmStreetNumber((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
            case 5 :
                return onChangeInformationConfirmPrefecture((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
            case 6 :
                return onChangeInformationConfirmName((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
            case 7 :
                return onChangeInformationConfirmPostalCode((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
            case 8 :
                return onChangeInformationConfirmApartmentAndSuite((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
            case 9 :
                return onChangeInformationConfirmCity((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
            case 10 :
                return onChangeInformationConfirmNationality((jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change, meaning the whole child binding changed, marks bit 0x1 and returns
     * true so a rebind follows. Any single-field change returns false and sets nothing. The ten
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeInformationConfirmJob(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmJob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationConfirmGender(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationConfirmDateOfBirth(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmDateOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationConfirmKatakanaName(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmKatakanaName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationConfirmStreetNumber(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmStreetNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationConfirmPrefecture(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmPrefecture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationConfirmName(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationConfirmPostalCode(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmPostalCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationConfirmApartmentAndSuite(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmApartmentAndSuite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationConfirmCity(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationConfirmNationality(jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding InformationConfirmNationality, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: right after construction, the flags are 0x1000, so titles and listeners are set.
     * After a later setViewModel, the flags are 0x800, the 0x1000 test fails, and only the
     * includes run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a bit set during the rest of
        // this method stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Titles and listeners never change, so they are applied only on a full invalidation and
        // not on every include or view model change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.fixButton.setOnClickListener(mCallback42);
            // Each row's title comes from a string resource read through the root view's
            // resources, so it follows the current configuration.
            this.informationConfirmApartmentAndSuite.setTitle(getRoot().getResources().getString(R.string.customer_info_apartment_and_suite));
            this.informationConfirmCity.setTitle(getRoot().getResources().getString(R.string.customer_info_city));
            this.informationConfirmDateOfBirth.setTitle(getRoot().getResources().getString(R.string.customer_info_date_of_birth));
            this.informationConfirmGender.setTitle(getRoot().getResources().getString(R.string.customer_info_gender));
            this.informationConfirmJob.setTitle(getRoot().getResources().getString(R.string.customer_info_job));
            this.informationConfirmKatakanaName.setTitle(getRoot().getResources().getString(R.string.customer_info_katakana_name));
            this.informationConfirmName.setTitle(getRoot().getResources().getString(R.string.customer_info_name));
            this.informationConfirmNationality.setTitle(getRoot().getResources().getString(R.string.customer_info_nationality));
            this.informationConfirmPostalCode.setTitle(getRoot().getResources().getString(R.string.customer_info_postal_code));
            this.informationConfirmPrefecture.setTitle(getRoot().getResources().getString(R.string.customer_info_prefecture));
            this.informationConfirmStreetNumber.setTitle(getRoot().getResources().getString(R.string.customer_info_street_number));
            this.updateButton.setOnClickListener(mCallback43);
        }
        // Runs the includes in display order, from name down to job, whatever bits were set; each
        // include skips work if it has nothing pending.
        executeBindingsOn(informationConfirmName);
        executeBindingsOn(informationConfirmKatakanaName);
        executeBindingsOn(informationConfirmDateOfBirth);
        executeBindingsOn(informationConfirmGender);
        executeBindingsOn(informationConfirmPostalCode);
        executeBindingsOn(informationConfirmPrefecture);
        executeBindingsOn(informationConfirmCity);
        executeBindingsOn(informationConfirmStreetNumber);
        executeBindingsOn(informationConfirmApartmentAndSuite);
        executeBindingsOn(informationConfirmNationality);
        executeBindingsOn(informationConfirmJob);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FundTransferAccountRegistrationInformationConfirmViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, both buttons do nothing, and any source id other than 1 or 2 is
        // also ignored.
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    // The fix button posts a fresh ValueBox holding true to fixEvent, so each
                    // click produces a new event object.
                    viewModel.fixEvent.setValue(new ValueBox<Boolean>(true));
                    break;
                }
                case 2: {
                    // The update button starts a SubmitCustomerInfoBlock coroutine in the view
                    // model's viewModelScope with default start and an empty context, so the work
                    // is cancelled when the view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitCustomerInfoBlock(viewModel, null));
                    break;
                }
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): informationConfirmJob
        flag 1 (0x2L): informationConfirmGender
        flag 2 (0x4L): informationConfirmDateOfBirth
        flag 3 (0x8L): informationConfirmKatakanaName
        flag 4 (0x10L): informationConfirmStreetNumber
        flag 5 (0x20L): informationConfirmPrefecture
        flag 6 (0x40L): informationConfirmName
        flag 7 (0x80L): informationConfirmPostalCode
        flag 8 (0x100L): informationConfirmApartmentAndSuite
        flag 9 (0x200L): informationConfirmCity
        flag 10 (0x400L): informationConfirmNationality
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end
    */
}
