/*
 * Binds a DocumentViewModel to a clickable LinearLayout and a status TextView through four
 * LiveData sources: message, isValid (observed twice) and messageResId. Setting the view model, or
 * a change in any observed LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the sources whose bits are set,
 * and re-registers their observers. It then pushes the text, color, typeface and click handling
 * onto the views. One OnClickListenerImpl is created on first need and reused on later rebinds.
 */
package jp.caldato.sdk.android.databinding;

import app.event.ValueBox;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.viewmodel.DocumentViewModel;

public class CaldaToFragmentSettingLinkIdViewBindingImpl extends CaldaToFragmentSettingLinkIdViewBinding {

    /**
     * No included layouts and no id-only views, so mapBindings collects only the two views tagged
     * in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    private OnClickListenerImpl mViewModelClickLinkStatusAndroidViewViewOnClickListener;

    public CaldaToFragmentSettingLinkIdViewBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and returns a two-element array indexed by binding tag; the
        // private constructor casts its entries to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentSettingLinkIdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // The binding tags are cleared after mapping so the views no longer carry layout markers.
        this.settingLinkIdStatus.setTag(null);
        this.settingLinkIdStatusText.setTag(null);
        setRootTag(root);
        // Marks everything invalid so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is included in every mask that executeBindings tests (0x31, 0x32, 0x34,
            // 0x38), so this bit alone makes every branch run.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 is the same id that setViewModel reports through notifyPropertyChanged; any other
        // id returns false so the caller knows this layout has no such variable.
        if (27 == variableId) {
            setViewModel((DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable DocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is also in every mask, so a new view model re-reads all four sources and
            // moves each observer to the new model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; an id outside 0 to 3
        // changes nothing and returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelStatusText((androidx.lifecycle.LiveData) object, fieldId);
        case 1 :
            return onChangeViewModelIsLinked((androidx.lifecycle.LiveData) object, fieldId);
        case 2 :
            return onChangeViewModelIsLinked1((androidx.lifecycle.LiveData) object, fieldId);
        case 3 :
            return onChangeViewModelTextColorId((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only fieldId 0, meaning the whole LiveData value changed, and sets its
     * own bit: 0x1 text, 0x2 click state, 0x4 typeface, 0x8 color.
     */
    private boolean onChangeViewModelStatusText(androidx.lifecycle.LiveData ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLinked(androidx.lifecycle.LiveData ViewModelIsLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLinked1(androidx.lifecycle.LiveData ViewModelIsLinked1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColorId(androidx.lifecycle.LiveData ViewModelTextColorId, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentViewModel ViewModel = mViewModel;
        java.lang.String ViewModelStatusTextGet = null;
        Typeface ViewModelIsLinked1Typeface = null;
        int ViewModelTextColorIdGet = 0;
        OnClickListenerImpl ViewModelClickLinkStatusAndroidViewViewOnClickListener = null;
        boolean ViewModelIsLinkedGetNot = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData ViewModelStatusText = null;
                if (ViewModel != null) {
                    // read ViewModel.statusText
                    ViewModelStatusText = ViewModel.message;
                }
                // Passing null here when the view model is null drops the previous observer in
                // slot 0, so an old model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, ViewModelStatusText);
                if (ViewModelStatusText != null) {
                    // read ViewModel.statusText.get()
                    ViewModelStatusTextGet = (java.lang.String) ViewModelStatusText.getValue();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData ViewModelIsLinked = null;
                if (ViewModel != null) {
                    // read ViewModel.isLinked
                    ViewModelIsLinked = ViewModel.isValid;
                    // The cached listener is re-pointed at the current model; setValue returns
                    // null for a null model, so the view then gets no listener.
                    OnClickListenerImpl ViewModelClickLinkStatusAndroidViewViewOnClickListener1 = this.mViewModelClickLinkStatusAndroidViewViewOnClickListener;
                    if (ViewModelClickLinkStatusAndroidViewViewOnClickListener1 == null) {
                        ViewModelClickLinkStatusAndroidViewViewOnClickListener1 = new OnClickListenerImpl();
                        this.mViewModelClickLinkStatusAndroidViewViewOnClickListener = ViewModelClickLinkStatusAndroidViewViewOnClickListener1;
                    }
                    ViewModelClickLinkStatusAndroidViewViewOnClickListener = ViewModelClickLinkStatusAndroidViewViewOnClickListener1.setValue(ViewModel);
                }
                updateLiveDataRegistration(1, ViewModelIsLinked);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isLinked.get())
                ViewModelIsLinkedGetNot = !ViewDataBinding.safeUnbox(ViewModelIsLinked != null
                        ? (java.lang.Boolean) ViewModelIsLinked.getValue() : null);
            }

            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData ViewModelIsLinked1 = null;
                if (ViewModel != null) {
                    // read ViewModel.isLinked
                    ViewModelIsLinked1 = ViewModel.isValid;
                }
                updateLiveDataRegistration(2, ViewModelIsLinked1);

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isLinked.get())
                boolean ViewModelIsLinked1Get = ViewDataBinding.safeUnbox(ViewModelIsLinked1 != null
                        ? (java.lang.Boolean) ViewModelIsLinked1.getValue() : null);
                if(ViewModelIsLinked1Get) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // A true isValid shows regular text; false or no value shows bold text.
                if(ViewModelIsLinked1Get) {
                        ViewModelIsLinked1Typeface = Typeface.DEFAULT;
                }
                else {
                        ViewModelIsLinked1Typeface = Typeface.DEFAULT_BOLD;
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData ViewModelTextColorId = null;
                if (ViewModel != null) {
                    // read ViewModel.textColorId
                    ViewModelTextColorId = ViewModel.messageResId;
                }
                updateLiveDataRegistration(3, ViewModelTextColorId);

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.textColorId.get())
                int ViewModelTextColorIdGetandroidxDatabindingViewDataBindingSafeUnboxGetViewModelTextColorIdGet = ViewDataBinding.safeUnbox(ViewModelTextColorId != null
                        ? (java.lang.Integer) ViewModelTextColorId.getValue() : null);
                ViewModelTextColorIdGet = ContextCompat.getColor(getRoot().getContext(), ViewModelTextColorIdGetandroidxDatabindingViewDataBindingSafeUnboxGetViewModelTextColorIdGet);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The listener is always set; the third argument makes the layout clickable only while
            // isValid is not true.
            ViewBindingAdapter.setOnClick(this.settingLinkIdStatus, ViewModelClickLinkStatusAndroidViewViewOnClickListener, ViewModelIsLinkedGetNot);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null string clears the text.
            TextViewBindingAdapter.setText(this.settingLinkIdStatusText, ViewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.settingLinkIdStatusText.setTextColor(ViewModelTextColorIdGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.settingLinkIdStatusText.setTypeface(ViewModelIsLinked1Typeface);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DocumentViewModel value;
        public OnClickListenerImpl setValue(DocumentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // The only action is to post a ValueBox holding TRUE to navigateToSettingEvent;
                // whatever observes that LiveData performs the navigation.
                this.value.navigateToSettingEvent.setValue(new ValueBox(Boolean.TRUE));
        }
    }

     /**
      * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
      */
     private  long mDirtyFlags = 0xffffffffffffffffL;
}
