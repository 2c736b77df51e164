/*
 * Abstract binding for a screen that shows fund-transfer notes in one TextView. It holds the
 * OverviewViewModel variable and the view reference. Its static bind and inflate methods create
 * the concrete binding for that layout through ViewDataBinding, using the default
 * DataBindingComponent unless one is given.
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

import app.viewmodel.OverviewViewModel;

public abstract class CaldaToFragmentSettingImportantNotesFundTransferViewBinding extends ViewDataBinding {

    /**
     * Written by setViewModel in the subclass; getViewModel returns it as is, so it is null until
     * a view model is set.
     */
    @Bindable
    public OverviewViewModel mViewModel;
    public final TextView importantNotes;

    public abstract void setViewModel(OverviewViewModel view_model);

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; the subclass passes
     * 1.
     */
    public CaldaToFragmentSettingImportantNotesFundTransferViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView importantNotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.importantNotes = importantNotes;
    }

    public OverviewViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static CaldaToFragmentSettingImportantNotesFundTransferViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CaldaToFragmentSettingImportantNotesFundTransferViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentSettingImportantNotesFundTransferViewBinding bind(View view, Object bindingComponent) {
        return (CaldaToFragmentSettingImportantNotesFundTransferViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.coin_plus_fragment_setting_important_notes_fund_transfer_view);
    }

    @Deprecated
    public static CaldaToFragmentSettingImportantNotesFundTransferViewBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (CaldaToFragmentSettingImportantNotesFundTransferViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_important_notes_fund_transfer_view, null, false, component);
    }

    /**
     * When attachToRoot is true the inflated view is added to root immediately; when false, root
     * only supplies layout parameters.
     */
    public static CaldaToFragmentSettingImportantNotesFundTransferViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentSettingImportantNotesFundTransferViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CaldaToFragmentSettingImportantNotesFundTransferViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_important_notes_fund_transfer_view, root, attachToRoot, component);
    }
}
