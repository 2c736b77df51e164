/*
 * Binds a TransactionHistoryViewModel to the history header. A centre label shows the current year
 * and month, and the previous and next containers show their month numbers. A container is made
 * INVISIBLE, so it keeps its space, and non-clickable when the loaded history has no such month.
 * Changes come through setViewModel, invalidateAll or two LiveData observers, and each one ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * recomputes only the views they cover: bits 1, 2, 4 and 8 mark current month, histories, view
 * model and full refresh, and higher bits are derived within one pass.
 */
package jp.caldato.sdk.android.databinding;

import jp.caldato.sdk.android.R;
import util.DatePartsKt;

import kotlin.jvm.internal.Intrinsics;


import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.Date;

import jp.caldato.core.android.model.TransactionHistory;
import jp.caldato.sdk.android.BR;

import app.viewmodel.TransactionHistoryViewModel;

public class CaldaToItemTransactionHistoryHeaderBindingImpl extends CaldaToItemTransactionHistoryHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * This is the pending-change bitmask: setters and observers OR bits into it under the instance
     * lock, and executeBindings reads and zeroes it.
     */
    private long mDirtyFlags;
    /**
     * Text views 2, 3 and 5 are the previous-month, current-month and next-month labels.
     */
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;

    public CaldaToItemTransactionHistoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 6 views by index: 0 header, 1 previous container, 2
        // previous label, 3 current label, 4 next container, 5 next label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CaldaToItemTransactionHistoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, matching onFieldChange: slot 0 is currentMonth and slot
        // 1 is transactionHistories.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (LinearLayout) bindings[4], (LinearLayout) bindings[1]);
        // -1 sets every bit, so hasPendingBindings reports true until invalidateAll below replaces
        // it with 8.
        this.mDirtyFlags = -1;
        this.historyHeaderView.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.nextMonth.setTag((Object) null);
        this.prevMonth.setTag((Object) null);
        // This ties the binding to its root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside both masks used later, 0xe and 0xf, so the next pass refreshes
            // every view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, and slots other than 0 and 1
     * are ignored.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentMonth((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelTransactionHistories((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCurrentMonth(LiveData<Date> viewModelCurrentMonth, int fieldId) {
        // Only BR._all marks the bit, and returning true tells the base class to schedule a
        // rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTransactionHistories(LiveData<TransactionHistory> viewModelTransactionHistories, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so bits set while this method
            // runs go to the next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TransactionHistoryViewModel viewModel = this.mViewModel;
        boolean viewModelTransactionHistoriesNotNull;
        boolean viewModelNextMonthBoolean;
        boolean viewModelPrevMonthBoolean;
        int viewModelNextMonthBooleanViewVISIBLEViewINVISIBLE;
        int viewModelPrevMonthBooleanViewVISIBLEViewINVISIBLE;
        Date nextMonth;
        Date prevMonth;
        // 0xf covers any of the four source bits; the history is re-read even on a
        // currentMonth-only change because the current label depends on it.
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData viewModelTransactionHistories;
            if (viewModel != null) {
                viewModelTransactionHistories = viewModel.transactionHistories;
            } else {
                viewModelTransactionHistories = null;
            }
            // This moves the slot-1 observer to the current model's histories LiveData, or drops
            // it when there is no model.
            updateLiveDataRegistration(1, viewModelTransactionHistories);
            TransactionHistory viewModelTransactionHistoriesValue;
            if (viewModelTransactionHistories != null) {
                viewModelTransactionHistoriesValue = (TransactionHistory) viewModelTransactionHistories.getValue();
            } else {
                viewModelTransactionHistoriesValue = null;
            }
            viewModelTransactionHistoriesNotNull = viewModelTransactionHistoriesValue != null;
            if ((dirtyFlags & 0xeL) != 0) {
                // 2080 is 0x820 and enables the next-label bit 0x20 and the previous-label bit
                // 0x800 used below; 1040 is 0x410, the bits set when no history is loaded.
                dirtyFlags |= viewModelTransactionHistoriesNotNull ? 2080L : 1040L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelTransactionHistoriesNotNull) {
                    // Bit 0x200 gates the current-month text and is set only when a history is
                    // present.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // 0xe is histories, view model or full refresh, so a change carrying only bit 1
            // (current month) skips the previous and next work.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelTransactionHistoriesValue != null) {
                    prevMonth = viewModelTransactionHistoriesValue.getPrevMonth();
                    nextMonth = viewModelTransactionHistoriesValue.getNextMonth();
                } else {
                    nextMonth = null;
                    prevMonth = null;
                }
                viewModelPrevMonthBoolean = prevMonth != null;
                viewModelNextMonthBoolean = nextMonth != null;
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= viewModelPrevMonthBoolean ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= viewModelNextMonthBoolean ? 128L : 64L;
                }
                // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE. For example, a history
                // with prevMonth set and nextMonth null gives the previous container 0 and the
                // next container 4.
                viewModelNextMonthBooleanViewVISIBLEViewINVISIBLE = viewModelNextMonthBoolean ? 0 : 4;
                viewModelPrevMonthBooleanViewVISIBLEViewINVISIBLE = viewModelPrevMonthBoolean ? 0 : 4;
            } else {
                // These defaults are never applied to views, because the setters further down also
                // require a bit in 0xe.
                viewModelNextMonthBooleanViewVISIBLEViewINVISIBLE = 0;
                viewModelNextMonthBoolean = false;
                viewModelPrevMonthBoolean = false;
                viewModelPrevMonthBooleanViewVISIBLEViewINVISIBLE = 0;
                nextMonth = null;
                prevMonth = null;
            }
        } else {
            viewModelTransactionHistoriesNotNull = false;
            viewModelNextMonthBooleanViewVISIBLEViewINVISIBLE = 0;
            viewModelNextMonthBoolean = false;
            viewModelPrevMonthBoolean = false;
            viewModelPrevMonthBooleanViewVISIBLEViewINVISIBLE = 0;
            nextMonth = null;
            prevMonth = null;
        }
        // The current month is only observed once a transaction history is loaded.
        String viewModelCurrentMonthStringText;
        if ((0x200L & dirtyFlags) != 0) {
            LiveData viewModelCurrentMonth;
            if (viewModel != null) {
                viewModelCurrentMonth = viewModel.currentMonth;
            } else {
                viewModelCurrentMonth = null;
            }
            // When this branch is skipped, slot 0 keeps whatever registration it had before.
            updateLiveDataRegistration(0, viewModelCurrentMonth);
            Date viewModelCurrentMonthValue;
            if (viewModelCurrentMonth != null) {
                viewModelCurrentMonthValue = (Date) viewModelCurrentMonth.getValue();
            } else {
                viewModelCurrentMonthValue = null;
            }
            if (viewModel != null) {
                Context context = getRoot().getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                // This check throws when currentMonth holds no value, so a loaded history also
                // needs a current month whenever a model is set.
                Intrinsics.checkNotNullParameter(viewModelCurrentMonthValue, "month");
                // The label is formatted from the year and month numbers that DatePartsKt extracts
                // from the current month.
                viewModelCurrentMonthStringText = context.getString(R.string.coin_plus_transaction_history_current_month, Integer.valueOf(DatePartsKt.year(viewModelCurrentMonthValue)), Integer.valueOf(DatePartsKt.month(viewModelCurrentMonthValue)));
                Intrinsics.checkNotNullExpressionValue(viewModelCurrentMonthStringText, "context.getString(\n     \u2026th.getMonthNumber()\n    )");
            } else {
                viewModelCurrentMonthStringText = null;
            }
        } else {
            viewModelCurrentMonthStringText = null;
        }
        String viewModelNextMonthStringText;
        // The next label is built only when bit 0x20 was derived above, meaning a history was
        // present during an 0xe pass.
        if ((dirtyFlags & 0x20L) != 0 && viewModel != null) {
            Context context = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            if (nextMonth != null) {
                viewModelNextMonthStringText = context.getString(R.string.coin_plus_transaction_history_next_month, Integer.valueOf(DatePartsKt.month(nextMonth)));
            } else {
                viewModelNextMonthStringText = null;
            }
        } else {
            viewModelNextMonthStringText = null;
        }
        String viewModelPrevMonthStringText;
        // The previous label is gated the same way, on bit 0x800.
        if ((0x800L & dirtyFlags) != 0 && viewModel != null) {
            Context context = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            if (prevMonth != null) {
                viewModelPrevMonthStringText = context.getString(R.string.coin_plus_transaction_history_next_month, Integer.valueOf(DatePartsKt.month(prevMonth)));
            } else {
                viewModelPrevMonthStringText = null;
            }
        } else {
            viewModelPrevMonthStringText = null;
        }
        // Without a history both labels are cleared, so they never show stale months.
        if ((dirtyFlags & 0xeL) != 0) {
            if (!viewModelTransactionHistoriesNotNull) {
                viewModelNextMonthStringText = null;
            }
            if (!viewModelTransactionHistoriesNotNull) {
                viewModelPrevMonthStringText = null;
            }
        } else {
            viewModelPrevMonthStringText = null;
            viewModelNextMonthStringText = null;
        }
        // The current label is cleared whenever no history is loaded.
        if ((dirtyFlags & 0xfL) == 0 || !viewModelTransactionHistoriesNotNull) {
            viewModelCurrentMonthStringText = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPrevMonthStringText);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelNextMonthStringText);
            // Clickable and focusable follow whether the month exists, so a hidden arrow cannot be
            // tapped or focused.
            this.nextMonth.setClickable(viewModelNextMonthBoolean);
            this.nextMonth.setFocusable(viewModelNextMonthBoolean);
            this.nextMonth.setVisibility(viewModelNextMonthBooleanViewVISIBLEViewINVISIBLE);
            this.prevMonth.setClickable(viewModelPrevMonthBoolean);
            this.prevMonth.setFocusable(viewModelPrevMonthBoolean);
            this.prevMonth.setVisibility(viewModelPrevMonthBooleanViewVISIBLEViewINVISIBLE);
        }
        // The current label is refreshed on any of the four source bits, including a
        // currentMonth-only change.
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCurrentMonthStringText);
        }
    }

    /**
     * executeBindings re-reads both LiveData from the new model and moves the observers to them.
     */
    public void setViewModel(TransactionHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // 27 is the only variable id accepted, and returning false tells the caller the id was not
        // handled.
        if (27 != variableId) {
            return false;
        }
        setViewModel((TransactionHistoryViewModel) variable);
        return true;
    }
}
