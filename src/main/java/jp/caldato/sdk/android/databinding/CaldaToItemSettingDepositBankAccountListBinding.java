/*
 * Holds the views of a deposit bank account list item and offers static factories that inflate or
 * bind the bank account list layout as this type. The overloads without a component pass the
 * default binding component to the deprecated overloads, which do the work. bind looks up the
 * binding for a view that is already inflated. The class only stores view references: the icon,
 * two text views, edit link and separator, all handed in by the subclass constructor.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

public abstract class CaldaToItemSettingDepositBankAccountListBinding extends ViewDataBinding {
    @NonNull
    public final TextView bankAccountInfoTextView;
    @NonNull
    public final TextView bankAndBankBranchTextView;
    @NonNull
    public final DownloadIconImageView bankIconView;
    @NonNull
    public final TextView editLink;
    @NonNull
    public final View separatorItem;

    /**
     * Fields are final and set once here, so the view references never change for the life of the
     * binding.
     */
    public CaldaToItemSettingDepositBankAccountListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView bankAccountInfoTextView, TextView bankAndBankBranchTextView,
        DownloadIconImageView bankIconView, TextView editLink, View separatorItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankAccountInfoTextView = bankAccountInfoTextView;
        this.bankAndBankBranchTextView = bankAndBankBranchTextView;
        this.bankIconView = bankIconView;
        this.editLink = editLink;
        this.separatorItem = separatorItem;
    }

    @NonNull
    public static CaldaToItemSettingDepositBankAccountListBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static CaldaToItemSettingDepositBankAccountListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root is not attached
        // anywhere and the caller must add it to a container.
        return ViewDataBinding.<CaldaToItemSettingDepositBankAccountListBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_setting_deposit_bank_account_list, null, false, component);
    }

    @NonNull
    public static CaldaToItemSettingDepositBankAccountListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static CaldaToItemSettingDepositBankAccountListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<CaldaToItemSettingDepositBankAccountListBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_setting_deposit_bank_account_list, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToItemSettingDepositBankAccountListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static CaldaToItemSettingDepositBankAccountListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id passed here selects which binding class is built for the view, which is
        // what lets the result be cast to this type.
        return (CaldaToItemSettingDepositBankAccountListBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_setting_deposit_bank_account_list);
    }
}
