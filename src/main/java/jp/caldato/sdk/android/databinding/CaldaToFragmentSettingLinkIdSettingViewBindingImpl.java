/*
 * Drives the link id setting screen from a LinkIdViewModel: four LiveData strings fill the title,
 * content, primary button and text button, the model's font resource sets the close button
 * typeface, and two click listeners write ValueBox(TRUE) into model LiveData. Changes are tracked
 * in mDirtyFlags, with one bit per LiveData slot (0x1 content, 0x2 text button, 0x4 title, 0x8
 * primary button), 0x10 for a new view model and 0x20 for invalidateAll. setViewModel and
 * onFieldChange set bits and request a rebind. executeBindings then takes and clears the bits
 * under the lock and refreshes only the views whose masks match.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import app.event.ValueBox;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.caldato.sdk.android.BR;

import app.viewmodel.LinkIdViewModel;
import jp.caldato.sdk.android.R;

@SuppressLint("RestrictedApi")
public class CaldaToFragmentSettingLinkIdSettingViewBindingImpl extends CaldaToFragmentSettingLinkIdSettingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // ids of the two logo images, bound at indices 6 and 7
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_link_id_setting_rid_logo, 6);
        sViewsWithIds.put(R.id.setting_link_id_setting_rservice_logo, 7);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelClickTextButtonAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on first need and then reused, with only their view model
     * swapped in executeBindings.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelClickPrimaryButtonAndroidViewViewOnClickListener;

    /**
     * All bits are set at first; the constructor's invalidateAll then narrows this to 0x20.
     */
    private long mDirtyFlags = -1L;

    public CaldaToFragmentSettingLinkIdSettingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root RelativeLayout, 1 to 5 are views found by binding tag, and 6
        // and 7 are the logos registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentSettingLinkIdSettingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData slot 0 to 3; slot 7 becomes
        // settingLinkIdSettingRServiceLogo and slot 6 becomes settingLinkIdSettingRidLogo,
        // matching the ids above.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingLinkIdCloseButton.setTag(null);
        this.settingLinkIdSettingContent.setTag(null);
        this.settingLinkIdSettingPrimaryButton.setTag(null);
        this.settingLinkIdSettingTextButton.setTag(null);
        this.settingLinkIdSettingTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x20, so the next pass rewrites all views and
            // re-registers all four LiveData slots.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the binding id of viewModel
        if (27 == variableId) {
            setViewModel((LinkIdViewModel) variable);
        } else {
            // Any other id is rejected, so the caller learns that this binding has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LinkIdViewModel ViewModel) {
        // Assigned before the flag is set, so the next pass reads the new model; bit 0x10 is part
        // of every mask in executeBindings, so all views refresh.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces property 27, the view model, to anything observing this binding.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration in executeBindings,
        // so case n is the LiveData registered at slot n.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLinkIdSettingContent((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeViewModelLinkIdSettingTextButton((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeViewModelLinkIdSettingTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeViewModelLinkIdSettingPrimaryButton((androidx.lifecycle.LiveData) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelLinkIdSettingContent(androidx.lifecycle.LiveData ViewModelLinkIdSettingContent, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; only then is the bit set and true
        // returned, which makes the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkIdSettingTextButton(androidx.lifecycle.LiveData ViewModelLinkIdSettingTextButton, int fieldId) {
        // Bit 0x2 matches only mask 0x32, so a text button change rewrites just that button's
        // text.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkIdSettingTitle(androidx.lifecycle.LiveData ViewModelLinkIdSettingTitle, int fieldId) {
        // Bit 0x4 matches only mask 0x34; for example, a title change leaves the content, buttons,
        // font and listeners untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkIdSettingPrimaryButton(androidx.lifecycle.LiveData ViewModelLinkIdSettingPrimaryButton, int fieldId) {
        // Bit 0x8 matches only mask 0x38, the primary button text.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared together under the lock, so a change that lands while views
        // are being written sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLinkIdSettingContentGetValue = null;
        LinkIdViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelLinkIdSettingTextButton = null;
        java.lang.String viewModelLinkIdSettingTitleGetValue = null;
        androidx.lifecycle.LiveData viewModelLinkIdSettingContent = null;
        java.lang.String viewModelLinkIdSettingPrimaryButtonGetValue = null;
        Typeface viewModelFontTypeface = null;
        java.lang.String viewModelLinkIdSettingTextButtonGetValue = null;
        androidx.lifecycle.LiveData viewModelLinkIdSettingPrimaryButton = null;
        androidx.lifecycle.LiveData viewModelLinkIdSettingTitle = null;
        int viewModelFontResourceId = 0;
        OnClickListenerImpl viewModelClickTextButtonAndroidViewView = null;
        OnClickListenerImpl1 viewModelClickPrimaryButtonAndroidViewView = null;
        // 0x31 matches a content change (0x1), a new view model (0x10) or invalidateAll (0x20); a
        // title change alone, 0x4, skips this block.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.linkIdSettingContent
                    viewModelLinkIdSettingContent = viewModel.getContentText();
                }
            // Points slot 0 at the current content LiveData, so that its later changes reach
            // onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelLinkIdSettingContent);


            // Without a view model or a LiveData, the text stays null and null is passed to
            // setText below.
            if (viewModelLinkIdSettingContent != null) {
                // read viewModel.linkIdSettingContent.getValue()
                viewModelLinkIdSettingContentGetValue = (java.lang.String) viewModelLinkIdSettingContent.getValue();
            }
        }
        // Same pattern for the primary button, with slot 3 and bit 0x8.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.linkIdSettingPrimaryButton
                    viewModelLinkIdSettingPrimaryButton = viewModel.getPrimaryButtonText();
                }
            updateLiveDataRegistration(3, viewModelLinkIdSettingPrimaryButton);


            if (viewModelLinkIdSettingPrimaryButton != null) {
                // read viewModel.linkIdSettingPrimaryButton.getValue()
                viewModelLinkIdSettingPrimaryButtonGetValue = (java.lang.String) viewModelLinkIdSettingPrimaryButton.getValue();
            }
        }
        // Text button: slot 1, bit 0x2.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.linkIdSettingTextButton
                    viewModelLinkIdSettingTextButton = viewModel.getTextButtonText();
                }
            updateLiveDataRegistration(1, viewModelLinkIdSettingTextButton);


            if (viewModelLinkIdSettingTextButton != null) {
                // read viewModel.linkIdSettingTextButton.getValue()
                viewModelLinkIdSettingTextButtonGetValue = (java.lang.String) viewModelLinkIdSettingTextButton.getValue();
            }
        }
        // Title: slot 2, bit 0x4.
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.linkIdSettingTitle
                    viewModelLinkIdSettingTitle = viewModel.getTitleText();
                }
            updateLiveDataRegistration(2, viewModelLinkIdSettingTitle);


            if (viewModelLinkIdSettingTitle != null) {
                // read viewModel.linkIdSettingTitle.getValue()
                viewModelLinkIdSettingTitleGetValue = (java.lang.String) viewModelLinkIdSettingTitle.getValue();
            }
        }
        // 0x30 means only a new view model or invalidateAll, so LiveData bits alone never reload
        // the font or rebuild the listeners.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fontResourceId
                    viewModelFontResourceId = viewModel.getFontResourceId();
                }
                // the font is loaded even without a view model, with resource id 0
                viewModelFontTypeface = FontLoader.loadCacheTypeface(getRoot().getContext(), viewModelFontResourceId);
        }
        // Without a view model both listener locals stay null, and the buttons are given null
        // click listeners below.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // listener for the text button and the close button
                    viewModelClickTextButtonAndroidViewView = ((mViewModelClickTextButtonAndroidViewViewOnClickListener == null) ? (mViewModelClickTextButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickTextButtonAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // listener for the primary button
                    viewModelClickPrimaryButtonAndroidViewView = ((mViewModelClickPrimaryButtonAndroidViewViewOnClickListener == null) ? (mViewModelClickPrimaryButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickPrimaryButtonAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        // Listeners and the typeface are written only under 0x30, and only the close button
        // receives the loaded typeface.
        if ((dirtyFlags & 0x30L) != 0) {

            this.settingLinkIdCloseButton.setOnClickListener(viewModelClickTextButtonAndroidViewView);
            this.settingLinkIdCloseButton.setTypeface(viewModelFontTypeface);
            this.settingLinkIdSettingPrimaryButton.setOnClickListener(viewModelClickPrimaryButtonAndroidViewView);
            this.settingLinkIdSettingTextButton.setOnClickListener(viewModelClickTextButtonAndroidViewView);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.settingLinkIdSettingContent, viewModelLinkIdSettingContentGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.settingLinkIdSettingPrimaryButton, viewModelLinkIdSettingPrimaryButtonGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.settingLinkIdSettingTextButton, viewModelLinkIdSettingTextButtonGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.settingLinkIdSettingTitle, viewModelLinkIdSettingTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose LiveData a click writes; it is replaced on each rebind that carries a
         * new model.
         */
        private LinkIdViewModel value;
        public OnClickListenerImpl setValue(LinkIdViewModel value) {
            this.value = value;
            // Returning null for a null model means the binding clears the click listener instead
            // of attaching one with no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click posts a fresh ValueBox wrapping TRUE into getShouldNavigateBack; this
            // listener is attached only after setValue returned it for a non-null model.
            this.value.getShouldNavigateBack().setValue(new ValueBox(Boolean.TRUE));
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LinkIdViewModel value;
        public OnClickListenerImpl1 setValue(LinkIdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Posts a fresh ValueBox wrapping TRUE into
            // getShouldStartFundTransferAccountRegistration; only the primary button gets this
            // listener.
            this.value.getShouldStartFundTransferAccountRegistration().setValue(new ValueBox(Boolean.TRUE));
        }
    }
}
