/*
 * Asks the user in a dialog that cannot be cancelled whether location may be used, saves the
 * answer to preferences and reports it to a listener. Both buttons set "isFirstLocationConfirm" to
 * false and store the choice in "locationPermission". The permit path also opens the system
 * location settings when location is off. The result and the "requestCode" argument go to the
 * target fragment if it implements LocationConfirmListener, otherwise to the hosting activity if
 * it does.
 */
package net.velnebex.passport.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import framework.common.base.app.PreferenceUtil;

import lib.app.core.common.util.ContextUtil;

import net.velnebex.passport.android.R;

/**
 * 位置情報取得許可・不許可選択ダイアログ
 */
public class LocationConfirmDialigFragment extends BaseDialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Back press and outside touches do not dismiss the dialog, so it closes only through one
		// of its two buttons.
		setCancelable(false);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.location_confirm_msg));

		builder.setPositiveButton(
				R.string.permit_string,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// 初回ダイアログ表示フラグ
						Context context = ContextUtil.getValidContext(getActivity().getApplicationContext());
						if(context != null){
							// False records that the first-time prompt has been answered,
							// whichever button was chosen.
							PreferenceUtil.saveBoolean(context, "isFirstLocationConfirm", false);
						}
						// 許可
						Context context2 = ContextUtil.getValidContext(getActivity().getApplicationContext());
						if(context2 != null){
							PreferenceUtil.saveBoolean(context2, "locationPermission", true);
						}

						//設定確認・変更
						LocationManager locationManager;
						locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
						// Settings open only when both providers are off; with GPS off but network
						// on, they are skipped. The listener is still called right after
						// startActivity, before the user returns.
						if ( !locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )
							&& !locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER ) ) {
							// 位置情報サービス無効、位置情報設定画面表示
							Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
							startActivity(intent);
						}
						// Arguments must be set before the dialog is shown; Bundle.getInt gives 0
						// when the key is absent.
						int requestCode = getArguments().getInt("requestCode");
						// The target fragment takes priority over the activity. If neither
						// implements the listener, no callback fires, but the preferences are
						// already saved.
						if(getTargetFragment() != null && getTargetFragment() instanceof LocationConfirmDialigFragment.LocationConfirmListener){
							// 位置情報取得許可を渡す
							((LocationConfirmDialigFragment.LocationConfirmListener)getTargetFragment()).onPermitted(requestCode);
						}
						else if(getActivity() != null && getActivity() instanceof LocationConfirmDialigFragment.LocationConfirmListener){
							((LocationConfirmDialigFragment.LocationConfirmListener)getActivity()).onPermitted(requestCode);
						}

					}
				});
		builder.setNegativeButton(
				R.string.no_permit_string,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// 初回ダイアログ表示フラグ
						Context context = ContextUtil.getValidContext(getActivity().getApplicationContext());
						if(context != null){
							PreferenceUtil.saveBoolean(context, "isFirstLocationConfirm", false);
						}
						// 拒否
						Context context2 = ContextUtil.getValidContext(getActivity().getApplicationContext());
						if(context2 != null){
							PreferenceUtil.saveBoolean(context2, "locationPermission", false);
						}

						// Same listener lookup as the permit path, but it reports a denial.
						int requestCode = getArguments().getInt("requestCode");
						if(getTargetFragment() != null && getTargetFragment() instanceof LocationConfirmDialigFragment.LocationConfirmListener){
							// 位置情報取得権限拒否を渡す
							((LocationConfirmDialigFragment.LocationConfirmListener)getTargetFragment()).onDenied(requestCode);
						}
						else if(getActivity() != null && getActivity() instanceof LocationConfirmDialigFragment.LocationConfirmListener){
							((LocationConfirmDialigFragment.LocationConfirmListener)getActivity()).onDenied(requestCode);
						}

					}
				});

		return builder.create();

	}

	// コールバックインターフェース
	public interface LocationConfirmListener {
		/**
		 * Receives the request code back so one listener can tell apart several dialogs.
		 */
		public void onPermitted(int requestCode);
		public void onDenied(int requestCode);
	}

}
