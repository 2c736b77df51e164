/*
 * Writes a license info's title and text into the two text views of a license list item.
 * setLicenseInfo or setVariable store the value, set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits and copies the two strings into the views. There
 * are no includes and no observed fields.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CaldaToItemSettingLicenseListBindingImpl extends CaldaToItemSettingLicenseListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id map, only three slots are filled: root, title and body, read
        // by the constructor at indexes 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView bodyView;

    public CaldaToItemSettingLicenseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaldaToItemSettingLicenseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.bodyView = (android.widget.TextView) bindings[2];
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and falls inside the 0x3 mask. The first pass after
                // construction therefore writes both text views even if no license info was ever
                // set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the id announced by setLicenseInfo through notifyPropertyChanged; other ids
        // return false.
        if (13 == variableId) {
            setLicenseInfo((jp.caldato.sdk.android.model.OSSLicenseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLicenseInfo(@Nullable jp.caldato.sdk.android.model.OSSLicenseInfo LicenseInfo) {
        this.mLicenseInfo = LicenseInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Copying and clearing under the lock means a set arriving during this pass raises a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.caldato.sdk.android.model.OSSLicenseInfo licenseInfo = mLicenseInfo;
        java.lang.String titleLicenseInfo = null;
        java.lang.String textLicenseInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When licenseInfo is null, both strings stay null and null is passed to both text
                // views.
                if (licenseInfo != null) {
                    // read licenseInfo.title
                    titleLicenseInfo = licenseInfo.getTitle();
                    // read licenseInfo.text
                    textLicenseInfo = licenseInfo.getText();
                }
        }
        // Example: setLicenseInfo alone leaves the flags at 0x1, and 0x1 & 0x3 is 1, so both views
        // update. Both blocks use the same mask, so one never runs without the other.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleLicenseInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, textLicenseInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): licenseInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
