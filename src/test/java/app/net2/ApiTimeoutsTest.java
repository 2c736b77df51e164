/*
 * Checks per-path request time-outs. resolvePathCode maps a URL or path to seconds, and ApiClient
 * applies that value against a local backend that answers late. The second test starts two
 * requests at once and gathers each outcome in a shared map keyed by action name.
 */
package app.net2;

import static org.junit.Assert.assertEquals;


import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.common.MujiApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.api.LoadListener;
import app.client.ApiClient;
import backend.Backend;

/** The time-out of each API request follows its path (ApiTimeouts, read by MujiApplication.resolvePathCode). */
@RunWith(AppTestRunner.class)
public class ApiTimeoutsTest {

    /** The gateway prefix is stripped before the look-up; a path not listed gets 5 seconds. */
    @Test
    public void timeoutOfAPath() {
        // The "/gw/ks4/" prefix before "app/api" is removed before the look-up, so
        // registAccountApp finds its listed 60 s.
        assertEquals(60, MujiApplication.resolvePathCode("http://127.0.0.1:18080/gw/ks4/app/api/mpl/v4/registAccountApp"));
        // A bare relative path resolves the same way: deleteMember is listed at 15 s.
        assertEquals(15, MujiApplication.resolvePathCode("app/api/ecbusiness/v1/deleteMember"));
        // getAccountInfo is not listed, so the 5 s default applies.
        assertEquals(5, MujiApplication.resolvePathCode("http://127.0.0.1:18080/app/api/mpl/v4/getAccountInfo"));
    }

    /** A server that answers after 6 s: a listed 10 s request still gets its answer, an unlisted one times out. */
    @Test
    public void slowServerFailsOnlyTheShortRequest() throws Exception {
        AppDriver driver = new AppDriver();
        // A concurrent map because the listener callbacks may run on other threads than the test
        // thread.
        Map<String, String> outcome = new ConcurrentHashMap<>();
        for (String action : new String[] {"addFavoriteStore", "getAccountInfo"}) {
            driver.backend.route("/app/api/mpl/v4/" + action, request -> {
                // The 6 s delay lies between the 5 s default and addFavoriteStore's 10 s, so only
                // getAccountInfo runs out of time.
                Thread.sleep(6_000);
                return Backend.Response.json(new JSONObject().put("resultCode", 0));
            });
            // Both requests are started before any waiting, so they run concurrently against the
            // delayed routes.
            new ApiClient(RuntimeEnvironment.getApplication()).request("http://127.0.0.1:18080/app/api/mpl/v4/" + action,
                    new LoadListener() {
                        public void onError2(int code) {
                            outcome.put(action, "error " + code);
                        }

                        public void onSuccess(JSONObject response) {
                            outcome.put(action, "answer");
                        }

                        public void onFailure2(String message) {
                            outcome.put(action, "failure");
                        }
                    }, new RequestParams(), false);
        }
        // Waits at most 12 s for both callbacks, enough for the 6 s answer inside the 10 s limit.
        AppDriver.until(() -> outcome.size() == 2, Duration.ofSeconds(12));
        // A time-out arrives through onFailure2, so getAccountInfo records "failure", while the
        // answered request records "answer".
        assertEquals(Map.of("addFavoriteStore", "answer", "getAccountInfo", "failure"), outcome);
    }
}
