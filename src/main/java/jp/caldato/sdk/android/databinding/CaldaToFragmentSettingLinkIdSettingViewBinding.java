/*
 * Declares the public face of the link id setting binding: seven view references, a
 * LinkIdViewModel slot, and static factories that inflate or bind the layout named in R.layout.
 * Each bind and inflate overload that has no component parameter fills in DataBindingUtil's
 * default component. It then forwards to the overload that takes one, which hands the layout id to
 * ViewDataBinding so the data binding library builds the concrete subclass. That subclass supplies
 * the views to the constructor and implements setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.LinkIdViewModel;

public abstract class CaldaToFragmentSettingLinkIdSettingViewBinding extends ViewDataBinding {
    /**
     * Binds a root that was already inflated from the setting view layout, using the default
     * component.
     */
    public static CaldaToFragmentSettingLinkIdSettingViewBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingLinkIdSettingViewBinding bind(@NonNull View root,
                                                               @Nullable Object component) {
        // The cast depends on the library returning the binding generated for this layout id.
        return (CaldaToFragmentSettingLinkIdSettingViewBinding)bind(component, root, R.layout.coin_plus_fragment_setting_link_id_setting_view);
    }
    @NonNull
    public static CaldaToFragmentSettingLinkIdSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentSettingLinkIdSettingViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // When the root is null, attachToRoot has no effect and the layout is inflated without a
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToFragmentSettingLinkIdSettingViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CaldaToFragmentSettingLinkIdSettingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_link_id_setting_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToFragmentSettingLinkIdSettingViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied to the root.
        return (CaldaToFragmentSettingLinkIdSettingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_setting_link_id_setting_view, null, false, component);
    }

    /**
     * localFieldCount is the number of observed fields the subclass tracks, and each view argument
     * arrives already cast from the mapped binding array.
     */
    public CaldaToFragmentSettingLinkIdSettingViewBinding(Object bindingComponent, View root, int localFieldCount, TextView settingLinkIdCloseButton, TextView settingLinkIdSettingContent, PrimaryColorButton settingLinkIdSettingPrimaryButton, ImageView settingLinkIdSettingRServiceLogo, ImageView settingLinkIdSettingRidLogo, LinkTextView settingLinkIdSettingTextButton, TextView settingLinkIdSettingTitle
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.settingLinkIdCloseButton = settingLinkIdCloseButton;
        this.settingLinkIdSettingContent = settingLinkIdSettingContent;
        this.settingLinkIdSettingPrimaryButton = settingLinkIdSettingPrimaryButton;
        this.settingLinkIdSettingRServiceLogo = settingLinkIdSettingRServiceLogo;
        this.settingLinkIdSettingRidLogo = settingLinkIdSettingRidLogo;
        this.settingLinkIdSettingTextButton = settingLinkIdSettingTextButton;
        this.settingLinkIdSettingTitle = settingLinkIdSettingTitle;
    }
    /**
     * Each view is assigned once in the constructor and never replaced; in the implementation the
     * two logo images are found by id, while the rest are found by binding tag.
     */
    public final TextView settingLinkIdCloseButton;
    public final TextView settingLinkIdSettingContent;
    public final PrimaryColorButton settingLinkIdSettingPrimaryButton;
    public final ImageView settingLinkIdSettingRServiceLogo;
    public final ImageView settingLinkIdSettingRidLogo;
    public final LinkTextView settingLinkIdSettingTextButton;
    public final TextView settingLinkIdSettingTitle;
    @Bindable
    public LinkIdViewModel mViewModel;

    /**
     * In the implementation, this stores the model, flags it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LinkIdViewModel viewModel);
    @Nullable
    public LinkIdViewModel getViewModel() {
        return mViewModel;
    }
}
