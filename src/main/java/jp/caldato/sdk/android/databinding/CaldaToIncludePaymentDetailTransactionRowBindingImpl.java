/*
 * Binds two nullable strings, head and body, into the two TextViews of a LinearLayout row. Each
 * setter stores its value, sets its own bit in a dirty mask under a lock, and requests a rebind.
 * executeBindings then takes and clears that mask under the same lock and writes only the views
 * whose bits are set. The constructor maps three views from the root and calls invalidateAll, so
 * the first pass writes both texts.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CaldaToIncludePaymentDetailTransactionRowBindingImpl extends CaldaToIncludePaymentDetailTransactionRowBinding    {

	/**
	 * Both tables are null: nothing is included and no view is mapped by id alone, so mapBindings
	 * fills only the three tagged views, at indexes 0 to 2.
	 */
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = null;
	
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.TextView mboundView1;
	@NonNull
	private final android.widget.TextView mboundView2;
	
	public CaldaToIncludePaymentDetailTransactionRowBindingImpl( @NonNull final DataBindingComponent bindingComponent, @NonNull final View root )	{
		this( bindingComponent, root, mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds ) );
	}
	
	private CaldaToIncludePaymentDetailTransactionRowBindingImpl( final DataBindingComponent bindingComponent, final View root, final Object[] bindings )	{
		super( bindingComponent, root, 0 );
		this.mboundView0 = (android.widget.LinearLayout)bindings[ 0 ];
		this.mboundView0.setTag( null );
		this.mboundView1 = (android.widget.TextView)bindings[ 1 ];
		this.mboundView1.setTag( null );
		this.mboundView2 = (android.widget.TextView)bindings[ 2 ];
		this.mboundView2.setTag( null );
		this.setRootTag( root );
		// The field initializer has already set the mask to all ones by the time this body runs;
		// invalidateAll replaces it with the single full-rebind bit 0x4.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll()	{
		synchronized( this )	{
			// Bit 0x4 lies inside both masks that executeBindings tests (0x5 and 0x6), so a full
			// rebind rewrites head and body alike.
			mDirtyFlags = 0x4L;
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
		// An id that matches neither branch leaves variableSet false, so the caller learns the
		// value was not taken. A value of another type fails the String cast with a
		// ClassCastException.
		if ( 7 == variableId )	{
			setHead( (java.lang.String)variable );
		}
		else if ( 4 == variableId )	{
			setBody( (java.lang.String)variable );
		}
		else	{
			variableSet = false;
		}
		return variableSet;
	}
	
	
	@Override
	public void setHead( @Nullable final java.lang.String Head )	{
		this.mHead = Head;
		synchronized( this )	{
			// OR keeps bits already pending. For example, setting body (0x2) and then head gives
			// 0x3, and one pass updates both views.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged( 7 );
		super.requestRebind();
	}
	@Override
	public void setBody( @Nullable final java.lang.String Body )	{
		this.mBody = Body;
		synchronized( this )	{
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged( 4 );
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
			// The copy and the clear happen under one lock. A setter that runs after this point
			// sets its bit again and gets a later pass, so its change is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final java.lang.String Head = this.mHead;
		final java.lang.String Body = this.mBody;
		final long dirtyFlagsBody = dirtyFlags & 0x6L;
		
		// Suppose only setHead ran since the last pass, so the mask is 0x1. Then 0x1 & 0x5 is
		// nonzero and the head view is written, while 0x1 & 0x6 is zero and the body view is left
		// as it is.
		if ( ( dirtyFlags & 0x5L ) != 0 )	{
			androidx.databinding.adapters.TextViewBindingAdapter.setText( this.mboundView1, Head );
		}
		if ( dirtyFlagsBody != 0 )	{
			androidx.databinding.adapters.TextViewBindingAdapter.setText( this.mboundView2, Body );
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): head
		flag 1 (0x2L): body
		flag 2 (0x4L): null
	flag mapping end*/
}
