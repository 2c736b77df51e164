/*
 * Keeps the charge complete screen in step with a ContextViewModel. Its chargeCompleteDate and
 * chargeValue LiveData are observed as local fields 0 and 1; onFieldChange turns a change into a
 * dirty bit, and executeBindings copies their string values into the date text and the charge
 * value text. The view model's layoutId chooses a typeface through FontLoader for the title and
 * the charge value. A cached OnClickListenerImpl makes the close button set closeButtonClickEvent.
 * Dirty bits, listed in the mapping at the end, decide which of these three groups each pass
 * refreshes.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import app.event.ValueBox;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewmodel.ContextViewModel;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentChargeCompleteBindingImpl extends CaldaToFragmentChargeCompleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id, each at a slot of the 11-entry bindings array; slots 0 to 4 are not
        // listed and are read from bindings in the constructor.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.charge_complete_content, 6);
        sViewsWithIds.put(R.id.charge_complete_icon, 7);
        sViewsWithIds.put(R.id.charge_complete_text, 8);
        sViewsWithIds.put(R.id.charge_complete_charge_value_text, 9);
        sViewsWithIds.put(R.id.button_container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelOnClickCloseButtonAndroidViewViewOnClickListener;

    public CaldaToFragmentChargeCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentChargeCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the two LiveData values this binding observes.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            );
        this.chargeCompleteChargeValue.setTag(null);
        this.chargeCompleteCloseButton.setTag(null);
        this.chargeCompleteTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3 (0x8); every mask in executeBindings includes it, so the first
                // pass fills every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 27 is refused and returns false.
        if (27 == variableId) {
            setViewModel((ContextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ContextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in masks 0xd, 0xe and 0xc, so a new view model refreshes both texts, the
            // typeface and the close listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration: 0 for the date, 1
        // for the value. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChargeCompleteDate((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelChargeValue((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChargeCompleteDate(androidx.lifecycle.LiveData ViewModelChargeCompleteDate, int fieldId) {
        // Only fieldId 0 marks the date dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeValue(androidx.lifecycle.LiveData ViewModelChargeValue, int fieldId) {
        // Sets bit 1, which only mask 0xe contains, so a new charge value rewrites the charge
        // value text and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Flags are taken and cleared in one locked step, so a change arriving during the pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChargeCompleteDateGetValue = null;
        androidx.lifecycle.LiveData viewModelChargeCompleteDate = null;
        Typeface customFontLoaderObtainTypefaceLayoutIdViewTypeface = null;
        int viewModelLayoutId = 0;
        java.lang.String viewModelChargeValueGetValue = null;
        OnClickListenerImpl viewModelOnClickCloseButtonAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData viewModelChargeValue = null;
        ContextViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers bits 0, 2 and 3: a date change, a new view model, or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.chargeCompleteDate
                    viewModelChargeCompleteDate = viewModel.chargeCompleteDate;
                }
                // Points observer slot 0 at the current date LiveData, or at null when there is no
                // view model, so only the present view model's date is watched.
                updateLiveDataRegistration(0, viewModelChargeCompleteDate);


                // The cast requires the LiveData to hold a String; a null LiveData or value leaves
                // the text null.
                if (viewModelChargeCompleteDate != null) {
                    // read viewModel.chargeCompleteDate.getValue()
                    viewModelChargeCompleteDateGetValue = (java.lang.String) viewModelChargeCompleteDate.getValue();
                }
            }
            // 0xe covers bits 1, 2 and 3: a value change, a new view model, or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.chargeValue
                    viewModelChargeValue = viewModel.chargeValue;
                }
                updateLiveDataRegistration(1, viewModelChargeValue);


                if (viewModelChargeValue != null) {
                    // read viewModel.chargeValue.getValue()
                    viewModelChargeValueGetValue = (java.lang.String) viewModelChargeValue.getValue();
                }
            }
            // 0xc covers bits 2 and 3 only. layoutId and the listener are not observed, so they
            // refresh only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                // With no view model, layoutId stays 0 and the listener stays null: the close
                // button loses its listener, and FontLoader is still asked for a typeface with 0.
                // Otherwise the single OnClickListenerImpl is reused and pointed at the new model
                // through setValue.
                if (viewModel != null) {
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.layoutId;
                    // click listener for the close button
                    viewModelOnClickCloseButtonAndroidViewViewOnClickListener = (((mViewModelOnClickCloseButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCloseButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickCloseButtonAndroidViewViewOnClickListener).setValue(viewModel));
                }
                // read FontLoader.obtainTypeface(getRoot().getContext(), viewModel.layoutId)

                customFontLoaderObtainTypefaceLayoutIdViewTypeface = FontLoader.obtainTypeface(getRoot().getContext(), viewModelLayoutId);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeCompleteChargeValue, viewModelChargeValueGetValue);
        }
        // The title and the charge value always receive the same typeface.
        if ((dirtyFlags & 0xcL) != 0) {
            this.chargeCompleteChargeValue.setTypeface(customFontLoaderObtainTypefaceLayoutIdViewTypeface);
            this.chargeCompleteCloseButton.setOnClickListener(viewModelOnClickCloseButtonAndroidViewViewOnClickListener);
            this.chargeCompleteTitle.setTypeface(customFontLoaderObtainTypefaceLayoutIdViewTypeface);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // mboundView3, the view in slot 3, shows the completion date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelChargeCompleteDateGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model whose event a close tap sets; onClick uses it without a null check.
         */
        private ContextViewModel value;
        public OnClickListenerImpl setValue(ContextViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener in the
            // same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each tap sets a new ValueBox holding TRUE.
            this.value.closeButtonClickEvent.setValue(new ValueBox(Boolean.TRUE));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chargeCompleteDate
        flag 1 (0x2L): viewModel.chargeValue
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
