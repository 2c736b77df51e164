/*
 * Runs the account name save of CustomerRegistrationViewModel three times against the backend held
 * by AppDriver, changing the backend's answer between runs by routing the same path anew. The save
 * helper does what the screen does: it turns loading on, launches the suspend save on the view
 * model's scope and waits until loading is cleared, so each group of assertions reads the LiveData
 * values that save left behind. The FakeAndroidKeyStore provider is put first inside the test and
 * is removed again in tearDown, together with its static key map.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;
import java.time.Duration;

import app.customer.api.CaldaToRepository;
import app.storage.FakeAndroidKeyStore;
import backend.Backend;
import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.sdk.android.CaldaToTest;
import jp.caldato.sdk.android.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The account name screen's save (CustomerRegistrationViewModel.saveAccountName): success, field errors, no answer. */
@RunWith(AppTestRunner.class)
public class NameSaveTest {

    /**
     * Robolectric's application for this test, used both to build the view model and to resolve
     * the expected error strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs after each test so that the provider and the keys stored in the static KEYS map do not
     * carry over into the next test in the same JVM.
     */
    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
        FakeAndroidKeyStore.KEYS.clear();
    }

    @Test
    public void saveSucceedsFailsOnAFieldOrGetsNoAnswer() throws Exception {
        Security.insertProviderAt(new FakeAndroidKeyStore(), 1);
        AppDriver driver = new AppDriver();
        // The third argument is the token that CaldaToTest.login plants in the backend's state and
        // in secure preferences, so the save is sent as a logged-in device.
        CustomerRegistrationViewModel names = new CustomerRegistrationViewModel(app, new CaldaToRepository(), CaldaToTest.login(driver.backend));

        save(names);
        JSONObject customer = driver.backend.state.getJSONObject("sdk").getJSONObject("customer");
        // The backend kept the four strings that save passes, so the join reads kanji last, kanji
        // first, katakana last, katakana first.
        assertEquals("山田 太郎 ヤマダ タロウ", String.join(" ", customer.getString("kanjiLastName"), customer.getString("kanjiFirstName"),
                customer.getString("katakanaLastName"), customer.getString("katakanaFirstName")));
        // peekContent reads the navigation event without consuming it.
        assertEquals(true, names.getBackToAccountSetting().getValue().peekContent());
        assertEquals(false, names.getLoading().getValue());

        // the server refuses one field: that field is flagged with the server's rule, no dialog
        driver.backend.route("/v1/customers/name", request -> Backend.Response.status(400, new JSONObject().put("code", "10100")
                .put("message", "invalid").put("errors", new JSONArray().put(new JSONObject().put("code", "NotEmpty")
                        .put("message", "empty").put("target", "kanjiLastName")))));
        // The route set just above now answers this save with a 400 whose single error targets
        // kanjiLastName.
        save(names);
        assertEquals(true, names.getLastNameKanjiInvalid().getValue());
        assertEquals(false, names.getFirstNameKanjiInvalid().getValue());
        // The NotEmpty code selects the name_not_empty text, filled in with the hint of the field
        // the error targets.
        assertEquals(app.getString(R.string.name_not_empty, app.getString(R.string.name_kanji_last_name_hint)), names.getKanjiErrorMessage().getValue());
        assertNull(names.getBasicError().getValue());

        // the server hangs up without an answer (an I/O failure, the branch a time-out takes): the network error
        driver.backend.route("/v1/customers/name", request -> new Backend.Response(200, null, ""));
        save(names);
        // Unlike the field error, this failure reaches basicError; its content is an
        // ApiException.Validation.
        assertTrue(names.getBasicError().getValue().peekContent() instanceof ApiException.Validation);
        assertEquals(false, names.getLoading().getValue());
    }

    /** As the screen's save button does: loading on, then the save on the main thread. */
    private static void save(CustomerRegistrationViewModel names) throws Exception {
        // Loading has to be true before the launch. The wait below ends as soon as loading is
        // anything but TRUE, so a false left by the previous save would end it before this save
        // had run.
        names.getLoading().setValue(true);
        // Seen from Java, the suspend saveAccountName takes its Continuation as the last argument,
        // so the block passes on the one that launch hands it. The Main dispatcher runs the save
        // on the main thread.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(names), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> names.saveAccountName("山田", "太郎", "ヤマダ", "タロウ", continuation));
        // Either false or null ends the wait. Ten seconds is the limit given.
        AppDriver.until(() -> !Boolean.TRUE.equals(names.getLoading().getValue()), Duration.ofSeconds(10));
    }
}
