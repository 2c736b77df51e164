/*
 * Keeps the close button's typeface in step with the fontId variable on the create-account-start
 * screen. setFontId sets dirty bit 0x1 and asks for a rebind. executeBindings then unboxes the id,
 * loads a typeface through FontLoader.loadCacheTypeface and applies it to the close button. The
 * view model variable is only stored, and no LiveData is observed, so onFieldChange always returns
 * false.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import font.FontLoader;

import jp.caldato.sdk.android.R;

import app.viewmodel.CreateAccountStartViewModel;

public class CaldaToFragmentCreateAccountStartBindingImpl extends CaldaToFragmentCreateAccountStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 hold views that have ids only; slot 0 is the root ScrollView and slot 1 is
        // the close button, the only view that executeBindings writes to.
        sViewsWithIds.put(R.id.card_image_wrapper, 2);
        sViewsWithIds.put(R.id.card_image, 3);
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.create_account_start_create_account_button, 5);
        sViewsWithIds.put(R.id.create_account_start_has_account_button, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public CaldaToFragmentCreateAccountStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots span indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentCreateAccountStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: fontId is a plain variable, not an observable.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[1]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[5]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags of the close button and the root after mapBindings has located them.
        this.createAccountStartCloseButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x5 mask tested in executeBindings, so the first pass loads a
                // typeface even if setFontId is never called; with mFontId null, that pass uses id
                // 0.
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
        // Id 6 goes to setFontId and 27 to setViewModel; the cast throws ClassCastException if the
        // value has the wrong type, and unknown ids return false.
        if (6 == variableId) {
            setFontId((java.lang.Integer) variable);
        }
        else if (27 == variableId) {
            setViewModel((CreateAccountStartViewModel) variable);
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
            // Sets bit 0x1, then notifies observers of property 6 and schedules the pass that
            // reapplies the typeface.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CreateAccountStartViewModel ViewModel) {
        // Only assigns the field; no bit is set, because no expression here reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once outside the lock; a setFontId that races with this pass sets 0x1 again and
        // triggers another pass.
        java.lang.Integer fontId = mFontId;
        android.graphics.Typeface FontIdCreateAccountStartCloseButtonAndro = null;
        int fontIdSafeUnbox = 0;

        // Worked mask: 0x5 is fontId (0x1) plus the invalidateAll bit (0x4). For example,
        // setFontId(null) sets 0x1, safeUnbox turns null into 0, and loadCacheTypeface is called
        // with id 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(fontId)
                fontIdSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(fontId);

            // read FontLoader.loadCacheTypeface(androidx.databinding.ViewDataBinding.safeUnbox(fontId))
            FontIdCreateAccountStartCloseButtonAndro = FontLoader.loadCacheTypeface(getRoot().getContext(), fontIdSafeUnbox);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // setTypeface receives whatever loadCacheTypeface returned for that id.
            this.createAccountStartCloseButton.setTypeface(FontIdCreateAccountStartCloseButtonAndro);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fontId
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
