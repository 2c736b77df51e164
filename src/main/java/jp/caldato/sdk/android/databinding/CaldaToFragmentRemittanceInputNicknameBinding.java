/*
 * Declares the typed binding for a nickname input screen: an error-aware text field, a save
 * button, a user icon, a scroll view and a footer inside a relative-layout root, tied to a
 * CustomerInfoViewModel. The overloads without a component parameter supply DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those pass the layout resource to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type. The concrete subclass
 * implements setViewModel and hands the view references to this constructor.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;
import jp.caldato.sdk.android.ui.view.widget.ErrorSupportEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.CustomerInfoViewModel;

public abstract class CaldaToFragmentRemittanceInputNicknameBinding extends ViewDataBinding {

    /**
     * View references fixed once in the constructor; in the subclass the footer, scroll view and
     * icon are found by id, the other views by their binding slots.
     */
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final ErrorSupportEditText nicknameText;
    @NonNull
    public final RelativeLayout remittanceInputNicknameBaseView;
    @NonNull
    public final ScrollView remittanceInputNicknameScrollView;
    @NonNull
    public final PrimaryColorButton saveButton;
    @NonNull
    public final DownloadIconImageView userIconUrlImageView;

    /**
     * Read by getViewModel and by the subclass's bindings and click listeners.
     */
    @Bindable
    public CustomerInfoViewModel mViewModel;

    public CaldaToFragmentRemittanceInputNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout footer
        , ErrorSupportEditText nicknameText
        , RelativeLayout remittanceInputNicknameBaseView
        , ScrollView remittanceInputNicknameScrollView
        , PrimaryColorButton saveButton
        , DownloadIconImageView userIconUrlImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.nicknameText = nicknameText;
        this.remittanceInputNicknameBaseView = remittanceInputNicknameBaseView;
        this.remittanceInputNicknameScrollView = remittanceInputNicknameScrollView;
        this.saveButton = saveButton;
        this.userIconUrlImageView = userIconUrlImageView;
    }

    /**
     * The implementation stores the model, sets its dirty bit, notifies observers and requests a
     * rebind, so assigning mViewModel directly skips the view update.
     */
    public abstract void setViewModel(@Nullable CustomerInfoViewModel viewModel);
    @Nullable
    public CustomerInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaldaToFragmentRemittanceInputNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaldaToFragmentRemittanceInputNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentRemittanceInputNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CaldaToFragmentRemittanceInputNicknameBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_remittance_input_nickname, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentRemittanceInputNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is not attached and the caller adds it to a
        // container.
        return (CaldaToFragmentRemittanceInputNicknameBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_remittance_input_nickname, null, false, component);
    }

    public static CaldaToFragmentRemittanceInputNicknameBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentRemittanceInputNicknameBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToFragmentRemittanceInputNicknameBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_remittance_input_nickname);
    }
}
