/*
 * Checks the static helpers of UrlBuilder: joining a base and a path, adding a query parameter
 * with ? or & as the URL requires, encoding a Bundle's strings into a query, and the digits-only
 * test isQuadaVex.
 */
package app.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Building the app's URLs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlBuilderTest {

    @Test
    public void joinsBaseAndPath() {
        assertEquals("http://127.0.0.1:18080/app/api/mpl/v4/getAccountInfo",
                UrlBuilder.build("http://127.0.0.1:18080/app/api/mpl/v4/", "getAccountInfo"));
        // A null base leaves the path unchanged.
        assertEquals("/page", UrlBuilder.build(null, "/page"));
    }

    @Test
    public void addsQueryParametersWithTheRightSeparator() {
        // The URL has no query yet, so ? opens it, and the comma and equals sign in the value stay
        // unencoded.
        assertEquals("http://h/i.png?im=Resize,width=400", UrlBuilder.addQueryParameter("http://h/i.png", "im", "Resize,width=400"));
        // The URL already has a query, so & joins the new parameter after the existing one.
        assertEquals("http://h/p?a=1&im=x", UrlBuilder.addQueryParameter("http://h/p?a=1", "im", "x"));
    }

    @Test
    public void encodesBundleParameters() {
        Bundle params = new Bundle();
        params.putString("response_type", "code id_token");
        // The space in the value is encoded as %20, not as +.
        assertEquals("https://appleid.example/auth?response_type=code%20id_token",
                UrlBuilder.appendQuery(params, "https://appleid.example/auth"));
    }

    @Test
    public void feedTargetsAreDigitsOnly() {
        assertTrue(UrlBuilder.isQuadaVex("12345"));
        assertFalse(UrlBuilder.isQuadaVex("mujipassport://coupon"));
        // An empty string fails, so at least one digit is required.
        assertFalse(UrlBuilder.isQuadaVex(""));
    }
}
