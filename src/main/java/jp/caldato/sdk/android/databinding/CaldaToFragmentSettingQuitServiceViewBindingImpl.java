/*
 * Binds the quit-service screen to a DepositViewModel: it pulls the layout's views into fields,
 * records pending work as bits in mDirtyFlags, and rebuilds the terms text and the button's click
 * listener in executeBindings. setViewModel and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears the bits under the object lock, then writes to the views. The
 * notice string becomes one bulleted line per newline-separated part. A button click stores a
 * boxed TRUE into the view model's checkboxChecked.
 */
package jp.caldato.sdk.android.databinding;

import jp.caldato.sdk.android.R;
import kotlin.text.StringsKt;

import app.event.ValueBox;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.viewmodel.DepositViewModel;

public class CaldaToFragmentSettingQuitServiceViewBindingImpl extends CaldaToFragmentSettingQuitServiceViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills; slots 3 to 10 are
        // views reached by id. Slots 0 to 2 are absent here; they are the root, terms text and
        // button whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.setting_quit_service_content, 4);
        sViewsWithIds.put(R.id.setting_quit_service_web_view_layout, 5);
        sViewsWithIds.put(R.id.setting_quit_service_apply, 6);
        sViewsWithIds.put(R.id.setting_quit_service_bottom_layout, 7);
        sViewsWithIds.put(R.id.setting_quit_service_checkbox_layout, 8);
        sViewsWithIds.put(R.id.setting_quit_service_checkbox, 9);
        sViewsWithIds.put(R.id.setting_quit_service_error_text, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelClickQuitButtonAndroidViewViewOnClickListener;

    public CaldaToFragmentSettingQuitServiceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 slots, matching the highest index 10 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingQuitServiceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields,
        // which is why onFieldChange always returns false; the casts must stay in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[2]
            , (jp.caldato.sdk.android.ui.view.widget.CommonCheckbox) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingQuitServiceButton.setTag(null);
        this.settingQuitServiceTerms.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings always takes the 0x3 branch, even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; assigning instead of OR-ing is enough because
                // every view update here is guarded by the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setViewModel or invalidateAll until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only variable id accepted; any other id leaves the binding unchanged and
        // returns false so the caller knows it was not applied.
        if (27 == variableId) {
            setViewModel((DepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DepositViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that requestRebind schedules
        // reads the new model; notifyPropertyChanged(27) tells this binding's own observers that
        // the property changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Taking and clearing the bits in one locked step means a setViewModel arriving during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepositViewModel viewModel = mViewModel;
        SpannableStringBuilder viewModelQuitServiceTerms = null;
        OnClickListenerImpl viewModelClickQuitButtonAndroidViewViewOnClickListener = null;

        // With a null viewModel both locals stay null, so the button loses its listener and the
        // terms text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel
                    viewModelClickQuitButtonAndroidViewViewOnClickListener = ((mViewModelClickQuitButtonAndroidViewViewOnClickListener == null) ? (mViewModelClickQuitButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickQuitButtonAndroidViewViewOnClickListener).setValue(viewModel);

                    // read viewModel.context
                    Context viewModelContext = viewModel.context;
                    // notice falls back to an empty string when the context or the resource lookup
                    // gives null; splitting "" yields one empty line, so the text ends up empty.
                    String notice = null;
                    if (viewModelContext != null) {
                        notice = viewModelContext.getString(R.string.coin_plus_settings_quit_service_notice);
                    }
                    if (notice == null) {
                        notice = "";
                    }

                    // every line of the notice becomes a bulleted line
                    List lines = StringsKt.split(notice, new String[]{"\n"}, false, 0);
                    // Example: "A\nB" splits into ["A", "B"] and builds "A" with a bullet, a
                    // newline, then "B" with a bullet.
                    viewModelQuitServiceTerms = new SpannableStringBuilder("");
                    int size = lines.size();
                    for (int i = 0; i < size; i++) {
                        // bulletColor stays null when the context is null, and then no BulletSpan
                        // is created for the line.
                        Number bulletColor = null;
                        if (viewModelContext != null) {
                            bulletColor = ContextCompat.getColor(viewModelContext, R.color.coin_plus_quit_service_bullet);
                        }
                        CharSequence line = (CharSequence) lines.get(i);
                        BulletSpan bullet = null;
                        if (bulletColor != null) {
                            // The 20 is the gap width passed to BulletSpan's (gapWidth, color)
                            // constructor.
                            bullet = new BulletSpan(20, bulletColor.intValue());
                        }
                        viewModelQuitServiceTerms.append(line, bullet, 33);
                        // A newline goes only between lines, so two lines get one separator and
                        // there is none at the end.
                        if (i < lines.size() - 1) {
                            viewModelQuitServiceTerms.append("\n");
                        }
                    }
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The listener object is created once and reused on later rebinds, only its view model
            // being replaced.
            this.settingQuitServiceButton.setOnClickListener(viewModelClickQuitButtonAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.settingQuitServiceTerms, viewModelQuitServiceTerms);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DepositViewModel value;
        /**
         * Returns null for a null model so the button gets no listener, which keeps onClick from
         * ever running with a null value.
         */
        public OnClickListenerImpl setValue(DepositViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click posts a new ValueBox, so repeated clicks are each delivered as a separate
            // value.
            this.value.checkboxChecked.setValue(new ValueBox(Boolean.TRUE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
