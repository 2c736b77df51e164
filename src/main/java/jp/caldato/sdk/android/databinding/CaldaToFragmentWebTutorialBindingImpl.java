/*
 * Implements the web tutorial binding: it sets the close view's typeface from the font id and
 * wires its click to the view model. Setting the font id marks a dirty bit and requests a rebind,
 * and executeBindings then loads the typeface from the root's context. The click listener is
 * installed only on a full invalidation. A click reads the view model held at that moment and sets
 * a back-state event on it.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import font.FontLoader;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallbackHandler;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;

import app.caldato.support.ViewBindingAdapter;

import app.viewmodel.TutorialWebViewModel;
import app.event.ValueBox;

public class CaldaToFragmentWebTutorialBindingImpl extends CaldaToFragmentWebTutorialBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Header and WebView are found by id into slots 2 and 3; slots 0 and 1 are tagged views.
        sViewsWithIds.put(R.id.webTutorialHeader, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public CaldaToFragmentWebTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots (0 to 3) cover every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentWebTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this layout observes no LiveData, so onFieldChange never has a
        // field to handle.
        super(bindingComponent, root, 0
            , (LinkTextView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (WebView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webTutorialCloseView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(1, 7, this);
        // Must follow the creation of mCallback2, since the full-invalidation bind installs that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x6 typeface test and the 0x4 listener test, so a full
                // invalidation updates everything.
                mDirtyFlags = 0x4L;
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
        // Id 27 goes to the view model setter and id 6 to the font id setter; any other id reports
        // false.
        if (27 == variableId) {
            setViewModel((TutorialWebViewModel) variable);
        }
        else if (6 == variableId) {
            setFontId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TutorialWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model is not read during binding, only when the close view is clicked, so
            // this bit causes no visible update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setFontId(@Nullable java.lang.Integer FontId) {
        this.mFontId = FontId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, consistent with the local field count of 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that changes arriving during the update trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer fontId = mFontId;
        Typeface fontIdTypeface = null;
        int fontIdUnboxed = 0;

        // Example: setFontId(null) sets 0x2, passes the 0x6 mask, safeUnbox turns null into 0, and
        // the typeface is loaded for 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(fontId)
                fontIdUnboxed = ViewDataBinding.safeUnbox(fontId);
                // read FontLoader.load(getRoot().getContext(), ViewDataBinding.safeUnbox(fontId))
                fontIdTypeface = FontLoader.load(getRoot().getContext(), fontIdUnboxed);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.webTutorialCloseView.setTypeface(fontIdTypeface);
        }
        // Only a full invalidation reattaches the listener, since mCallback2 is fixed after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapter.setOnClick(this.webTutorialCloseView, mCallback2);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback2;
    /**
     * Uses setValue rather than postValue, so it expects to run on the main thread, as view clicks
     * do; with no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TutorialWebViewModel viewModel = mViewModel;



        if (viewModel != null) {


            viewModel.backState.setValue(new ValueBox<java.lang.Boolean>(true));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fontId
        flag 2 (0x4L): null
    flag mapping end*/
}
