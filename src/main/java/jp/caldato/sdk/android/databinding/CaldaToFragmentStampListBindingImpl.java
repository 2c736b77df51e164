/*
 * Keeps the two footer navigation buttons of a web-view screen in step with a TransferViewModel.
 * Their enabled state follows two LiveData booleans on the view model, and both buttons take a
 * typeface from the view model's fontId. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits and touches
 * just the views whose bits are set. Each pass re-registers the LiveData it reads, so replacing
 * the view model moves observation to the new objects.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.TransferViewModel;

public class CaldaToFragmentStampListBindingImpl extends CaldaToFragmentStampListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by id: the web view goes to slot 3 and the
        // footer container to slot 4 of the array mapBindings fills, while slots 0 to 2 come from
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.webViewFooterButtons, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CaldaToFragmentStampListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each view index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentStampListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 for goBackButtonEnabled and slot 1 for
        // goForwardButtonEnabled, matching the cases in onFieldChange; bindings 1 and 2 are the
        // back and forward buttons.
        super(bindingComponent, root, 2
            , (android.webkit.WebView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView) bindings[1]
            , (jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout's binding tags are cleared from the bound views, and setRootTag then marks
        // the root as belonging to this binding.
        this.mboundView0.setTag(null);
        this.webViewGoBackButton.setTag(null);
        this.webViewGoForwardButton.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings writes every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 is in every mask executeBindings tests (0xd,
                // 0xe, 0xc), so on its own it already covers all other bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted and routed to setViewModel; any other id changes nothing
        // and returns false.
        if (27 == variableId) {
            setViewModel((TransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so the next pass re-reads both LiveData fields and
            // the font.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for go-back and 1 for
        // go-forward; a true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoBackButtonEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelGoForwardButtonEnabled((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoBackButtonEnabled(androidx.lifecycle.LiveData ViewModelGoBackButtonEnabled, int fieldId) {
        // Only fieldId 0 sets the go-back bit 0x1; other ids return false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoForwardButtonEnabled(androidx.lifecycle.LiveData ViewModelGoForwardButtonEnabled, int fieldId) {
        // Same rule as the go-back handler, but it sets bit 0x2.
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
            // The snapshot is taken and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFontId = 0;
        android.graphics.Typeface androidAppViewModelCaldaToFontsGetFontId = null;
        androidx.lifecycle.LiveData viewModelGoBackButtonEnabled = null;
        androidx.lifecycle.LiveData viewModelGoForwardButtonEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGoForwardButtonEnabled = false;
        java.lang.Boolean viewModelGoForwardButtonEnabledGetValue = null;
        java.lang.Boolean viewModelGoBackButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGoBackButtonEnabled = false;
        TransferViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers go-back data, view model or full refresh. For example, if only
            // goBackButtonEnabled changed, dirtyFlags is 0x1: 0x1 & 0xd is nonzero, so this block
            // runs, while 0x1 & 0xe and 0x1 & 0xc are zero, so the forward button and typefaces
            // are left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.goBackButtonEnabled
                    viewModelGoBackButtonEnabled = ViewModel.goBackButtonEnabled;
                }
                // Registers this LiveData in slot 0 in place of any earlier one; with a null view
                // model the slot is cleared and no callbacks come back for it.
                updateLiveDataRegistration(0, viewModelGoBackButtonEnabled);

                // A missing LiveData or a null value unboxes to false, so the button stays
                // disabled until a true value arrives.
                if (viewModelGoBackButtonEnabled != null) {
                    // read ViewModel.goBackButtonEnabled.getValue()
                    viewModelGoBackButtonEnabledGetValue = (java.lang.Boolean) viewModelGoBackButtonEnabled.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.goBackButtonEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGoBackButtonEnabled = ViewDataBinding.safeUnbox(viewModelGoBackButtonEnabledGetValue);
            }
            // Mask 0xe mirrors the block above for the forward button: its own bit 0x2, the view
            // model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.goForwardButtonEnabled
                    viewModelGoForwardButtonEnabled = ViewModel.goForwardButtonEnabled;
                }
                updateLiveDataRegistration(1, viewModelGoForwardButtonEnabled);

                if (viewModelGoForwardButtonEnabled != null) {
                    // read ViewModel.goForwardButtonEnabled.getValue()
                    viewModelGoForwardButtonEnabledGetValue = (java.lang.Boolean) viewModelGoForwardButtonEnabled.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.goForwardButtonEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGoForwardButtonEnabled = ViewDataBinding.safeUnbox(viewModelGoForwardButtonEnabledGetValue);
            }
        }
        // The font depends only on the view model reference, so it is recomputed on 0x4 or 0x8 but
        // not when either LiveData changes; a null view model passes fontId 0 to FontLoader.
        if ((dirtyFlags & 0xcL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.fontId
                    viewModelFontId = ViewModel.fontId;
                }

                // read FontLoader.getTypeface(context, ViewModel.fontId)
                androidAppViewModelCaldaToFontsGetFontId = FontLoader.getTypeface(getRoot().getContext(), viewModelFontId);
        }
        // Each view write tests the same mask as the value it uses, so no view is set from a local
        // that this pass left at its default.
        if ((dirtyFlags & 0xdL) != 0) {

            this.webViewGoBackButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGoBackButtonEnabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both buttons share the one Typeface from a single FontLoader call.
            this.webViewGoBackButton.setTypeface(androidAppViewModelCaldaToFontsGetFontId);
            this.webViewGoForwardButton.setTypeface(androidAppViewModelCaldaToFontsGetFontId);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.webViewGoForwardButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGoForwardButtonEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goBackButtonEnabled
        flag 1 (0x2L): viewModel.goForwardButtonEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
