/*
 * Abstract binding for a screen that shows prepaid notes in one TextView. It holds the
 * AuthViewModel variable and the view. Its static bind and inflate methods build the concrete
 * binding for the prepaid-notes layout through ViewDataBinding, with the default
 * DataBindingComponent unless the deprecated overloads pass one.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.AuthViewModel;

public abstract class CaldaToFragmentSettingImportantNotesPrepaidViewBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setViewModel; getViewModel returns null before that.
     */
    @Bindable
    public AuthViewModel mViewModel;
    public final TextView importantNotes;

    public abstract void setViewModel(AuthViewModel view_model);

    /**
     * The subclass passes 1 for _localFieldCount, the single LiveData it observes.
     */
    public CaldaToFragmentSettingImportantNotesPrepaidViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView importantNotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.importantNotes = importantNotes;
    }

    public AuthViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * For a view already inflated from this layout; the result is cast to this type.
     */
    public static CaldaToFragmentSettingImportantNotesPrepaidViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CaldaToFragmentSettingImportantNotesPrepaidViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentSettingImportantNotesPrepaidViewBinding bind(View view, Object bindingComponent) {
        return (CaldaToFragmentSettingImportantNotesPrepaidViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.coin_plus_fragment_setting_important_notes_prepaid_view);
    }

    @Deprecated
    public static CaldaToFragmentSettingImportantNotesPrepaidViewBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attachment, so the caller must add the returned root view itself.
        return (CaldaToFragmentSettingImportantNotesPrepaidViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_important_notes_prepaid_view, null, false, component);
    }

    /**
     * With attachToRoot true the new view is added to root at once; with false, root is only used
     * for layout parameters.
     */
    public static CaldaToFragmentSettingImportantNotesPrepaidViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentSettingImportantNotesPrepaidViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CaldaToFragmentSettingImportantNotesPrepaidViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_important_notes_prepaid_view, root, attachToRoot, component);
    }
}
