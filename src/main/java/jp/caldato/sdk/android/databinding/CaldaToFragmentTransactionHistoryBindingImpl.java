/*
 * Connects the transaction history fragment layout to its view model by passing the model down to
 * the included header binding. A single dirty-flag word records what changed: setViewModel, header
 * changes and invalidateAll each set their own bit, and executeBindings takes and clears the word
 * under the object lock before acting on it. The header's invalidation, pending state and
 * lifecycle owner are forwarded alongside this binding's own, so both are rebound in step.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

import app.viewmodel.TransactionHistoryViewModel;

public class CaldaToFragmentTransactionHistoryBindingImpl extends CaldaToFragmentTransactionHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root at 0, the included header at 1 and two views with ids at 2
        // and 3, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"coin_plus_item_transaction_history_header"},
            new int[] {1},
            new int[] {R.layout.coin_plus_item_transaction_history_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_header_divider, 2);
        sViewsWithIds.put(R.id.history_list, 3);
    }

    public CaldaToFragmentTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a four-element array using the
        // include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the header binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (jp.caldato.sdk.android.databinding.CaldaToItemTransactionHistoryHeaderBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.contents.setTag(null);
        // Registers the header as a child binding so its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.historyHeader);
        setRootTag(root);
        // Forces a first full bind so the header receives the view model even if setViewModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x4 alone is enough to make
                // executeBindings push the view model.
                mDirtyFlags = 0x4L;
        }
        historyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole layout.
        if (historyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set, so callers can try other
        // bindings.
        if (BR.viewModel == variableId) {
            setViewModel((TransactionHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransactionHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a view model change; for example flags 0x2 give 0x2 & 0x6 = 0x2, which
            // is non-zero, so the header gets the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner to observe lifecycle-aware data on its own.
        historyHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryHeader((jp.caldato.sdk.android.databinding.CaldaToItemTransactionHistoryHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistoryHeader(jp.caldato.sdk.android.databinding.CaldaToItemTransactionHistoryHeaderBinding HistoryHeader, int fieldId) {
        // Only a whole-object change of the header is recorded; other field ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change arriving during binding
            // sets new bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionHistoryViewModel viewModel = mViewModel;

        // Header changes alone (flag 0x1) do not resend the model; only a model change or a full
        // invalidation does.
        if ((dirtyFlags & 0x6L) != 0) {
                historyHeader.setViewModel(viewModel);
        }
        // Runs the header's own pending bindings right after its model may have been replaced.
        executeBindingsOn(historyHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
