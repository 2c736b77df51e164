/*
 * Drives the terms re-agreement child screen from a font id and a TermsReAgreementViewModel. Four
 * LiveData fields on the view model feed the terms text, the visibility of the web view and of the
 * plain-text scroll view, and the enabled and clickable state of the agree button, whose click
 * listener forwards to the view model. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, re-reads only
 * the inputs whose masks match, re-registers the LiveData it reads, then writes the affected
 * views.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import jp.caldato.sdk.android.R;

import app.viewmodel.TermsReAgreementViewModel;

public class CaldaToFragmentTermsOfServiceReAgreementChildBindingImpl extends CaldaToFragmentTermsOfServiceReAgreementChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id into slots 6 to 9; slots 0 to 5 come
        // from tagged views.
        sViewsWithIds.put(R.id.termsOfServiceReAgreementTitle, 6);
        sViewsWithIds.put(R.id.termsOfServiceReAgreementMessage, 7);
        sViewsWithIds.put(R.id.termsOfServiceReAgreementMessageContainer, 8);
        sViewsWithIds.put(R.id.termsOfServiceReAgreementBottomView, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The agree button, reached only through bindings, so it is kept private.
     */
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAgreeButtonAndroidViewViewOnClickListener;

    public CaldaToFragmentTermsOfServiceReAgreementChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, one for each view index 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentTermsOfServiceReAgreementChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 terms text, 1 web view visibility, 2 scroll-finished flag and 3
        // plain-text visibility, matching onFieldChange. Bindings 1 to 4 are the scroll view, its
        // text, the web view and the close link.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (jp.caldato.sdk.android.ui.view.widget.ScrollViewWithListener) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[5];
        this.mboundView5.setTag(null);
        this.termsOfServiceReAgreementChildCloseView.setTag(null);
        this.termsOfServiceReAgreementScrollView.setTag(null);
        this.termsOfServiceReAgreementTextView.setTag(null);
        this.termsOfServiceReAgreementWebView.setTag(null);
        setRootTag(root);
        // The first full pass runs even with no inputs set: the agree button ends up disabled and
        // both visibility-bound views get 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask executeBindings tests (0x50, 0x6f and the four
                // per-field masks), so assigning it alone forces a complete pass.
                mDirtyFlags = 0x40L;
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
        // Id 6 routes to setFontId and id 27 to setViewModel, and a value of the wrong type fails
        // the cast with ClassCastException; any other id returns false.
        if (6 == variableId) {
            setFontId((Integer) variable);
        }
        else if (27 == variableId) {
            setViewModel((TermsReAgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontId(@Nullable Integer FontId) {
        this.mFontId = FontId;
        synchronized(this) {
            // Bit 0x10 is only in the 0x50 masks, so a font change re-resolves the close link's
            // typeface and leaves the view-model data alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TermsReAgreementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in 0x6f and in each of 0x61, 0x62, 0x64 and 0x68, so a new view model
            // refreshes every LiveData-driven view and the click listener, but not the font.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each handler sets the
        // dirty bit for the same index: slot n sets 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTermsOfServiceText((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHtmlVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsScrollFinished((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPlanTextVisibility((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTermsOfServiceText(androidx.lifecycle.LiveData ViewModelTermsOfServiceText, int fieldId) {
        // Only fieldId 0 marks the bit; other ids return false and no rebind follows. The three
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHtmlVisibility(androidx.lifecycle.LiveData ViewModelHtmlVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsScrollFinished(MutableLiveData ViewModelIsScrollFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlanTextVisibility(androidx.lifecycle.LiveData ViewModelPlanTextVisibility, int fieldId) {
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
        synchronized(this) {
            // Taken and cleared under the lock; updates that land mid-pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer fontIdJavaLangInteger = mFontId;
        TermsReAgreementViewModel ViewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPlanTextVisibilityGetValue = 0;
        int fontIdJavaLangIntegerIntUnbox = 0;
        android.graphics.Typeface fontIdTypeface = null;
        java.lang.String viewModelTermsOfServiceTextGetValue = null;
        android.view.View.OnClickListener viewModelOnClickAgreeButtonAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData viewModelIsScrollFinished = null;
        androidx.lifecycle.LiveData viewModelHtmlVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsScrollFinishedGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHtmlVisibilityGetValue = 0;
        androidx.lifecycle.LiveData viewModelPlanTextVisibility = null;
        androidx.lifecycle.LiveData viewModelTermsOfServiceText = null;

        // For example, after setFontId alone dirtyFlags is 0x10: 0x10 & 0x50 is nonzero, so the
        // typeface is resolved here, while 0x10 & 0x6f is zero, so the whole view-model block is
        // skipped. A null font id unboxes to 0.
        if ((dirtyFlags & 0x50L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(fontId)
                fontIdJavaLangIntegerIntUnbox = ViewDataBinding.safeUnbox(fontIdJavaLangInteger);
                // read FontLoader.getTypeface(context, fontId)
                fontIdTypeface = FontLoader.getTypeface(getRoot().getContext(), fontIdJavaLangIntegerIntUnbox);
        }
        // 0x6f is the union of the four per-field masks, so this outer test skips work only when
        // none of them could match.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.termsOfServiceText
                    viewModelTermsOfServiceText = ViewModel.termsOfServiceText;
                }
                // Swaps the LiveData watched in slot 0; a null view model clears the slot, and the
                // text set below becomes null.
                updateLiveDataRegistration(0, viewModelTermsOfServiceText);

                if (viewModelTermsOfServiceText != null) {
                    // read ViewModel.termsOfServiceText.getValue()
                    viewModelTermsOfServiceTextGetValue = (java.lang.String) viewModelTermsOfServiceText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.htmlVisibility
                    viewModelHtmlVisibility = ViewModel.htmlVisibility;
                }
                // A missing LiveData or a null value unboxes to 0, which is View.VISIBLE, so the
                // web view is shown in that case.
                updateLiveDataRegistration(1, viewModelHtmlVisibility);

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.htmlVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHtmlVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelHtmlVisibility != null ? (java.lang.Integer) viewModelHtmlVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isScrollFinished
                    viewModelIsScrollFinished = ViewModel.isScrollFinished;
                    // read ViewModel::onClickAgreeButton
                    if (mViewModelOnClickAgreeButtonAndroidViewViewOnClickListener == null) {
                        // One listener object is created once and then reused; setValue only
                        // repoints it at the current view model.
                        mViewModelOnClickAgreeButtonAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Inside this branch the view model is non-null, so setValue returns the
                    // listener itself; with a null view model the local stays null and the button
                    // is left with no listener.
                    viewModelOnClickAgreeButtonAndroidViewViewOnClickListener = mViewModelOnClickAgreeButtonAndroidViewViewOnClickListener.setValue(ViewModel);
                }
                // Registers isScrollFinished in slot 2; a null value unboxes to false below.
                updateLiveDataRegistration(2, viewModelIsScrollFinished);

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isScrollFinished.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsScrollFinishedGetValue = ViewDataBinding.safeUnbox(viewModelIsScrollFinished != null ? (java.lang.Boolean) viewModelIsScrollFinished.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.planTextVisibility
                    viewModelPlanTextVisibility = ViewModel.planTextVisibility;
                }
                // Slot 3 holds planTextVisibility; a null value unboxes to 0, View.VISIBLE.
                updateLiveDataRegistration(3, viewModelPlanTextVisibility);

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.planTextVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPlanTextVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelPlanTextVisibility != null ? (java.lang.Integer) viewModelPlanTextVisibility.getValue() : null);
            }
        }
        // The agree button is enabled and clickable only when isScrollFinished holds true, and
        // setOnClick installs the listener and applies that clickable flag together.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView5.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsScrollFinishedGetValue);
            ViewBindingAdapter.setOnClick(this.mboundView5, viewModelOnClickAgreeButtonAndroidViewViewOnClickListener, androidxDatabindingViewDataBindingSafeUnboxViewModelIsScrollFinishedGetValue);
        }
        // Only the close link receives the typeface resolved from the font id.
        if ((dirtyFlags & 0x50L) != 0) {

            this.termsOfServiceReAgreementChildCloseView.setTypeface(fontIdTypeface);
        }
        // The plain-text scroll view follows planTextVisibility, with null treated as 0.
        if ((dirtyFlags & 0x68L) != 0) {

            this.termsOfServiceReAgreementScrollView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPlanTextVisibilityGetValue);
        }
        // Null text reaches the adapter when the view model or its value is absent.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.termsOfServiceReAgreementTextView, viewModelTermsOfServiceTextGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.termsOfServiceReAgreementWebView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHtmlVisibilityGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the click forwards to, repointed by setValue on each pass where a view
         * model is present.
         */
        private TermsReAgreementViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // mark the agreement as running, then submit it in the view model's scope
            value.isAgreeInProgress.setValue(Boolean.TRUE);
            BindingCoroutines.launchAgreement(value);
        }

        public OnClickListenerImpl setValue(TermsReAgreementViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener rather than
            // one with no target.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.termsOfServiceText
        flag 1 (0x2L): viewModel.htmlVisibility
        flag 2 (0x4L): viewModel.isScrollFinished
        flag 3 (0x8L): viewModel.planTextVisibility
        flag 4 (0x10L): fontId
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
