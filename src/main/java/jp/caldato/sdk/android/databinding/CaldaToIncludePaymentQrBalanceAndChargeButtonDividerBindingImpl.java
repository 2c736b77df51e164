/*
 * Concrete binding for the balance and charge button divider. It maps only the root view and has
 * no variables, so it keeps just the dirty-mask bookkeeping the base class expects. invalidateAll
 * sets the one full-rebind bit, and executeBindings only clears it, because no view property is
 * written.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * 残高とチャージボタンの間のDivider
 */
public class CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBindingImpl extends CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding    {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = null;
	
	@NonNull
	private final android.view.View mboundView0;
	
	public CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBindingImpl( @NonNull final DataBindingComponent bindingComponent, @NonNull final View root )	{
		// There is one binding slot: the root view at index 0.
		this( bindingComponent, root, mapBindings( bindingComponent, root, 1, sIncludes, sViewsWithIds ) );
	}
	
	private CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBindingImpl( final DataBindingComponent bindingComponent, final View root, final Object[] bindings )	{
		super( bindingComponent, root, 0 );
		this.mboundView0 = (android.view.View)bindings[ 0 ];
		this.mboundView0.setTag( null );
		this.setRootTag( root );
		// Replaces the all-ones initial mask with 0x1, so hasPendingBindings reports true until
		// the first pass runs.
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
		// No variables exist: this returns true for any id and does not store the value.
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
			// Clearing the mask is the whole pass. Afterward hasPendingBindings returns false
			// until invalidateAll runs again.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
