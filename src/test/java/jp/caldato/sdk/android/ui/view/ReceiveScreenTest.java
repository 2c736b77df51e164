/*
 * Both tests open the receive screen from the home's receivable button and wait until the QR image
 * is set. The first decodes that image with ZXing and checks the nickname and the payload, which
 * is remit: followed by serviceId, against the backend's customer. The second checks the
 * keep-screen-on flag and full brightness, drives the activity through pause, stop and resume by
 * hand, and checks them again. page reads the first child fragment of the activity's first
 * fragment.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

import jp.caldato.sdk.android.databinding.CaldaToFragmentRemittanceQrCodeGeneratorBinding;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.ReceiveActivity;
import jp.caldato.sdk.android.ui.SplashActivity;

/** The home's receive button leads (for a customer with a nickname) to the QR code that others scan to send money. */
@RunWith(AppTestRunner.class)
public class ReceiveScreenTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void receiveShowsTheQrCodeTheBackendIssues() throws Exception {
        Activity home = session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        Activity receive = HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeReceivableButton.homeButtonBaseView);
        assertTrue(AppDriver.describe(receive), receive instanceof ReceiveActivity);

        // a customer with a nickname goes straight to the QR code
        Screens.waitFor(session.driver, () -> ((CaldaToFragmentRemittanceQrCodeGeneratorBinding) DataBindingUtil.getBinding(page(receive).requireView()))
                .qrCodeImageView.getDrawable() != null);
        // The binding is read from the page shown once the image is set.
        CaldaToFragmentRemittanceQrCodeGeneratorBinding qr = DataBindingUtil.getBinding(page(receive).requireView());

        JSONObject customer = session.driver.backend.state.getJSONObject("sdk").getJSONObject("customer");
        // The nickname label must equal the customer's nickname exactly.
        assertEquals(customer.getString("nickname"), qr.remittanceQrCodeNickname.getText().toString());
        String serviceId = customer.getString("serviceId");
        // The drawable is cast to BitmapDrawable so its bitmap can be decoded; the payload is
        // remit: followed by the customer's serviceId.
        assertEquals("remit:" + serviceId, decode(((BitmapDrawable) qr.qrCodeImageView.getDrawable()).getBitmap()));
    }

    /** The QR code holds the screen on at full brightness, also after the user switches to another app and back. */
    @Test
    public void qrCodeKeepsTheScreenOnAfterAnAppSwitch() throws Exception {
        Activity home = session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        Activity receive = HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeReceivableButton.homeButtonBaseView);
        Screens.waitFor(session.driver, () -> ((CaldaToFragmentRemittanceQrCodeGeneratorBinding) DataBindingUtil.getBinding(page(receive).requireView()))
                .qrCodeImageView.getDrawable() != null);
        assertTrue(keepsScreenOn(receive));

        // Pause goes through the instrumentation, while stop and resume call the activity's
        // non-public performStop and performResume by reflection with these argument lists, acting
        // as leaving the app and coming back.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(receive);
        ReflectionHelpers.callInstanceMethod(receive, "performStop", ClassParameter.from(boolean.class, true), ClassParameter.from(String.class, "stop()"));
        ReflectionHelpers.callInstanceMethod(receive, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume()"));
        // The app runs for 500 ms after the resume before the second check.
        session.driver.follow(Duration.ofMillis(500));

        assertTrue(keepsScreenOn(receive));
    }

    private static boolean keepsScreenOn(Activity activity) {
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        // FLAG_KEEP_SCREEN_ON is one bit of flags and is masked out, and the brightness must be
        // exactly BRIGHTNESS_OVERRIDE_FULL (1.0f).
        return (window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0
                && window.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
    }

    private static Fragment page(Activity activity) {
        // Unlike the primary navigation fragment used elsewhere, this takes the host's first child
        // fragment; an empty list throws, which Screens.waitFor counts as not holding.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // The array holds one ARGB int per pixel, read row by row with a stride equal to the
        // width, so a 300×300 image gives 90000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader, whose decode
        // throws when it finds no readable code, failing the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
