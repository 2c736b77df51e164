/*
 * Shows the saved hotel room key's room number and check-in/check-out dates in a list, and handles
 * the authenticate, delete and back buttons. onCreate takes the shared key manager from the base
 * class, and onCreateView builds the rows from its roomKey. onResume sends the user back to
 * HotelKeyFragment whenever the manager reports no key. Authentication opens HotelKeyAuthFragment
 * only while Bluetooth is on. Deletion asks for confirmation, then clears the key database before
 * returning to HotelKeyFragment.
 */
package net.velnebex.passport.android.fragment.hotelKey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import lib.lock.core.ble.KeyRecord;
import lib.lock.core.store.CacheHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.core.base.common.model.RoomInfoItem;
import lib.app.android.core.hotelkey.HotelKeyManager;
import app.handler3.PassportUtils;

import net.velnebex.passport.android.R;

public class HotelKeyInfoFragment extends HotelKeyBaseFragment implements View.OnClickListener {
    public MaterialButton authButton;
    public MaterialButton deleteButton;

    public View rootView = null;
    public ListView listView;
    public List<RoomInfoItem> roomInfoList;
    public HotelKeyManager keyStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keyStore aliases the base class's keyManager, and onCreateView reads context and roomKey
        // through it, so this must run first.
        this.keyStore = this.keyManager;
    }


    @Override
    public void initToolbar() {
        hideNavigationDrawerMenu();
        removeUpButton();
        getActivity().findViewById(R.id.header_back_button).setOnClickListener(this);
        setToolbarTitle(getString(R.string.hotel_key_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_key_info, container, false);
        rootView.setBackgroundColor(getResources().getColor(R.color.white));

        // ルーム情報を生成
        List<RoomInfoItem> items = new ArrayList<>();
        // Without a room key no rows are added, so the list shows empty rather than failing on a
        // null key.
        if (this.keyStore.roomKey != null) {
            // The room number is boxed as a Long so the resource's format pattern receives an
            // object argument, formatted with the app locale from PassportUtils.
            items.add(new RoomInfoItem(this.keyStore.context.getString(R.string.hotel_key_info_label_roomno),
                    String.format(PassportUtils.getLocale(), this.keyStore.context.getString(R.string.hotel_key_info_roomno),
                            Long.valueOf(this.keyStore.roomKey.room))));
            // One formatter built from the resource pattern serves both the check-in and check-out
            // dates.
            SimpleDateFormat format = new SimpleDateFormat(
                    this.keyStore.context.getString(R.string.date_format_hotel_check_in_out), PassportUtils.getLocale());
            items.add(new RoomInfoItem(this.keyStore.context.getString(R.string.hotel_key_info_label_checkin),
                    format.format(this.keyStore.roomKey.startDate)));
            items.add(new RoomInfoItem(this.keyStore.context.getString(R.string.hotel_key_info_label_checkout),
                    format.format(this.keyStore.roomKey.endDate)));
        }
        // The field and the adapter share this one list, so changing roomInfoList changes what the
        // adapter reports.
        roomInfoList = items;

        // ListViewにデータをセット
        this.listView = (ListView) rootView.findViewById(R.id.hotelKeyInfoList);
        HotelKeyInfoAdapter adapter = new HotelKeyInfoAdapter(roomInfoList);
        this.listView.setAdapter(adapter);

        // "認証ボタン"生成
        this.authButton = (MaterialButton) this.rootView.findViewById(R.id.hotelKeyAuthButton);
        this.authButton.setText(R.string.hotel_key_button_auth);
        this.authButton.setOnClickListener(this);

        // "削除ボタン"生成
        this.deleteButton = (MaterialButton) this.rootView.findViewById(R.id.hotelKeyDeleteButton);
        this.deleteButton.setText(R.string.hotel_key_button_delete);
        this.deleteButton.setOnClickListener(this);
        // The delete button starts hidden; its click listener is already attached, so showing it
        // is enough to enable the confirmation dialog.
        this.deleteButton.setVisibility(View.GONE);
        

        return rootView;
    }

    
    @Override
    public void onResume(){
        super.onResume();

        // Runs on every resume, so a key deleted or lost while the screen was away still routes
        // the user to HotelKeyFragment.
        if (!this.keyStore.hasKey())
            this.replaceFragment(new HotelKeyFragment(), null, null, null);
    }

    @Override
    public void showBluetoothOffError() {
        // getView() is non-null only after onCreateView, so this hook depends on the view
        // existing.
        Snackbar snackbar = Snackbar.make(getView(), R.string.hotel_key_error_bluetooth_off, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_left_button:
            case R.id.header_back_button:
                // Back finishes the whole hosting activity rather than popping this fragment.
                getActivity().finish();
                break;
            case R.id.hotelKeyAuthButton:
                // Bluetooth is checked at tap time; when it is off the user stays here and sees a
                // snackbar instead.
                if (this.isBluetoothEnabled()) {
                    this.replaceFragment(new HotelKeyAuthFragment(), null, null, null);
                } else {
                    // The snackbar's first child is cast to SnackbarContentLayout so its action
                    // text can be recolored, which relies on that internal view structure.
                    Snackbar snackbar = Snackbar.make(getView(), R.string.hotel_key_error_bluetooth_off, Snackbar.LENGTH_SHORT);
                    // アクション部分の文字色を設定
                    int color = getActivity().getResources().getColor(R.color.help_button_base_text);
                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
                    snackbar.show();
                }
                break;

            case R.id.hotelKeyDeleteButton:

                // アラートファクトリを取得
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // アラートオブジェクトを生成
                builder.setMessage(R.string.hotel_key_delete_dialog_message)
                    .setPositiveButton(
                        R.string.hotel_key_button_delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                            // 鍵DB削除
                            SQLiteOpenHelper helper = new CacheHelper(keyStore.context);
                            // The finally block closes the helper even if deleteAll throws.
                            try {
                                // Removes every key record from the writable cache database, not
                                // only the current room's.
                                KeyRecord.deleteAll(helper.getWritableDatabase());
                            } finally {
                                helper.close();
                            }
                            Bundle args = new Bundle();
                            // HotelKeyInfoFragment.this is needed because plain this here is the
                            // anonymous dialog listener.
                            HotelKeyInfoFragment.this.replaceFragment(new HotelKeyFragment(), args, null, null);
                            }
                        })
                    .setNegativeButton(
                        R.string.hotel_key_button_cancel,
                        null);
                // The negative button has a null listener, so Cancel only dismisses the dialog.
                builder.show();
                break;
        }
    }

    @Override
    public void onBluetoothEnabled() {
        // Bluetooth is checked again because this callback can arrive without Bluetooth actually
        // being usable.
        if (isBluetoothEnabled()) {
            this.replaceFragment(new HotelKeyAuthFragment(), null, null, null);
        }
    }


    /**
     * ListViewのAdapterクラス
     */
    public class HotelKeyInfoAdapter extends BaseAdapter {
        public List<RoomInfoItem> items;
        public LayoutInflater inflater = null;

        /**
         * The inflater comes from getActivity(), so the adapter must be built while the fragment
         * is attached.
         */
        public HotelKeyInfoAdapter(List<RoomInfoItem> pItems) {
            items = pItems;
            inflater  = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public boolean isEnabled(int position) {
            // Returning false for every position makes all rows non-selectable and non-clickable.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and its title and data views are filled from
            // the item's label and value.
            View rowView = inflater.inflate(R.layout.hotel_key_info_row, parent, false);
            TextView hotelKeyInfoTitle = (TextView) rowView.findViewById(R.id.hotelKeyInfoTitle);
            hotelKeyInfoTitle.setText(this.items.get(position).label);
            TextView hotelKeyInfoData = (TextView) rowView.findViewById(R.id.hotelKeyInfoData);
            hotelKeyInfoData.setText(this.items.get(position).value);
            return rowView;
        }
    }
}
