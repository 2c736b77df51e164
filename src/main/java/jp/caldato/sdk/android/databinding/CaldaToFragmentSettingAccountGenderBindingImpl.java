/*
 * Keeps the gender settings screen in step with a SettingAccountGenderViewModel and handles clicks
 * for this binding. setViewModel and the LiveData change callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the same lock,
 * re-registers the four observed LiveData fields and writes only the views whose bits are set. The
 * first pass, forced by invalidateAll in the constructor, runs every block and attaches the click
 * listener to saveButton. The click handler either raises a not-selected event or starts an
 * asynchronous submit.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import callback.ClickCallbackHandler;

import app.compat.AppCompatDrawables;
import app.event.ValueBox;

import jp.caldato.core.android.model.Customer;

import app.viewmodel.SettingAccountGenderViewModel;
import app.viewmodel.GenderSubmitContinuationKt;
import jp.caldato.sdk.android.R;

/**
 * Binds the gender settings screen to a SettingAccountGenderViewModel. Dirty bits in mDirtyFlags: 0x1
 * fixGender, 0x2 shouldShowEditView, 0x4 validationErrorText, 0x8 shouldShowReadOnlyView, 0x10
 * view model replaced, 0x20 full rebind.
 */
public class CaldaToFragmentSettingAccountGenderBindingImpl extends CaldaToFragmentSettingAccountGenderBinding implements ClickCallbackHandler {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids sit at binding indices 7 to 10. They are located for the base
        // class, but no binding expression writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.desc_text, 7);
        sViewsWithIds.put(R.id.gender_read_view_label, 8);
        sViewsWithIds.put(R.id.gender_label, 9);
        sViewsWithIds.put(R.id.gender_frame, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback64;

    public CaldaToFragmentSettingAccountGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array, indices 0 to 10, which
        // the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingAccountGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observed fields, matching LiveData registration slots 0 to 3
        // in executeBindings and onFieldChange. Each bindings index must hold the view type it is
        // cast to.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[6]
            );
        // Clears the tags that data binding used to find these views while mapping, so their tag
        // slots are free afterwards.
        this.editViewBlock.setTag(null);
        this.genderErrorLabel.setTag(null);
        this.genderReadViewText.setTag(null);
        this.genderSpinner.setTag(null);
        // Index 0 is the root LinearLayout; it is kept here because the base class has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readOnlyViewBlock.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback64 = new ItemClickListener(1, 7, this);
        // Schedules the first full bind. This replaces the all-ones initial value of mDirtyFlags,
        // because field initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every block mask in executeBindings includes
                // it, so the next pass rewrites every view and reattaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted, and its value must be a SettingAccountGenderViewModel
        // or the cast throws ClassCastException. Any other id returns false and changes nothing.
        if (27 == variableId) {
            setViewModel((SettingAccountGenderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SettingAccountGenderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every block mask in executeBindings, so the next pass re-reads and
            // re-registers all four LiveData fields from the new model. A null model clears them
            // and leaves both view blocks and the error label GONE.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 zipCode, 1
        // birthdayEnabled, 2 address, 3 submitEnabled. Returning true tells the framework that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFixGender((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShouldShowEditView((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelValidationErrorText((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelShouldShowReadOnlyView((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFixGender(androidx.lifecycle.LiveData ViewModelFixGender, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowEditView(androidx.lifecycle.LiveData ViewModelShouldShowEditView, int fieldId) {
        // Same rule, marking bit 0x2 for the birthdayEnabled slot.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidationErrorText(androidx.lifecycle.LiveData ViewModelValidationErrorText, int fieldId) {
        // Same rule, marking bit 0x4 for the address slot.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowReadOnlyView(androidx.lifecycle.LiveData ViewModelShouldShowReadOnlyView, int fieldId) {
        // Same rule, marking bit 0x8 for the submitEnabled slot.
        if (fieldId == 0) {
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
        // The flags are copied and zeroed in one locked step. A change that arrives while views
        // are being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData ViewModelFixGender = null;
        androidx.lifecycle.LiveData ViewModelShouldShowEditView = null;
        androidx.lifecycle.LiveData ViewModelValidationErrorTextLiveData = null;
        androidx.lifecycle.LiveData ViewModelShouldShowReadOnlyView = null;
        java.lang.String ViewModelValidationErrorText = null;
        int ViewModelShouldShowReadOnlyViewViewVISIBLEViewVISIBLE = 0;
        java.lang.String ViewModelFixGenderViewModelFixGenderStringGender = null;
        int ViewModelShouldShowEditViewViewVISIBLEViewVISIBLE = 0;
        int ViewModelValidationErrorTextViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable ViewModelValidationErrorTextAndroidxAppCompatAppCompatDrawablesGetDrawableGenderSpinnerGetContextR_drawable_rounded_box_demuteGenderSpinnerGetContextR_drawable_rounded_box = null;
        SettingAccountGenderViewModel ViewModel = mViewModel;
        boolean ViewModelValidationErrorTextIsEmpty = false;
        boolean ViewModelShouldShowReadOnlyViewSafeUnbox = false;
        boolean ViewModelShouldShowEditViewSafeUnbox = false;

        // 0x3f covers every bit the setters and callbacks set; when none is set, no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means a fixGender change (0x1), a new model (0x10) or a full rebind (0x20). For
            // example, a zipCode update alone gives dirtyFlags 0x1, so only this block and the
            // genderReadViewText write run.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read ViewModel.fixGender
                    ViewModelFixGender = ViewModel != null ? ViewModel.zipCode : null;
                    // Moves the slot-0 observer to the current LiveData, so later changes call
                    // onFieldChange with localFieldId 0. A null value leaves the slot without a
                    // source.
                    updateLiveDataRegistration(0, ViewModelFixGender);
                    // read ViewModel.fixGender.getValue()
                    ViewModelFixGenderViewModelFixGenderStringGender = ViewModelFixGender != null ? (java.lang.String) ViewModelFixGender.getValue() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read ViewModel.shouldShowEditView
                    ViewModelShouldShowEditView = ViewModel != null ? ViewModel.birthdayEnabled : null;
                    updateLiveDataRegistration(1, ViewModelShouldShowEditView);

                    // With no LiveData or a null value, the flag stays false, since safeUnbox
                    // turns null into false, and editViewBlock becomes GONE.
                    if (ViewModelShouldShowEditView != null) {
                        // read ViewModel.shouldShowEditView.getValue()
                        ViewModelShouldShowEditViewSafeUnbox = safeUnbox((java.lang.Boolean) ViewModelShouldShowEditView.getValue());
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(ViewModelShouldShowEditViewSafeUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewModel.shouldShowEditView.getValue() ? View.VISIBLE : View.GONE
                    ViewModelShouldShowEditViewViewVISIBLEViewVISIBLE = ViewModelShouldShowEditViewSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read ViewModel.validationErrorText
                    ViewModelValidationErrorTextLiveData = ViewModel != null ? ViewModel.address : null;
                    updateLiveDataRegistration(2, ViewModelValidationErrorTextLiveData);
                    // read ViewModel.validationErrorText.getValue()
                    ViewModelValidationErrorText = ViewModelValidationErrorTextLiveData != null ? (java.lang.String) ViewModelValidationErrorTextLiveData.getValue() : null;

                    // TextUtils.isEmpty is true for both null and the empty string. A missing
                    // error text therefore hides genderErrorLabel and keeps the normal spinner
                    // background, while any non-empty text shows the label and switches to the
                    // error background.
                    ViewModelValidationErrorTextIsEmpty = android.text.TextUtils.isEmpty(ViewModelValidationErrorText);
                if((dirtyFlags & 0x34L) != 0) {
                    if(ViewModelValidationErrorTextIsEmpty) {
                            dirtyFlags |= 0x2080L;
                    }
                    else {
                            dirtyFlags |= 0x1040L;
                    }
                }


                    // read TextUtils.isEmpty(ViewModel.validationErrorText)
                    // read TextUtils.isEmpty(ViewModel.validationErrorText) ? View.GONE : View.VISIBLE
                    ViewModelValidationErrorTextViewVISIBLEViewGONE = ViewModelValidationErrorTextIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                    // the spinner background depends on whether an error text is present
                    ViewModelValidationErrorTextAndroidxAppCompatAppCompatDrawablesGetDrawableGenderSpinnerGetContextR_drawable_rounded_box_demuteGenderSpinnerGetContextR_drawable_rounded_box = ViewModelValidationErrorTextIsEmpty ? AppCompatDrawables.getDrawable(this.genderSpinner.getContext(), R.drawable.coin_plus_common_edit_text_background) : AppCompatDrawables.getDrawable(this.genderSpinner.getContext(), R.drawable.coin_plus_common_edit_text_background_error);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read ViewModel.shouldShowReadOnlyView
                    ViewModelShouldShowReadOnlyView = ViewModel != null ? ViewModel.submitEnabled : null;
                    updateLiveDataRegistration(3, ViewModelShouldShowReadOnlyView);

                    // As with the edit block, no LiveData or a null value leaves readOnlyViewBlock
                    // GONE.
                    if (ViewModelShouldShowReadOnlyView != null) {
                        // read ViewModel.shouldShowReadOnlyView.getValue()
                        ViewModelShouldShowReadOnlyViewSafeUnbox = safeUnbox((java.lang.Boolean) ViewModelShouldShowReadOnlyView.getValue());
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(ViewModelShouldShowReadOnlyViewSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewModel.shouldShowReadOnlyView.getValue() ? View.VISIBLE : View.GONE
                    ViewModelShouldShowReadOnlyViewViewVISIBLEViewVISIBLE = ViewModelShouldShowReadOnlyViewSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // All view writes come after all reads, so each view is set from values computed in this
        // pass. Each write is guarded by the same mask as its read.
        if ((dirtyFlags & 0x32L) != 0) {

            this.editViewBlock.setVisibility(ViewModelShouldShowEditViewViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderErrorLabel, ViewModelValidationErrorText);
            this.genderErrorLabel.setVisibility(ViewModelValidationErrorTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.genderSpinner, ViewModelValidationErrorTextAndroidxAppCompatAppCompatDrawablesGetDrawableGenderSpinnerGetContextR_drawable_rounded_box_demuteGenderSpinnerGetContextR_drawable_rounded_box);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderReadViewText, ViewModelFixGenderViewModelFixGenderStringGender);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.readOnlyViewBlock.setVisibility(ViewModelShouldShowReadOnlyViewViewVISIBLEViewVISIBLE);
        }
        // The listener is attached only on a full rebind. A model change alone keeps the existing
        // listener, and the handler reads mViewModel at click time anyway.
        if ((dirtyFlags & 0x20L) != 0) {

            this.saveButton.setOnClickListener(mCallback64);
        }
    }
    /**
     * Neither sourceId nor the clicked view is consulted. The model is copied into a local once,
     * so the rest of the handler works on a single instance.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        SettingAccountGenderViewModel ViewModel = mViewModel;


        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // With no view model bound, the click does nothing.
        if (ViewModelJavaLangObjectNull) {

            // genderCode is read once, so the null check and the submitted value are the same.
            Customer.CustomerGenderCode selectedGender = ViewModel.genderCode;
            if (selectedGender == null) {
                // nothing chosen yet: signal the validation error
                ViewModel.genderNotSelectedEvent.setValue(new ValueBox(Boolean.TRUE));
            } else {
                // loading is already TRUE before the coroutine starts. The launch is scoped to the
                // view model, so clearing the view model cancels the submit.
                ViewModel.loading.setValue(Boolean.TRUE);
                // save the chosen gender in the view model's coroutine scope
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(ViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, GenderSubmitContinuationKt.submitGender(ViewModel, selectedGender));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
