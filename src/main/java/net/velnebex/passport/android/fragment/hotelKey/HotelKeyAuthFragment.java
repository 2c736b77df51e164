/*
 * Room key authentication screen. onCreate copies the manager that the base class builds. onResume
 * either starts authentication or, if the manager is not ready, switches to the room number
 * screen, and onPause stops authentication. Results arrive through the base class broadcast
 * handler as showAuthResult, which switches the text, image and buttons between the success and
 * failure layouts. Cancel and back stop authentication and leave the screen, while retry restarts
 * it and restores the waiting layout.
 */
package net.velnebex.passport.android.fragment.hotelKey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import lib.app.android.core.hotelkey.HotelKeyManager;

import net.velnebex.passport.android.R;

/**
 * ルームキー認証フラグメントクラス。
 */
public class HotelKeyAuthFragment extends HotelKeyBaseFragment implements View.OnClickListener {
	public static final String _tag = HotelKeyAuthFragment.class.getSimpleName();

	public View rootView = null;
    public TextView descriptionLabel;
    public ImageView authImageView;
    public TextView failTipLabel;
    public MaterialButton cancelButton;
    public MaterialButton retryButton;

	public HotelKeyManager mKeyManager2;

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
			case R.id.hotelKeyAuthCancelButton: // キャンセルボタン
				// Stops authentication before leaving, so it does not run on after the screen is
				// gone; back and cancel share this path.
				mKeyManager2.stopAuthentication();
				getActivity().onBackPressed();
				break;
			case R.id.hotelKeyAuthRetryButton: // リトライボタン
				// Restarts authentication, then resets the views to the state onCreateView sets
				// up, hiding retry until the next failure.
				mKeyManager2.startAuthentication();
				//説明文を認証要求中のものに変更
                descriptionLabel.setText(R.string.hotel_key_auth_description);
                //画像を差し替え
                authImageView.setImageResource(R.drawable.hotel_key_auth);
                //リトライ失敗文言を非表示
                failTipLabel.setVisibility(View.INVISIBLE);
                //ボタンの文字を変更
                cancelButton.setText(R.string.hotel_key_button_cancel);
                cancelButton.setVisibility(View.VISIBLE);
                retryButton.setText(R.string.hotel_key_button_retry);
                retryButton.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must follow super.onCreate, which creates keyManager; before that the field is
		// still null, and every later call on mKeyManager2 would throw.
		mKeyManager2 = keyManager;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.hotel_key_auth, container, false);
		rootView.setBackgroundColor(getResources().getColor(R.color.white));

        //メッセージTextView
        descriptionLabel = (TextView) rootView.findViewById(R.id.hotelKeyDescriptionLabel);
        descriptionLabel.setText(R.string.hotel_key_auth_description);

        //画像ImageView
        authImageView = (ImageView)rootView.findViewById(R.id.hotelKeyAuthImageView);
        authImageView.setImageResource(R.drawable.hotel_key_auth);

        //リトライ失敗文言
        failTipLabel = (TextView) rootView.findViewById(R.id.hotelKeyAuthFailTipLabel);
        failTipLabel.setVisibility(View.INVISIBLE);

        //キャンセルボタン
		cancelButton = (MaterialButton) rootView.findViewById(R.id.hotelKeyAuthCancelButton);
        cancelButton.setText(R.string.hotel_key_button_cancel);
		cancelButton.setOnClickListener(this);

        //リトライボタン
		retryButton = (MaterialButton) rootView.findViewById(R.id.hotelKeyAuthRetryButton);
        retryButton.setText(R.string.hotel_key_button_retry);
		// Retry starts hidden and appears only after a failed result.
		retryButton.setVisibility(View.INVISIBLE);
		retryButton.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();

		// Pairs with the start in onResume or on retry, so authentication stops whenever the
		// screen leaves the foreground.
		mKeyManager2.stopAuthentication();
	}

	@Override
	public void onResume() {
		super.onResume();

		// キーマネージャーの準備ができていない場合は部屋番号入力画面を表示します。
		if (!mKeyManager2.isReady()) {
			HotelKeyFragment fragment = new HotelKeyFragment();
			// Null arguments become an empty Bundle in replaceFragment, so HotelKeyFragment reads
			// a null RoomNo and does not auto-submit.
			replaceFragment(fragment, null, null, null);
		} else {
			mKeyManager2.startAuthentication();
		}
	}

	@Override
	public void showAuthResult(int resultCode) {
		// 0 is success. Any other code takes the failure branch, including -1, which arrives when
		// the broadcast has no result extra.
		if (resultCode == 0) {
            //説明文を変更
            descriptionLabel.setText(R.string.hotel_key_auth_success_description);
            //画像を差し替え
            authImageView.setImageResource(R.drawable.hotel_key_auth_success);
            //リトライ失敗文言を非表示
            failTipLabel.setVisibility(View.INVISIBLE);
            //ボタンの文字を変更
            cancelButton.setText(R.string.hotel_key_button_complete);
            // The relabelled complete button keeps the cancel id, so tapping it still stops
            // authentication and goes back.
            cancelButton.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.INVISIBLE);
		} else {
            //説明文を変更
            descriptionLabel.setText(R.string.hotel_key_auth_fail_description);
            //画像を差し替え
            authImageView.setImageResource(R.drawable.hotel_key_auth_fail);
            //リトライ失敗文言を表示
            failTipLabel.setVisibility(View.VISIBLE);
            //ボタンの文字を変更
            cancelButton.setText(R.string.hotel_key_button_cancel);
            cancelButton.setVisibility(View.VISIBLE);
            retryButton.setText(R.string.hotel_key_button_retry);
            retryButton.setVisibility(View.VISIBLE);
		}
	}
}
