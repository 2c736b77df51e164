/*
 * Binds a VerificationViewModel's LiveData values to a layout of text views, an image, two
 * buttons, a link view, a footer and an included divider binding, and turns clicks on three of
 * those views into ValueBox(true) events on the view model. Changes come in through onFieldChange,
 * which sets one bit in the shared mDirtyFlags mask. executeBindings later snapshots and clears
 * that mask, re-reads only the LiveData whose bits are set, and pushes the values into the views.
 * Bits 0x1 through 0x4000 stand for the fifteen LiveData slots, 0x8000 for a new view model and
 * 0x10000 for a full invalidation. Every read block, and every apply step except the listener
 * setup, tests its own bit together with those last two. The constructor ends with invalidateAll
 * so that the first pass binds every view and attaches the click listeners.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallbackHandler;

import app.event.ValueBox;

import app.viewmodel.VerificationViewModel;
import jp.caldato.sdk.android.R;

/**
 * Passes itself as the handler to the three ItemClickListener instances built in the constructor.
 * _internalCallbackOnClick handles source ids 1, 2 and 3, the same ids given to those listeners,
 * and every view value it writes comes from the mViewModel set by setViewModel.
 */
public class CaldaToFragmentEkycIdentificationRequestBindingImpl extends CaldaToFragmentEkycIdentificationRequestBinding implements ClickCallbackHandler {

