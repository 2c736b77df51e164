/*
 * Pushes a ShowDialogViewModel's four LiveData values and a font id into the forced-stop layout's
 * views. Setters and LiveData change callbacks each OR one bit into mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, then re-reads only the values
 * whose masks intersect them, re-registering each LiveData observer slot as it goes. Bit 0x40 from
 * invalidateAll is part of every mask, so the first pass and any full invalidate refresh every
 * view.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.caldato.sdk.android.R;

import app.viewmodel.ShowDialogViewModel;

public class CaldaToFragmentForcedStopBindingImpl extends CaldaToFragmentForcedStopBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The notice icon is the only view found by its view id, into bindings slot 6; it keeps its
    // tag, and executeBindings never writes to it.
    sViewsWithIds.put(R.id.forced_stop_notice_ic, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  /**
   * Bits: 0x1 visibility, 0x2 message text, 0x4 message title, 0x8 screen title (the four LiveData
   * slots), 0x10 font id, 0x20 view model, 0x40 full invalidate.
   */
  private long mDirtyFlags = -1L;

  public CaldaToFragmentForcedStopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CaldaToFragmentForcedStopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the count of LiveData observer slots, matching cases 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
      , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      );
    this.forcedStopCloseView.setTag(null);
    this.forcedStopMessage.setTag(null);
    this.forcedStopSubject.setTag(null);
    this.forcedStopTitle.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since 0x40 alone already satisfies every mask in executeBindings.
      mDirtyFlags = 0x40L;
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
      // 6 and 27 are the ids that setFontId and setViewModel report through notifyPropertyChanged;
      // unknown ids return false and change nothing.
      if (6 == variableId) {
        setFontId((java.lang.Integer) variable);
      }
      else if (27 == variableId) {
        setViewModel((ShowDialogViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setFontId(@Nullable java.lang.Integer FontId) {
    this.mFontId = FontId;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ShowDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0 visibility, 1
    // message, 2 message title, 3 screen title.
    switch (localFieldId) {
      case 0 :return onChangeViewModelViewVisibility((MutableLiveData) object, fieldId);
      case 1 :return onChangeViewModelMessageText((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :return onChangeViewModelMessageTitleText((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :return onChangeViewModelScreenTitleText((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelViewVisibility(MutableLiveData ViewModelViewVisibility, int fieldId) {
    // Only field id 0 marks the bit and returns true; any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessageText(androidx.lifecycle.LiveData ViewModelMessageText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessageTitleText(androidx.lifecycle.LiveData ViewModelMessageTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelScreenTitleText(androidx.lifecycle.LiveData ViewModelScreenTitleText, int fieldId) {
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
      // Reading and clearing in one locked step means a setter racing with this pass leaves its
      // bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer fontId = mFontId;
    // typeface for fontId
    Typeface fontIdTypeface = null;
    // read vm.viewVisibility
    androidx.lifecycle.LiveData viewModelViewVisibility = null;
    // read vm.viewVisibility.getValue()
    int viewModelViewVisibilityGetValueViewVisibility = 0;
    // read vm.screenTitleText
    androidx.lifecycle.LiveData viewModelScreenTitleText = null;
    // read vm
    ShowDialogViewModel viewModel = mViewModel;
    // read vm.screenTitleText.getValue()
    java.lang.String viewModelScreenTitleTextGetValueScreenTitleText = null;
    // read vm.messageTitleText.getValue()
    java.lang.String viewModelMessageTitleTextGetValueMessageTitleText = null;
    // read vm.messageText
    androidx.lifecycle.LiveData viewModelMessageText = null;
    // read vm.messageText.getValue()
    java.lang.String viewModelMessageTextGetValueMessageText = null;
    // read vm.messageTitleText
    androidx.lifecycle.LiveData viewModelMessageTitleText = null;

    // 0x50 is font id or full invalidate. For example, setFontId sets 0x10, and 0x10 & 0x50 is
    // nonzero, so the typeface is reloaded; a view model change alone (0x20) skips it. A null font
    // id is passed as 0.
    if ((dirtyFlags & 0x50L) != 0) {
      fontIdTypeface = FontLoader.getFont(getRoot().getContext(), safeUnbox(fontId));
    }
    // 0x6f covers any LiveData bit, the view model bit or full invalidate; each inner block then
    // narrows to its own bit plus 0x60.
    if ((dirtyFlags & 0x6fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          // read vm.viewVisibility
          viewModelViewVisibility = viewModel.viewVisibility;
        }
        // Called even with a null LiveData, so slot 0 always follows the current view model's
        // field; later changes return through onFieldChange with slot 0.
        updateLiveDataRegistration(0, viewModelViewVisibility);


        // read vm.viewVisibility.getValue()
        java.lang.Integer viewModelViewVisibilityGetValue = null;
        if (viewModelViewVisibility != null) {
          viewModelViewVisibilityGetValue = ((java.lang.Integer) viewModelViewVisibility.getValue());
        }

        // A missing model, LiveData or value unboxes to 0, which setVisibility treats as
        // View.VISIBLE.
        viewModelViewVisibilityGetValueViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewVisibilityGetValue);
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
          // read vm.messageText
          viewModelMessageText = viewModel.messageText;
        }
        updateLiveDataRegistration(1, viewModelMessageText);


        if (viewModelMessageText != null) {
          // read vm.messageText.getValue()
          viewModelMessageTextGetValueMessageText = (java.lang.String) viewModelMessageText.getValue();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (viewModel != null) {
          // read vm.messageTitleText
          viewModelMessageTitleText = viewModel.messageTitleText;
        }
        updateLiveDataRegistration(2, viewModelMessageTitleText);


        if (viewModelMessageTitleText != null) {
          // read vm.messageTitleText.getValue()
          viewModelMessageTitleTextGetValueMessageTitleText = (java.lang.String) viewModelMessageTitleText.getValue();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (viewModel != null) {
          // read vm.screenTitleText
          viewModelScreenTitleText = viewModel.screenTitleText;
        }
        updateLiveDataRegistration(3, viewModelScreenTitleText);


        if (viewModelScreenTitleText != null) {
          // read vm.screenTitleText.getValue()
          viewModelScreenTitleTextGetValueScreenTitleText = (java.lang.String) viewModelScreenTitleText.getValue();
        }
      }
    }
    // Views are written only after every value is read, each under the same mask that gated its
    // read, so a skipped read never writes its null default.
    if ((dirtyFlags & 0x50L) != 0) {
      this.forcedStopCloseView.setTypeface(fontIdTypeface);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.forcedStopTitle, viewModelScreenTitleTextGetValueScreenTitleText);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.mboundView3.setVisibility(viewModelViewVisibilityGetValueViewVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewBindingAdapter.setText(this.forcedStopMessage, viewModelMessageTextGetValueMessageText);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // Trace: a message title change sets 0x4; 0x4 & 0x64 is nonzero but 0x4 & 0x68 is zero, so
      // only forcedStopSubject is rewritten.
      TextViewBindingAdapter.setText(this.forcedStopSubject, viewModelMessageTitleTextGetValueMessageTitleText);
    }
  }

}
