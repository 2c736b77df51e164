/*
 * Concrete header binding that writes the title text and the detail link's visibility. Setters
 * store the value, OR a bit into mDirtyFlags under the lock, notify the property id and request a
 * rebind. executeBindings takes a snapshot of the flags, clears them, and applies only the dirty
 * parts. The bits are 0x1 title, 0x2 visibility and 0x4 full invalidation. No observable fields
 * are tracked, so onFieldChange always returns false.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.caldato.sdk.android.ui.view.widget.LinkTextView;

public class CaldaToIncludeHomeNotificationHeaderBindingImpl extends CaldaToIncludeHomeNotificationHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view is found by mapBindings from the layout, with no id lookup.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public CaldaToIncludeHomeNotificationHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the FrameLayout root, 1 the title TextView and 2 the link.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CaldaToIncludeHomeNotificationHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 0: no LiveData or observable fields are registered.
    super(bindingComponent, root, 0, (LinkTextView) bindings[2]
        );
    // Clearing the tags mapBindings relied on leaves the views with no leftover tag.
    this.homeNotificationDetailViewing.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4L is the invalidation bit alone; both masks in executeBindings include it, so every view
      // is refreshed.
      mDirtyFlags = 4L;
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
    // Ids 22 and 21 match the ones each setter notifies; other ids return false, and a wrongly
    // typed value throws ClassCastException.
    if (22 == variableId) {
      setTitle((String) variable);
    }
    else if (21 == variableId) {
      setShouldShowDetailViewing((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    // Only the flag update is locked; the field write happens before it.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setShouldShowDetailViewing(@Nullable Integer ShouldShowDetailViewing) {
    this.mShouldShowDetailViewing = ShouldShowDetailViewing;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags and clearing them under the lock keeps a concurrent setter's bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    Integer shouldShowDetailViewing = mShouldShowDetailViewing;
    // Stays 0 when the visibility bit is not dirty, but is then unused because the setVisibility
    // call below is skipped.
    int shouldShowDetailViewingGetVisibility0 = 0;

    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns null into 0. For example, setShouldShowDetailViewing(null) gives flags
      // 0x2, 0x2 & 0x6 is nonzero, and the link gets setVisibility(0), which shows it.
      shouldShowDetailViewingGetVisibility0 = ViewDataBinding.safeUnbox(shouldShowDetailViewing);
    }
    // The same mask as above, so the value computed there is the one applied here.
    if ((dirtyFlags & 0x6L) != 0) {
      this.homeNotificationDetailViewing.setVisibility(shouldShowDetailViewingGetVisibility0);
    }
    // 0x5 is the title bit plus invalidation; the title goes to slot 1's TextView.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, title);
    }
  }
}
