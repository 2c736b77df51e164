/*
 * Entry points for the divider layout between the balance and the charge button, which has no
 * variables. The three public factories supply DataBindingUtil's default component and forward to
 * the deprecated overloads. Those overloads pass the fixed layout resource to ViewDataBinding's
 * inflateInternal or bind, and the object returned is the concrete subclass.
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
 * 残高とチャージボタンの間のDivider
 */
public abstract class CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding extends ViewDataBinding {

	/**
	 * With attachToRoot true, the new view is added to root; with false, root only supplies layout
	 * parameters, as in LayoutInflater.
	 */
	@NonNull
	public static CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	/**
	 * Inflates with no parent and without attaching, so the caller must add the returned root view
	 * to a hierarchy itself.
	 */
	@NonNull
	public static CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	/**
	 * Wraps a view that is already inflated from this layout instead of inflating a new one. The
	 * result is annotated nullable, so callers should check it.
	 */
	@Nullable
	public static CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding bind(@NonNull final View view) {
		return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
	}
	
	@Deprecated
	@NonNull
	public static CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		// The cast assumes that the binding the library creates for this layout id is a subclass
		// of this type.
		return (CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding>inflateInternal( inflater, R.layout.coin_plus_include_payment_qr_balance_and_charge_button_divider, root, attachToRoot, component );
	}
	
	@Deprecated
	@NonNull
	public static CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
		return (CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding>inflateInternal( inflater, R.layout.coin_plus_include_payment_qr_balance_and_charge_button_divider, null, false, component );
	}
	
	@Deprecated
	@Nullable
	public static CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding bind(@NonNull final View view, @Nullable final Object component) {
		return (CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding)androidx.databinding.ViewDataBinding. <CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding>bind( component, view, R.layout.coin_plus_include_payment_qr_balance_and_charge_button_divider );
	}
	
	/**
	 * The subclass passes 0 for localFieldCount, because this layout tracks no observable fields.
	 */
	public CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBinding( final Object _bindingComponent, final View _root, final int localFieldCount ) {
		super( _bindingComponent, _root, localFieldCount );
	}
}