    /**
     * Shared by every instance; tells mapBindings which slots of the bindings array hold included
     * layouts rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the bindings array, slots 0 through 16, and matches the count the
        // public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The included layout's parent view is slot 6 and its binding goes into slot 16, which is
        // why mboundView6 is a FrameLayout and mboundView61 is read from bindings[16].
        sIncludes.setIncludes(6, 
            new String[] {"coin_plus_include_ekyc_identification_request_divider"},
            new int[] {16},
            new int[] {R.layout.coin_plus_include_ekyc_identification_request_divider});
        // Null because no view in this layout is looked up by id alone; every bound view comes
        // from the bindings array filled by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Gets its text from the message LiveData (bit 0x1) and its visibility from a separate
     * LiveData (bit 0x4000), so either can change without touching the other.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * Clicks become source id 1 through mCallback36; its visibility follows
     * shouldShowTransitionIdentificationPicture (bit 0x20).
     */
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton mboundView13;
    /**
     * Clicks become source id 2 through mCallback37; its visibility follows
     * shouldShowTransitionFundTransferAccountRegistration (bit 0x200).
     */
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton mboundView14;
    /**
     * Clicks become source id 3 through mCallback38; it has a click listener but no bound
     * visibility or text.
     */
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.LinkTextView mboundView15;
    @NonNull
    private final TextView mboundView2;
    /**
     * Shows the title and also takes top and bottom padding chosen from the re-request icon
     * visibility, so two LiveData slots (0x40 and 0x4) affect it.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    /**
     * Parent of the included divider; it and mboundView7 share the warning visibility value (bit
     * 0x1000).
     */
    @NonNull
    private final FrameLayout mboundView6;
    /**
     * Included divider binding; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all forward to it so it stays in step with this binding.
     */
    @NonNull
    private final CaldaToIncludeEkycIdentificationRequestDividerBinding mboundView61;
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * Its visibility comes from ekycFaultReasonsVisibility (bit 0x400), while its top padding
     * comes from the warning visibility (bit 0x1000).
     */
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    /**
     * The three click listeners are created once in the constructor and attached only when bit
     * 0x10000 is set. They reach the model through _internalCallbackOnClick, which reads
     * mViewModel at click time, so a new view model needs no reattachment.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Entry point after inflation: mapBindings walks root and fills a 17-slot array with the views
     * and the included binding, and the private constructor unpacks it. Until that constructor
     * reaches invalidateAll, mDirtyFlags keeps its initial -1L, every bit set, so
     * hasPendingBindings reports true.
     */
    public CaldaToFragmentEkycIdentificationRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the layout places there; a layout whose slot holds a different
     * view type fails here with ClassCastException.
     */
    private CaldaToFragmentEkycIdentificationRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of LiveData slots this binding can observe, ids 0 to 14, as used by
        // updateLiveDataRegistration and onFieldChange. Slot 12 becomes the footer view kept by
        // the superclass.
        super(bindingComponent, root, 15
            , (android.widget.LinearLayout) bindings[12]
            );
        // Tags are cleared once mapBindings has used them to locate views; every bound view below
        // gets the same treatment.
        this.footer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (jp.caldato.sdk.android.databinding.CaldaToIncludeEkycIdentificationRequestDividerBinding) bindings[16];
        // Registers the included binding as a child of this one; its pending bindings are run from
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Associates the root view with this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback36 = new ItemClickListener(1, 7, this);
        mCallback37 = new ItemClickListener(2, 7, this);
        mCallback38 = new ItemClickListener(3, 7, this);
        // Must stay after the listeners are built, because the first executeBindings attaches them
        // only when bit 0x10000 is set, and this call sets it.
        invalidateAll();
    }

    /**
     * Assigns 0x10000 instead of ORing it, dropping any finer bits already pending. Nothing is
     * lost, because 0x10000 is part of every read and apply mask, so the next pass re-reads all
     * fifteen LiveData and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The included divider is fully invalidated as well, so both bindings rebind together.
        mboundView61.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work means any dirty bit set here, or the included binding having its own pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that every writer of mDirtyFlags takes, so a
            // half-updated mask is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 27 is recognised and routed to setViewModel; any other id leaves state
     * untouched and returns false so the caller knows it was not applied. An object of the wrong
     * type for id 27 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((VerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model, possibly null, is stored before the flag is raised so the next executeBindings
     * reads it. Bit 0x8000 is in every read mask, so all fifteen LiveData are looked up on the new
     * model and re-registered. With null, each registration is removed, each text becomes null and
     * each visibility becomes 0, which is View.VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable VerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that variable 27 changed, before the rebind is
        // requested.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included divider's LiveData observers follow the same lifecycle as this
        // binding's.
        mboundView61.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so case N
     * must stay in step with registration N, and each handler sets bit 1<<N. For example, slot 11
     * (eKycFaultReasons) sets 1<<11 = 0x800. An unknown slot returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFooterVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEkycIdentificationReRequestIconVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelEkycIdentificationRequestNoteVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelEkycIdentificationRequestLayoutVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelShouldShowTransitionIdentificationPicture((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelDescription((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelDescriptionGravity((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelShouldShowTransitionFundTransferAccountRegistration((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelEkycFaultReasonsVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 11 :
                return onChangeViewModelEKycFaultReasons((androidx.lifecycle.LiveData) object, fieldId);
            case 12 :
                return onChangeViewModelShouldWarningVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 13 :
                return onChangeViewModelEkycIdentificationRequestIconVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 14 :
                return onChangeViewModelEkycIdentificationReRequestMessageVisibility((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports fieldId 0 for any change to its value, and any other field id is ignored.
     * Returning true lets the base class schedule a rebind. Every handler below follows this
     * pattern with its own bit.
     */
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterVisibility(androidx.lifecycle.LiveData ViewModelFooterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEkycIdentificationReRequestIconVisibility(androidx.lifecycle.LiveData ViewModelEkycIdentificationReRequestIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEkycIdentificationRequestNoteVisibility(androidx.lifecycle.LiveData ViewModelEkycIdentificationRequestNoteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The one slot cast to MutableLiveData; handling is the same, and bit 0x10 drives
     * mboundView1's visibility.
     */
    private boolean onChangeViewModelEkycIdentificationRequestLayoutVisibility(androidx.lifecycle.MutableLiveData ViewModelEkycIdentificationRequestLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowTransitionIdentificationPicture(androidx.lifecycle.LiveData ViewModelShouldShowTransitionIdentificationPicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.LiveData ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionGravity(androidx.lifecycle.LiveData ViewModelDescriptionGravity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowTransitionFundTransferAccountRegistration(androidx.lifecycle.LiveData ViewModelShouldShowTransitionFundTransferAccountRegistration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEkycFaultReasonsVisibility(androidx.lifecycle.LiveData ViewModelEkycFaultReasonsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEKycFaultReasons(androidx.lifecycle.LiveData ViewModelEKycFaultReasons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives three things at once: mboundView6 and mboundView7 visibility and
     * mboundView8 top padding.
     */
    private boolean onChangeViewModelShouldWarningVisibility(androidx.lifecycle.LiveData ViewModelShouldWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEkycIdentificationRequestIconVisibility(androidx.lifecycle.LiveData ViewModelEkycIdentificationRequestIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 touches only mboundView10's visibility; its text comes from bit 0x1 instead.
     */
    private boolean onChangeViewModelEkycIdentificationReRequestMessageVisibility(androidx.lifecycle.LiveData ViewModelEkycIdentificationReRequestMessageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first read every LiveData whose mask bits are set into locals, then
     * write those locals into the views under the same masks, and finally run the included
     * binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change that arrives while views are
        // being written sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a view receives when a block's LiveData or model is absent: null
        // for text, 0 for ints, and 0 as a visibility means View.VISIBLE.
        java.lang.String viewModelMessageGetValue = null;
        int viewModelFooterVisibilityGetValue = 0;
        int viewModelEkycIdentificationReRequestIconVisibilityGetValue = 0;
        boolean viewModelEkycIdentificationReRequestIconVisibilityInt0 = false;
        float mboundView3PaddingTop = 0;
        float mboundView3PaddingBottom = 0;
        int viewModelEkycIdentificationRequestNoteVisibilityGetValue = 0;
        int viewModelEkycIdentificationRequestLayoutVisibilityGetValue = 0;
        int viewModelShouldShowTransitionIdentificationPictureGetValue = 0;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        int viewModelDescriptionGravityGetValue = 0;
        int viewModelShouldShowTransitionFundTransferAccountRegistrationGetValue = 0;
        int viewModelEkycFaultReasonsVisibilityGetValue = 0;
        java.lang.String viewModelEKycFaultReasonsGetValue = null;
        int viewModelShouldWarningVisibilityGetValue = 0;
        boolean viewModelShouldWarningVisibilityInt0 = false;
        float mboundView8PaddingTop = 0;
        int viewModelEkycIdentificationRequestIconVisibilityGetValue = 0;
        int viewModelEkycIdentificationReRequestMessageVisibilityGetValue = 0;
        // Read once so the whole pass works against one model, even if setViewModel runs
        // meanwhile.
        VerificationViewModel viewModel = mViewModel;

        // 0x1ffff covers all seventeen tracked bits; when none is set, no LiveData is read.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Example: only message changed, so the snapshot is 0x1; 0x1 & 0x18001 is non-zero,
            // this block runs, and every other read block is skipped.
            if ((dirtyFlags & 0x18001L) != 0) {

                    androidx.lifecycle.LiveData viewModelMessage = null;
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    // Registering before reading makes slot 0 observe the current model's
                    // LiveData, replacing any earlier one; a null argument removes the observer.
                    updateLiveDataRegistration(0, viewModelMessage);


                    // getValue may return null before the LiveData is ever set, in which case the
                    // text stays null.
                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = (java.lang.String) viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    androidx.lifecycle.LiveData viewModelFooterVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.footerVisibility
                        viewModelFooterVisibility = viewModel.footerVisibility;
                    }
                    updateLiveDataRegistration(1, viewModelFooterVisibility);


                    // safeUnbox turns a null Integer into 0, so a footerVisibility that was never
                    // set leaves the footer visible.
                    if (viewModelFooterVisibility != null) {
                        // read viewModel.footerVisibility.getValue()
                        viewModelFooterVisibilityGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelFooterVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    androidx.lifecycle.LiveData viewModelEkycIdentificationReRequestIconVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.ekycIdentificationReRequestIconVisibility
                        viewModelEkycIdentificationReRequestIconVisibility = viewModel.ekycIdentificationReRequestIconVisibility;
                    }
                    updateLiveDataRegistration(2, viewModelEkycIdentificationReRequestIconVisibility);


                    // The raw value is also compared with 0 (View.VISIBLE) below, because the
                    // title padding depends on whether this icon is shown.
                    if (viewModelEkycIdentificationReRequestIconVisibility != null) {
                        // read viewModel.ekycIdentificationReRequestIconVisibility.getValue()
                        viewModelEkycIdentificationReRequestIconVisibilityGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelEkycIdentificationReRequestIconVisibility.getValue());
                    }


                    // read viewModel.ekycIdentificationReRequestIconVisibility.getValue() == 0
                    viewModelEkycIdentificationReRequestIconVisibilityInt0 =
                    viewModelEkycIdentificationReRequestIconVisibilityGetValue == 0;
                if ((dirtyFlags & 0x18004L) != 0) {
                    if (viewModelEkycIdentificationReRequestIconVisibilityInt0) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    }
                }


                // Visible re-request icon: large top and medium bottom padding on the title. Any
                // other value, such as 8 for View.GONE, gives medium top and small bottom. Both
                // paddings are computed only inside this block, which matches the 0x18004 mask
                // that applies them.
                mboundView3PaddingTop =
                viewModelEkycIdentificationReRequestIconVisibilityInt0 ?
                mboundView3.getResources().getDimension(R.dimen.coin_plus_ekyc_request_title_padding_large)
                : mboundView3.getResources().getDimension(R.dimen.coin_plus_ekyc_request_padding_medium);

                mboundView3PaddingBottom =
                viewModelEkycIdentificationReRequestIconVisibilityInt0 ?
                mboundView3.getResources().getDimension(R.dimen.coin_plus_ekyc_request_padding_medium)
                : mboundView3.getResources().getDimension(R.dimen.coin_plus_ekyc_request_padding_small);
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    androidx.lifecycle.LiveData viewModelEkycIdentificationRequestNoteVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.ekycIdentificationRequestNoteVisibility
                        viewModelEkycIdentificationRequestNoteVisibility = viewModel.ekycIdentificationRequestNoteVisibility;
                    }
                    updateLiveDataRegistration(3, viewModelEkycIdentificationRequestNoteVisibility);


                    if (viewModelEkycIdentificationRequestNoteVisibility != null) {
                        // read viewModel.ekycIdentificationRequestNoteVisibility.getValue()
                        viewModelEkycIdentificationRequestNoteVisibilityGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelEkycIdentificationRequestNoteVisibility.getValue());
                    }
            }
            // Drives mboundView1, the outer LinearLayout below the root, so one value shows or
            // hides everything it contains.
            if ((dirtyFlags & 0x18010L) != 0) {

                    androidx.lifecycle.LiveData viewModelEkycIdentificationRequestLayoutVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.ekycIdentificationRequestLayoutVisibility
                        viewModelEkycIdentificationRequestLayoutVisibility = viewModel.ekycIdentificationRequestLayoutVisibility;
                    }
                    updateLiveDataRegistration(4, viewModelEkycIdentificationRequestLayoutVisibility);


                    if (viewModelEkycIdentificationRequestLayoutVisibility != null) {
                        // read viewModel.ekycIdentificationRequestLayoutVisibility.getValue()
                        viewModelEkycIdentificationRequestLayoutVisibilityGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelEkycIdentificationRequestLayoutVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    androidx.lifecycle.LiveData viewModelShouldShowTransitionIdentificationPicture = null;
                    if (viewModel != null) {
                        // read viewModel.shouldShowTransitionIdentificationPicture
                        viewModelShouldShowTransitionIdentificationPicture = viewModel.shouldShowTransitionIdentificationPicture;
                    }
                    updateLiveDataRegistration(5, viewModelShouldShowTransitionIdentificationPicture);


                    if (viewModelShouldShowTransitionIdentificationPicture != null) {
                        // read viewModel.shouldShowTransitionIdentificationPicture.getValue()
                        viewModelShouldShowTransitionIdentificationPictureGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelShouldShowTransitionIdentificationPicture.getValue());
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    androidx.lifecycle.LiveData viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(6, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    androidx.lifecycle.LiveData viewModelDescription = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateLiveDataRegistration(7, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = (java.lang.String) viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    androidx.lifecycle.LiveData viewModelDescriptionGravity = null;
                    if (viewModel != null) {
                        // read viewModel.descriptionGravity
                        viewModelDescriptionGravity = viewModel.descriptionGravity;
                    }
                    updateLiveDataRegistration(8, viewModelDescriptionGravity);


                    // The value is handed as-is to TextView.setGravity; a null value becomes 0.
                    if (viewModelDescriptionGravity != null) {
                        // read viewModel.descriptionGravity.getValue()
                        viewModelDescriptionGravityGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelDescriptionGravity.getValue());
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    androidx.lifecycle.LiveData viewModelShouldShowTransitionFundTransferAccountRegistration = null;
                    if (viewModel != null) {
                        // read viewModel.shouldShowTransitionFundTransferAccountRegistration
                        viewModelShouldShowTransitionFundTransferAccountRegistration = viewModel.shouldShowTransitionFundTransferAccountRegistration;
                    }
                    updateLiveDataRegistration(9, viewModelShouldShowTransitionFundTransferAccountRegistration);


                    if (viewModelShouldShowTransitionFundTransferAccountRegistration != null) {
                        // read viewModel.shouldShowTransitionFundTransferAccountRegistration.getValue()
                        viewModelShouldShowTransitionFundTransferAccountRegistrationGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelShouldShowTransitionFundTransferAccountRegistration.getValue());
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    androidx.lifecycle.LiveData viewModelEkycFaultReasonsVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.ekycFaultReasonsVisibility
                        viewModelEkycFaultReasonsVisibility = viewModel.ekycFaultReasonsVisibility;
                    }
                    updateLiveDataRegistration(10, viewModelEkycFaultReasonsVisibility);


                    if (viewModelEkycFaultReasonsVisibility != null) {
                        // read viewModel.ekycFaultReasonsVisibility.getValue()
                        viewModelEkycFaultReasonsVisibilityGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelEkycFaultReasonsVisibility.getValue());
                    }
            }
            // Text for mboundView9, which sits inside mboundView8; the container's visibility
            // comes from the separate slot 10.
            if ((dirtyFlags & 0x18800L) != 0) {

                    androidx.lifecycle.LiveData viewModelEKycFaultReasons = null;
                    if (viewModel != null) {
                        // read viewModel.eKycFaultReasons
                        viewModelEKycFaultReasons = viewModel.eKycFaultReasons;
                    }
                    updateLiveDataRegistration(11, viewModelEKycFaultReasons);


                    if (viewModelEKycFaultReasons != null) {
                        // read viewModel.eKycFaultReasons.getValue()
                        viewModelEKycFaultReasonsGetValue = (java.lang.String) viewModelEKycFaultReasons.getValue();
                    }
            }
            // Mask 0x19000 is bit 0x1000 plus the view-model and invalidate bits; the visibility
            // and the padding choice below come from this one value.
            if ((dirtyFlags & 0x19000L) != 0) {

                    androidx.lifecycle.LiveData viewModelShouldWarningVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.shouldWarningVisibility
                        viewModelShouldWarningVisibility = viewModel.shouldWarningVisibility;
                    }
                    updateLiveDataRegistration(12, viewModelShouldWarningVisibility);


                    if (viewModelShouldWarningVisibility != null) {
                        // read viewModel.shouldWarningVisibility.getValue()
                        viewModelShouldWarningVisibilityGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelShouldWarningVisibility.getValue());
                    }


                    // read viewModel.shouldWarningVisibility.getValue() == 0
                    viewModelShouldWarningVisibilityInt0 =
                    viewModelShouldWarningVisibilityGetValue == 0;
                if ((dirtyFlags & 0x19000L) != 0) {
                    if (viewModelShouldWarningVisibilityInt0) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                // A visible warning (0) gives mboundView8 the small top padding; any other value
                // gives the warning padding. The dimension is resolved from mboundView8's own
                // resources on each run of this block.
                mboundView8PaddingTop =
                mboundView8.getResources().getDimension(viewModelShouldWarningVisibilityInt0 ? R.dimen.coin_plus_ekyc_request_padding_small : R.dimen.coin_plus_ekyc_request_warning_padding);
            }
            // Mask 0x1a000 is bit 0x2000 plus the view-model and invalidate bits.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    androidx.lifecycle.LiveData viewModelEkycIdentificationRequestIconVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.ekycIdentificationRequestIconVisibility
                        viewModelEkycIdentificationRequestIconVisibility = viewModel.ekycIdentificationRequestIconVisibility;
                    }
                    updateLiveDataRegistration(13, viewModelEkycIdentificationRequestIconVisibility);


                    if (viewModelEkycIdentificationRequestIconVisibility != null) {
                        // read viewModel.ekycIdentificationRequestIconVisibility.getValue()
                        viewModelEkycIdentificationRequestIconVisibilityGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelEkycIdentificationRequestIconVisibility.getValue());
                    }
            }
            // Mask 0x1c000 is bit 0x4000 plus the same two shared bits.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    androidx.lifecycle.LiveData viewModelEkycIdentificationReRequestMessageVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.ekycIdentificationReRequestMessageVisibility
                        viewModelEkycIdentificationReRequestMessageVisibility = viewModel.ekycIdentificationReRequestMessageVisibility;
                    }
                    updateLiveDataRegistration(14, viewModelEkycIdentificationReRequestMessageVisibility);


                    if (viewModelEkycIdentificationReRequestMessageVisibility != null) {
                        // read viewModel.ekycIdentificationReRequestMessageVisibility.getValue()
                        viewModelEkycIdentificationReRequestMessageVisibilityGetValue = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelEkycIdentificationReRequestMessageVisibility.getValue());
                    }
            }
        }


        // batch finished
        if ((0x18002L & dirtyFlags) != 0) {
            // Each apply step uses exactly the mask of the block that computed its value. Widening
            // a mask here would push a default 0 or null into the view whenever that block was
            // skipped.
            this.footer.setVisibility(viewModelFooterVisibilityGetValue);
        }
        if ((0x18010L & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(viewModelEkycIdentificationRequestLayoutVisibilityGetValue);
        }
        if ((0x18001L & dirtyFlags) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged message causes no text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelMessageGetValue);
        }
        if ((0x1c000L & dirtyFlags) != 0) {
            // Applied separately from the text above because it depends on bit 0x4000 rather than
            // 0x1.
            this.mboundView10.setVisibility(viewModelEkycIdentificationReRequestMessageVisibilityGetValue);
        }
        if ((0x18008L & dirtyFlags) != 0) {
            this.mboundView11.setVisibility(viewModelEkycIdentificationRequestNoteVisibilityGetValue);
        }
        if ((0x10000L & dirtyFlags) != 0) {
            // Runs only on a full invalidation; later passes leave these listeners in place.
            this.mboundView13.setOnClickListener(mCallback36);
            this.mboundView14.setOnClickListener(mCallback37);
            this.mboundView15.setOnClickListener(mCallback38);
        }
        if ((0x18020L & dirtyFlags) != 0) {
            this.mboundView13.setVisibility(viewModelShouldShowTransitionIdentificationPictureGetValue);
        }
        if ((0x18200L & dirtyFlags) != 0) {
            this.mboundView14.setVisibility(viewModelShouldShowTransitionFundTransferAccountRegistrationGetValue);
        }
        if ((0x18004L & dirtyFlags) != 0) {
            // The re-request icon value sets mboundView2's visibility and mboundView3's paddings
            // together, all under mask 0x18004.
            this.mboundView2.setVisibility(viewModelEkycIdentificationReRequestIconVisibilityGetValue);
            ViewBindingAdapter.setPaddingTop(this.mboundView3, mboundView3PaddingTop);
            ViewBindingAdapter.setPaddingBottom(this.mboundView3, mboundView3PaddingBottom);
        }
        if ((0x18040L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGetValue);
        }
        if ((0x18100L & dirtyFlags) != 0) {
            // Gravity and description text have separate masks (0x100 and 0x80), so either can be
            // updated alone.
            this.mboundView4.setGravity(viewModelDescriptionGravityGetValue);
        }
        if ((0x18080L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDescriptionGetValue);
        }
        if ((0x1a000L & dirtyFlags) != 0) {
            this.mboundView5.setVisibility(viewModelEkycIdentificationRequestIconVisibilityGetValue);
        }
        if ((0x19000L & dirtyFlags) != 0) {
            // One warning value shows or hides both mboundView6, which holds the included divider,
            // and mboundView7, and also sets mboundView8's top padding.
            this.mboundView6.setVisibility(viewModelShouldWarningVisibilityGetValue);
            this.mboundView7.setVisibility(viewModelShouldWarningVisibilityGetValue);
            ViewBindingAdapter.setPaddingTop(this.mboundView8, mboundView8PaddingTop);
        }
        if ((0x18400L & dirtyFlags) != 0) {
            // mboundView8's visibility has its own slot, so fault reasons can be hidden while the
            // warning padding still applies.
            this.mboundView8.setVisibility(viewModelEkycFaultReasonsVisibilityGetValue);
        }
        if ((0x18800L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelEKycFaultReasonsGetValue);
        }
        // Runs the included divider's pending bindings after this layout's own views have been
        // written.
        executeBindingsOn(mboundView61);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        VerificationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the first argument given to ItemClickListener: 1 for mboundView13, 2 for
        // mboundView14, 3 for mboundView15. A null view model makes any click a no-op, and each
        // case wraps Boolean.TRUE in a new ValueBox, so every click delivers a distinct object.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // setValue notifies active observers synchronously and, under LiveData's
                    // rules, must be called on the main thread.
                    viewModel.transitionIdentificationPicture.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The link view reports through linkClicked using the same synchronous
                    // setValue as case 1.
                    viewModel.linkClicked.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Unlike cases 1 and 3, this uses postValue, so observers see the value on a
                    // later main-thread turn, and several posts before then collapse into the last
                    // one.
                    viewModel.transitionFundTransferAccountRegistration.postValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
        }
    }
}
