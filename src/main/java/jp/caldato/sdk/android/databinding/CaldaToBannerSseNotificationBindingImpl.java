/*
 * Copies the title, message and date-time text from the view model's LiveData into three
 * TextViews. Changes arrive by two routes: setViewModel marks the model dirty, and each observed
 * LiveData reports through onFieldChange, which sets that LiveData's own dirty bit.
 * executeBindings takes and clears the bits under the lock, re-registers observers for the
 * LiveData it reads, and writes only the TextViews whose inputs are dirty. The bits are 0x1
 * message, 0x2 date-time, 0x4 title, 0x8 view model and 0x10 full invalidation.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

import app.viewmodel.SseNotificationBannerViewModel;

public class CaldaToBannerSseNotificationBindingImpl extends CaldaToBannerSseNotificationBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the payment icon has an id entry. The root and the three TextViews, slots 0 to 3, are
    // located by mapBindings without ids, which gives the five slots passed to it.
    sViewsWithIds.put(R.id.payment_icon, 4);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  @NonNull
  private final android.widget.TextView idView;
  @NonNull
  private final android.widget.TextView textView;
  @NonNull
  private final android.widget.TextView extraView;

  public CaldaToBannerSseNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CaldaToBannerSseNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of local observer slots: 0 message, 1 date-time, 2 title. These match
    // the switch in onFieldChange and the ids passed to updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.idView = (android.widget.TextView) bindings[1];
    this.idView.setTag(null);
    this.textView = (android.widget.TextView) bindings[2];
    this.textView.setTag(null);
    this.extraView = (android.widget.TextView) bindings[3];
    this.extraView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 on its own still matches every mask in executeBindings, because 0x19, 0x1a and 0x1c
        // all include it, so all three texts are rewritten.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only the id that setViewModel also passes to notifyPropertyChanged; any other id
    // returns false and changes nothing.
    if (27 == variableId) {
      setViewModel((SseNotificationBannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SseNotificationBannerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 makes all three masks match, so a new model, or null, refreshes every text and
      // moves every LiveData observer to the new model's fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelDateTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelMessage, int fieldId) {
    // Only a whole-value change, BR._all, marks the message dirty. With bit 0x1 alone only mask
    // 0x19 matches, so executeBindings rewrites just the message text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDateTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelDateTimeString, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags inside one lock means a change that arrives while bindings
      // run sets fresh bits for the next pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMessageGet = null;
    java.lang.String viewModelDateTimeStringGet = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
    java.lang.String viewModelTitleGet = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelDateTimeString = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
    SseNotificationBannerViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
            // read viewModel.message
            viewModelMessage = viewModel.message;
        }
        // Runs even when the model is null. Passing null drops the old message observer, and the
        // same holds for slots 1 and 2 below.
        updateLiveDataRegistration(0, viewModelMessage);

        if (viewModelMessage != null) {
            // read the current message
            viewModelMessageGet = viewModelMessage.getValue();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
            // read viewModel.dateTimeString
            viewModelDateTimeString = viewModel.dateTimeString;
        }
        updateLiveDataRegistration(1, viewModelDateTimeString);

        if (viewModelDateTimeString != null) {
            // read the current date and time text
            viewModelDateTimeStringGet = viewModelDateTimeString.getValue();
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        updateLiveDataRegistration(2, viewModelTitle);

        if (viewModelTitle != null) {
            // read the current title
            viewModelTitleGet = viewModelTitle.getValue();
        }
    }
    // All text writes come after the reads, and each uses the same mask as its read block. For
    // example, flags of 0x2 update only extraView, with the date-time string.
    if ((dirtyFlags & 0x1cL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idView, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelMessageGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, viewModelDateTimeStringGet);
    }
  }
}
