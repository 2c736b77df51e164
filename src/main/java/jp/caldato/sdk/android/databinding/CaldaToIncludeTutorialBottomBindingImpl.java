/*
 * Binds the tutorial bottom layout: a LinearLayout root that includes the tutorial page indicator
 * layout and holds the next button. A current page index set here is marked dirty. In
 * executeBindings it is pushed into the included page binding, which then runs in the same pass
 * through executeBindingsOn. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * into the included binding, which keeps parent and child in step.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import jp.caldato.sdk.android.R;

/**
 * チュートリアル下部のコンポーネント
 */
public class CaldaToIncludeTutorialBottomBindingImpl extends CaldaToIncludeTutorialBottomBinding    {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static	{
		// There are three slots: the root at 0, the included page binding at 1 and the next button
		// at 2.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
		// The include sits under the root (index 0) and fills slot 1. Its layout id must match the
		// one CaldaToIncludeTutorialPageBinding inflates with.
		sIncludes.setIncludes( 0, new java.lang.String[] { "coin_plus_include_tutorial_page" }, new int[] { 1 }, new int[] { R.layout.coin_plus_include_tutorial_page } );
		sViewsWithIds = new android.util.SparseIntArray();
		// The button has an id but no expression, so it is found by id, placed in slot 2 and
		// handed to the base class's public field.
		sViewsWithIds.put( R.id.tutorial_next_button, 2 );
	}
	
	@Nullable
	private final jp.caldato.sdk.android.databinding.CaldaToIncludeTutorialPageBinding mboundView0;
	@NonNull
	private final android.widget.LinearLayout mboundView01;
	
	public CaldaToIncludeTutorialBottomBindingImpl( @NonNull final DataBindingComponent bindingComponent, @NonNull final View root )	{
		this( bindingComponent, root, mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds ) );
	}
	
	private CaldaToIncludeTutorialBottomBindingImpl( final DataBindingComponent bindingComponent, final View root, final Object[] bindings )	{
		super( bindingComponent, root, 0, (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton)bindings[ 2 ] );
		this.mboundView0 = (jp.caldato.sdk.android.databinding.CaldaToIncludeTutorialPageBinding)bindings[ 1 ];
		// Registers the child binding with the base class as contained in this one.
		setContainedBinding( this.mboundView0 );
		this.mboundView01 = (android.widget.LinearLayout)bindings[ 0 ];
		this.mboundView01.setTag( null );
		this.setRootTag( root );
		invalidateAll();
	}
	
	@Override
	public void invalidateAll()	{
		synchronized( this )	{
			mDirtyFlags = 0x2L;
		}
		// Invalidating the child too means its images are reselected on the next pass, even when
		// the index here has not changed.
		this.mboundView0.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings()	{
		synchronized( this )	{
			if ( mDirtyFlags != 0 )	{
				return true;
			}
		}
		// Pending work in the child counts as well, so waiting on this binding also covers the
		// page indicator.
		if ( this.mboundView0.hasPendingBindings() ) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable( final int variableId, @Nullable final Object variable )	{
		boolean variableSet = true;
		// Only id 5 is accepted; a value that is not an Integer fails the cast.
		if ( 5 == variableId )	{
			setCurrentPageIndex( (java.lang.Integer)variable );
		}
		else	{
			variableSet = false;
		}
		return variableSet;
	}
	
	
	@Override
	public void setCurrentPageIndex( @Nullable final java.lang.Integer CurrentPageIndex )	{
		this.mCurrentPageIndex = CurrentPageIndex;
		synchronized( this )	{
			// OR keeps the full-rebind bit 0x2 if it is already pending, so both causes are
			// handled in one pass.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged( 5 );
		super.requestRebind();
	}
	
	@Override
	public void setLifecycleOwner( @Nullable final LifecycleOwner lifecycleOwner )	{
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarding ties the included binding to the same lifecycle owner as this one.
		this.mboundView0.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public boolean onFieldChange( final int localFieldId, final Object object, final int fieldId )	{
		return false;
	}
	
	@Override
	public void executeBindings()	{
		long dirtyFlags = 0;
		synchronized( this )	{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final java.lang.Integer CurrentPageIndex = this.mCurrentPageIndex;
		
		// 0x3 covers an index change (0x1) and a full rebind (0x2). With neither bit set, the
		// child keeps the index it already has.
		if ( ( dirtyFlags & 0x3L ) != 0 )	{
			this.mboundView0.setCurrentPageIndex( CurrentPageIndex );
		}
		
		// Runs the child's pending bindings now, so a newly pushed index reaches its images in the
		// same pass.
		executeBindingsOn( this.mboundView0 );
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): currentPageIndex
		flag 1 (0x2L): null
	flag mapping end*/
}
