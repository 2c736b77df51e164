package net.velnebex.passport.android.view.fragment.veldaVel;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.client.AppHelper;
import backend.Backend;

/** A member signed in on the device (barcode number and auth key), optionally with the pay terms agreed. */
public final class PayMember {

    public static final String BARCODE_NO = Member.BARCODE_NO;
    public static final String UUID = "6F1C2A90-0D1B-4C55-9E0A-PAYMEMBER001";

    private PayMember() {
    }

    /** The member of the favourites tests, signed in on the device. */
    public static JSONObject signIn(Backend backend) throws Exception {
        return Member.signIn(backend);
    }

    /** The member with the pay terms agreed (as the agreement screen leaves it): returns its pay state. */
    public static JSONObject agreed(Backend backend, String paymentMethod, String authMethod) throws Exception {
        JSONObject pay = new JSONObject().put("agreed", true).put("payUUID", UUID)
                .put("paymentMethod", paymentMethod).put("authMethod", authMethod);
        signIn(backend).put("pay", pay);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("payUUID", AppHelper.encrypt(UUID)).putBoolean("isPaySettingConfigured", !authMethod.isEmpty())
                .commit();
        return pay;
    }

    /** Opens a screen in a ModalActivity, as the app's startModal... calls do. */
    public static Activity open(AppDriver driver, Class<? extends Fragment> screen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class).putExtra("fragmentClass", screen);
        return driver.run(intent, Duration.ofSeconds(3));
    }

    /** The screen shown in the modal. */
    public static Fragment screen(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.modal_container);
        return host.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Lays out a list so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 6000);
        return recycler;
    }

    public static String texts(Activity activity) {
        return String.join("|", AppDriver.texts(activity.getWindow().getDecorView()));
    }
}
