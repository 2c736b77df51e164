/*
 * Declares the typed binding for a settings list row with a title and a background, exposing one
 * text view. Static factories either bind an existing root view or inflate the row layout. The
 * overloads with fewer arguments pass DataBindingUtil's default component to the deprecated
 * component-taking ones. Subclasses implement the setters, and the getters here return the
 * bindable fields those setters write.
 */
package jp.caldato.sdk.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CaldaToIncludeItemListSettingBinding extends ViewDataBinding {

    @NonNull
    public static CaldaToIncludeItemListSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaldaToIncludeItemListSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToIncludeItemListSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view passed in must be the root of this row
        // layout.
        return (CaldaToIncludeItemListSettingBinding) ViewDataBinding.bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_item_list_setting);
    }

    @NonNull
    public static CaldaToIncludeItemListSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToIncludeItemListSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, LayoutInflater uses root only for layout parameters, and the
        // caller must attach the returned view.
        return (CaldaToIncludeItemListSettingBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_item_list_setting, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludeItemListSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CaldaToIncludeItemListSettingBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_item_list_setting, null, false, component);
    }
    /**
     * Writing these public fields directly marks nothing for rebinding. The setters are the path
     * that refreshes the views.
     */
    @Bindable
    public Drawable mBackground;
    @Bindable
    public String mTitle;

    public CaldaToIncludeItemListSettingBinding(
            Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            final TextView operationNameSetting
    ) {
        // localFieldCount goes to the base class, and operationNameSetting is kept as a final
        // public field for direct access.
        super(bindingComponent, root, localFieldCount);
        this.operationNameSetting = operationNameSetting;
    }

    public abstract void setBackground(@Nullable Drawable background);

    @Nullable
    public Drawable getBackground() {
        return mBackground;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public final TextView operationNameSetting;
}
