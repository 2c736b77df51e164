/*
 * Public face of the tutorial page indicator layout, which has one bindable, nullable current page
 * index. The static inflate and bind methods supply the default binding component and pass the
 * fixed layout to ViewDataBinding. The concrete subclass implements setCurrentPageIndex to store
 * the value and schedule a rebind. The tutorial bottom binding includes this layout and feeds it
 * the index.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import jp.caldato.sdk.android.R;

public abstract class CaldaToIncludeTutorialPageBinding extends ViewDataBinding {
	/**
	 * A public field read by getCurrentPageIndex. Write it through setCurrentPageIndex, because a
	 * direct assignment sets no dirty bit and triggers no rebind.
	 */
	@Bindable
	public Integer mCurrentPageIndex;

	/**
	 * attachToRoot follows LayoutInflater: true adds the view to root, while false uses root only
	 * for layout parameters.
	 */
	@NonNull
	public static CaldaToIncludeTutorialPageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	/**
	 * Inflates with no parent, leaving the caller to attach the returned root view.
	 */
	@NonNull
	public static CaldaToIncludeTutorialPageBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	/**
	 * Binds an existing view of this layout; the result is nullable and should be checked.
	 */
	@Nullable
	public static CaldaToIncludeTutorialPageBinding bind(@NonNull final View view) {
		return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	@Deprecated
	@NonNull
	public static CaldaToIncludeTutorialPageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		return (CaldaToIncludeTutorialPageBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeTutorialPageBinding>inflateInternal( inflater, R.layout.coin_plus_include_tutorial_page, root, attachToRoot, component );
	}
	
	@Deprecated
	@NonNull
	public static CaldaToIncludeTutorialPageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
		return (CaldaToIncludeTutorialPageBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeTutorialPageBinding>inflateInternal( inflater, R.layout.coin_plus_include_tutorial_page, null, false, component );
	}
	
	@Deprecated
	@Nullable
	public static CaldaToIncludeTutorialPageBinding bind(@NonNull final View view, @Nullable final Object component) {
		return (CaldaToIncludeTutorialPageBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeTutorialPageBinding>bind( component, view, R.layout.coin_plus_include_tutorial_page );
	}
	
	/**
	 * The subclass passes 0 for localFieldCount because it observes no fields.
	 */
	public CaldaToIncludeTutorialPageBinding( final Object _bindingComponent, final View _root, final int localFieldCount ) {
		super( _bindingComponent, _root, localFieldCount );
	}
	
	@Nullable
	public Integer getCurrentPageIndex()	{
		return this.mCurrentPageIndex;
	}
	/**
	 * Implementations must store the value, mark it dirty and request a rebind so that the
	 * indicator images follow the new index.
	 */
	public abstract void setCurrentPageIndex(@Nullable final Integer CurrentPageIndex);

}
