/*
 * Base for the room key screens. It creates the HotelKeyManager in onCreate and maps the screens'
 * header calls onto the parent fragment's header helpers. Between onResume and onPause it listens
 * for the key service's notify broadcast and forwards the result code to showAuthResult. It also
 * handles the Bluetooth-enable round trip under request code 1001 and the permission result under
 * code 1000. Both call hooks that subclasses override, such as onBluetoothEnabled and
 * onPermissionGranted, which are empty here.
 */
package net.velnebex.passport.android.fragment.hotelKey;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import lib.app.android.core.hotelkey.HotelKeyManager;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

/**
 * ルームキーフラグメント基底クラス。
 */
public class HotelKeyBaseFragment extends MujiBaseFragment {
	public static final String TAG = HotelKeyBaseFragment.class.getSimpleName();
	/**
	 * HotelKeyFragment.validateInputs checks and requests these before the room key flow moves on.
	 */
	public static final String[] REQUIRED_PERMISSIONS = new String[] {
			Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION
	};

	public HotelKeyManager keyManager;

	public String[] pendingPermissions;

	/** The screens set up the header here and in initToolbar, both run from loadData. */
	public void initActionBar() {
	}

	public void initToolbar() {
	}

	@Override
	public void loadData() {
		initActionBar();
		initToolbar();
	}

	public void resetActionBar() {
		hideHeaderViews();
	}

	public void setActionBarTitle(String title) {
		setHeaderTitle(title);
	}

	public void setToolbarTitle(String title) {
		setHeaderTitle(title);
	}

	/** The room key screens have no side menu of their own. */
	public void hideNavigationDrawerMenu() {
	}

	public void removeUpButton() {
		hideHeaderViews();
	}

	/** Shows the next room key screen in place of this one, with the arguments given. */
	public void replaceFragment(Fragment fragment, Bundle args, String tag, String name) {
		// The room key screens read their arguments unconditionally: none given is an empty set.
		fragment.setArguments(args != null ? args : new Bundle());
		// getId() is this fragment's container id, so the new screen takes its place; the back
		// stack entry lets back return here.
		getParentFragmentManager().beginTransaction()
				.replace(getId(), fragment, tag)
				.addToBackStack(name)
				.commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Bluetooth有効化要求の結果
		if (requestCode == 1001) {
			// 1001 is the code that isBluetoothEnabled sends with the enable request; any other
			// code is ignored.
			if (resultCode == Activity.RESULT_OK) {
				onBluetoothEnabled();
			} else {
				showBluetoothOffError();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		keyManager = new HotelKeyManager(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Undoes the registration made in onResume, so broadcasts are handled only while the
		// screen is resumed.
		getActivity().unregisterReceiver(bluetoothReceiver);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case 1000: {
				boolean hasError = false;
				// The hooks fire once per permission in the result, so a mixed result calls both
				// onPermissionGranted and onPermissionDenied. The snackbar shows once if any
				// permission was denied.
				for (int i = 0; i < permissions.length; i++) {
					String name = permissions[i];

					if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
						onPermissionGranted();
					} else {
						onPermissionDenied();
						hasError = true;
					}
				}
				if (hasError) {
					Snackbar.make(getView(), R.string.hotel_key_error_bluetooth_off, Snackbar.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		IntentFilter filter = new IntentFilter("com.zallania.miwasppservice.action_notify");
		// The receiver is not exported, so only broadcasts from this app's own package reach it.
		ContextCompat.registerReceiver(getActivity(), bluetoothReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	public void onPermissionGranted() {
	}

	public void onPermissionDenied() {
	}

	public void onBluetoothEnabled() {
	}

	public boolean isBluetoothEnabled() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// With no adapter the device has no Bluetooth, so the error is reported and the check
		// fails.
		if (adapter == null) {
			showBluetoothOffError();
			return false;
		}
		if (adapter.isEnabled()) {
			return true;
		} else {
			Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			// Returns false now; the user's answer arrives later in onActivityResult under code
			// 1001.
			startActivityForResult(intent, 1001);
			return false;
		}
	}

	public void showBluetoothOffError() {
		Snackbar.make(getView(), R.string.hotel_key_error_bluetooth_off, Snackbar.LENGTH_SHORT).show();
	}

	public void showAuthResult(int resultCode) {
	}

	public BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			HotelKeyBaseFragment.this.handleIntent(intent);
		}
	};

	private void handleIntent(Intent intent) {
		// Both extras default to -1 when absent, so a missing result code reaches showAuthResult
		// as a failure.
		int resultType = intent.getIntExtra("ext_notify_type", -1);
		String resultTypeString = String.format(Locale.US, "ResultType=%d", resultType);

		int resultCode = intent.getIntExtra("ext_result", -1);
		String resultCodeString = String.format(Locale.US, "ResultCode=%02x", resultCode);

		// Types 100 and 101 both forward the result code; any other type is ignored.
		switch (resultType) {
			case 100:
				showAuthResult(resultCode);
				break;
			case 101:
				if (resultCode == 0) {
					long id = intent.getLongExtra("ext_key_id", 0);
					String idString = String.format(Locale.US, "SUCCESS: id=%d", id);
				}
				showAuthResult(resultCode);
				break;
		}
	}
}
