/*
 * Declares the typed binding for a stamp-menu list row, whose subclasses supply setters for the
 * title, icon text and background. The static bind and inflate factories either attach the binding
 * to an existing view or inflate the row layout. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that do the work. The
 * constructor hands in the four view fields once and they never change. Subclass setters write the
 * three bindable fields, and the getters here read them back.
 */
package jp.caldato.sdk.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CaldaToIncludeHomeStampMiscListItemBinding extends ViewDataBinding {

    @NonNull
    public static CaldaToIncludeHomeStampMiscListItemBinding bind(@NonNull View view) {
        // The view must be the root of the layout named in the two-argument bind, because that
        // layout id goes to ViewDataBinding.bind and the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaldaToIncludeHomeStampMiscListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToIncludeHomeStampMiscListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToIncludeHomeStampMiscListItemBinding) ViewDataBinding.bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_home_stamp_misc_list_item);
    }

    @NonNull
    public static CaldaToIncludeHomeStampMiscListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToIncludeHomeStampMiscListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CaldaToIncludeHomeStampMiscListItemBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_home_stamp_misc_list_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludeHomeStampMiscListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (CaldaToIncludeHomeStampMiscListItemBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_home_stamp_misc_list_item, null, false, component);
    }
    /**
     * These public bindable fields are assigned by the subclass setters. Writing them directly
     * skips the dirty bits and the rebind request, so the views keep their old values until
     * something else triggers a pass.
     */
    @Bindable
    public Drawable mBackground;
    @Bindable
    public String mIcon;
    @Bindable
    public String mTitle;

    /**
     * Stores views the subclass has already located. localFieldCount is passed to the base class
     * as the number of observed fields.
     */
    public CaldaToIncludeHomeStampMiscListItemBinding(
            Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            final TextView homeStampMenuTitle,
            final TextView homeStampMiscListItemDisclosureIndicator,
            final TextView homeStampMiscListItemIcon,
            final RelativeLayout homeStampMiscListItemView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.homeStampMenuTitle = homeStampMenuTitle;
        this.homeStampMiscListItemDisclosureIndicator = homeStampMiscListItemDisclosureIndicator;
        this.homeStampMiscListItemIcon = homeStampMiscListItemIcon;
        this.homeStampMiscListItemView = homeStampMiscListItemView;
    }

    public abstract void setBackground(@Nullable Drawable background);

    @Nullable
    public Drawable getBackground() {
        return mBackground;
    }

    public abstract void setIcon(@Nullable String icon);

    @Nullable
    public String getIcon() {
        return mIcon;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public final TextView homeStampMenuTitle;
    @NonNull
    public final TextView homeStampMiscListItemDisclosureIndicator;
    @NonNull
    public final TextView homeStampMiscListItemIcon;
    @NonNull
    public final RelativeLayout homeStampMiscListItemView;
}
