/*
 * Holds typed references to the six views of the create-account-complete layout, plus static
 * factories that inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, always with
 * R.layout.coin_plus_fragment_create_account_complete. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.CreateAccountCompleteViewModel;

/**
 * Base binding for the create-account-complete layout. It holds the view references and the
 * CreateAccountCompleteViewModel variable; the Impl subclass supplies setViewModel and the binding logic.
 */
public abstract class CaldaToFragmentCreateAccountCompleteBinding extends ViewDataBinding {
    // bindable variables
    @Bindable
    public CreateAccountCompleteViewModel mViewModel;
    // views
    @NonNull
    public final android.widget.RelativeLayout cardView;
    @NonNull
    public final android.widget.TextView coinIcon;
    @NonNull
    public final android.widget.LinearLayout description;
    @NonNull
    public final android.widget.LinearLayout footer;
    @NonNull
    public final android.widget.RelativeLayout screen;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton transitToTopButton;

    // setter/getter
    public abstract void setViewModel(@Nullable CreateAccountCompleteViewModel ViewModel);
    /**
     * Returns whatever setViewModel last stored, or null before any call.
     */
    @Nullable
    public CreateAccountCompleteViewModel getViewModel(){
        return mViewModel;
    }

    /**
     * localFieldCount is the number of observable fields the subclass will register; the Impl
     * passes 0 because it observes none. The view arguments arrive already cast from the bindings
     * array and are kept in final fields.
     */
    public CaldaToFragmentCreateAccountCompleteBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout cardView
        , android.widget.TextView coinIcon
        , android.widget.LinearLayout description
        , android.widget.LinearLayout footer
        , android.widget.RelativeLayout screen
        , jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton transitToTopButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.coinIcon = coinIcon;
        this.description = description;
        this.footer = footer;
        this.screen = screen;
        this.transitToTopButton = transitToTopButton;
    }

    // static binding
    @NonNull
    public static CaldaToFragmentCreateAccountCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentCreateAccountCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent supplies only layout parameters, and the caller must
        // add the returned root view itself.
        return ViewDataBinding.<CaldaToFragmentCreateAccountCompleteBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_create_account_complete, root, attachToRoot, component);
    }
    @NonNull
    public static CaldaToFragmentCreateAccountCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentCreateAccountCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back detached and without layout parameters
        // from a parent.
        return ViewDataBinding.<CaldaToFragmentCreateAccountCompleteBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_create_account_complete, null, false, component);
    }
    @NonNull
    public static CaldaToFragmentCreateAccountCompleteBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentCreateAccountCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The result can be cast to this type because the lookup is made with this class's own
        // layout id.
        return (CaldaToFragmentCreateAccountCompleteBinding)bind(component, view, R.layout.coin_plus_fragment_create_account_complete);
    }
}
