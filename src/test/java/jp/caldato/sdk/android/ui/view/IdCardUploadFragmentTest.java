/*
 * Drives the SDK's camera flow for an identity card inside a rule-managed user session. setUp
 * grants the camera permission and starts the camera activity with an authorization argument. The
 * test then picks the driving licence, takes and confirms a front and a back picture, and checks
 * what the local backend received and recorded. The Screens helpers do the waiting, the shutter
 * and the colour check, while screen and next find the shown fragment and its confirm button.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.viewmodel.IdCardPictureViewModel;
import backend.Backend;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.RipplePrimaryColorButton;

/**
 * Identity check: a driving licence is chosen, its front and back are taken (the stand-in camera sees one colour for
 * each), each picture is confirmed, and both are uploaded with the card type as one multipart request.
 */
@RunWith(AppTestRunner.class)
public class IdCardUploadFragmentTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();
    private Activity camera;

    @Before
    public void setUp() throws Exception {
        // The permission is granted before the camera activity is started, so it is already in
        // place when the camera screen first runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Bundle args = new Bundle();
        args.putString("authorization", "auth-token");
        // The activity's arguments travel as a Bundle nested under the extra CameraActivityArgs;
        // the driver is given 2 s to start it.
        camera = session.driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.CameraActivity").putExtra("CameraActivityArgs", args),
                Duration.ofSeconds(2));
    }

    @Test
    public void licenceFrontAndBackAreUploaded() throws Exception {
        // tap returns false when no visible TextView holds exactly this text, so a missing or
        // renamed option fails here.
        assertTrue(Screens.tap(camera.getWindow().getDecorView(), camera.getString(R.string.coin_plus_id_card_take_picture_driving_license)));
        // Red-ish and blue-ish differ by 160 + 0 + 160 = 320 in summed channel distance, far above
        // the 60 that Screens.shows tolerates, so swapped sides would fail.
        int[] colours = {Color.rgb(200, 40, 40), Color.rgb(40, 40, 200)};
        // This is the activity-scoped view model, so the test reads the same instance the camera
        // screens use.
        IdCardPictureViewModel pictures = new ViewModelProvider((FragmentActivity) camera).get(IdCardPictureViewModel.class);
        for (int side = 0; side < 2; side++) {
            Screens.waitFor(session.driver, () -> screen() instanceof CameraFragment && screen().getView() != null);
            Screens.takePicture(session.driver, camera, colours[side]);
            Screens.waitFor(session.driver, () -> screen() instanceof CameraPictureFragment && screen().getView() != null);
            // Side 0 checks the front bitmap against the first colour, and side 1 checks the back
            // bitmap against the second.
            assertTrue(Screens.shows(side == 0 ? pictures.getLicenseFrontBitmap() : pictures.getLicenseBackBitmap(), colours[side]));
            // The picture screen is kept so the wait can compare by identity, because the next
            // screen is a camera screen after side 0 and the upload screen after side 1.
            Fragment picture = screen();
            // next returns the first visible RipplePrimaryColorButton in depth-first order.
            next(picture.requireView()).performClick();
            Screens.waitFor(session.driver, () -> screen() != picture);
        }
        // The upload runs asynchronously, so the wait needs both the recorded request and the
        // upload screen.
        Screens.waitFor(session.driver, () -> session.driver.backend.last("/v1/identification/id-cards") != null && screen() instanceof IdCardUploadFragment);

        Backend.Request upload = session.driver.backend.last("/v1/identification/id-cards");
        // The multipart body is searched as plain text and also serves as the failure message.
        assertTrue(upload.body, upload.body.contains("DRIVING_LICENSE"));
        assertTrue(upload.body.contains("front.jpg") && upload.body.contains("back.jpg"));
        // After the upload, the backend's state moves the customer's identificationStatus to
        // WAITING_MATCH_CONFIRMATION.
        assertEquals("WAITING_MATCH_CONFIRMATION",
                session.driver.backend.state.getJSONObject("sdk").getJSONObject("customerStatus").getString("identificationStatus"));
        assertTrue(AppDriver.describe(camera), screen() instanceof IdCardUploadFragment);
    }

    /**
     * If the host is not attached yet this throws a NullPointerException, which Screens.waitFor
     * counts as the condition not holding.
     */
    private Fragment screen() {
        return ((FragmentActivity) camera).getSupportFragmentManager().findFragmentById(R.id.nav_setting_account_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The picture screen's "use this picture" button. */
    private static View next(View view) {
        // Only a visible button matches, but an invisible ViewGroup is still searched, and its
        // children are judged by their own visibility.
        if (view instanceof RipplePrimaryColorButton && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = next(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
