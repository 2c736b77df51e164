/*
 * Binds the promote-registration screen: it maps four views, loads a typeface for the close link
 * view from the view model's layoutId, and routes clicks on three views back into this object
 * through _internalCallbackOnClick. The three listeners are built once in the constructor and
 * attached only on a full rebind (bit 0x2), so they stay in place when the view model is swapped.
 * Each click reads mViewModel at click time and posts a ValueBox holding true to one of the view
 * model's state fields. The dirty bits work as in the other bindings: setters OR in bits under the
 * lock, and executeBindings swaps them to zero before reading.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import font.FontLoader;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallbackHandler;

import app.event.ValueBox;

import app.viewmodel.SwitchViewModel;

import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

public class CaldaToFragmentHomePromoteRegistrationBindingImpl extends CaldaToFragmentHomePromoteRegistrationBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. All four views are reached through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback66;

    public CaldaToFragmentHomePromoteRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentHomePromoteRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the close button is slot 3, the close
        // link view is slot 1 and the register button is slot 2.
        super(bindingComponent, root, 0
            , (LinkTextView) bindings[3]
            , (LinkTextView) bindings[1]
            , (PrimaryColorButton) bindings[2]
            );
        this.homePromoteRegistrationCloseButton.setTag(null);
        this.homePromoteRegistrationCloseView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerBankAndIdentificationButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new ItemClickListener(3, 7, this);
        // Each listener gets this object as its handler. The first argument lines up with the case
        // numbers 1, 2 and 3 in _internalCallbackOnClick, so the two have to stay in step.
        mCallback65 = new ItemClickListener(1, 7, this);
        mCallback66 = new ItemClickListener(2, 7, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x2. That bit attaches the listeners and, through the
                // 0x3 mask, also reloads the typeface.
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
            setViewModel((SwitchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SwitchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, so the next executeBindings reloads the typeface but leaves the
            // listeners alone. The listeners read mViewModel at click time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SwitchViewModel viewModel = mViewModel;
        int viewModelLayoutId = 0;
        Typeface viewModelGetTypefaceHomePromoteRegistratio = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the layoutId stays 0, and that 0 is still passed to
                // FontLoader.loadTypeface.
                if (viewModel != null) {
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.layoutId;
                }


                // read FontLoader.loadTypeface(context, viewModel.layoutId)
                viewModelGetTypefaceHomePromoteRegistratio = FontLoader.loadTypeface(getRoot().getContext(), viewModelLayoutId);
        }
        // The listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.homePromoteRegistrationCloseButton.setOnClickListener(mCallback67);
            this.homePromoteRegistrationCloseView.setOnClickListener(mCallback65);
            this.registerBankAndIdentificationButton.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.homePromoteRegistrationCloseView.setTypeface(viewModelGetTypefaceHomePromoteRegistratio);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SwitchViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // mViewModel is read once into a local before the switch, so the null check and the
        // postValue use the same object even if setViewModel runs in between. With no view model,
        // a click does nothing.
        switch(sourceId) {
            // A click on the close button (case 3) and a click on the close link view (case 1)
            // both post true to busyState.
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    // read ValueBox(true)
                    ValueBox viewModelBusyStateVoidToTrue = new ValueBox(Boolean.TRUE);

                    viewModel.busyState.postValue(viewModelBusyStateVoidToTrue);
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    // read ValueBox(true)
                    ValueBox viewModelBusyStateVoidToTrue = new ValueBox(Boolean.TRUE);

                    viewModel.busyState.postValue(viewModelBusyStateVoidToTrue);
                }
                break;
            }
            // The register button posts true to enabledState instead of busyState.
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    // read ValueBox(true)
                    ValueBox viewModelEnabledStateVoidToTrue = new ValueBox(Boolean.TRUE);

                    viewModel.enabledState.postValue(viewModelEnabledStateVoidToTrue);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
