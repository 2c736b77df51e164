/*
 * Entry points for the divider layout placed between sections of the settings screen, which
 * declares no variables. The public inflate and bind methods supply DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads pass the fixed layout
 * resource to ViewDataBinding, which returns the concrete subclass.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.caldato.sdk.android.R;

/**
 * 設定の各セクション間のDivider
 */
public abstract class CaldaToIncludeSettingDividerBinding extends ViewDataBinding {

	/**
	 * attachToRoot follows LayoutInflater: true adds the view to root, while false uses root only
	 * for layout parameters.
	 */
	@NonNull
	public static CaldaToIncludeSettingDividerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	/**
	 * Inflates with no parent, so the returned root view is not yet in any hierarchy.
	 */
	@NonNull
	public static CaldaToIncludeSettingDividerBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	/**
	 * Binds a view already inflated from this layout. The result is nullable, so check it before
	 * use.
	 */
	@Nullable
	public static CaldaToIncludeSettingDividerBinding bind(@NonNull final View view) {
		return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	@Deprecated
	@NonNull
	public static CaldaToIncludeSettingDividerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		// The cast assumes that the binding the library creates for this layout id extends this
		// type.
		return (CaldaToIncludeSettingDividerBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeSettingDividerBinding>inflateInternal( inflater, R.layout.coin_plus_include_setting_divider, root, attachToRoot, component );
	}
	
	@Deprecated
	@NonNull
	public static CaldaToIncludeSettingDividerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
		return (CaldaToIncludeSettingDividerBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeSettingDividerBinding>inflateInternal( inflater, R.layout.coin_plus_include_setting_divider, null, false, component );
	}
	
	@Deprecated
	@Nullable
	public static CaldaToIncludeSettingDividerBinding bind(@NonNull final View view, @Nullable final Object component) {
		return (CaldaToIncludeSettingDividerBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeSettingDividerBinding>bind( component, view, R.layout.coin_plus_include_setting_divider );
	}
	
	/**
	 * The subclass passes 0 for localFieldCount because there are no observable fields to track.
	 */
	public CaldaToIncludeSettingDividerBinding( final Object _bindingComponent, final View _root, final int localFieldCount ) {
		super( _bindingComponent, _root, localFieldCount );
	}
}
