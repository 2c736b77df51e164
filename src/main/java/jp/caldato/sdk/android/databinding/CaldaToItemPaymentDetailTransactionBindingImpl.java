/*
 * Binds one payment-detail transaction item: a description text, three included head/body rows for
 * date, amount and transaction id, and an included app-name layout. setTransaction,
 * setTransactionDate or setVariable store a value, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only the values
 * whose bits are set. It then runs each included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the four includes, so they keep step with this item.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ui.bankaccount.PrefsUtil;

public class CaldaToItemPaymentDetailTransactionBindingImpl extends CaldaToItemPaymentDetailTransactionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: 0 is the root, 1 the description text, 2 the rows container, 3 to 6
        // the included layouts and 7 the app icon image.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The four includes sit inside the view in slot 2. The first three reuse the same row
        // layout, so the date, amount and id rows are told apart only by slot 3, 4 or 5.
        sIncludes.setIncludes(2, 
            new String[] {"coin_plus_include_payment_detail_transaction_row", "coin_plus_include_payment_detail_transaction_row", "coin_plus_include_payment_detail_transaction_row", "coin_plus_include_payment_detail_transaction_app_name"},
            new int[] {3, 4, 5, 6},
            new int[] {jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_transaction_row, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_transaction_row, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_transaction_row, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_transaction_app_name});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.item_layout_app_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.LinearLayout rowsLayout;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionRowBinding dateRow;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionRowBinding amountRow;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionRowBinding transactionIdRow;

    public CaldaToItemPaymentDetailTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CaldaToItemPaymentDetailTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for observing the app-name include, which
        // onFieldChange routes. Slots 6 and 7 are handed to the superclass fields.
        super(bindingComponent, root, 1
            , (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionAppNameBinding) bindings[6]
            , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[7]
            );
        // Each include is registered as contained in this binding, so rebind requests from the
        // include go through this parent.
        setContainedBinding(this.appNameLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[1];
        this.descriptionView.setTag(null);
        this.rowsLayout = (android.widget.LinearLayout) bindings[2];
        this.rowsLayout.setTag(null);
        this.dateRow = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionRowBinding) bindings[3];
        setContainedBinding(this.dateRow);
        this.amountRow = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionRowBinding) bindings[4];
        setContainedBinding(this.amountRow);
        this.transactionIdRow = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionRowBinding) bindings[5];
        setContainedBinding(this.transactionIdRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces pending bits. Nothing is lost because 0x8
                // selects every block in executeBindings. The includes are invalidated too, so
                // their own views refresh.
                mDirtyFlags = 0x8L;
        }
        dateRow.invalidateAll();
        amountRow.invalidateAll();
        transactionIdRow.invalidateAll();
        appNameLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then each include in turn, so a pending
            // change anywhere in the item counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateRow.hasPendingBindings()) {
            return true;
        }
        if (amountRow.hasPendingBindings()) {
            return true;
        }
        if (transactionIdRow.hasPendingBindings()) {
            return true;
        }
        if (appNameLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the id the transaction setter announces through notifyPropertyChanged, and 24
        // matches the date setter. Any other id returns false to show it was not handled.
        if (23 == variableId) {
            setTransaction((jp.caldato.core.android.model.Transaction) variable);
        }
        else if (24 == variableId) {
            setTransactionDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransaction(@Nullable jp.caldato.core.android.model.Transaction Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            // Bit 0x2 marks the transaction as changed; executeBindings tests it through the 0xa
            // mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setTransactionDate(@Nullable java.lang.String TransactionDate) {
        this.mTransactionDate = TransactionDate;
        synchronized(this) {
            // Bit 0x4 marks the date as changed and is tested through the 0xc mask, so setting
            // only the date rewrites only the date row body.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every include gets the same lifecycle owner as this item.
        dateRow.setLifecycleOwner(lifecycleOwner);
        amountRow.setLifecycleOwner(lifecycleOwner);
        transactionIdRow.setLifecycleOwner(lifecycleOwner);
        appNameLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppNameLayout((jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionAppNameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppNameLayout(jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionAppNameBinding AppNameLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 of the app-name include sets bit 0x1, and returning true
                        // reports the change. No block in executeBindings tests 0x1 alone, so the
                        // pass it causes only reruns the includes' pending bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during the rest of this
        // pass sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.caldato.core.android.model.Transaction transaction = mTransaction;
        java.lang.String description = null;
        java.lang.String transactionId = null;
        java.lang.String appName = null;
        java.lang.String amount = null;
        java.lang.String transactionDate = mTransactionDate;
        java.lang.String dateHead = null;
        java.lang.String amountHead = null;
        java.lang.String dateBody = null;
        java.lang.String amountBody = null;
        java.lang.String transactionIdHead = null;

        // Mask 0xa is bit 0x2 (transaction) or 0x8 (full invalidation). Example: after
        // setTransaction alone the flags are 0x2, so this block runs. Because 0x2 & 0xc is 0, the
        // date body is left alone, and because 0x2 & 0x8 is 0, the heads are not reread.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null transaction the four strings stay null, and null is what reaches
                // formatAmount and every view they feed.
                if (transaction != null) {
                    // read transaction.description
                    description = transaction.getDescription();
                    // read transaction.transactionId
                    transactionId = transaction.getTransactionId();
                    // read transaction.appName
                    appName = transaction.getAppName();
                    // read transaction.amount
                    amount = transaction.getAmount();
                }


                // read PrefsUtil.formatAmount(transaction.amount, "円")
                amountBody = PrefsUtil.formatAmount(amount, "円");
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read transactionDate
                dateBody = transactionDate;
        }
        // The head strings depend on no variable, so they are read from resources only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

                // read @string/date
                dateHead = getRoot().getResources().getString(jp.caldato.sdk.android.R.string.date);
                // read @string/amount
                amountHead = getRoot().getResources().getString(jp.caldato.sdk.android.R.string.amount);
                // read @string/transaction_id
                transactionIdHead = getRoot().getResources().getString(jp.caldato.sdk.android.R.string.transaction_id);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.appNameLayout.setAppName(appName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
            this.amountRow.setBody(amountBody);
            this.transactionIdRow.setBody(transactionId);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.dateRow.setBody(dateBody);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.dateRow.setHead(dateHead);
            this.amountRow.setHead(amountHead);
            this.transactionIdRow.setHead(transactionIdHead);
        }
        // Includes run after their head and body setters, so each row draws the values just
        // assigned in this pass.
        executeBindingsOn(dateRow);
        executeBindingsOn(amountRow);
        executeBindingsOn(transactionIdRow);
        executeBindingsOn(appNameLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appNameLayout
        flag 1 (0x2L): transaction
        flag 2 (0x4L): transactionDate
        flag 3 (0x8L): null
    flag mapping end*/
}
