/*
 * Room number entry screen, the first step of the room key flow. The receive button runs
 * validateInputs, and so does the Bluetooth-enabled hook after the enable prompt. validateInputs
 * checks Bluetooth, then permissions, then the typed number. On success the screen is replaced by
 * HotelKeyReceiveFragment, which gets the number as the int RoomNo. A RoomNo string argument, if
 * present, is typed in and submitted once on the first resume.
 */
package net.velnebex.passport.android.fragment.hotelKey;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

/**
 * ルームキートップ画面フラグメントクラス。
 */
public class HotelKeyFragment extends HotelKeyBaseFragment implements View.OnClickListener {

	public View rootView = null;
    public TextView descriptionLabel;
    public TextInputLayout roomNoInputLayout;
	public CustomEditText roomNoEditText;
	public MaterialButton receiveButton;

	public String roomNo;
	public Integer parsedRoomNo;

	@Override
	public void initActionBar() {
		resetActionBar();
		showBackButton();

        //戻るボタンに押下処理を設定します。
		getActivity().findViewById(R.id.header_back_button).setOnClickListener(this);

        //タイトルを設定します。
		setActionBarTitle(getString(R.string.hotel_key_title));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.actionbar_left_button: // タイトルバーの戻るボタン
			case R.id.header_back_button: // タイトルバーの戻るボタン
				// Back here finishes the whole activity instead of popping to a previous fragment.
				getActivity().finish();
				break;
			case R.id.hotelKeyReceiveButton: // ルームキー受取ボタン
				if (validateInputs()) {
					Bundle param = new Bundle();
					// parsedRoomNo was set by the validateInputs call just made, so it is non-null
					// on this path.
					param.putInt("RoomNo", parsedRoomNo);
					HotelKeyReceiveFragment fragment = new HotelKeyReceiveFragment();
					replaceFragment(fragment, param, null, null);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments must not be null; replaceFragment always supplies a Bundle, and a missing
		// key leaves roomNo null.
		roomNo = getArguments().getString("RoomNo");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.hotel_key_top, container, false);
		rootView.setBackgroundColor(getResources().getColor(R.color.white));

        //説明文Textview
        descriptionLabel = (TextView) rootView.findViewById(R.id.hotelKeyDescriptionLabel);
        descriptionLabel.setText(R.string.hotel_key_input_description);

        //部屋番号入力欄（エラーメッセージを表示するためTextInputLayoutを使用）
        roomNoInputLayout = (TextInputLayout) rootView.findViewById(R.id.hotelKeyRoomNoInputLayout);
		roomNoEditText = (CustomEditText) rootView.findViewById(R.id.hotelKeyRoomNoEditText);

        //数値のみ使用可能です。
		roomNoEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //4文字に指定します。
		InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(4) };
		roomNoEditText.setFilters(filters);

        //ルームキー受取ボタン
		receiveButton = (MaterialButton) rootView.findViewById(R.id.hotelKeyReceiveButton);
		receiveButton.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onResume() {
		// roomNo is cleared before the click, so returning to this screen does not submit again;
		// the click runs before super.onResume registers the broadcast receiver.
		if (roomNo != null && roomNo.length() > 0) {
			roomNoEditText.setText(roomNo);
			roomNo = null;
			receiveButton.callOnClick();
		}

		super.onResume();
	}

	@Override
	public void onBluetoothEnabled() {
		// Reached after the user accepts the Bluetooth prompt that validateInputs started; it runs
		// the same checks again and moves on only if they pass.
		if (validateInputs()) {
			Bundle param = new Bundle();
			param.putInt("RoomNo", parsedRoomNo);
			HotelKeyReceiveFragment fragment = new HotelKeyReceiveFragment();
			replaceFragment(fragment, param, null, null);
		}
	}

	public final boolean validateInputs() {
		// validate bluetooth
		if (!isBluetoothEnabled()) {
			// isBluetoothEnabled may have launched the enable prompt; validation fails for now,
			// and the flow continues in onBluetoothEnabled.
			Snackbar.make(getView(), R.string.hotel_key_error_bluetooth_off, Snackbar.LENGTH_SHORT).show();
			return false;
		}

		// validate permission
		String[] deniedPermissions = getDeniedPermissions(REQUIRED_PERMISSIONS);
		if (deniedPermissions != null) {
			// If any denied permission needs a rationale, only that subset is requested; otherwise
			// every denied permission is. The answer comes back in onRequestPermissionsResult with
			// code 1000, and validation fails for now.
			String[] showRequestPermRationale = getShowRequestPermRationale(deniedPermissions);
			if (showRequestPermRationale == null) {
				pendingPermissions = deniedPermissions;
				requestPermissions(deniedPermissions, 1000);
			} else {
				pendingPermissions = showRequestPermRationale;

				requestPermissions(showRequestPermRationale, 1000);
			}
			Snackbar.make(getView(), R.string.hotel_key_error_bluetooth_off, Snackbar.LENGTH_SHORT).show();
			return false;
		}

		// validate room no
		String roomNoStr = roomNoEditText.getText().toString();
		if (roomNoStr.length() == 0) {
			String format = getContext().getString(R.string.hotel_key_input_error_empty);
			// Both length formats get 4, the maximum length, as their argument.
			roomNoInputLayout.setError(String.format(format, 4));
			return false;
		} else if (roomNoStr.length() > 4) {
			String format = getContext().getString(R.string.hotel_key_input_error_length);
			roomNoInputLayout.setError(String.format(format, 4));
			return false;
		} else {
			try {
				// A decimal point, which the decimal input flag allows, makes parseInt throw and
				// gives the number error; leading zeros are dropped, so "0305" becomes 305.
				parsedRoomNo = Integer.parseInt(roomNoStr);
			} catch (NumberFormatException e) {
				String msg = getContext().getString(R.string.hotel_key_input_error_number);
				roomNoInputLayout.setError(msg);
				return false;
			}
		}
        // Clears an error left by an earlier failed attempt.
        roomNoInputLayout.setError(null);

		return true;
	}

	private String[] getDeniedPermissions(String[] permissions) {
		ArrayList<String> deniedPermissions = new ArrayList<>();
		for (String permission : permissions) {
			if (permission != null && ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(permission);
			}
		}

		// Returns null, never an empty array, when nothing is denied; validateInputs tests for
		// null.
		return (deniedPermissions.size() == 0) ? null : deniedPermissions.toArray(new String[deniedPermissions.size()]);
	}

	private String[] getShowRequestPermRationale(String[] permissions) {
		ArrayList<String> permsRequestRationale = new ArrayList<>();
		for (String permission : permissions) {
			if (permission != null && shouldShowRequestPermissionRationale(permission)) {
				permsRequestRationale.add(permission);
			}
		}

		// Same null-for-empty rule as getDeniedPermissions.
		return (permsRequestRationale.size() == 0) ? null : permsRequestRationale.toArray(new String[permsRequestRationale.size()]);
	}
}
