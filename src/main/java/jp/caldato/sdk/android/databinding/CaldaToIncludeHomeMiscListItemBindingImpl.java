/*
 * Concrete misc list item binding that pushes title, icon and background into the views. Each
 * setter stores its value, ORs one bit into mDirtyFlags under the object lock, notifies its
 * property id and requests a rebind. executeBindings then takes a snapshot of the flags, clears
 * them, and updates only the views whose inputs changed. The bits are 0x1 title, 0x2 icon, 0x4
 * background and 0x8 full invalidation. No observable fields are tracked, so onFieldChange has
 * nothing to handle.
 */
package jp.caldato.sdk.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.caldato.sdk.android.R;

public class CaldaToIncludeHomeMiscListItemBindingImpl extends CaldaToIncludeHomeMiscListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 to 2 are located by mapBindings from the layout itself; only the disclosure indicator
   * needs an id lookup, into slot 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.home_misc_list_item_disclosure_indicator, 3);
  }

  // views
  @NonNull
  private final TextView mboundView2;

  /**
   * Starts with all bits set; the constructor's invalidateAll then narrows it to the invalidation
   * bit.
   */
  private long mDirtyFlags = -1L;

  public CaldaToIncludeHomeMiscListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the slot count, indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CaldaToIncludeHomeMiscListItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 0 means nothing is observed. Slot 3 becomes the indicator, slot 1 the icon
    // and slot 0 the root view.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (RelativeLayout) bindings[0]
        );
    // Clears the tags that mapBindings used to find the views, so they carry no leftover tag.
    this.homeMiscListItemIcon.setTag(null);
    this.homeMiscListItemView.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces the first pass to write every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask in executeBindings includes 0x8, so this single bit refreshes all three views.
      mDirtyFlags = 8L;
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
    // Ids match those passed to notifyPropertyChanged in the setters. An unknown id returns false,
    // and a value of the wrong type throws ClassCastException.
    if (22 == variableId) {
      setTitle((String) variable);
    }
    else if (8 == variableId) {
      setIcon((String) variable);
    }
    else if (3 == variableId) {
      setBackground((Drawable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    // The lock guards only the flags; the field write happens before it.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setIcon(@Nullable String Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setBackground(@Nullable Drawable Background) {
    this.mBackground = Background;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a setter racing in sets its bit for the next
      // pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    String icon = mIcon;
    Drawable background = mBackground;
    // 0xa is the icon bit plus invalidation. After setIcon alone the flags are 0x2: 0x2 & 0xa is
    // nonzero, while 0x2 & 0xc and 0x2 & 0x9 are 0, so only the icon text is written.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.homeMiscListItemIcon, icon);
    }
    // 0xc is the background bit 0x4 plus invalidation.
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindingAdapter.setBackground(this.homeMiscListItemView, background);
    }
    // 0x9 is the title bit 0x1 plus invalidation; the title is shown in slot 2's TextView.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, title);
    }
  }
}
