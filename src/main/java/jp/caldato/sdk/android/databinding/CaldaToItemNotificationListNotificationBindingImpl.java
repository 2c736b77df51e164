/*
 * Keeps one notification row's four text views in step with four LiveData string fields of a
 * NotificationListItemViewModel. Setting the view model, a LiveData change reported through
 * onFieldChange, or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock. It then re-reads only
 * the LiveData fields whose own bit, or the view-model or all bit, is set, re-registers their
 * observers and writes the values into the matching text views. A null view model or a null
 * LiveData leaves the matching text null.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.caldato.sdk.android.R;

import app.viewmodel.NotificationListItemViewModel;

/**
 * Binds a NotificationListItemViewModel to one notification list row. Each of the four text views shows
 * one string field of the view model.
 */
public class CaldaToItemNotificationListNotificationBindingImpl extends CaldaToItemNotificationListNotificationBinding  {

    /**
     * Always null: the row layout has no included layouts, so mapBindings receives no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the icon image view's id to slot 5 of the bindings array, so mapBindings finds that
     * view by id and the constructor can cast bindings[5] to DownloadIconImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_notification_list_item_icon_image_view, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings fills a six-slot array from the inflated root, with slots 0 to 4 for the bound
     * views and slot 5 for the icon view, and the private constructor unpacks it.
     */
    public CaldaToItemNotificationListNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CaldaToItemNotificationListNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, one per LiveData: 0 message, 1
        // dateTimeString, 2 topText and 3 noticeTypeString, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[5]
            );
        this.homeNotificationListItemView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the all-dirty bit so the first executeBindings fills every text view even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone marks everything: every mask tested
                // in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is accepted and any other id returns false; a non-null value of another type
        // throws ClassCastException at the cast.
        if (27 == variableId) {
            setViewModel((NotificationListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NotificationListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four masks in executeBindings, so a new view model, or null,
            // re-reads and re-registers all four LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDateTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTopText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNoticeTypeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only fieldId 0 sets the message bit 0x1, and the returned true tells the base class a
        // rebind is needed; the three handlers below follow the same rule with bits 0x2, 0x4 and
        // 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelDateTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTopText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeTypeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoticeTypeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being written sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGetValue = null;
        java.lang.String viewModelNoticeTypeStringGetValue = null;
        java.lang.String viewModelTopTextGetValue = null;
        NotificationListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDateTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDateTimeString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTopText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoticeTypeString = null;

        // 0x3f is the union of all six bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: after setViewModel alone the flags are 0x10, and 0x10 & 0x31 is nonzero, so
            // the message LiveData is re-read; after only a message change the flags are 0x1, so
            // the 0x32, 0x34 and 0x38 blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                // Registers slot 0 on the current message LiveData, replacing any earlier one;
                // with a null view model it passes null, so a LiveData from an old view model no
                // longer reaches onFieldChange.
                updateLiveDataRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateTimeString
                    viewModelDateTimeString = viewModel.dateTimeString;
                }
                updateLiveDataRegistration(1, viewModelDateTimeString);
                if (viewModelDateTimeString != null) {
                    viewModelDateTimeStringGetValue = viewModelDateTimeString.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topText
                    viewModelTopText = viewModel.topText;
                }
                updateLiveDataRegistration(2, viewModelTopText);
                if (viewModelTopText != null) {
                    viewModelTopTextGetValue = viewModelTopText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noticeTypeString
                    viewModelNoticeTypeString = viewModel.noticeTypeString;
                }
                updateLiveDataRegistration(3, viewModelNoticeTypeString);
                if (viewModelNoticeTypeString != null) {
                    viewModelNoticeTypeStringGetValue = viewModelNoticeTypeString.getValue();
                }
            }
        }
        // Writes use the same masks as the reads above, so a text view is only touched when its
        // value was just read: topText goes to mboundView1, message to mboundView2, dateTimeString
        // to mboundView3 and noticeTypeString to mboundView4.
        if ((dirtyFlags & 0x34L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView1, viewModelTopTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelDateTimeStringGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelNoticeTypeStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
