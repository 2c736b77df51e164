/*
 * Binds a date-of-birth form to a DateInputViewModel in both directions: the year, month and day
 * LiveData fill three edit fields, and text watchers write edits back into the same LiveData. Each
 * LiveData change, a new view model or invalidateAll sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose masks match. Other view model LiveData drive inline errors, a read-only text and the
 * visibility of the edit and read-only blocks. The save button gets mCallback1, which is created
 * with this instance as its handler, and _internalCallbackOnClick validates the three values
 * before saving.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.viewmodel.DateOfBirthActionsKt;

import callback.ClickCallbackHandler;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.DateInputViewModel;
import app.viewmodel.DatePrecision;
import app.viewmodel.NameCheckCoroutine;

/**
 * ClickCallbackHandler is implemented through _internalCallbackOnClick, and this instance is
 * handed to the save button's listener in the constructor.
 */
public class CaldaToFragmentSettingAccountDateOfBirthBindingImpl extends CaldaToFragmentSettingAccountDateOfBirthBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // view ids without bindings, mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 15 follow the root at 0 and the eight tagged views at 1 to 8, giving the 16
        // entries requested in the public constructor.
        sViewsWithIds.put(R.id.desc_text, 9);
        sViewsWithIds.put(R.id.date_of_birth_read_view_label, 10);
        sViewsWithIds.put(R.id.date_of_birth_label, 11);
        sViewsWithIds.put(R.id.date_of_birth_edit_box, 12);
        sViewsWithIds.put(R.id.year_label, 13);
        sViewsWithIds.put(R.id.month_label, 14);
        sViewsWithIds.put(R.id.date_label, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    // Inverse Binding Event Handlers
    private InverseBindingListener dateTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the day field's current text into viewModel.day; with no view model or no day
            // LiveData, the edit is dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(dateText);
            DateInputViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelDay = viewModel.day;
                if (viewModelDay != null) {
                    // Setting the value fires onFieldChange for slot 3 and a rebind, which writes
                    // the same text back. TextViewBindingAdapter.setText skips unchanged text, so
                    // the round trip stops there.
                    viewModelDay.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener monthTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same path as the day field, writing into viewModel.month (slot 1).
            String callbackArg_0 = TextViewBindingAdapter.getTextString(monthText);
            DateInputViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelMonth = viewModel.month;
                if (viewModelMonth != null) {
                    viewModelMonth.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener yearTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same path, writing into viewModel.year (slot 0).
            String callbackArg_0 = TextViewBindingAdapter.getTextString(yearText);
            DateInputViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelYear = viewModel.year;
                if (viewModelYear != null) {
                    viewModelYear.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 mark LiveData slots 0 to 9, 0x400 marks a new view model and 0x800 a full
     * rebind. Starting at -1 sets every bit, so a check made before the constructor's
     * invalidateAll already sees pending work.
     */
    private long mDirtyFlags = -1L;

    public CaldaToFragmentSettingAccountDateOfBirthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 16 slots: the root, eight tagged views and the seven untagged ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingAccountDateOfBirthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData observer slots, matching local field ids 0 to 9 in
        // onFieldChange. The cast views are passed by position, so their order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 10
            , (TextView) bindings[15]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (CommonEditText) bindings[6]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (CommonEditText) bindings[5]
            , (RelativeLayout) bindings[1]
            , (PrimaryColorButton) bindings[8]
            , (TextView) bindings[13]
            , (CommonEditText) bindings[4]
            );

        // Tags on the bound views are cleared once mapBindings has located them.
        this.dateOfBirthReadViewText.setTag(null);
        this.dateText.setTag(null);
        this.editViewBlock.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthText.setTag(null);
        this.readOnlyViewBlock.setTag(null);
        this.saveButton.setTag(null);
        this.yearText.setTag(null);
        // Marks the root so this binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(1, 7, this);
        // Schedules the first full bind, which also attaches the text watchers and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because 0x800 appears in every mask in
            // executeBindings, so the next pass refreshes every view.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the id of the viewModel variable
        if (27 == variableId) {
            setViewModel((DateInputViewModel) variable);
        }
        else {
            // Any other id is ignored and reported with false, so the caller can tell it was not
            // handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DateInputViewModel ViewModel) {
        // The model is assigned before the dirty bit is set, so executeBindings reads the new
        // model. Bit 0x400 is in every value mask, so all LiveData are re-read and their observers
        // move to the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of property 27, the same id setVariable uses.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 year,
        // 1 month, 2 submitEnabled, 3 day, 4 yearErrorMessage, 5 monthErrorMessage, 6 yearInput, 7
        // monthInput, 8 dayInput, 9 hasError. Returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelYear((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMonth((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelShouldShowEditView((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDate((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelFixDateOfBirth((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelValidationErrorText((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelYearValidationErrorText((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelMonthValidationErrorText((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelDayValidationErrorText((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelShouldShowReadOnlyView((androidx.lifecycle.LiveData) object, fieldId);
        }
        // Unknown slots cause no rebind.
        return false;
    }
    private boolean onChangeViewModelYear(MutableLiveData ViewModelYear, int fieldId) {
        // Only field id 0, the whole-value change reported for a LiveData, marks the slot dirty.
        // Each handler sets bit 1 << slot; for example, slot 0 sets 0x1 and slot 9 sets 0x200.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonth(MutableLiveData ViewModelMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowEditView(androidx.lifecycle.LiveData ViewModelShouldShowEditView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(MutableLiveData ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFixDateOfBirth(androidx.lifecycle.LiveData ViewModelFixDateOfBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidationErrorText(androidx.lifecycle.LiveData ViewModelValidationErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearValidationErrorText(androidx.lifecycle.LiveData ViewModelYearValidationErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthValidationErrorText(androidx.lifecycle.LiveData ViewModelMonthValidationErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayValidationErrorText(androidx.lifecycle.LiveData ViewModelDayValidationErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowReadOnlyView(androidx.lifecycle.LiveData ViewModelShouldShowReadOnlyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a LiveData change that arrives
            // while views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local, so every step of this pass uses the same model even
        // if setViewModel runs meanwhile.
        DateInputViewModel viewModel = mViewModel;
        String viewModelYearGetValue;
        String viewModelDayGetValue;
        String viewModelFixDateOfBirthGetValue;
        String viewModelValidationErrorTextGetValue;
        int errorTextVisibility;
        String viewModelYearValidationErrorTextGetValue;
        String viewModelMonthValidationErrorTextGetValue;
        int readOnlyViewBlockVisibility;
        String viewModelDayValidationErrorTextGetValue;
        String viewModelMonthGetValue;
        int editViewBlockVisibility;

        // 0xfff covers all twelve state bits. With none set, every value below stays null or 0 and
        // no view block runs.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // Each mask is the slot bit plus 0x400 and 0x800, so a slot is re-read when its own
            // LiveData changed, the model was replaced or a full rebind was requested. For
            // example, if only month changes, dirtyFlags is 0x2, only masks containing 0x2 match,
            // and only monthText is rewritten.
            if ((dirtyFlags & 0xc01L) != 0L) {
                // read viewModel.year
                androidx.lifecycle.LiveData viewModelYear;
                if (viewModel != null) {
                    viewModelYear = viewModel.year;
                } else {
                    viewModelYear = null;
                }
                // Registers an observer on this LiveData under slot 0, replacing any earlier one;
                // a null model gives null here, which drops the observer.
                updateLiveDataRegistration(0, viewModelYear);
                if (viewModelYear != null) {
                    viewModelYearGetValue = (String) viewModelYear.getValue();
                } else {
                    viewModelYearGetValue = null;
                }
            } else {
                viewModelYearGetValue = null;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                // read viewModel.month
                androidx.lifecycle.LiveData viewModelMonth;
                if (viewModel != null) {
                    viewModelMonth = viewModel.month;
                } else {
                    viewModelMonth = null;
                }
                updateLiveDataRegistration(1, viewModelMonth);
                if (viewModelMonth != null) {
                    viewModelMonthGetValue = (String) viewModelMonth.getValue();
                } else {
                    viewModelMonthGetValue = null;
                }
            } else {
                viewModelMonthGetValue = null;
            }
            // The edit block's visibility comes from viewModel.submitEnabled, registered as slot
            // 2.
            long editViewFlags = dirtyFlags & 0xc04L;
            if (editViewFlags != 0L) {
                // read viewModel.shouldShowEditView
                androidx.lifecycle.LiveData viewModelShouldShowEditView;
                if (viewModel != null) {
                    viewModelShouldShowEditView = viewModel.submitEnabled;
                } else {
                    viewModelShouldShowEditView = null;
                }
                updateLiveDataRegistration(2, viewModelShouldShowEditView);
                // safeUnbox turns a null LiveData or a null value into false, so the edit block
                // stays hidden until submitEnabled holds true.
                boolean viewModelShouldShowEditViewGet = ViewDataBinding.safeUnbox(viewModelShouldShowEditView != null ? (Boolean) viewModelShouldShowEditView.getValue() : null);
                if (editViewFlags != 0L) {
                    dirtyFlags |= viewModelShouldShowEditViewGet ? 131072L : 65536L;
                }
                // shouldShowEditView ? View.VISIBLE : View.GONE
                if (!viewModelShouldShowEditViewGet) {
                    // 8 is View.GONE and 0 is View.VISIBLE, here and for the other blocks.
                    editViewBlockVisibility = 8;
                } else {
                    editViewBlockVisibility = 0;
                }
            } else {
                editViewBlockVisibility = 0;
            }
            // Slot 3 reads viewModel.day, which the dateText field shows and its watcher writes.
            if ((dirtyFlags & 0xc08L) != 0L) {
                // read viewModel.day
                androidx.lifecycle.LiveData viewModelDay;
                if (viewModel != null) {
                    viewModelDay = viewModel.day;
                } else {
                    viewModelDay = null;
                }
                updateLiveDataRegistration(3, viewModelDay);
                if (viewModelDay != null) {
                    viewModelDayGetValue = (String) viewModelDay.getValue();
                } else {
                    viewModelDayGetValue = null;
                }
            } else {
                viewModelDayGetValue = null;
            }
            // Slot 4 takes viewModel.yearErrorMessage as the text shown in
            // dateOfBirthReadViewText.
            if ((dirtyFlags & 0xc10L) != 0L) {
                // read viewModel.fixDateOfBirth
                androidx.lifecycle.LiveData viewModelFixDateOfBirth;
                if (viewModel != null) {
                    viewModelFixDateOfBirth = viewModel.yearErrorMessage;
                } else {
                    viewModelFixDateOfBirth = null;
                }
                updateLiveDataRegistration(4, viewModelFixDateOfBirth);
                if (viewModelFixDateOfBirth != null) {
                    viewModelFixDateOfBirthGetValue = (String) viewModelFixDateOfBirth.getValue();
                } else {
                    viewModelFixDateOfBirthGetValue = null;
                }
            } else {
                viewModelFixDateOfBirthGetValue = null;
            }
            // The shared errorText shows viewModel.monthErrorMessage from slot 5.
            long errorTextFlags = dirtyFlags & 0xc20L;
            if (errorTextFlags != 0L) {
                // read viewModel.validationErrorText
                androidx.lifecycle.LiveData viewModelValidationErrorText;
                if (viewModel != null) {
                    viewModelValidationErrorText = viewModel.monthErrorMessage;
                } else {
                    viewModelValidationErrorText = null;
                }
                updateLiveDataRegistration(5, viewModelValidationErrorText);
                if (viewModelValidationErrorText != null) {
                    viewModelValidationErrorTextGetValue = (String) viewModelValidationErrorText.getValue();
                } else {
                    viewModelValidationErrorTextGetValue = null;
                }
                // TextUtils.isEmpty treats null and empty text alike, so errorText is gone when no
                // message is set and visible otherwise.
                boolean viewModelValidationErrorTextEmpty = TextUtils.isEmpty(viewModelValidationErrorTextGetValue);
                if (errorTextFlags != 0L) {
                    dirtyFlags |= viewModelValidationErrorTextEmpty ? 8192L : 4096L;
                }
                // empty validationErrorText ? View.GONE : View.VISIBLE
                errorTextVisibility = viewModelValidationErrorTextEmpty ? 8 : 0;
            } else {
                errorTextVisibility = 0;
                viewModelValidationErrorTextGetValue = null;
            }
            // Slots 6 to 8 read yearInput, monthInput and dayInput and use them as inline errors
            // on the year, month and day fields.
            if ((dirtyFlags & 0xc40L) != 0L) {
                // read viewModel.yearValidationErrorText
                androidx.lifecycle.LiveData viewModelYearValidationErrorText;
                if (viewModel != null) {
                    viewModelYearValidationErrorText = viewModel.yearInput;
                } else {
                    viewModelYearValidationErrorText = null;
                }
                updateLiveDataRegistration(6, viewModelYearValidationErrorText);
                if (viewModelYearValidationErrorText != null) {
                    viewModelYearValidationErrorTextGetValue = (String) viewModelYearValidationErrorText.getValue();
                } else {
                    viewModelYearValidationErrorTextGetValue = null;
                }
            } else {
                viewModelYearValidationErrorTextGetValue = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                // read viewModel.monthValidationErrorText
                androidx.lifecycle.LiveData viewModelMonthValidationErrorText;
                if (viewModel != null) {
                    viewModelMonthValidationErrorText = viewModel.monthInput;
                } else {
                    viewModelMonthValidationErrorText = null;
                }
                updateLiveDataRegistration(7, viewModelMonthValidationErrorText);
                if (viewModelMonthValidationErrorText != null) {
                    viewModelMonthValidationErrorTextGetValue = (String) viewModelMonthValidationErrorText.getValue();
                } else {
                    viewModelMonthValidationErrorTextGetValue = null;
                }
            } else {
                viewModelMonthValidationErrorTextGetValue = null;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                // read viewModel.dayValidationErrorText
                androidx.lifecycle.LiveData viewModelDayValidationErrorText;
                if (viewModel != null) {
                    viewModelDayValidationErrorText = viewModel.dayInput;
                } else {
                    viewModelDayValidationErrorText = null;
                }
                updateLiveDataRegistration(8, viewModelDayValidationErrorText);
                if (viewModelDayValidationErrorText != null) {
                    viewModelDayValidationErrorTextGetValue = (String) viewModelDayValidationErrorText.getValue();
                } else {
                    viewModelDayValidationErrorTextGetValue = null;
                }
            } else {
                viewModelDayValidationErrorTextGetValue = null;
            }
            // The read-only block is shown only when viewModel.hasError holds true; a null value
            // counts as false.
            long readOnlyViewFlags = dirtyFlags & 0xe00L;
            if (readOnlyViewFlags != 0L) {
                // read viewModel.shouldShowReadOnlyView
                androidx.lifecycle.LiveData viewModelShouldShowReadOnlyView;
                if (viewModel != null) {
                    viewModelShouldShowReadOnlyView = viewModel.hasError;
                } else {
                    viewModelShouldShowReadOnlyView = null;
                }
                updateLiveDataRegistration(9, viewModelShouldShowReadOnlyView);
                boolean viewModelShouldShowReadOnlyViewGet = ViewDataBinding.safeUnbox(viewModelShouldShowReadOnlyView != null ? (Boolean) viewModelShouldShowReadOnlyView.getValue() : null);
                if (readOnlyViewFlags != 0L) {
                    dirtyFlags |= viewModelShouldShowReadOnlyViewGet ? 32768L : 16384L;
                }
                // shouldShowReadOnlyView ? View.VISIBLE : View.GONE
                readOnlyViewBlockVisibility = viewModelShouldShowReadOnlyViewGet ? 0 : 8;
            } else {
                readOnlyViewBlockVisibility = 0;
            }
        } else {
            // These defaults only satisfy definite assignment; no view block below matches when no
            // bit was set.
            viewModelMonthGetValue = null;
            readOnlyViewBlockVisibility = 0;
            viewModelDayValidationErrorTextGetValue = null;
            viewModelYearGetValue = null;
            editViewBlockVisibility = 0;
            viewModelDayGetValue = null;
            viewModelFixDateOfBirthGetValue = null;
            errorTextVisibility = 0;
            viewModelValidationErrorTextGetValue = null;
            viewModelYearValidationErrorTextGetValue = null;
            viewModelMonthValidationErrorTextGetValue = null;
        }
        // batch finished
        if ((dirtyFlags & 0xc10L) != 0L) {
            // View updates run after all values are read. Each is guarded by the same mask used to
            // read its value, so a view is touched only when its source may have changed.
            TextViewBindingAdapter.setText(this.dateOfBirthReadViewText, viewModelFixDateOfBirthGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, viewModelDayGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            // Setting a null error clears the field's error indicator, so a null dayInput removes
            // the message.
            this.dateText.setError(viewModelDayValidationErrorTextGetValue);
        }
        // Only a full rebind attaches the watchers and the click listener, so they are installed
        // once per invalidateAll rather than on every value change.
        if ((dirtyFlags & 0x800L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.dateText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, dateTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.monthText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, monthTextandroidTextAttrChanged);
            this.saveButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.yearText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, yearTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            this.editViewBlock.setVisibility(editViewBlockVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.errorText, viewModelValidationErrorTextGetValue);
            this.errorText.setVisibility(errorTextVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(this.monthText, viewModelMonthGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            this.monthText.setError(viewModelMonthValidationErrorTextGetValue);
        }
        // Mask 0xe00 is bit 0x200 for hasError together with 0x400 and 0x800.
        if ((dirtyFlags & 0xe00L) != 0L) {
            this.readOnlyViewBlock.setVisibility(readOnlyViewBlockVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.yearText, viewModelYearGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            // This is the last view step; the yearInput error is applied after the year text has
            // been set.
            this.yearText.setError(viewModelYearValidationErrorTextGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View eventArg) {
        // sourceId and the view are not used. The model is read once, and a missing model makes
        // the click do nothing.
        DateInputViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // This path reads year, month and day without null checks, so the view model must have
            // all three set before the button is clicked.
            androidx.lifecycle.LiveData viewModelYear = viewModel.year;
            String callbackArg_0 = (String) viewModelYear.getValue();
            androidx.lifecycle.LiveData viewModelMonth = viewModel.month;
            String callbackArg_1 = (String) viewModelMonth.getValue();
            androidx.lifecycle.LiveData viewModelDay = viewModel.day;
            // The three current values go to validateInputs with DatePrecision.ALL, and saving
            // happens only when it returns true.
            if (viewModel.validateInputs(callbackArg_0, callbackArg_1, (String) viewModelDay.getValue(), DatePrecision.ALL)) {
                // The values passed to the save are read again from the LiveData after validation.
                String year = (String) viewModelYear.getValue();
                String month = (String) viewModelMonth.getValue();
                String day = (String) viewModelDay.getValue();
                // setValue must run on the main thread, where click handlers are delivered;
                // loading is raised before the save starts.
                viewModel.loading.setValue(Boolean.TRUE);
                DateOfBirthActionsKt.saveDateOfBirth(viewModel, year, month, day);
            }
        }
    }
}
