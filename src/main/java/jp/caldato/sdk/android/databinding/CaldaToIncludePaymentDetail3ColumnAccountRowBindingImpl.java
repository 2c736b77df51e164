/*
 * Implements the payment detail row binding by keeping a bit mask of changed values and writing
 * only those to the row's three text views. Each setter stores its value, sets its bit under the
 * lock, notifies with its property id and requests a rebind. executeBindings takes and clears the
 * mask, sets the head, middle and body texts, and passes the bold flag for the body view to a
 * project binding adapter. Bit 0x10 is a full refresh set by invalidateAll, which the constructor
 * calls so all four values are applied on the first pass.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.caldato.sdk.android.ui.view.ViewBindingAdaptersKt;

public class CaldaToIncludePaymentDetail3ColumnAccountRowBindingImpl extends CaldaToIncludePaymentDetail3ColumnAccountRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root and its three text views are held privately, since the abstract class exposes no
     * view fields. mapBindings fills slots 0 to 3 in that order.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public CaldaToIncludePaymentDetail3ColumnAccountRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaldaToIncludePaymentDetail3ColumnAccountRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing. A known id with a value of the wrong type
        // fails the cast.
        if (15 == variableId) {
            setMiddleBody((String) variable);
        }
        else if (10 == variableId) {
            setIsBold((Boolean) variable);
        }
        else if (7 == variableId) {
            setHead((String) variable);
        }
        else if (4 == variableId) {
            setBody((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMiddleBody(@Nullable String MiddleBody) {
        this.mMiddleBody = MiddleBody;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsBold(@Nullable Boolean IsBold) {
        this.mIsBold = IsBold;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHead(@Nullable String Head) {
        this.mHead = Head;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBody(@Nullable String Body) {
        this.mBody = Body;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the mask under the lock means a setter called during this
            // pass leaves its bit for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String middleBody = mMiddleBody;
        java.lang.Boolean isBold = mIsBold;
        boolean isBoldSafeUnboxed2 = false;
        java.lang.String head = mHead;
        java.lang.String body = mBody;

        // safeUnbox turns a null isBold into false, so a row with no flag set is passed false.
        // 0x12 is the isBold bit 0x2 plus the full-refresh bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            // read safeUnbox(isBold)
            isBoldSafeUnboxed2 = androidx.databinding.ViewDataBinding.safeUnbox(isBold);
        }
        // Masks pair a value's bit with 0x10: 0x14 is head, 0x11 is middle body and 0x18 is body.
        // For example, after only setBody the mask is 0x8, so only mboundView3's text is written.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, head);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, middleBody);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, body);
        }
        // mboundView3 receives both the body text and the bold flag. Each is written only when its
        // own bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdaptersKt.setBold(this.mboundView3, isBoldSafeUnboxed2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): middleBody
        flag 1 (0x2L): isBold
        flag 2 (0x4L): head
        flag 3 (0x8L): body
        flag 4 (0x10L): null
    flag mapping end*/
}
