/*
 * Public face of the tutorial bottom component: it exposes the next button view and a bindable,
 * nullable current page index. The static inflate and bind methods supply the default binding
 * component and pass the fixed layout to ViewDataBinding. The concrete subclass implements
 * setCurrentPageIndex, which stores the value and schedules a rebind that forwards the index to
 * the included page indicator.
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

/**
 * チュートリアル下部のコンポーネント
 */
public abstract class CaldaToIncludeTutorialBottomBinding extends ViewDataBinding {
	/**
	 * A public field read by getCurrentPageIndex. Assign it through setCurrentPageIndex: a direct
	 * write marks nothing dirty, so no rebind follows.
	 */
	@Bindable
	public Integer mCurrentPageIndex;
	
	/**
	 * Assigned once in the constructor from the view found by its id during mapping; no binding
	 * expression sets it.
	 */
	@NonNull
	public final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton tutorialNextButton;

	/**
	 * attachToRoot follows LayoutInflater: true adds the view to root, while false uses root only
	 * for layout parameters.
	 */
	@NonNull
	public static CaldaToIncludeTutorialBottomBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	/**
	 * Inflates with no parent, so the caller must attach the returned root view.
	 */
	@NonNull
	public static CaldaToIncludeTutorialBottomBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	/**
	 * Binds an already inflated view of this layout; the nullable result should be checked.
	 */
	@Nullable
	public static CaldaToIncludeTutorialBottomBinding bind(@NonNull final View view) {
		return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	@Deprecated
	@NonNull
	public static CaldaToIncludeTutorialBottomBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		return (CaldaToIncludeTutorialBottomBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeTutorialBottomBinding>inflateInternal( inflater, R.layout.coin_plus_include_tutorial_bottom, root, attachToRoot, component );
	}
	
	@Deprecated
	@NonNull
	public static CaldaToIncludeTutorialBottomBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
		return (CaldaToIncludeTutorialBottomBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeTutorialBottomBinding>inflateInternal( inflater, R.layout.coin_plus_include_tutorial_bottom, null, false, component );
	}
	
	@Deprecated
	@Nullable
	public static CaldaToIncludeTutorialBottomBinding bind(@NonNull final View view, @Nullable final Object component) {
		return (CaldaToIncludeTutorialBottomBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeTutorialBottomBinding>bind( component, view, R.layout.coin_plus_include_tutorial_bottom );
	}
	
	/**
	 * The subclass passes the button taken from binding slot 2, and 0 for localFieldCount.
	 */
	public CaldaToIncludeTutorialBottomBinding( final Object _bindingComponent, final View _root, final int localFieldCount, final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton tutorialNextButton ) {
		super( _bindingComponent, _root, localFieldCount );
		this.tutorialNextButton = tutorialNextButton;
	}
	
	@Nullable
	public Integer getCurrentPageIndex()	{
		return this.mCurrentPageIndex;
	}
	/**
	 * Implementations must store the value, mark it dirty and request a rebind; otherwise the page
	 * indicator is not updated.
	 */
	public abstract void setCurrentPageIndex(@Nullable final Integer CurrentPageIndex);

}
