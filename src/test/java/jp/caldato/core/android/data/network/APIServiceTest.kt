/*
 * Exercises APIService, ServiceGateway and CustomerRepository over HTTP against the Backend
 * started on the loopback port. setUp writes a device id into secure preferences and builds
 * APIService with APIHeaders that read that store and a fixed ClientInfo. The tests reach the
 * backend's JSON state directly, both to plant what a request needs (a PKCE authorisation code)
 * and to read what a request produced (the SMS code). Each test then checks a success and the
 * ApiException subtype that a refused input raises.
 */
package jp.caldato.core.android.data.network

import app.customer.api.ServiceGateway
import app.storage.SecurePreferences
import app.storage.StorageKey
import backend.Backend
import client.ClientInfo
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.Address
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import net.velnebex.passport.android.AppTestRunner
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import repository.CustomerRepository
import java.security.MessageDigest
import java.util.Base64

/**
 * The SDK's data layer against the backend stand-in: APIService's requests (headers, tokens, JSON), the gateway's
 * kinds and the customer repository's rules.
 */
@RunWith(AppTestRunner::class)
class APIServiceTest {

    /**
     * Handed to APIHeaders through the lambda in setUp. Its first value, 00001, is the client id
     * that CaldaToTest.login also writes into its tokens.
     */
    private val clientInfo = ClientInfo("00001", "https://api.wallet.example", "https://auth.wallet.example",
        "https://sse.wallet.example", "", true, true)
    private lateinit var backend: Backend
    private lateinit var api: APIService

    @Before
    fun setUp() {
        // The returned Backend holds the state that the tests read and write. Requests reach it on
        // Backend.PORT.
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val preferences = SecurePreferences(context, "coin_plus_preferences", null)
        // Written before APIService is built, so requests carry device-1, the same device that
        // tokens from CaldaToTest.login name as their audience.
        preferences.writeString(StorageKey.DEVICE_ID, "device-1")
        api = APIService("http://127.0.0.1:" + Backend.PORT, APIHeaders(context, "1.10.0", preferences, UserAgent(context), { clientInfo }))
    }

    @Test
    fun issuedTokenPassesTheAccessTokenCheckAndAnUnknownOneIsRefused() {
        // Exchanges the code planted by authCode, together with the same verifier, for a token.
        // The double bang fails the test if the response has no body.
        val token = runBlocking { api.getAccessToken(authCode("verifier-1"), "verifier-1") }.body!!.token
        val repository = CustomerRepository(api)

        assertTrue(runBlocking { repository.checkAccessToken(token) })
        // Same client id and device in the payload, so it passes the SDK's own check; the server never issued it.
        val forged = token.substringBeforeLast('.') + ".Zm9yZ2Vk"
        assertThrows(ApiException.RangeNotSatisfiable::class.java) { runBlocking { repository.checkAccessToken(forged) } }
    }

    @Test
    fun gatewayKindZeroLooksUpAddressesAndThrowsTheMappedError() {
        val gateway = ServiceGateway(api, 0)

        // fetchByKey returns a general type, so the address is cast.
        val address = runBlocking { gateway.fetchByKey("1000001") } as Address
        assertEquals("東京都", address.prefectureKanjiName)
        // A postal key the backend does not know is raised as ApiException.BadRequest.
        assertThrows(ApiException.BadRequest::class.java) { runBlocking { gateway.fetchByKey("0000000") } }
    }

    @Test
    fun smsCodeVerifiesAndTheSameNumberWaitsAMinute() {
        val repository = CustomerRepository(api)
        // The returned id is the key under which the backend keeps the code in sdk.smsCodes.
        val id = runBlocking { repository.requestSmsCode("09011112222") }
        // Locks the shared state object while reading it, as authCode does while writing it.
        val code = synchronized(backend.state) {
            backend.state.getJSONObject("sdk").getJSONObject("smsCodes").getJSONObject(id).getString("code")
        }

        // Right after a request, the same number is refused and a different number is still
        // allowed, so the wait is kept per number.
        assertFalse(repository.canRequestSms("09011112222"))
        assertTrue(repository.canRequestSms("09033334444"))
        assertEquals("09011112222", runBlocking { repository.verifySmsCode(id, code) }!!.phoneNumber)
        // Prefixing x makes the code wrong while leaving the id valid.
        assertThrows(ApiException.Offline::class.java) { runBlocking { repository.verifySmsCode(id, "x$code") } }
    }

    /** The one-time code the web login page leaves for a PKCE verifier (WebAuthRoutes keeps it with the challenge). */
    private fun authCode(verifier: String): String {
        // An S256 challenge: SHA-256 of the verifier's UTF-8 bytes, base64url encoded without
        // padding, which the backend compares with the verifier sent at token exchange.
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        synchronized(backend.state) {
            // Replaces any earlier authCodes object with this single unused code.
            backend.state.getJSONObject("sdk")
                .put("authCodes", JSONObject().put("code-1", JSONObject().put("codeChallenge", challenge).put("used", false)))
        }
        return "code-1"
    }
}
