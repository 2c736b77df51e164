/*
 * Binds a home screen layout to three variables: a payment view model, a font id and a customer
 * status view model. Each setter, and each change reported by an observed LiveData or an included
 * layout's binding, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * those bits, recomputes only the values whose masks match, pushes them into the views and runs
 * the pending bindings of the eleven included layouts. invalidateAll sets flag 16, which every
 * mask in executeBindings contains, so a full invalidation reapplies everything.
 */
package jp.caldato.sdk.android.databinding;

import account.AccountStatus;
import app.compat.AppCompatDrawables;
import font.FontLoader;
import app.storage.StorageKey;
import jp.caldato.sdk.android.R;
import theme.HomeTheme;
import app.viewmodel.CustomerStatusViewModel;
import app.viewmodel.PaymentViewModel;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds the three bound variables through its superclass and keeps its own references to views the
 * superclass does not expose, including the two divider includes.
 */
public class CaldaToFragmentHomeBindingImpl extends CaldaToFragmentHomeBinding {

    /**
     * For each host view slot, this table lists its include tags, the binding slots the included
     * layouts fill and their layout resources. mapBindings reads it to create the nested bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // The 34 slots must match the count passed to mapBindings in the public constructor: slots
        // 0 to 28 come from the layout and slots 29 to 33 from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // Slot 4, the RelativeLayout kept as mboundView4, hosts the card include, whose binding
        // lands in slot 18 and becomes homeCardView.
        sIncludes.setIncludes(4, 
            new String[] {"coin_plus_include_home_card"},
            new int[] {18},
            new int[] {R.layout.coin_plus_include_home_card});
        // Slot 8 is the container that becomes homeButtonView; its three button includes use the
        // same layout and differ only by slots 19, 20 and 21.
        sIncludes.setIncludes(8, 
            new String[] {"coin_plus_include_home_button", "coin_plus_include_home_button", "coin_plus_include_home_button"},
            new int[] {19, 20, 21},
            new int[] {R.layout.coin_plus_include_home_button,
                R.layout.coin_plus_include_home_button,
                R.layout.coin_plus_include_home_button});
        // Each notification section gets its own header include: the one under slot 10 fills slot
        // 22, and the one under slot 12 below fills slot 23.
        sIncludes.setIncludes(10, 
            new String[] {"coin_plus_include_home_notification_header"},
            new int[] {22},
            new int[] {R.layout.coin_plus_include_home_notification_header});
        sIncludes.setIncludes(12, 
            new String[] {"coin_plus_include_home_notification_header"},
            new int[] {23},
            new int[] {R.layout.coin_plus_include_home_notification_header});
        // The three list-item includes under slot 15 are not contiguous (24, 26, 28), because the
        // divider includes at 25 and 27 sit between them in the layout.
        sIncludes.setIncludes(15, 
            new String[] {"coin_plus_include_home_stamp_misc_list_item", "coin_plus_include_home_misc_list_item", "coin_plus_include_home_misc_list_item"},
            new int[] {24, 26, 28},
            new int[] {R.layout.coin_plus_include_home_stamp_misc_list_item,
                R.layout.coin_plus_include_home_misc_list_item,
                R.layout.coin_plus_include_home_misc_list_item});
        // Both dividers live in their own FrameLayouts (slots 16 and 17); their bindings are kept
        // locally as mboundView161 and mboundView171.
        sIncludes.setIncludes(16, 
            new String[] {"coin_plus_include_home_divider"},
            new int[] {25},
            new int[] {R.layout.coin_plus_include_home_divider});
        sIncludes.setIncludes(17, 
            new String[] {"coin_plus_include_home_divider"},
            new int[] {27},
            new int[] {R.layout.coin_plus_include_home_divider});
        // Lists views that have ids but no binding expression, so mapBindings can still place them
        // in slots 29 to 33 for the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_background, 29);
        sViewsWithIds.put(R.id.card_charge_layout, 30);
        sViewsWithIds.put(R.id.home_charge_button, 31);
        sViewsWithIds.put(R.id.register_bank_and_identification_button, 32);
        sViewsWithIds.put(R.id.home_important_notification_list, 33);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Header image, whose resource comes from the view model's theme whenever the view model
     * changes or everything is invalidated.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Text shown when the notification list is hidden; executeBindings gives it the opposite
     * visibility to homeNotificationList.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Container of the stamp, trading history and account settings items and the two divider
     * frames.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    /**
     * Divider binding kept here because the superclass has no field for it; it is still
     * invalidated, rebound and given the lifecycle owner like the other includes.
     */
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludeHomeDividerBinding mboundView161;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludeHomeDividerBinding mboundView171;
    /**
     * Plain view whose visibility follows registerBankRecommendationVisibility, together with
     * bankRecommendationView.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    /**
     * mapBindings walks the inflated tree and fills a 34-slot array, using sIncludes for nested
     * bindings and sViewsWithIds for id-only views, then hands that array to the private
     * constructor.
     */
    public CaldaToFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the mapped slots to their view and binding types, registers every nested binding and
     * then schedules the first full bind.
     */
    private CaldaToFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of local field ids this binding observes; it matches cases 0 to 12
        // in onFieldChange and dirty bits 0x1 to 0x1000.
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[2]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeMiscListItemBinding) bindings[28]
            , (android.widget.Space) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeCardBinding) bindings[18]
            , (android.widget.Space) bindings[7]
            , (jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout) bindings[31]
            , (android.widget.Space) bindings[11]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationHeaderBinding) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationHeaderBinding) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeButtonBinding) bindings[20]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeButtonBinding) bindings[19]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeStampMiscListItemBinding) bindings[24]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeMiscListItemBinding) bindings[26]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeButtonBinding) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[32]
            , (android.widget.ImageView) bindings[6]
            );
        // Clearing the tag removes the marker mapBindings used to find this view, so the view's
        // tag is left empty once binding is set up.
        this.bankRecommendationView.setTag(null);
        this.closeButton.setTag(null);
        // Registering the nested binding as contained lets this binding observe it, so its changes
        // reach onFieldChange under its local field id.
        setContainedBinding(this.homeAccountSettingsView);
        this.homeButtonBottomSpace.setTag(null);
        this.homeButtonView.setTag(null);
        setContainedBinding(this.homeCardView);
        this.homeChargeBottomSpace.setTag(null);
        this.homeImportantNotificationBottomSpace.setTag(null);
        setContainedBinding(this.homeImportantNotificationHeader);
        setContainedBinding(this.homeNotificationHeader);
        this.homeNotificationList.setTag(null);
        setContainedBinding(this.homeReceivableButton);
        setContainedBinding(this.homeRemittanceButton);
        setContainedBinding(this.homeStampListView);
        setContainedBinding(this.homeTradingHistoryView);
        setContainedBinding(this.homeWithdrawalButton);
        this.importantNotificationLayout.setTag(null);
        // Views the superclass does not hold are picked from the same slots and kept in local
        // fields.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        // Slot 25 is the divider binding inside frame 16, not the frame itself, so it is
        // registered as a contained binding instead of having its tag cleared.
        this.mboundView161 = (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeDividerBinding) bindings[25];
        setContainedBinding(this.mboundView161);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView171 = (jp.caldato.sdk.android.databinding.CaldaToIncludeHomeDividerBinding) bindings[27];
        setContainedBinding(this.mboundView171);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.notificationLayout.setTag(null);
        this.registerBankAndIdentificationLabel.setTag(null);
        // Links the root view to this binding, so the binding can later be found from the view.
        setRootTag(root);
        // The field initializer sets every dirty bit, but invalidateAll overwrites that with
        // 0x10000, which is enough because that bit alone opens every branch of executeBindings.
        invalidateAll();
    }

    /**
     * Plain assignment instead of OR, because flag 16 is contained in every mask executeBindings
     * tests, so other pending bits add nothing. Each included binding is also invalidated, and
     * then one rebind is requested for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        homeCardView.invalidateAll();
        homeRemittanceButton.invalidateAll();
        homeReceivableButton.invalidateAll();
        homeWithdrawalButton.invalidateAll();
        homeImportantNotificationHeader.invalidateAll();
        homeNotificationHeader.invalidateAll();
        homeStampListView.invalidateAll();
        mboundView161.invalidateAll();
        homeTradingHistoryView.invalidateAll();
        mboundView171.invalidateAll();
        homeAccountSettingsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeCardView.hasPendingBindings()) {
            return true;
        }
        if (homeRemittanceButton.hasPendingBindings()) {
            return true;
        }
        if (homeReceivableButton.hasPendingBindings()) {
            return true;
        }
        if (homeWithdrawalButton.hasPendingBindings()) {
            return true;
        }
        if (homeImportantNotificationHeader.hasPendingBindings()) {
            return true;
        }
        if (homeNotificationHeader.hasPendingBindings()) {
            return true;
        }
        if (homeStampListView.hasPendingBindings()) {
            return true;
        }
        if (mboundView161.hasPendingBindings()) {
            return true;
        }
        if (homeTradingHistoryView.hasPendingBindings()) {
            return true;
        }
        if (mboundView171.hasPendingBindings()) {
            return true;
        }
        if (homeAccountSettingsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        }
        else if (6 == variableId) {
            setFontId((java.lang.Integer) variable);
        }
        else if (27 == variableId) {
            setViewModel((CustomerStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setFontId(@Nullable java.lang.Integer FontId) {
        this.mFontId = FontId;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CustomerStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeCardView.setLifecycleOwner(lifecycleOwner);
        homeRemittanceButton.setLifecycleOwner(lifecycleOwner);
        homeReceivableButton.setLifecycleOwner(lifecycleOwner);
        homeWithdrawalButton.setLifecycleOwner(lifecycleOwner);
        homeImportantNotificationHeader.setLifecycleOwner(lifecycleOwner);
        homeNotificationHeader.setLifecycleOwner(lifecycleOwner);
        homeStampListView.setLifecycleOwner(lifecycleOwner);
        mboundView161.setLifecycleOwner(lifecycleOwner);
        homeTradingHistoryView.setLifecycleOwner(lifecycleOwner);
        mboundView171.setLifecycleOwner(lifecycleOwner);
        homeAccountSettingsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeTradingHistoryView((jp.caldato.sdk.android.databinding.CaldaToIncludeHomeMiscListItemBinding) object, fieldId);
            case 1 :
                return onChangeHomeNotificationHeader((jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelNotificationVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDetailViewingVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelRegisterBankRecommendationVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeHomeImportantNotificationHeader((jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationHeaderBinding) object, fieldId);
            case 6 :
                return onChangeHomeReceivableButton((jp.caldato.sdk.android.databinding.CaldaToIncludeHomeButtonBinding) object, fieldId);
            case 7 :
                return onChangeHomeWithdrawalButton((jp.caldato.sdk.android.databinding.CaldaToIncludeHomeButtonBinding) object, fieldId);
            case 8 :
                return onChangeHomeAccountSettingsView((jp.caldato.sdk.android.databinding.CaldaToIncludeHomeMiscListItemBinding) object, fieldId);
            case 9 :
                return onChangeHomeStampListView((jp.caldato.sdk.android.databinding.CaldaToIncludeHomeStampMiscListItemBinding) object, fieldId);
            case 10 :
                return onChangeViewModelImportantNotificationVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 11 :
                return onChangeHomeCardView((jp.caldato.sdk.android.databinding.CaldaToIncludeHomeCardBinding) object, fieldId);
            case 12 :
                return onChangeHomeRemittanceButton((jp.caldato.sdk.android.databinding.CaldaToIncludeHomeButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the include dirty. The bits set for includes (0x1, 0x2, 0x20 to 0x200,
     * 0x800, 0x1000) are in none of executeBindings' masks, so they only make hasPendingBindings
     * true and trigger a pass.
     */
    private boolean onChangeHomeTradingHistoryView(jp.caldato.sdk.android.databinding.CaldaToIncludeHomeMiscListItemBinding HomeTradingHistoryView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeNotificationHeader(jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationHeaderBinding HomeNotificationHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A value posted to notificationVisibility arrives here and sets 0x4, which reruns the 0x18004
     * branch on the next pass.
     */
    private boolean onChangeViewModelNotificationVisibility(androidx.lifecycle.LiveData ViewModelNotificationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 so the next pass rereads detailViewingVisibility and passes it to the notification
     * header.
     */
    private boolean onChangeViewModelDetailViewingVisibility(androidx.lifecycle.LiveData ViewModelDetailViewingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which reruns the recommendation branch and updates the recommendation views and
     * both bottom spaces.
     */
    private boolean onChangeViewModelRegisterBankRecommendationVisibility(androidx.lifecycle.LiveData ViewModelRegisterBankRecommendationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeImportantNotificationHeader(jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationHeaderBinding HomeImportantNotificationHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeReceivableButton(jp.caldato.sdk.android.databinding.CaldaToIncludeHomeButtonBinding HomeReceivableButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeWithdrawalButton(jp.caldato.sdk.android.databinding.CaldaToIncludeHomeButtonBinding HomeWithdrawalButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeAccountSettingsView(jp.caldato.sdk.android.databinding.CaldaToIncludeHomeMiscListItemBinding HomeAccountSettingsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeStampListView(jp.caldato.sdk.android.databinding.CaldaToIncludeHomeStampMiscListItemBinding HomeStampListView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400, so only the important-notification section and its bottom space are updated on
     * the next pass.
     */
    private boolean onChangeViewModelImportantNotificationVisibility(androidx.lifecycle.LiveData ViewModelImportantNotificationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeCardView(jp.caldato.sdk.android.databinding.CaldaToIncludeHomeCardBinding HomeCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeRemittanceButton(jp.caldato.sdk.android.databinding.CaldaToIncludeHomeButtonBinding HomeRemittanceButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel paymentViewModel = mPaymentViewModel;
        java.lang.Integer fontId = mFontId;
        CustomerStatusViewModel viewModel = mViewModel;
        // Locals keep their defaults when their branch is skipped; each is applied only under the
        // same mask that computed it, so a default never overwrites a live value.
        Typeface closeButtonTypeface = null;
        int notificationVisibility = 0;
        int emptyNotificationVisibility = 0;
        java.lang.Integer detailViewingVisibility = null;
        int registerBankLabelResId = 0;
        int headerImageResId = 0;
        int closeButtonTextColor = 0;
        int registerBankRecommendationVisibility = 0;
        int bottomSpaceVisibility = 0;
        int importantNotificationVisibility = 0;

        // 0x14000 covers fontId and full invalidation. safeUnbox turns a null fontId into 0 before
        // it goes to FontLoader.
        if ((dirtyFlags & 0x14000L) != 0) {
            closeButtonTypeface = FontLoader.getFont(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(fontId));
        }
        // Outer gate over the four LiveData bits, the view model and full invalidation (0x1841c),
        // so no view-model work runs when only fontId or the payment view model changed.
        if ((dirtyFlags & 0x1841cL) != 0) {
            if ((dirtyFlags & 0x18004L) != 0) {
                androidx.lifecycle.LiveData viewModelNotificationVisibility = null;
                if (viewModel != null) {
                    viewModelNotificationVisibility = viewModel.notificationVisibility;
                }
                // Moves the observer in slot 2 to the current view model's LiveData, or drops it
                // when there is no view model, so later values come back through onFieldChange
                // case 2.
                updateLiveDataRegistration(2, viewModelNotificationVisibility);
                // A missing view model, a missing LiveData or a null value all unbox to 0, which
                // the list treats as visible.
                notificationVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationVisibility != null ? (java.lang.Integer) viewModelNotificationVisibility.getValue() : null);
                boolean notificationListVisible = notificationVisibility == 0;
                if ((dirtyFlags & 0x18004L) != 0) {
                    dirtyFlags |= notificationListVisible ? 0x100000L : 0x80000L;
                }
                // the empty message is gone while the list is visible
                emptyNotificationVisibility = notificationListVisible ? 8 : 0;
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                androidx.lifecycle.LiveData viewModelDetailViewingVisibility = null;
                if (viewModel != null) {
                    viewModelDetailViewingVisibility = viewModel.detailViewingVisibility;
                }
                // Slot 3 tracks detailViewingVisibility; unlike the other visibilities this value
                // stays boxed and stays null when it is missing.
                updateLiveDataRegistration(3, viewModelDetailViewingVisibility);
                if (viewModelDetailViewingVisibility != null) {
                    detailViewingVisibility = (java.lang.Integer) viewModelDetailViewingVisibility.getValue();
                }
            }
            // These values are read directly, not observed, so they only refresh when a new view
            // model is set or everything is invalidated.
            if ((dirtyFlags & 0x18000L) != 0) {
                int closeButtonTextColorResId = 0;
                if (viewModel != null) {
                    // label icon depends on the account status and the merchant charge flag
                    registerBankLabelResId = !AccountStatus.of(viewModel.accountRepository.getAccount()).registered ? R.drawable.coin_plus_img_bank_label_register
                            : viewModel.preferences.readBoolean(StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_FLAG, false) ? R.drawable.coin_plus_img_bank_label_cash_register
                            : R.drawable.coin_plus_img_bank_label_charge;
                    // Theme image and text colour ids are read together; the colour id is then
                    // resolved through the root context.
                    HomeTheme viewModelTheme = viewModel.theme;
                    headerImageResId = viewModelTheme.imageResId;
                    closeButtonTextColorResId = viewModelTheme.textColorResId;
                }
                closeButtonTextColor = ContextCompat.getColor(getRoot().getContext(), closeButtonTextColorResId);
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                androidx.lifecycle.LiveData viewModelRegisterBankRecommendationVisibility = null;
                if (viewModel != null) {
                    viewModelRegisterBankRecommendationVisibility = viewModel.registerBankRecommendationVisibility;
                }
                // Slot 4 observes the recommendation LiveData, so a posted value reaches
                // onFieldChange case 4 and sets 0x10.
                updateLiveDataRegistration(4, viewModelRegisterBankRecommendationVisibility);
                registerBankRecommendationVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRegisterBankRecommendationVisibility != null ? (java.lang.Integer) viewModelRegisterBankRecommendationVisibility.getValue() : null);
                boolean recommendationVisible = registerBankRecommendationVisibility == 0;
                if ((dirtyFlags & 0x18010L) != 0) {
                    dirtyFlags |= recommendationVisible ? 0x40000L : 0x20000L;
                }
                // the bottom spaces are gone while the recommendation is visible
                bottomSpaceVisibility = recommendationVisible ? 8 : 0;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                androidx.lifecycle.LiveData viewModelImportantNotificationVisibility = null;
                if (viewModel != null) {
                    viewModelImportantNotificationVisibility = viewModel.importantNotificationVisibility;
                }
                // Slot 10 is the last LiveData observer; as above, a missing LiveData gives 0,
                // which shows the important-notification section.
                updateLiveDataRegistration(10, viewModelImportantNotificationVisibility);
                importantNotificationVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImportantNotificationVisibility != null ? (java.lang.Integer) viewModelImportantNotificationVisibility.getValue() : null);
            }
        }
        // The recommendation view and mboundView3 share one visibility, while the two bottom
        // spaces take its opposite.
        if ((dirtyFlags & 0x18010L) != 0) {
            this.bankRecommendationView.setVisibility(registerBankRecommendationVisibility);
            this.homeButtonBottomSpace.setVisibility(bottomSpaceVisibility);
            this.homeChargeBottomSpace.setVisibility(bottomSpaceVisibility);
            this.mboundView3.setVisibility(registerBankRecommendationVisibility);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.closeButton.setTextColor(closeButtonTextColor);
            this.mboundView1.setImageResource(headerImageResId);
            this.registerBankAndIdentificationLabel.setImageResource(registerBankLabelResId);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            this.closeButton.setTypeface(closeButtonTypeface);
        }
        // Only flag 16 opens this block, so these titles, icons, backgrounds and letter spacings
        // are applied on the first pass and after invalidateAll only. Receivable uses 0.0 spacing
        // and the other two buttons 0.3.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.homeAccountSettingsView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_account_settings));
            this.homeAccountSettingsView.setIcon(getRoot().getResources().getString(R.string.coin_plus_ic_setting));
            this.homeAccountSettingsView.setTitle(getRoot().getResources().getString(R.string.coin_plus_home_account_settings_title));
            // The important header always gets 0 here, while the other header follows
            // detailViewingVisibility below.
            this.homeImportantNotificationHeader.setShouldShowDetailViewing(0);
            this.homeImportantNotificationHeader.setTitle(getRoot().getResources().getString(R.string.coin_plus_home_important_notification_title));
            this.homeNotificationHeader.setTitle(getRoot().getResources().getString(R.string.coin_plus_home_notification_title));
            this.homeReceivableButton.setIcon(getRoot().getResources().getString(R.string.coin_plus_ic_receive));
            this.homeReceivableButton.setLetterSpacing(0.0f);
            this.homeReceivableButton.setTitle(getRoot().getResources().getString(R.string.coin_plus_home_receivable_title));
            this.homeRemittanceButton.setIcon(getRoot().getResources().getString(R.string.coin_plus_ic_remittance));
            this.homeRemittanceButton.setLetterSpacing(0.3f);
            this.homeRemittanceButton.setTitle(getRoot().getResources().getString(R.string.coin_plus_home_remittance_title));
            this.homeStampListView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_stamp));
            this.homeStampListView.setIcon(getRoot().getResources().getString(R.string.coin_plus_ic_stamp));
            this.homeStampListView.setTitle(getRoot().getResources().getString(R.string.coin_plus_home_stamp_title));
            this.homeTradingHistoryView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_trading_history));
            this.homeTradingHistoryView.setIcon(getRoot().getResources().getString(R.string.coin_plus_ic_history));
            this.homeTradingHistoryView.setTitle(getRoot().getResources().getString(R.string.coin_plus_home_trading_history_title));
            this.homeWithdrawalButton.setIcon(getRoot().getResources().getString(R.string.coin_plus_ic_withdrawal));
            this.homeWithdrawalButton.setLetterSpacing(0.3f);
            this.homeWithdrawalButton.setTitle(getRoot().getResources().getString(R.string.coin_plus_home_withdrawal_title));
        }
        // Passes the payment view model into the card include; its own pass at the end of this
        // method then uses it.
        if ((dirtyFlags & 0x12000L) != 0) {
            this.homeCardView.setViewModel(paymentViewModel);
        }
        // The important-notification layout and its bottom space share one visibility.
        if ((dirtyFlags & 0x18400L) != 0) {
            this.homeImportantNotificationBottomSpace.setVisibility(importantNotificationVisibility);
            this.importantNotificationLayout.setVisibility(importantNotificationVisibility);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            this.homeNotificationHeader.setShouldShowDetailViewing(detailViewingVisibility);
        }
        // The list and its empty message are updated together, so they never show the same state.
        if ((dirtyFlags & 0x18004L) != 0) {
            this.homeNotificationList.setVisibility(notificationVisibility);
            this.mboundView14.setVisibility(emptyNotificationVisibility);
        }
        // Nested bindings run after this binding has pushed new values into them, so each include
        // binds with this pass's data instead of waiting for another frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeCardView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeRemittanceButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeReceivableButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeWithdrawalButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeImportantNotificationHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeNotificationHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeStampListView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView161);
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeTradingHistoryView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView171);
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeAccountSettingsView);
    }

    //dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeTradingHistoryView
        flag 1 (0x2L): homeNotificationHeader
        flag 2 (0x4L): viewModel.notificationVisibility
        flag 3 (0x8L): viewModel.detailViewingVisibility
        flag 4 (0x10L): viewModel.registerBankRecommendationVisibility
        flag 5 (0x20L): homeImportantNotificationHeader
        flag 6 (0x40L): homeReceivableButton
        flag 7 (0x80L): homeWithdrawalButton
        flag 8 (0x100L): homeAccountSettingsView
        flag 9 (0x200L): homeStampListView
        flag 10 (0x400L): viewModel.importantNotificationVisibility
        flag 11 (0x800L): homeCardView
        flag 12 (0x1000L): homeRemittanceButton
        flag 13 (0x2000L): paymentViewModel
        flag 14 (0x4000L): fontId
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
