/*
 * Declares the public face of the link id status binding: a LinearLayout and a TextView for the
 * status, a DocumentViewModel slot, and static factories for the layout named in R.layout.
 * Overloads that have no component parameter use DataBindingUtil's default component and forward
 * to the form that takes one. That form passes the layout id to ViewDataBinding so the library
 * builds the concrete subclass.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.DocumentViewModel;

public abstract class CaldaToFragmentSettingLinkIdViewBinding extends ViewDataBinding {
    /**
     * Binds a root that was already inflated from the link id view layout, using the default
     * component.
     */
    public static CaldaToFragmentSettingLinkIdViewBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingLinkIdViewBinding bind(@NonNull View root,
                                                                @Nullable Object component) {
        // The cast depends on the library returning the binding generated for this layout id.
        return (CaldaToFragmentSettingLinkIdViewBinding)bind(component, root, R.layout.coin_plus_fragment_setting_link_id_view);
    }
    @NonNull
    public static CaldaToFragmentSettingLinkIdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentSettingLinkIdViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // When the root is null, attachToRoot has no effect and the layout is inflated without a
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToFragmentSettingLinkIdViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CaldaToFragmentSettingLinkIdViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_link_id_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToFragmentSettingLinkIdViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied.
        return (CaldaToFragmentSettingLinkIdViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_link_id_view, null, false, component);
    }

    /**
     * The subclass passes its observed field count and the two views already cast from its mapped
     * binding array.
     */
    public CaldaToFragmentSettingLinkIdViewBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout settingLinkIdStatus, TextView settingLinkIdStatusText
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.settingLinkIdStatus = settingLinkIdStatus;
        this.settingLinkIdStatusText = settingLinkIdStatusText;
    }
    /**
     * Both views are assigned once in the constructor and never replaced.
     */
    public final LinearLayout settingLinkIdStatus;
    public final TextView settingLinkIdStatusText;
    @Bindable
    public DocumentViewModel mViewModel;

    /**
     * The concrete binding decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable DocumentViewModel viewModel);
    @Nullable
    public DocumentViewModel getViewModel() {
        return mViewModel;
    }
}
