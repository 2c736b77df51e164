/*
 * Binds a transaction-detail screen's views to a TransactionViewModel by watching two LiveData
 * fields: the transaction and a main text. A LiveData change, a new view model and a full
 * invalidation each OR their own bit into mDirtyFlags. executeBindings takes a snapshot of those
 * bits, clears them under the lock, and recomputes only the texts and visibilities whose inputs
 * changed. For a transaction, the type's ordinal picks which labels, identifiers, titles and
 * optional rows appear, and rows with nothing to show are hidden with View.GONE (8). With no
 * transaction, every transaction-driven text is cleared and its rows hidden, while the main text
 * updates on its own.
 */
package jp.caldato.sdk.android.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.caldato.core.android.data.network.TransactionType;
import jp.caldato.core.android.model.Transaction;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

import state.PatternType;

import strings.StringExtensionsKt;

import app.viewmodel.TransactionViewModel;

public class CaldaToFragmentTransactionHistoryDetailsBindingImpl
        extends CaldaToFragmentTransactionHistoryDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that need an id lookup to their slot in the mapped array; only the download
     * icon, at slot 16, is looked up this way.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the transaction LiveData changed, 2 the main text changed, 4 the view model was
     * replaced, 8 a full invalidation; always read and written inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Each mboundView field holds the view at the matching slot of the mapped array and receives
     * one text or visibility in executeBindings.
     */
    private final ScrollView mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final LinearLayout mboundView12;
    private final TextView mboundView13;
    private final LinearLayout mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final LinearLayout mboundView9;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.detail_dateTime_download, 16);
    }

    public CaldaToFragmentTransactionHistoryDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view hierarchy and fills 17 slots: 0 to 15 for the bound views and
        // 16 for the view found by id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentTransactionHistoryDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed local fields, matching registration ids 0 (transaction)
        // and 1 (main text) used in executeBindings and onFieldChange.
        super(dataBindingComponent, view, 2, (DownloadIconImageView) objArr[16]);
        // Every bit is set briefly; invalidateAll at the end narrows the flags to 8 and requests
        // the first rebind.
        this.mDirtyFlags = -1;
        ScrollView scrollView = (ScrollView) objArr[0];
        this.mboundView0 = scrollView;
        // The layout tag only marked this view for mapBindings, so it is cleared once the
        // reference is stored.
        scrollView.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[10];
        this.mboundView10 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[11];
        this.mboundView11 = textView3;
        textView3.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[12];
        this.mboundView12 = linearLayout;
        linearLayout.setTag(null);
        TextView textView4 = (TextView) objArr[13];
        this.mboundView13 = textView4;
        textView4.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[14];
        this.mboundView14 = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView5 = (TextView) objArr[15];
        this.mboundView15 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) objArr[2];
        this.mboundView2 = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) objArr[3];
        this.mboundView3 = textView7;
        textView7.setTag(null);
        TextView textView8 = (TextView) objArr[4];
        this.mboundView4 = textView8;
        textView8.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) objArr[5];
        this.mboundView5 = linearLayout3;
        linearLayout3.setTag(null);
        TextView textView9 = (TextView) objArr[6];
        this.mboundView6 = textView9;
        textView9.setTag(null);
        TextView textView10 = (TextView) objArr[7];
        this.mboundView7 = textView10;
        textView10.setTag(null);
        TextView textView11 = (TextView) objArr[8];
        this.mboundView8 = textView11;
        textView11.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout) objArr[9];
        this.mboundView9 = linearLayout4;
        linearLayout4.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for registration id 1; only property id 0 marks bit 2 and
     * returns true, which makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelMainText(LiveData c, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the main-text handler, but for registration id 0, and it marks bit 1.
     */
    private boolean onChangeViewModelTransaction(LiveData c, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        // Snapshot and clear under one lock, so a change that arrives during binding sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TransactionViewModel transactionViewModel = this.mViewModel;
        boolean hasTransaction;
        boolean noTransaction;
        String mainText;
        // 0xd is 1|4|8, the bits that affect transaction views, and 0xe is 2|4|8 for the main
        // text. Example: setViewModel sets 4, which matches both masks, so both sides refresh. A
        // main-text change sets only 2, so the 0xd test fails and the transaction views keep their
        // values.
        if ((j & 0xfL) != 0L) {
            long transactionFlags = j & 0xdL;
            if (transactionFlags != 0L) {
                LiveData transactionLiveData = transactionViewModel != null ? transactionViewModel.transaction : null;
                // Registering here on each pass attaches the observer to the current view model's
                // LiveData, so later changes reach onChangeViewModelTransaction.
                updateLiveDataRegistration(0, transactionLiveData);
                Transaction transaction = transactionLiveData != null ? (Transaction) transactionLiveData.getValue() : null;
                hasTransaction = transaction != null;
                noTransaction = transaction == null;
                if (transactionFlags != 0L) {
                    // Adds marker bits to the local copy j only; the per-field blocks below test
                    // these bits, so which blocks run depends on whether a transaction exists.
                    // mDirtyFlags itself is not touched.
                    j |= hasTransaction ? 730826574496L : 365413287248L;
                }
                if ((j & 0xdL) != 0L) {
                    j |= noTransaction ? 0x2000000L : 0x1000000L;
                }
            } else {
                // The transaction bits are clear, so the final write block at 476 is skipped too
                // and these defaults are never applied to views.
                noTransaction = false;
                hasTransaction = false;
            }
            if ((j & 0xeL) != 0L) {
                LiveData mainTextLiveData = transactionViewModel != null ? transactionViewModel.mainText : null;
                updateLiveDataRegistration(1, mainTextLiveData);
                mainText = mainTextLiveData != null ? (String) mainTextLiveData.getValue() : null;
            } else {
                mainText = null;
            }
        } else {
            noTransaction = false;
            hasTransaction = false;
            mainText = null;
        }

        // Branches below select by TransactionType ordinal.
        String detailLabel;
        int detailVisibility;
        // Detail label: ordinals 2, 10, 11 and 12 get the charge-source label, 6 and 7 the
        // transfer-fee label; any other type leaves it null.
        if ((j & 0x800000800L) != 0L) {
            detailLabel = null;
            if (transactionViewModel != null) {
                Context context = getRoot().getContext();
                Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
                TransactionType type = transaction != null ? transaction.getType() : null;
                if (type != null) {
                    switch (type.ordinal()) {
                        case 2:
                        case 10:
                        case 11:
                        case 12:
                            detailLabel = context.getString(R.string.coin_plus_transaction_detail_label_charge_source);
                            break;
                        case 6:
                        case 7:
                            detailLabel = context.getString(R.string.coin_plus_transaction_detail_label_transfer_fee);
                            break;
                        default:
                            break;
                    }
                }
            }
            long labelFlags = j & 0x800L;
            if (labelFlags != 0L) {
                boolean noLabel = detailLabel == null;
                if (labelFlags != 0L) {
                    j |= noLabel ? 2147483648L : 1073741824L;
                }
                // A null label hides the detail row; for example, ordinal 4 matches no case above,
                // so mboundView9 gets 8 (GONE).
                detailVisibility = noLabel ? 8 : 0;
            } else {
                detailVisibility = 0;
            }
        } else {
            detailLabel = null;
            detailVisibility = 0;
        }

        String detailValue = null;
        // The value pairs with the label above: for 6 and 7 the transfer fee goes through the yen
        // amount string, for 2 and 10 to 12 it is the transaction id, and otherwise it stays null.
        if ((j & 0x8000000000L) != 0L && transactionViewModel != null) {
            Context context = getRoot().getContext();
            Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
            TransactionType type = transaction != null ? transaction.getType() : null;
            if (type != null) {
                switch (type.ordinal()) {
                    case 6:
                    case 7: {
                        Transaction current = (Transaction) transactionViewModel.transaction.getValue();
                        detailValue = context.getString(R.string.coin_plus_transaction_amount_yen,
                                current != null ? current.getTransferFee() : null);
                        break;
                    }
                    case 2:
                    case 10:
                    case 11:
                    case 12: {
                        Transaction current = (Transaction) transactionViewModel.transaction.getValue();
                        if (current != null) {
                            detailValue = current.getTransactionId();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        int scheduledDateVisibility;
        // The scheduled-date row shows only for WITHDRAWAL with a scheduled transfer date that is
        // non-null and not blank by StringExtensionsKt.isBlank; every other type hides it.
        if ((j & 0x80L) != 0L && transactionViewModel != null) {
            LiveData transactionLiveData = transactionViewModel.transaction;
            Transaction transaction = (Transaction) transactionLiveData.getValue();
            if ((transaction != null ? transaction.getType() : null) == TransactionType.WITHDRAWAL) {
                Transaction current = (Transaction) transactionLiveData.getValue();
                String scheduledTransferDate = current != null ? current.getScheduledTransferDate() : null;
                if (scheduledTransferDate != null && !StringExtensionsKt.isBlank(scheduledTransferDate)) {
                    scheduledDateVisibility = 0;
                } else {
                    scheduledDateVisibility = 8;
                }
            } else {
                scheduledDateVisibility = 8;
            }
        } else {
            scheduledDateVisibility = 0;
        }

        int appNameVisibility;
        // The app-name row shows for ordinals 0, 3, 6 and 11, the same set that fills appName at
        // 407, so the row and its text agree.
        if ((j & 0x200L) != 0L && transactionViewModel != null) {
            Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
            TransactionType type = transaction != null ? transaction.getType() : null;
            if (type != null) {
                int ordinal = type.ordinal();
                if (ordinal == 0 || ordinal == 3 || ordinal == 6 || ordinal == 11) {
                    appNameVisibility = 0;
                } else {
                    appNameVisibility = 8;
                }
            } else {
                appNameVisibility = 8;
            }
        } else {
            appNameVisibility = 0;
        }

        boolean hasReceipt;
        String receiptText;
        // Only ordinal 11 supplies receipt text. hasReceipt also needs marker bit 0x8000000, set
        // in the transaction step above.
        if ((j & 0x28000000L) != 0L) {
            receiptText = null;
            if (transactionViewModel != null) {
                Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
                TransactionType type = transaction != null ? transaction.getType() : null;
                if (type != null && type.ordinal() == 11) {
                    Transaction current = (Transaction) transactionViewModel.transaction.getValue();
                    receiptText = current != null ? current.getReceiptText() : null;
                }
            }
            hasReceipt = (j & 0x8000000L) != 0L && receiptText != null;
        } else {
            receiptText = null;
            hasReceipt = false;
        }

        String titleText;
        // Title: ordinals 4 and 7 use the payment title, 6 a formatted charge-from title, 8 and 10
        // the correction title. Anything else, including a null type (ordinal -1), formats the
        // title with titleOf.
        if ((j & 0x20L) != 0L && transactionViewModel != null) {
            Context context = getRoot().getContext();
            Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
            TransactionType type = transaction != null ? transaction.getType() : null;
            int ordinal = type != null ? type.ordinal() : -1;
            if (ordinal == 4 || ordinal == 7) {
                titleText = context.getString(R.string.coin_plus_transaction_title_payment);
            } else if (ordinal == 6) {
                titleText = context.getString(R.string.coin_plus_transaction_title, context.getString(R.string.coin_plus_transaction_title_charge_from));
            } else if (ordinal == 8 || ordinal == 10) {
                titleText = context.getString(R.string.coin_plus_transaction_title_correction);
            } else {
                titleText = context.getString(R.string.coin_plus_transaction_title, titleOf(transactionViewModel, context));
            }
        } else {
            titleText = null;
        }

        String amountText;
        // When the transaction is null, null is passed as the format argument instead of an
        // amount.
        if ((j & 0x80000L) != 0L && transactionViewModel != null) {
            Context context = getRoot().getContext();
            Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
            amountText = context.getString(R.string.coin_plus_transaction_amount_yen, transaction != null ? transaction.getAmount() : null);
        } else {
            amountText = null;
        }

        String amountLabel;
        // Amount label: ordinals 2, 3 and 6 use the charge label with the type title, 4 and 7 the
        // payment label, 8 the correction label, and anything else the generic label with the type
        // title.
        if ((j & 0x200000L) != 0L && transactionViewModel != null) {
            Context context = getRoot().getContext();
            Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
            TransactionType type = transaction != null ? transaction.getType() : null;
            int ordinal = type != null ? type.ordinal() : -1;
            if (ordinal == 2 || ordinal == 3 || ordinal == 6) {
                amountLabel = context.getString(R.string.coin_plus_transaction_amount_label_charge, titleOf(transactionViewModel, context));
            } else if (ordinal == 4 || ordinal == 7) {
                amountLabel = context.getString(R.string.coin_plus_transaction_amount_label_payment);
            } else if (ordinal == 8) {
                amountLabel = context.getString(R.string.coin_plus_transaction_amount_label_correction);
            } else {
                amountLabel = context.getString(R.string.coin_plus_transaction_amount_label, titleOf(transactionViewModel, context));
            }
        } else {
            amountLabel = null;
        }

        String scheduledDate;
        // The formatted date is shown only when a transaction exists; see scheduledDateText at
        // 442.
        if ((j & 0x200000000L) != 0L && transactionViewModel != null) {
            Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
            scheduledDate = PatternType.formatDate(transaction != null ? transaction.getScheduledTransferDate() : null);
        } else {
            scheduledDate = null;
        }

        Transaction dateTransaction;
        Date dateTime;
        String dateTimeText;
        // The assignments inside the condition run in order, so dateTime is read only after
        // dateTransaction is known to be non-null.
        if ((j & 0x800000L) != 0L && transactionViewModel != null
                && (dateTransaction = (Transaction) transactionViewModel.transaction.getValue()) != null
                && (dateTime = dateTransaction.getDateTime()) != null) {
            // A new SimpleDateFormat on each pass, using Locale.JAPAN, means no formatter instance
            // is shared between calls.
            dateTimeText = new SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5 HH:mm:ss", Locale.JAPAN).format(dateTime);
        } else {
            dateTimeText = null;
        }

        boolean noDestination;
        String destinationId;
        // Destination: ordinals 0, 6 and 7 show the account number, 3, 4 and 5 the destination id.
        // Any other type leaves it null, and later noDestination hides mboundView2.
        if ((j & 0x1008000L) != 0L) {
            destinationId = null;
            if (transactionViewModel != null) {
                Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
                TransactionType type = transaction != null ? transaction.getType() : null;
                if (type != null) {
                    switch (type.ordinal()) {
                        case 0:
                        case 6:
                        case 7: {
                            Transaction current = (Transaction) transactionViewModel.transaction.getValue();
                            destinationId = current != null ? current.getAccountNumber() : null;
                            break;
                        }
                        case 3:
                        case 4:
                        case 5: {
                            Transaction current = (Transaction) transactionViewModel.transaction.getValue();
                            destinationId = current != null ? current.getDestinationId() : null;
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            noDestination = (j & 0x1000000L) != 0L && destinationId == null;
        } else {
            destinationId = null;
            noDestination = false;
        }

        String appName = null;
        if ((j & 0x2000000000L) != 0L && transactionViewModel != null) {
            Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
            TransactionType type = transaction != null ? transaction.getType() : null;
            if (type != null) {
                int ordinal = type.ordinal();
                if (ordinal == 0 || ordinal == 3 || ordinal == 6 || ordinal == 11) {
                    Transaction current = (Transaction) transactionViewModel.transaction.getValue();
                    appName = current != null ? current.getAppName() : null;
                }
            }
        }

        // Final gate: without a transaction, every transaction-driven value is cleared and
        // optional rows forced hidden, so nothing from an earlier transaction stays on screen.
        long transactionFlags = j & 0xdL;
        int destinationVisibility;
        String detailValueText;
        int receiptVisibility;
        String scheduledDateText;
        if (transactionFlags != 0L) {
            if (!hasTransaction) {
                titleText = null;
                scheduledDateVisibility = 8;
                appNameVisibility = 8;
                detailVisibility = 8;
                destinationId = null;
                amountText = null;
                amountLabel = null;
                dateTimeText = null;
            }
            if (noTransaction) {
                noDestination = true;
            }
            if (!hasTransaction) {
                hasReceipt = false;
                receiptText = null;
            }
            scheduledDateText = hasTransaction ? scheduledDate : null;
            if (!hasTransaction) {
                detailLabel = null;
                appName = null;
            }
            detailValueText = hasTransaction ? detailValue : null;
            if (transactionFlags != 0L) {
                // Records the outcome for destination and receipt as marker bits in the local j,
                // like the earlier branch markers.
                j |= noDestination ? 8192L : 4096L;
            }
            if ((j & 0xdL) != 0L) {
                j |= hasReceipt ? 131072L : 65536L;
            }
            destinationVisibility = noDestination ? 8 : 0;
            receiptVisibility = hasReceipt ? 0 : 8;
        } else {
            receiptVisibility = 0;
            detailValueText = null;
            appName = null;
            receiptText = null;
            destinationId = null;
            scheduledDateVisibility = 0;
            titleText = null;
            dateTimeText = null;
            scheduledDateText = null;
            destinationVisibility = 0;
            appNameVisibility = 0;
            detailLabel = null;
            detailVisibility = 0;
            amountLabel = null;
            amountText = null;
        }
        if ((j & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, mainText);
        }
        // All transaction-driven views are written together, only when bit 1, 4 or 8 was set.
        if ((j & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, detailLabel);
            TextViewBindingAdapter.setText(this.mboundView11, detailValueText);
            this.mboundView12.setVisibility(appNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, appName);
            this.mboundView14.setVisibility(receiptVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, receiptText);
            TextViewBindingAdapter.setText(this.mboundView2, destinationId);
            this.mboundView2.setVisibility(destinationVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, titleText);
            TextViewBindingAdapter.setText(this.mboundView4, dateTimeText);
            this.mboundView5.setVisibility(scheduledDateVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, scheduledDateText);
            TextViewBindingAdapter.setText(this.mboundView7, amountLabel);
            TextViewBindingAdapter.setText(this.mboundView8, amountText);
            this.mboundView9.setVisibility(detailVisibility);
        }
    }

    // Title of the current transaction's type, or an empty string when unavailable.
    private static String titleOf(TransactionViewModel transactionViewModel, Context context) {
        // Falls back to "" when the transaction, its type or toTitle is null, so the format
        // strings always receive a non-null argument.
        Transaction transaction = (Transaction) transactionViewModel.transaction.getValue();
        TransactionType type;
        String title;
        if (transaction == null || (type = transaction.getType()) == null
                || (title = type.toTitle(context)) == null) {
            title = "";
        }
        return title;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any dirty bit remains from a change not yet bound.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 8 rather than adding to them; bit 8 matches both 0xd and
            // 0xe, so every view is recomputed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches by registration id: 0 is the transaction, 1 the main text, and any other id
        // reports no change.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeViewModelMainText((LiveData) obj, i2);
        }
        return onChangeViewModelTransaction((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 27 is accepted; any other object type passed with it fails the cast
        // with ClassCastException.
        if (27 != i) {
            return false;
        }
        setViewModel((TransactionViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(TransactionViewModel transactionViewModel) {
        // The field is stored before bit 4 is set, so the rebind requested next reads the new view
        // model and refreshes both view groups.
        this.mViewModel = transactionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
}
