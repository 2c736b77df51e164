/*
 * Declares the important notice row's binding, with the root LinearLayout as a public field and
 * the row's view model as a @Bindable property. setViewModel is abstract and getViewModel reads
 * mViewModel, so the implementation decides how a new model reaches the views. Inflate and bind
 * both use DataBindingUtil.getDefaultComponent() with this layout's id.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ImportantNotificationItemViewModel;
import jp.caldato.sdk.android.R;

/** Binding of coin_plus_item_notification_list_important_notification (an important notice row). */
public abstract class CaldaToItemNotificationListImportantNotificationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout notificationListImportantItemView;

    @Bindable
    protected ImportantNotificationItemViewModel mViewModel;

    protected CaldaToItemNotificationListImportantNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout notificationListImportantItemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationListImportantItemView = notificationListImportantItemView;
    }

    /**
     * Accepts null; the implementation then reads no LiveData and shows null text.
     */
    public abstract void setViewModel(@Nullable ImportantNotificationItemViewModel viewModel);

    @Nullable
    public ImportantNotificationItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passing the parent with attachToRoot false applies its LayoutParams but leaves adding the
     * row to the caller.
     */
    @NonNull
    public static CaldaToItemNotificationListImportantNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CaldaToItemNotificationListImportantNotificationBinding>inflateInternal(inflater, R.layout.coin_plus_item_notification_list_important_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaldaToItemNotificationListImportantNotificationBinding bind(@NonNull View view) {
        return (CaldaToItemNotificationListImportantNotificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coin_plus_item_notification_list_important_notification);
    }
}
