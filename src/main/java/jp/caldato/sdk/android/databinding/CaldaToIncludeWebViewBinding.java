/*
 * Binding for a layout that holds a WebView and declares no variables. The static inflate and bind
 * methods supply the default binding component and pass the fixed layout resource to
 * ViewDataBinding. The constructor stores the WebView found in that layout in a public final field
 * for callers to use directly.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.caldato.sdk.android.R;

public abstract class CaldaToIncludeWebViewBinding extends ViewDataBinding {

	/**
	 * attachToRoot follows LayoutInflater: true adds the inflated view to root, while false uses
	 * root only for layout parameters.
	 */
	@NonNull
	public static CaldaToIncludeWebViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	/**
	 * Inflates with no parent, so the caller must add the returned root view to a hierarchy.
	 */
	@NonNull
	public static CaldaToIncludeWebViewBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	/**
	 * Binds a view already inflated from this layout. The result is annotated nullable, so check
	 * it before reading webView.
	 */
	@Nullable
	public static CaldaToIncludeWebViewBinding bind(@NonNull final View view) {
		return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	@Deprecated
	@NonNull
	public static CaldaToIncludeWebViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		// The cast assumes that the binding the library creates for this layout id is a subclass
		// of this type.
		return (CaldaToIncludeWebViewBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeWebViewBinding>inflateInternal( inflater, R.layout.coin_plus_include_web_view, root, attachToRoot, component );
	}
	
	@Deprecated
	@NonNull
	public static CaldaToIncludeWebViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
		return (CaldaToIncludeWebViewBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeWebViewBinding>inflateInternal( inflater, R.layout.coin_plus_include_web_view, null, false, component );
	}
	
	@Deprecated
	@Nullable
	public static CaldaToIncludeWebViewBinding bind(@NonNull final View view, @Nullable final Object component) {
		return (CaldaToIncludeWebViewBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludeWebViewBinding>bind( component, view, R.layout.coin_plus_include_web_view );
	}
	
	/**
	 * Final and assigned only in the constructor, so it refers to the same WebView for the whole
	 * life of the binding.
	 */
	public final android.webkit.WebView webView;

	/**
	 * The subclass supplies the WebView it mapped from the layout along with the local field
	 * count.
	 */
	public CaldaToIncludeWebViewBinding( final Object _bindingComponent, final View _root, final int localFieldCount, final android.webkit.WebView webView ) {
		super( _bindingComponent, _root, localFieldCount );
		this.webView = webView;
	}

}
