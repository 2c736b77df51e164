/*
 * Binds the before-login layout: the root LinearLayout and four other views are pulled out of the
 * inflated tree, and the single variable fontId drives the typeface of the view the superclass
 * holds as closeButton. setFontId, or setVariable with id 6, records a dirty bit and requests a
 * rebind. executeBindings later reads and clears the dirty bits under the instance lock and loads
 * the typeface through FontLoader. invalidateAll, called once from the constructor, marks the
 * binding dirty so the first pass applies the font.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import android.view.View;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentBeforeLoginBindingImpl extends CaldaToFragmentBeforeLoginBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids land in slots 2 to 4 of the bindings array; slots 0 and 1 are filled from the
     * layout's binding tags, which the constructor then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.login_button, 3);
        sViewsWithIds.put(R.id.create_account_button, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public CaldaToFragmentBeforeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root, closeButton and the three id views; mapBindings walks root to
        // fill them before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentBeforeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this layout observes no LiveData or observable fields,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[1]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[3]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it is inside the 0x3 mask that executeBindings
                // tests, so setting it alone is enough to reapply the font.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the generated id of fontId; any other id returns false, and a value that is not an
        // Integer fails the cast with ClassCastException.
        if (6 == variableId) {
            setFontId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontId(java.lang.Integer FontId) {
        this.mFontId = FontId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is written before the lock and the flag inside it; the rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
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
        java.lang.Integer fontId = mFontId;
        android.graphics.Typeface closeButtonAndroidTypefaceFontIdColor = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null fontId into 0, so FontLoader always gets an int; for
                // example setFontId(null) still calls it with id 0.
                closeButtonAndroidTypefaceFontIdColor = FontLoader.loadFont(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(fontId));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setTypeface(closeButtonAndroidTypefaceFontIdColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fontId
        flag 1 (0x2L): null
    flag mapping end*/
}
