/*
 * Fills the quit-service complete layout from a ToggleViewModel that has no observable fields, so
 * the views update only when a view model is set or everything is invalidated. executeBindings
 * takes and clears the dirty bits, then loads the icon typeface for the check text. It also points
 * a reused OnClickListenerImpl at the model and attaches it to the close button.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import app.event.ValueBox;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.ToggleViewModel;

public class CaldaToFragmentSettingQuitServiceCompleteViewBindingImpl extends CaldaToFragmentSettingQuitServiceCompleteViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // The view with id module becomes element 3 of the bindings array, which the constructor
        // passes as the title text view.
        sViewsWithIds.put(R.id.module, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mViewModelClickCloseButtonAndroidViewViewOnClickListener;

    public CaldaToFragmentSettingQuitServiceCompleteViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: three tagged views at indices 0 to 2 plus the id-mapped view at
        // index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentSettingQuitServiceCompleteViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (PrimaryColorButton) bindings[2]
                , (TextView) bindings[3]
        );
        // The root RelativeLayout is kept privately; only its binding tag needs clearing.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingQuitServiceCompleteCheck.setTag(null);
        this.settingQuitServiceCompleteCloseButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means everything is invalid; executeBindings tests the mask 0x3, which also
            // covers the view-model bit 0x1.
            mDirtyFlags = 0x2L;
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
        if (27 == variableId) {
            setViewModel((ToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToggleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any new view model, including null, sets bit 0x1 so the typeface and listener are
            // rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never need a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a view model set during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToggleViewModel ViewModel = mViewModel;
        OnClickListenerImpl ViewModelClickCloseButtonAndroidViewViewOnClickListener = null;
        Typeface ViewModelIconTypeface = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Stays 0 when there is no view model, so the font loader is called with 0.
            int ViewModelIcon = 0;

            if (ViewModel != null) {
                // read ViewModel.clickCloseButton
                OnClickListenerImpl ViewModelClickCloseButtonAndroidViewViewOnClickListener1 = this.mViewModelClickCloseButtonAndroidViewViewOnClickListener;
                if(ViewModelClickCloseButtonAndroidViewViewOnClickListener1 == null){
                    ViewModelClickCloseButtonAndroidViewViewOnClickListener1 = new OnClickListenerImpl();
                    this.mViewModelClickCloseButtonAndroidViewViewOnClickListener = ViewModelClickCloseButtonAndroidViewViewOnClickListener1;
                }
                // setValue returns null for a null model, so the close button's listener is
                // removed.
                ViewModelClickCloseButtonAndroidViewViewOnClickListener = ViewModelClickCloseButtonAndroidViewViewOnClickListener1.setValue(ViewModel);
                // read ViewModel.icon
                ViewModelIcon = ViewModel.iconFontId;
            }

            // font resource of ViewModel.icon
            ViewModelIconTypeface = FontLoader.loadCacheTypeface(getRoot().getContext(), ViewModelIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.settingQuitServiceCompleteCheck.setTypeface(ViewModelIconTypeface);
            this.settingQuitServiceCompleteCloseButton.setOnClickListener(ViewModelClickCloseButtonAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ToggleViewModel value;
        public OnClickListenerImpl setValue(ToggleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                // Posts a ValueBox holding TRUE to openSplashAction; observers of that LiveData
                // react to the close tap.
                this.value.openSplashAction.setValue(new ValueBox(Boolean.TRUE));
        }
    }

     /**
      * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
      */
     private  long mDirtyFlags = 0xffffffffffffffffL;
}
