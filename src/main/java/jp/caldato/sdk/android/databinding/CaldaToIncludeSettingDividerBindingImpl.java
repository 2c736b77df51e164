/*
 * Concrete binding for the settings section divider. It maps only the root view and has no
 * variables, so its only work is managing the dirty mask. invalidateAll sets the single bit, and
 * executeBindings clears it without writing any view.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * 設定の各セクション間のDivider
 */
public class CaldaToIncludeSettingDividerBindingImpl extends CaldaToIncludeSettingDividerBinding    {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = null;
	
	@NonNull
	private final android.view.View mboundView0;
	
	public CaldaToIncludeSettingDividerBindingImpl( @NonNull final DataBindingComponent bindingComponent, @NonNull final View root )	{
		// There is one slot: the root view at index 0.
		this( bindingComponent, root, mapBindings( bindingComponent, root, 1, sIncludes, sViewsWithIds ) );
	}
	
	private CaldaToIncludeSettingDividerBindingImpl( final DataBindingComponent bindingComponent, final View root, final Object[] bindings )	{
		super( bindingComponent, root, 0 );
		this.mboundView0 = (android.view.View)bindings[ 0 ];
		this.mboundView0.setTag( null );
		this.setRootTag( root );
		// Overwrites the all-ones initial mask with 0x1, so the binding reports pending work until
		// its first pass.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll()	{
		synchronized( this )	{
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings()	{
		synchronized( this )	{
			if ( mDirtyFlags != 0 )	{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable( final int variableId, @Nullable final Object variable )	{
		// Accepts any id by returning true, and stores nothing.
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	public boolean onFieldChange( final int localFieldId, final Object object, final int fieldId )	{
		return false;
	}
	
	
	@Override
	public void executeBindings()	{
		synchronized( this )	{
			// Clearing the mask completes the pass, and hasPendingBindings then returns false.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
