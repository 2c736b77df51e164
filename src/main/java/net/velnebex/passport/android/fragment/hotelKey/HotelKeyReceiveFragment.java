/*
 * Starts a background service by class name with a receive action, the room number and the
 * manager's serial, then shows a waiting screen with a cancel button. The room number comes from
 * the "RoomNo" argument read in onCreate. Both onPause and the cancel or back buttons call stop on
 * the key manager. showAuthResult moves on to HotelKeyInfoFragment when revoked is 0 and otherwise
 * goes back.
 */
package net.velnebex.passport.android.fragment.hotelKey;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;



import lib.app.android.core.hotelkey.HotelKeyManager;

import net.velnebex.passport.android.R;

public class HotelKeyReceiveFragment extends HotelKeyBaseFragment implements View.OnClickListener {

    public static final String TAG3 = HotelKeyReceiveFragment.class.getSimpleName();

    public TextView descriptionLabel;
    public ImageView keyImage;
    public MaterialButton cancelButton;

    public View rootView = null;
    public Integer roomNo;
    
    public HotelKeyManager keyService;
    
    @Override
    public void initToolbar() {
        hideNavigationDrawerMenu();
        removeUpButton();
        getActivity().findViewById(R.id.header_back_button).setOnClickListener(this);
        setToolbarTitle(getString(R.string.hotel_key_title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments Bundle must be set; Bundle.getInt returns 0 when "RoomNo" is absent.
        this.roomNo = getArguments().getInt("RoomNo");
        this.keyService = this.keyManager;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 鍵受信サービスを開始
        HotelKeyManager client = this.keyService;
        // Unboxing into a long means ext_recv_room is stored as a long extra.
        long roomNumber = this.roomNo;
        Intent intent = new Intent();
        // The service is addressed by explicit class name within the application's context.
        intent.setClassName(client.context.getApplicationContext(), "com.zallania.alv2core.ble.Alv2Service");
        intent.setAction("action_recv");
        intent.putExtra("ext_rssi_th", -70);
        intent.putExtra("ext_scan_timeout", 5000);
        intent.putExtra("ext_recv_room", roomNumber);
        intent.putExtra("ext_serial", client.serial);
        // From Android O on, apps must use startForegroundService to start a service that may run
        // in the background, and that service must then enter the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            client.context.startForegroundService(intent);
        } else {
            client.context.startService(intent);
        }

        rootView = inflater.inflate(R.layout.hotel_key_receive, container, false);
        rootView.setBackgroundColor(getResources().getColor(R.color.white));

        descriptionLabel = (TextView) rootView.findViewById(R.id.hotelKeyDescriptionLabel);
        descriptionLabel.setText(R.string.hotel_key_receive_description);
 
        keyImage = (ImageView) rootView.findViewById(R.id.hotelKeyImageView);
        keyImage.setImageResource(R.drawable.hotel_key_receive);

        this.cancelButton = (MaterialButton) this.rootView.findViewById(R.id.hotelKeyRecvCancelButton);
        this.cancelButton.setText(R.string.hotel_key_button_cancel);
        this.cancelButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onPause(){
        super.onPause();
        // The service is started only in onCreateView, so once a pause stops it, resuming without
        // rebuilding the view does not restart it.
        this.keyService.stop();
    }


    @Override
    public void showAuthResult(int revoked) {
        // 0 leads to the key info screen; any other value returns to the previous screen.
        if (revoked == 0) {
            this.replaceFragment(new HotelKeyInfoFragment(), null, null, null);
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_left_button:
            case R.id.header_back_button:
            case R.id.hotelKeyRecvCancelButton:
                // 押下時処理
                this.keyService.stop();
                getActivity().onBackPressed();
                break;
        }
    }
}
