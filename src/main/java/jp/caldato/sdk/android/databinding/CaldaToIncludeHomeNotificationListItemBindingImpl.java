/*
 * Concrete list item binding that shows four LiveData strings from HomeNotificationItemViewModel.
 * topText goes to mboundView1, sourceNameState to mboundView2, dateTimeString to mboundView3 and
 * noticeTypeString to mboundView4. The flag bits are 0x1 to 0x8 for a change in each of those
 * LiveData values, 0x10 for a new view model and 0x20 for full invalidation. LiveData changes
 * reach onFieldChange by registration index 0 to 3 and set the matching bit. The later
 * executeBindings pass re-reads only the dirty LiveData, re-registers its observer, and writes the
 * text. setViewModel and invalidateAll make every field dirty at once.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

import app.viewmodel.HomeNotificationItemViewModel;

public class CaldaToIncludeHomeNotificationListItemBindingImpl extends CaldaToIncludeHomeNotificationListItemBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 5, 6 and 7 are found by id (icon image view, inner item layout and divider); none is
   * bound to an expression.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.home_notification_list_item_icon_image_view, 5);
    sViewsWithIds.put(R.id.home_notification_list_item, 6);
    sViewsWithIds.put(R.id.home_notification_list_divider, 7);
  }

  // views
  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x20.
   */
  private long mDirtyFlags = -1L;

  public CaldaToIncludeHomeNotificationListItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: 0 is the root and 1 to 4 are text views, found from the layout; 5 to 7 come from
    // the id lookups.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CaldaToIncludeHomeNotificationListItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 4 reserves registration indices 0 to 3, used by updateLiveDataRegistration
    // and onFieldChange.
    super(bindingComponent, root, 4, (View) bindings[7], (LinearLayout) bindings[6], (DownloadIconImageView) bindings[5]
        , (RelativeLayout) bindings[0]);
    // Clears the tags used while mapping so the views carry no leftover tag.
    this.homeNotificationListItemView.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // The first pass therefore reads and registers all four LiveData fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 32L is 0x20; every mask in executeBindings includes it.
      mDirtyFlags = 32L;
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
    // Only id 27 is accepted; others return false, and a non-view-model value throws
    // ClassCastException.
    if (27 == variableId) {
      setViewModel((HomeNotificationItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeNotificationItemViewModel ViewModel) {
    // Bit 0x10 is part of every field mask below, so a new model causes all four LiveData fields
    // to be read from it and re-registered.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration; index 0 is named Message but
    // holds sourceNameState.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMessage((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelDateTimeString((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelTopText((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelNoticeTypeString((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData ViewModelMessage, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the bit; returning true tells the base
    // class this binding is affected, while false causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for registration 1, setting bit 0x2.
   */
  private boolean onChangeViewModelDateTimeString(androidx.lifecycle.LiveData ViewModelDateTimeString, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for registration 2, setting bit 0x4.
   */
  private boolean onChangeViewModelTopText(androidx.lifecycle.LiveData ViewModelTopText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for registration 3, setting bit 0x8.
   */
  private boolean onChangeViewModelNoticeTypeString(
      androidx.lifecycle.LiveData ViewModelNoticeTypeString, int fieldId) {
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
    synchronized(this) {
      // Taking the flags and clearing them under the lock keeps bits set by a concurrent change
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeNotificationItemViewModel viewModel = mViewModel;
    java.lang.String viewModelDateTimeStringGetValue = null;
    java.lang.String viewModelTopTextGetValue = null;
    androidx.lifecycle.LiveData viewModelDateTimeString = null;
    java.lang.String viewModelMessageGetValue = null;
    androidx.lifecycle.LiveData viewModelMessage = null;
    androidx.lifecycle.LiveData viewModelTopText = null;
    java.lang.String viewModelNoticeTypeStringGetValue = null;
    androidx.lifecycle.LiveData viewModelNoticeTypeString = null;

    // 0x3f covers every bit; with no bit set all reads and registrations are skipped.
    if ((dirtyFlags & 0x3fL) != 0) {
      // 0x31 is the sourceNameState bit 0x1 plus the model bit 0x10 and invalidation 0x20.
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.sourceNameState
          viewModelMessage = viewModel.sourceNameState;
        }
        // Passing null, when the model or its field is null, drops any earlier observer at index
        // 0; otherwise the new LiveData is observed. Observing LiveData needs a lifecycle owner
        // set on the binding.
        updateLiveDataRegistration(0, viewModelMessage);


        // A null LiveData or a null value leaves the text as null.
        if (viewModelMessage != null) {
          // read viewModel.sourceNameState's value
          viewModelMessageGetValue = (java.lang.String) viewModelMessage.getValue();
        }
      }
      // 0x32 is the dateTimeString bit 0x2 plus model and invalidation; registration index 1.
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.dateTimeString
          viewModelDateTimeString = viewModel.dateTimeString;
        }
        updateLiveDataRegistration(1, viewModelDateTimeString);


        if (viewModelDateTimeString != null) {
          // read viewModel.dateTimeString's value
          viewModelDateTimeStringGetValue = (java.lang.String) viewModelDateTimeString.getValue();
        }
      }
      // 0x34 is the topText bit 0x4 plus model and invalidation; registration index 2.
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.topText
          viewModelTopText = viewModel.topText;
        }
        updateLiveDataRegistration(2, viewModelTopText);


        if (viewModelTopText != null) {
          // read viewModel.topText's value
          viewModelTopTextGetValue = (java.lang.String) viewModelTopText.getValue();
        }
      }
      // 0x38 is the noticeTypeString bit 0x8 plus model and invalidation; registration index 3.
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.noticeTypeString
          viewModelNoticeTypeString = viewModel.noticeTypeString;
        }
        updateLiveDataRegistration(3, viewModelNoticeTypeString);


        if (viewModelNoticeTypeString != null) {
          // read viewModel.noticeTypeString's value
          viewModelNoticeTypeStringGetValue = (java.lang.String) viewModelNoticeTypeString.getValue();
        }
      }
    }
    // For example, when topText's value changes, onFieldChange(2, ..., 0) sets 0x4. Here 0x4 &
    // 0x34 is nonzero and the other three masks give 0, so only mboundView1 is rewritten. The
    // other local values stay null, but their setText calls are skipped.
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, viewModelTopTextGetValue);
    }
    // This uses the same mask as the read block for sourceNameState, so the value read there is
    // the one written.
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageGetValue);
    }
    // Writes the date and time text only when its read block ran under the same mask.
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, viewModelDateTimeStringGetValue);
    }
    // Writes the notice type text only when its read block ran under the same mask.
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView4, viewModelNoticeTypeStringGetValue);
    }
  }
}
