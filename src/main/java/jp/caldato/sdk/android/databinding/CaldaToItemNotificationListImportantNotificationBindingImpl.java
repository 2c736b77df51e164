/*
 * Keeps the important notice row's text view in step with the view model's title LiveData. Three
 * dirty bits drive it: 0x1 when the observed LiveData changes, 0x2 when setViewModel runs, and 0x4
 * from invalidateAll. executeBindings reads and clears the bits under the lock, re-registers the
 * LiveData and writes its current value.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.viewmodel.ImportantNotificationItemViewModel;
import jp.caldato.sdk.android.BR;

/** Shows the important notice's title (viewModel.titleLiveData) in the row's text view. */
public class CaldaToItemNotificationListImportantNotificationBindingImpl extends CaldaToItemNotificationListImportantNotificationBinding {
    @NonNull
    private final TextView mboundView1;

    private long mDirtyFlags = -1;

    public CaldaToItemNotificationListImportantNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: the root LinearLayout at 0 and the title text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CaldaToItemNotificationListImportantNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the title LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
        this.notificationListImportantItemView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ImportantNotificationItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ImportantNotificationItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title LiveData. Returning true makes the base class schedule a rebind, and
        // bit 0x1 passes the 0x7 mask there.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImportantNotificationItemViewModel viewModel = mViewModel;
        Object title = null;
        // Any of the three bits triggers a full refresh. For example, setViewModel leaves 0x2, and
        // 0x2 & 0x7 is nonzero, so the title is read again.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Object> titleLiveData = viewModel != null ? viewModel.titleLiveData : null;
            // Replaces whatever LiveData slot 0 observed before, so a new view model stops updates
            // from the old model's title.
            updateLiveDataRegistration(0, titleLiveData);
            title = titleLiveData != null ? titleLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, LiveData or value gives null text; any other value is shown
            // through toString().
            TextViewBindingAdapter.setText(this.mboundView1, title != null ? title.toString() : null);
        }
    }
}
