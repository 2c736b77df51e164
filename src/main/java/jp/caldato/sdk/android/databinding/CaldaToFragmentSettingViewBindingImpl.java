/*
 * Binds a settings screen to an AccountViewModel: it shows the user nickname, user number and
 * version text from the model's LiveData, sends clicks from nine list rows and an account-info
 * button to click events on the model, and drives the included row and divider bindings. Inputs
 * arrive through setViewModel, invalidateAll and onFieldChange. Each of these only sets bits in
 * the shared mDirtyFlags mask under a lock. executeBindings later takes and clears that mask and
 * updates only the views whose bits are set. The included bindings follow this one for
 * invalidation, pending checks, lifecycle owner and execution.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.velvaza.ui.ItemClickListener;
import callback.ClickCallbackHandler;
import app.compat.AppCompatDrawables;
import app.event.ValueBox;
import app.caldato.support.ViewBindingAdapter;
import app.viewmodel.AccountViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;
import jp.caldato.sdk.android.ui.view.widget.FixedAspectLinearLayout;

/**
 * Implements ClickCallbackHandler so the nine row listeners built in the constructor can call back
 * into _internalCallbackOnClick with their source number.
 */
public class CaldaToFragmentSettingViewBindingImpl extends CaldaToFragmentSettingViewBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 32 here and in mapBindings is the size of the bound-view array that the constructor
        // unpacks. Every slot index used below, 0 through 31, must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Each setIncludes call names a parent slot and the slots its included layouts fill. Here
        // parent slot 1 receives three item rows at slots 14, 16 and 18, and the constructor later
        // casts those to CaldaToIncludeItemListSettingBinding.
        sIncludes.setIncludes(1, 
            new String[] {"coin_plus_include_item_list_setting", "coin_plus_include_item_list_setting", "coin_plus_include_item_list_setting"},
            new int[] {14, 16, 18},
            new int[] {R.layout.coin_plus_include_item_list_setting,
                R.layout.coin_plus_include_item_list_setting,
                R.layout.coin_plus_include_item_list_setting});
        // Slots 2, 3, 5, 7, 8 and 9 are FrameLayouts that each host exactly one divider include.
        // The constructor keeps each frame and its divider binding in a pair of mboundView fields.
        sIncludes.setIncludes(2, 
            new String[] {"coin_plus_include_setting_divider"},
            new int[] {15},
            new int[] {R.layout.coin_plus_include_setting_divider});
        sIncludes.setIncludes(3, 
            new String[] {"coin_plus_include_setting_divider"},
            new int[] {17},
            new int[] {R.layout.coin_plus_include_setting_divider});
        // Slot 4 hosts two rows and slot 6 below hosts four. Together with slot 1 that makes nine
        // item rows: 14, 16, 18, 19, 21, 22, 24, 26 and 28.
        sIncludes.setIncludes(4, 
            new String[] {"coin_plus_include_item_list_setting", "coin_plus_include_item_list_setting"},
            new int[] {19, 21},
            new int[] {R.layout.coin_plus_include_item_list_setting,
                R.layout.coin_plus_include_item_list_setting});
        sIncludes.setIncludes(5, 
            new String[] {"coin_plus_include_setting_divider"},
            new int[] {20},
            new int[] {R.layout.coin_plus_include_setting_divider});
        sIncludes.setIncludes(6, 
            new String[] {"coin_plus_include_item_list_setting", "coin_plus_include_item_list_setting", "coin_plus_include_item_list_setting", "coin_plus_include_item_list_setting"},
            new int[] {22, 24, 26, 28},
            new int[] {R.layout.coin_plus_include_item_list_setting,
                R.layout.coin_plus_include_item_list_setting,
                R.layout.coin_plus_include_item_list_setting,
                R.layout.coin_plus_include_item_list_setting});
        sIncludes.setIncludes(7, 
            new String[] {"coin_plus_include_setting_divider"},
            new int[] {23},
            new int[] {R.layout.coin_plus_include_setting_divider});
        sIncludes.setIncludes(8, 
            new String[] {"coin_plus_include_setting_divider"},
            new int[] {25},
            new int[] {R.layout.coin_plus_include_setting_divider});
        sIncludes.setIncludes(9, 
            new String[] {"coin_plus_include_setting_divider"},
            new int[] {27},
            new int[] {R.layout.coin_plus_include_setting_divider});
        // These views have ids but no expressions, yet they still get slots 29 to 31 so the
        // superclass constructor can receive them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_user_info_title, 29);
        sViewsWithIds.put(R.id.setting_user_info_icon_image, 30);
        sViewsWithIds.put(R.id.setting_user_info_icon_area, 31);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final CaldaToIncludeSettingDividerBinding mboundView21;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final CaldaToIncludeSettingDividerBinding mboundView31;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final CaldaToIncludeSettingDividerBinding mboundView51;
    /**
     * Unlike the other pairs, the divider from slot 23 sits in mboundView7 and its host frame from
     * slot 7 sits in mboundView71.
     */
    @NonNull
    private final CaldaToIncludeSettingDividerBinding mboundView7;
    @NonNull
    private final FrameLayout mboundView71;
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    private final CaldaToIncludeSettingDividerBinding mboundView81;
    @NonNull
    private final FrameLayout mboundView9;
    @NonNull
    private final CaldaToIncludeSettingDividerBinding mboundView91;
    // listeners
    @Nullable
    private OnClickListenerImpl accountInfoClickListener;

    /**
     * Each bit marks one input to rebind. Bits 0x1 to 0x800 follow the onFieldChange local ids 0
     * to 11 (bit = 1 << id), 0x1000 means a new view model and 0x2000 means a full invalidate. The
     * start value -1 sets every bit, but the constructor's invalidateAll replaces it with 0x2000
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Nine row click listeners. The first constructor argument of each, 1 to 9, matches a case in
     * _internalCallbackOnClick. For example, mCallback45 is built with 1, is attached to the
     * security-setting row and leads to securitySettingClickEvent.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback53;

    public CaldaToFragmentSettingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 32-slot array of views and
        // included bindings that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable local fields, matching ids 0 to 11 in onFieldChange.
        // The casts read fixed slots, so any change to the include or id tables above must keep
        // these indices in step.
        super(bindingComponent, root, 12
            , (CaldaToIncludeItemListSettingBinding) bindings[19]
            , (CaldaToIncludeItemListSettingBinding) bindings[16]
            , (CaldaToIncludeItemListSettingBinding) bindings[22]
            , (CaldaToIncludeItemListSettingBinding) bindings[21]
            , (CaldaToIncludeItemListSettingBinding) bindings[28]
            , (CaldaToIncludeItemListSettingBinding) bindings[26]
            , (CaldaToIncludeItemListSettingBinding) bindings[14]
            , (LinearLayout) bindings[31]
            , (DownloadIconImageView) bindings[30]
            , (FixedAspectLinearLayout) bindings[29]
            , (Button) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[10]
            , (CaldaToIncludeItemListSettingBinding) bindings[18]
            , (CaldaToIncludeItemListSettingBinding) bindings[24]
            );
        // Each included row or divider is registered as a contained binding, so its rebinding is
        // driven from this binding.
        setContainedBinding(this.applyGiftCodeView);
        setContainedBinding(this.chargeSettingView);
        setContainedBinding(this.faqView);
        setContainedBinding(this.linkIdView);
        setContainedBinding(this.logoutView);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the tag drops the marker the layout put on bound views once the view has been
        // picked up.
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (CaldaToIncludeSettingDividerBinding) bindings[15];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (CaldaToIncludeSettingDividerBinding) bindings[17];
        setContainedBinding(this.mboundView31);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (CaldaToIncludeSettingDividerBinding) bindings[20];
        setContainedBinding(this.mboundView51);
        this.mboundView7 = (CaldaToIncludeSettingDividerBinding) bindings[23];
        setContainedBinding(this.mboundView7);
        this.mboundView71 = (FrameLayout) bindings[7];
        this.mboundView71.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (CaldaToIncludeSettingDividerBinding) bindings[25];
        setContainedBinding(this.mboundView81);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (CaldaToIncludeSettingDividerBinding) bindings[27];
        setContainedBinding(this.mboundView91);
        setContainedBinding(this.quitServiceView);
        setContainedBinding(this.securitySettingView);
        this.settingUserInfoAreaButton.setTag(null);
        this.settingUserNickname.setTag(null);
        this.settingUserNumber.setTag(null);
        this.settingViewListLayout1.setTag(null);
        this.settingViewListLayout2.setTag(null);
        this.settingViewListLayout3.setTag(null);
        this.settingViewVersionText.setTag(null);
        setContainedBinding(this.soundSettingView);
        setContainedBinding(this.termsOfServiceAndOthersView);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback47 = new ItemClickListener(3, 7, this);
        mCallback50 = new ItemClickListener(6, 7, this);
        mCallback48 = new ItemClickListener(4, 7, this);
        mCallback51 = new ItemClickListener(7, 7, this);
        mCallback49 = new ItemClickListener(5, 7, this);
        mCallback45 = new ItemClickListener(1, 7, this);
        mCallback52 = new ItemClickListener(8, 7, this);
        mCallback46 = new ItemClickListener(2, 7, this);
        mCallback53 = new ItemClickListener(9, 7, this);
        // Runs last so the first scheduled pass sees fully built fields and the 0x2000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x2000 alone is in every mask executeBindings tests
        // (0x3812, 0x3000, 0x3002, 0x3010, 0x3800 and 0x2000). A full pass therefore needs no
        // other bit.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Children are invalidated outside the lock, and requestRebind then schedules one pass for
        // the whole tree.
        securitySettingView.invalidateAll();
        mboundView21.invalidateAll();
        chargeSettingView.invalidateAll();
        mboundView31.invalidateAll();
        soundSettingView.invalidateAll();
        applyGiftCodeView.invalidateAll();
        mboundView51.invalidateAll();
        linkIdView.invalidateAll();
        faqView.invalidateAll();
        mboundView7.invalidateAll();
        termsOfServiceAndOthersView.invalidateAll();
        mboundView81.invalidateAll();
        quitServiceView.invalidateAll();
        mboundView91.invalidateAll();
        logoutView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first sign of work: any dirty bit here, or any of the fifteen
        // included bindings reporting pending bindings. The lock is held only for reading this
        // binding's own mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (securitySettingView.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (chargeSettingView.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (soundSettingView.hasPendingBindings()) {
            return true;
        }
        if (applyGiftCodeView.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (linkIdView.hasPendingBindings()) {
            return true;
        }
        if (faqView.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (termsOfServiceAndOthersView.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (quitServiceView.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (logoutView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 27 is taken and routed to setViewModel, and a null value for it is
        // still accepted. Any other id changes nothing and returns false, so the caller knows it
        // was not bound.
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        // The model is stored before the bit is raised, so a pass started by requestRebind sees
        // the new model. Bit 0x1000 is in 0x3812, so the pass re-reads nickname, user number and
        // version and rebuilds the account-info listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Uses the same id 27 that setVariable accepts, so observers of that property learn the
        // model changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the owner to all fifteen included bindings as well, so LiveData they observe
        // follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        securitySettingView.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        chargeSettingView.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        soundSettingView.setLifecycleOwner(lifecycleOwner);
        applyGiftCodeView.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        linkIdView.setLifecycleOwner(lifecycleOwner);
        faqView.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        termsOfServiceAndOthersView.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
        quitServiceView.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        logoutView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to a handler that sets bit 1 << id. For example, the version
        // LiveData registered under id 4 sets 0x10. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeApplyGiftCodeView((CaldaToIncludeItemListSettingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUserNumber((LiveData) object, fieldId);
            case 2 :
                return onChangeQuitServiceView((CaldaToIncludeItemListSettingBinding) object, fieldId);
            case 3 :
                return onChangeFaqView((CaldaToIncludeItemListSettingBinding) object, fieldId);
            case 4 :
                return onChangeViewModelVersionName((LiveData) object, fieldId);
            case 5 :
                return onChangeChargeSettingView((CaldaToIncludeItemListSettingBinding) object, fieldId);
            case 6 :
                return onChangeSoundSettingView((CaldaToIncludeItemListSettingBinding) object, fieldId);
            case 7 :
                return onChangeSecuritySettingView((CaldaToIncludeItemListSettingBinding) object, fieldId);
            case 8 :
                return onChangeTermsOfServiceAndOthersView((CaldaToIncludeItemListSettingBinding) object, fieldId);
            case 9 :
                return onChangeLinkIdView((CaldaToIncludeItemListSettingBinding) object, fieldId);
            case 10 :
                return onChangeLogoutView((CaldaToIncludeItemListSettingBinding) object, fieldId);
            case 11 :
                return onChangeViewModelNickname((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty and returns true. Any other fieldId is ignored and
     * returns false, so no rebind is requested for it.
     */
    private boolean onChangeApplyGiftCodeView(CaldaToIncludeItemListSettingBinding ApplyGiftCodeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 1, the user-number LiveData registered in executeBindings. The bit it
     * sets, 0x2, selects the user-number branch.
     */
    private boolean onChangeViewModelUserNumber(LiveData ViewModelUserNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuitServiceView(CaldaToIncludeItemListSettingBinding QuitServiceView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaqView(CaldaToIncludeItemListSettingBinding FaqView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, the version LiveData. Its bit 0x10 selects the version-text branch.
     */
    private boolean onChangeViewModelVersionName(LiveData ViewModelVersionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChargeSettingView(CaldaToIncludeItemListSettingBinding ChargeSettingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSoundSettingView(CaldaToIncludeItemListSettingBinding SoundSettingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecuritySettingView(CaldaToIncludeItemListSettingBinding SecuritySettingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsOfServiceAndOthersView(CaldaToIncludeItemListSettingBinding TermsOfServiceAndOthersView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinkIdView(CaldaToIncludeItemListSettingBinding LinkIdView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogoutView(CaldaToIncludeItemListSettingBinding LogoutView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, the nickname LiveData. Its bit 0x800 selects the nickname branch.
     */
    private boolean onChangeViewModelNickname(LiveData ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNicknameViewGONEViewVISIBLE = 0;
        // The model is read once, so every branch below works on the same instance even if
        // setViewModel runs meanwhile.
        AccountViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelAccountInfoClickListener = null;
        LiveData viewModelUserNumber = null;
        LiveData viewModelVersionName = null;
        String versionTextString = null;
        LiveData viewModelNickname = null;
        boolean viewModelNicknameGetValueNull = false;
        String viewModelUserNumberGetValue = null;
        String viewModelNicknameGetValue = null;
        String viewModelVersionNameGetValue = null;

        // 0x3812 joins every bit this block reacts to: full invalidate, new model, nickname,
        // version and user number. For example, if only the user number changed the mask is 0x2,
        // so this block runs, but inside it only the 0x3002 branch does.
        if ((dirtyFlags & 0x3812L) != 0) {


            // The listener depends only on the model, so it is rebuilt on a full invalidate or a
            // new model. With a null model, viewModelAccountInfoClickListener stays null.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {
                    // reuse one listener instance and point it at the current view model
                    if (accountInfoClickListener == null) {
                        accountInfoClickListener = new OnClickListenerImpl();
                    }
                    viewModelAccountInfoClickListener = accountInfoClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userNumber
                            viewModelUserNumber = viewModel.userNumber;
                        }
                        // Observes the LiveData the model holds now under local id 1, so later
                        // value changes come back through onFieldChange as 0x2. With no model,
                        // null is passed and the user number is no longer observed.
                        updateLiveDataRegistration(1, viewModelUserNumber);


                        if (viewModelUserNumber != null) {
                            // read viewModel.userNumber.getValue()
                            viewModelUserNumberGetValue = (String) viewModelUserNumber.getValue();
                        }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.versionName
                            viewModelVersionName = viewModel.versionName;
                        }
                        // Same pattern under local id 4, so version changes come back as 0x10.
                        updateLiveDataRegistration(4, viewModelVersionName);


                        if (viewModelVersionName != null) {
                            // read viewModel.versionName.getValue()
                            viewModelVersionNameGetValue = (String) viewModelVersionName.getValue();
                        }


                        // The version text is the formatted string resource, with the current
                        // version value as its argument, read from the version view's own
                        // resources.
                        versionTextString = this.settingViewVersionText.getResources().getString(R.string.coin_plus_settings_version, viewModelVersionNameGetValue);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                // Same pattern under local id 11, so nickname changes come back as 0x800.
                updateLiveDataRegistration(11, viewModelNickname);


                if (viewModelNickname != null) {
                    // read viewModel.nickname.getValue()
                    viewModelNicknameGetValue = (String) viewModelNickname.getValue();
                }


                // read viewModel.nickname.getValue() == null
                viewModelNicknameGetValueNull = (viewModelNicknameGetValue) == (null);

                    // The 0x8000 and 0x4000 bits are set only in this local copy. No later test
                    // reads them, and they never reach mDirtyFlags.
                    if (viewModelNicknameGetValueNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }


                    // read viewModel.nickname.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelNicknameViewGONEViewVISIBLE = ((viewModelNicknameGetValueNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Row backgrounds, titles and callbacks don't depend on the model, so they are applied
        // only on a full invalidate (0x2000), not on setViewModel or LiveData changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.applyGiftCodeView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_stamp));
            this.applyGiftCodeView.setTitle(getRoot().getResources().getString(R.string.coin_plus_settings_apply_gift_code));
            // Each row's root gets the callback whose source number picks its case in
            // _internalCallbackOnClick. For example, mCallback48 (source 4) on the gift-code row
            // leads to applyGiftCodeClickEvent.
            ViewBindingAdapter.setOnClick(this.applyGiftCodeView.getRoot(), mCallback48);
            this.chargeSettingView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_trading_history));
            this.chargeSettingView.setTitle(getRoot().getResources().getString(R.string.coin_plus_settings_charge_setting));
            ViewBindingAdapter.setOnClick(this.chargeSettingView.getRoot(), mCallback46);
            this.faqView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_stamp));
            this.faqView.setTitle(getRoot().getResources().getString(R.string.coin_plus_settings_faq));
            ViewBindingAdapter.setOnClick(this.faqView.getRoot(), mCallback50);
            this.linkIdView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_account_settings));
            this.linkIdView.setTitle(getRoot().getResources().getString(R.string.coin_plus_settings_link_id));
            ViewBindingAdapter.setOnClick(this.linkIdView.getRoot(), mCallback49);
            this.logoutView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_account_settings));
            this.logoutView.setTitle(getRoot().getResources().getString(R.string.coin_plus_settings_logout));
            ViewBindingAdapter.setOnClick(this.logoutView.getRoot(), mCallback53);
            this.quitServiceView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_trading_history));
            this.quitServiceView.setTitle(getRoot().getResources().getString(R.string.coin_plus_settings_quit_service_title));
            ViewBindingAdapter.setOnClick(this.quitServiceView.getRoot(), mCallback52);
            this.securitySettingView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_stamp));
            this.securitySettingView.setTitle(getRoot().getResources().getString(R.string.coin_plus_settings_security_setting));
            ViewBindingAdapter.setOnClick(this.securitySettingView.getRoot(), mCallback45);
            this.soundSettingView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_account_settings));
            this.soundSettingView.setTitle(getRoot().getResources().getString(R.string.coin_plus_settings_sound_setting));
            ViewBindingAdapter.setOnClick(this.soundSettingView.getRoot(), mCallback47);
            this.termsOfServiceAndOthersView.setBackground(AppCompatDrawables.getDrawable(getRoot().getContext(), R.drawable.coin_plus_ripple_home_trading_history));
            this.termsOfServiceAndOthersView.setTitle(getRoot().getResources().getString(R.string.coin_plus_settings_terms_of_service_and_others));
            ViewBindingAdapter.setOnClick(this.termsOfServiceAndOthersView.getRoot(), mCallback51);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // Passing null when there is no model removes any listener left from an earlier model.
            this.settingUserInfoAreaButton.setOnClickListener(viewModelAccountInfoClickListener);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // Text and visibility come from the same nickname value read above, so they always
            // change together.
            TextViewBindingAdapter.setText(this.settingUserNickname, viewModelNicknameGetValue);
            this.settingUserNickname.setVisibility(viewModelNicknameViewGONEViewVISIBLE);
        }
        // Runs on 0x2, 0x1000 or 0x2000. With no model or no value, the text is set from null.
        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.settingUserNumber, viewModelUserNumberGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            TextViewBindingAdapter.setText(this.settingViewVersionText, versionTextString);
        }
        // Children run after this binding has set their titles, backgrounds and callbacks, so
        // whatever those calls queued on them is applied in this same pass.
        executeBindingsOn(securitySettingView);
        executeBindingsOn(mboundView21);
        executeBindingsOn(chargeSettingView);
        executeBindingsOn(mboundView31);
        executeBindingsOn(soundSettingView);
        executeBindingsOn(applyGiftCodeView);
        executeBindingsOn(mboundView51);
        executeBindingsOn(linkIdView);
        executeBindingsOn(faqView);
        executeBindingsOn(mboundView7);
        executeBindingsOn(termsOfServiceAndOthersView);
        executeBindingsOn(mboundView81);
        executeBindingsOn(quitServiceView);
        executeBindingsOn(mboundView91);
        executeBindingsOn(logoutView);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Dispatches a row click by source number 1 to 9 to the matching click event on the
        // current model, posting a ValueBox that holds TRUE. With no model the click is dropped,
        // and an unknown number does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is copied to a local before the null check, so a concurrent
                // setViewModel cannot swap it between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.securitySettingClickEvent.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 comes from mCallback46 on the charge-setting row.
                    viewModel.chargeSettingClickEvent.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3 comes from mCallback47 on the sound-setting row.
                    viewModel.soundSettingClickEvent.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.applyGiftCodeClickEvent.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 5 comes from mCallback49 on the link-id row.
                    viewModel.linkIdClickEvent.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 6 comes from mCallback50 on the FAQ row.
                    viewModel.faqClickEvent.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 7 comes from mCallback51 on the terms-of-service row.
                    viewModel.termsOfServiceClickEvent.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 8 comes from mCallback52 on the quit-service row.
                    viewModel.quitServiceClickEvent.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 9 comes from mCallback53 on the logout row.
                    viewModel.logoutClickEvent.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
        }
    }

    /**
     * One instance is kept in accountInfoClickListener and re-pointed at each new model by
     * setValue, so rebinding doesn't allocate a new listener each time.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AccountViewModel value;

        @Override
        public void onClick(View view) {
            AccountViewModel value = this.value;
            // Needs a stored non-null model. executeBindings calls setValue only with a non-null
            // model before attaching this listener.
            value.accountInfoClickEvent.setValue(new ValueBox(Boolean.TRUE));
        }

        // returns null when there is no view model, so the button gets no listener
        public OnClickListenerImpl setValue(AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
