/*
 * Binds the web view screen's footer buttons to a view model: their enabled state follows two
 * LiveData Booleans and their typeface follows the model's font id. Two observed LiveData fields,
 * the view model setter and full invalidation each own one dirty bit. executeBindings recomputes
 * only the values whose bits are set. Each LiveData is re-registered whenever its value is
 * re-read, so observation follows the current view model.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.WebViewFooterButtonTextView;

import app.viewmodel.WebViewModel;

public class CaldaToFragmentWebViewBindingImpl extends CaldaToFragmentWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // WebView and bottom bar are found by id into slots 3 and 4; slots 0 to 2 are tagged
        // views.
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.webViewBottomView, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public CaldaToFragmentWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots (0 to 4) cover every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: index 0 is goBackButtonEnabled and index 1 is
        // goForwardButtonEnabled, matching the registrations in executeBindings.
        super(bindingComponent, root, 2
            , (WebView) bindings[3]
            , (LinearLayout) bindings[4]
            , (WebViewFooterButtonTextView) bindings[1]
            , (WebViewFooterButtonTextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webViewGoBackButton.setTag(null);
        this.webViewGoForwardButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in all of the 0xd, 0xe and 0xc masks, so a full invalidation
                // recomputes every value.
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
        if (27 == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is also in all three masks, since both LiveData fields and the font id are
            // read from the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field index selects which LiveData changed; an unknown index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoBackButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGoForwardButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoBackButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGoBackButtonEnabled, int fieldId) {
        // Only a whole-value notification (BR._all) marks bit 0x1, limiting the next pass to the
        // go-back button's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoForwardButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGoForwardButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copy and clear under the lock so that a LiveData change during the update sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGoBackButtonEnabled = null;
        boolean viewModelGoForwardButtonEnabledGet = false;
        int viewModelFontId = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGoForwardButtonEnabled = null;
        Typeface viewModelFontIdTypeface = null;
        WebViewModel viewModel = mViewModel;
        boolean viewModelGoBackButtonEnabledGet = false;

        // 0xf is the union of all four bits; with none set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: only goBackButtonEnabled changed, so dirtyFlags is 0x1; this 0xd block
            // runs, but the 0xe and 0xc blocks do not, leaving the forward button and the
            // typefaces as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goBackButtonEnabled
                        viewModelGoBackButtonEnabled = viewModel.goBackButtonEnabled;
                    }
                    // Runs even when the LiveData is null so a previous view model's LiveData
                    // stops being observed at index 0.
                    updateLiveDataRegistration(0, viewModelGoBackButtonEnabled);


                    if (viewModelGoBackButtonEnabled != null) {
                        // read viewModel.goBackButtonEnabled.getValue()
                        viewModelGoBackButtonEnabledGet = ViewDataBinding.safeUnbox(viewModelGoBackButtonEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goForwardButtonEnabled
                        viewModelGoForwardButtonEnabled = viewModel.goForwardButtonEnabled;
                    }
                    updateLiveDataRegistration(1, viewModelGoForwardButtonEnabled);


                    if (viewModelGoForwardButtonEnabled != null) {
                        // read viewModel.goForwardButtonEnabled.getValue()
                        viewModelGoForwardButtonEnabledGet = ViewDataBinding.safeUnbox(viewModelGoForwardButtonEnabled.getValue());
                    }
            }


            // With no view model the font id falls back to 0 and a typeface is still loaded for
            // it.
            if ((dirtyFlags & 0xcL) != 0) {


                    // read viewModel.fontId
                    viewModelFontId = (viewModel != null) ? viewModel.fontId : 0;
                    // read FontLoader.load(getRoot().getContext(), viewModel.fontId)
                    viewModelFontIdTypeface = FontLoader.load(getRoot().getContext(), viewModelFontId);
            }
        }

        // A null LiveData or null value was unboxed to false above, so the button is then
        // disabled.
        if ((dirtyFlags & 0xdL) != 0) {

            this.webViewGoBackButton.setEnabled(viewModelGoBackButtonEnabledGet);
        }
        // Both buttons share the one loaded typeface.
        if ((dirtyFlags & 0xcL) != 0) {

            this.webViewGoBackButton.setTypeface(viewModelFontIdTypeface);
            this.webViewGoForwardButton.setTypeface(viewModelFontIdTypeface);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.webViewGoForwardButton.setEnabled(viewModelGoForwardButtonEnabledGet);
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
