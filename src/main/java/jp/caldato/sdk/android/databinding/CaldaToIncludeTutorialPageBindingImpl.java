/*
 * Shows which tutorial page is active by selecting one of three ImageViews under a LinearLayout
 * root. setCurrentPageIndex stores the index, sets dirty bit 0x1 and requests a rebind.
 * executeBindings unboxes the index, selects the first, second or third image for index 0, 1 or 2,
 * and clears the other two. The constructor maps four views and calls invalidateAll, so the first
 * pass applies whatever index is set.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CaldaToIncludeTutorialPageBindingImpl extends CaldaToIncludeTutorialPageBinding    {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = null;
	
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.ImageView mboundView1;
	@NonNull
	private final android.widget.ImageView mboundView2;
	@NonNull
	private final android.widget.ImageView mboundView3;
	
	public CaldaToIncludeTutorialPageBindingImpl( @NonNull final DataBindingComponent bindingComponent, @NonNull final View root )	{
		// There are four slots: the root LinearLayout at 0 and the three images at 1 to 3.
		this( bindingComponent, root, mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds ) );
	}
	
	private CaldaToIncludeTutorialPageBindingImpl( final DataBindingComponent bindingComponent, final View root, final Object[] bindings )	{
		super( bindingComponent, root, 0 );
		this.mboundView0 = (android.widget.LinearLayout)bindings[ 0 ];
		this.mboundView0.setTag( null );
		this.mboundView1 = (android.widget.ImageView)bindings[ 1 ];
		this.mboundView1.setTag( null );
		this.mboundView2 = (android.widget.ImageView)bindings[ 2 ];
		this.mboundView2.setTag( null );
		this.mboundView3 = (android.widget.ImageView)bindings[ 3 ];
		this.mboundView3.setTag( null );
		this.setRootTag( root );
		// Replaces the all-ones initial mask with the full-rebind bit 0x2, so the first pass
		// always sets the images.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll()	{
		synchronized( this )	{
			mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		// Only id 5 is accepted; any other id returns false, and a non-Integer value fails the
		// cast.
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
			// OR keeps a pending full-rebind bit, so an invalidation followed by a new index still
			// takes a single pass.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged( 5 );
		super.requestRebind();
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
			// The copy and clear happen under one lock, so an index set after this point gets its
			// own pass.
			mDirtyFlags = 0;
		}
		final java.lang.Integer CurrentPageIndex = this.mCurrentPageIndex;
		final long dirtyFlagsUnboxCurrentPageIndex = dirtyFlags & 0x3L;
		// safeUnbox turns null into 0, so an index that was never set selects the first image.
		final int UnboxCurrentPageIndex = ViewDataBinding.safeUnbox( CurrentPageIndex );
		// When neither bit in 0x3 is set, these booleans are false but go unused, because the
		// block below is skipped as well.
		final boolean currentPageIndexUnboxCurrentPageIndex = dirtyFlagsUnboxCurrentPageIndex != 0 ? UnboxCurrentPageIndex == 1 : false;
		final boolean currentPageIndexUnboxCurrentPageIndex2 = dirtyFlagsUnboxCurrentPageIndex != 0 ? UnboxCurrentPageIndex == 2 : false;
		final boolean currentPageIndexUnboxCurrentPageIndex0 = dirtyFlagsUnboxCurrentPageIndex != 0 ? UnboxCurrentPageIndex == 0 : false;
		
		if ( ( dirtyFlags & 0x3L ) != 0 )	{
			// Example: index 1 gives false, true, false, selecting only the second image. An index
			// outside 0 to 2, such as 3 or -1, leaves all three unselected.
			this.mboundView1.setSelected( currentPageIndexUnboxCurrentPageIndex0 );
			this.mboundView2.setSelected( currentPageIndexUnboxCurrentPageIndex );
			this.mboundView3.setSelected( currentPageIndexUnboxCurrentPageIndex2 );
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): currentPageIndex
		flag 1 (0x2L): null
	flag mapping end*/
}
