/*
 * Binding base for the misc list item layout: it holds the layout's root RelativeLayout, an icon
 * TextView and a disclosure indicator TextView, plus three bindable values (background, icon,
 * title). The setters are abstract, so a subclass decides how each stored value reaches the views,
 * while the getters here only return the stored fields. Every static inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

import jp.caldato.sdk.android.R;

public abstract class CaldaToIncludeHomeMiscListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeMiscListItemDisclosureIndicator;

  @NonNull
  public final TextView homeMiscListItemIcon;

  @NonNull
  public final RelativeLayout homeMiscListItemView;

  /**
   * Public and writable directly, but assigning these fields without the setter marks nothing
   * dirty, so views keep the old value until some other change triggers a rebind.
   */
  @Bindable
  public Drawable mBackground;

  @Bindable
  public String mIcon;

  @Bindable
  public String mTitle;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields the subclass tracks and goes straight to ViewDataBinding.
   */
  public CaldaToIncludeHomeMiscListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView homeMiscListItemDisclosureIndicator,
      TextView homeMiscListItemIcon, RelativeLayout homeMiscListItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMiscListItemDisclosureIndicator = homeMiscListItemDisclosureIndicator;
    this.homeMiscListItemIcon = homeMiscListItemIcon;
    this.homeMiscListItemView = homeMiscListItemView;
  }

  /**
   * Implementations store the value and schedule a rebind rather than touching the view at once.
   */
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
  public static CaldaToIncludeHomeMiscListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and does not attach them, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToIncludeHomeMiscListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only because this layout id maps to this binding type; with a null root the
    // root element's layout params are not resolved against any parent.
    return (CaldaToIncludeHomeMiscListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_include_home_misc_list_item, null, false, component);
  }

  @NonNull
  public static CaldaToIncludeHomeMiscListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToIncludeHomeMiscListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CaldaToIncludeHomeMiscListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_include_home_misc_list_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this same layout, or the cast of the bound result fails.
   */
  public static CaldaToIncludeHomeMiscListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToIncludeHomeMiscListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToIncludeHomeMiscListItemBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_include_home_misc_list_item);
  }
}
