/*
 * Binds a notification detail layout to a NotificationDetailViewModel by observing six LiveData
 * fields of the view model and writing them into six TextViews: five texts and one visibility.
 * Changes are tracked in the bit mask mDirtyFlags. A LiveData change sets its own bit through
 * onFieldChange, setViewModel sets 0x40, and invalidateAll sets 0x80. executeBindings takes and
 * clears the mask under the lock, then re-reads and re-applies only the fields whose section mask
 * matches. The constructor maps the views, clears their tags and calls invalidateAll, so the first
 * pass writes every view.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewmodel.NotificationDetailViewModel;

public class CaldaToFragmentNotificationDetailBindingImpl extends CaldaToFragmentNotificationDetailBinding  {

    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 7 and 8 follow the bound views 0–6 and
     * are handed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.view, 7);
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.notification_detail_element_logo, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows viewModel.sourceName, written when a mask of 0xd0 matches.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows viewModel.launchDate (mask 0xc4).
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows viewModel.title (mask 0xc2).
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Only its visibility is bound, from viewModel.importantTagVisibility (mask 0xe0).
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows viewModel.noticeType (mask 0xc8).
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows viewModel.text (mask 0xc1).
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root and fills a 9-slot array: slots 0–6 are the bound views and slots
     * 7–8 come from sViewsWithIds.
     */
    public CaldaToFragmentNotificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentNotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count: one observer slot for each LiveData, matching ids 0–5 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[7]
            , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free once
        // it is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets every section's trigger bit so the first executeBindings writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 on its own is enough, because each section mask (0xc1 through 0xe0)
                // includes the 0x80 bit. Assigning rather than OR-ing also drops any single-field
                // bits already pending.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the field starts as all ones, so this is
            // true before the first execution.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 27, telling the caller this binding has no such
        // variable.
        boolean variableSet = true;
        // 27 is the view model variable id
        if (27 == variableId) {
            setViewModel((NotificationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationDetailViewModel ViewModel) {
        // The new view model is stored first, so the rebind reads its LiveData fields; the flag
        // 0x40 is part of every section mask and forces all six to be re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's bindable viewModel property (id 27) before the
        // rebind is requested.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration assigned in executeBindings: 0
        // text, 1 title, 2 launchDate, 3 noticeType, 4 sourceName, 5 importantTagVisibility.
        // Returning true asks for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText(((androidx.lifecycle.LiveData) object), fieldId);
            case 1 :
                return onChangeViewModelTitle(((androidx.lifecycle.LiveData) object), fieldId);
            case 2 :
                return onChangeViewModelLaunchDate(((androidx.lifecycle.LiveData) object), fieldId);
            case 3 :
                return onChangeViewModelNoticeType(((androidx.lifecycle.LiveData) object), fieldId);
            case 4 :
                return onChangeViewModelSourceName(((androidx.lifecycle.LiveData) object), fieldId);
            case 5 :
                return onChangeViewModelImportantTagVisibility(((androidx.lifecycle.LiveData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.LiveData ViewModelText, int fieldId) {
        // Only field id 0 counts as a change; it marks bit 0x1 so that only the text section is
        // redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLaunchDate(androidx.lifecycle.LiveData ViewModelLaunchDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeType(androidx.lifecycle.LiveData ViewModelNoticeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSourceName(androidx.lifecycle.LiveData ViewModelSourceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImportantTagVisibility(androidx.lifecycle.LiveData ViewModelImportantTagVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that arrives while views are
        // being written then sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0, so with a null view model each text view receives null and
        // the visibility receives 0.
        java.lang.String viewModelTextGetValue = null;
        androidx.lifecycle.LiveData ViewModelText = null;
        NotificationDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelLaunchDateGetValue = null;
        java.lang.String viewModelNoticeTypeGetValue = null;
        java.lang.String viewModelSourceNameGetValue = null;
        java.lang.Integer viewModelImportantTagVisibilityGetValue = null;
        androidx.lifecycle.LiveData ViewModelTitle = null;
        androidx.lifecycle.LiveData ViewModelLaunchDate = null;
        androidx.lifecycle.LiveData ViewModelNoticeType = null;
        androidx.lifecycle.LiveData ViewModelSourceName = null;
        int viewModelImportantTagVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData ViewModelImportantTagVisibility = null;

        // 0xff covers all eight flags; if none is set, nothing is read and no view is written.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: after setViewModel the mask is 0x40, and 0x40 & 0xc1 is nonzero, so text is
            // re-read. After only a title change the mask is 0x2, and 0x2 & 0xc1 is 0, so this
            // block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        ViewModelText = viewModel.text;
                    }
                    // Points observer slot 0 at the current LiveData, or clears it when that is
                    // null, so later value changes come back through onFieldChange case 0. It runs
                    // even without a view model.
                    updateLiveDataRegistration(0, ViewModelText);


                    if (ViewModelText != null) {
                        // read viewModel.text's current value
                        viewModelTextGetValue = (java.lang.String) ViewModelText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        ViewModelTitle = viewModel.title;
                    }
                    // Slot 1 observes title; the same swap-or-clear rule applies.
                    updateLiveDataRegistration(1, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read viewModel.title's current value
                        viewModelTitleGetValue = (java.lang.String) ViewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.launchDate
                        ViewModelLaunchDate = viewModel.launchDate;
                    }
                    // Slot 2 observes launchDate.
                    updateLiveDataRegistration(2, ViewModelLaunchDate);


                    if (ViewModelLaunchDate != null) {
                        // read viewModel.launchDate's current value
                        viewModelLaunchDateGetValue = (java.lang.String) ViewModelLaunchDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noticeType
                        ViewModelNoticeType = viewModel.noticeType;
                    }
                    // Slot 3 observes noticeType.
                    updateLiveDataRegistration(3, ViewModelNoticeType);


                    if (ViewModelNoticeType != null) {
                        // read viewModel.noticeType's current value
                        viewModelNoticeTypeGetValue = (java.lang.String) ViewModelNoticeType.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sourceName
                        ViewModelSourceName = viewModel.sourceName;
                    }
                    // Slot 4 observes sourceName.
                    updateLiveDataRegistration(4, ViewModelSourceName);


                    if (ViewModelSourceName != null) {
                        // read viewModel.sourceName's current value
                        viewModelSourceNameGetValue = (java.lang.String) ViewModelSourceName.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.importantTagVisibility
                        ViewModelImportantTagVisibility = viewModel.importantTagVisibility;
                    }
                    // Slot 5 observes importantTagVisibility.
                    updateLiveDataRegistration(5, ViewModelImportantTagVisibility);


                    if (ViewModelImportantTagVisibility != null) {
                        // read viewModel.importantTagVisibility's current value
                        viewModelImportantTagVisibilityGetValue = (java.lang.Integer) ViewModelImportantTagVisibility.getValue();
                    }


                    // unbox viewModel.importantTagVisibility's current value
                    viewModelImportantTagVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImportantTagVisibilityGetValue);
            }
        }
        // View writes happen only after all reads, and each one repeats its read section's mask so
        // that the read value is the one written.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSourceNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLaunchDateGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The unboxed int goes straight to setVisibility, so the LiveData must hold one of the
            // View visibility constants.
            this.mboundView4.setVisibility(viewModelImportantTagVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNoticeTypeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.launchDate
        flag 3 (0x8L): viewModel.noticeType
        flag 4 (0x10L): viewModel.sourceName
        flag 5 (0x20L): viewModel.importantTagVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
