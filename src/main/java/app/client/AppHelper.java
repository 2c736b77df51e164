/*
 * Bundles networking, image, formatting and RSA helpers with one callback class whose behaviour is
 * chosen by the int type given at construction. executeRequest folds request parts into query
 * parameters and runs a RequestBlock on the IO dispatcher. parseResponse turns a finished
 * HttpURLConnection into a Success or Failure, decoding the body with readStream in the charset
 * named by Content-Type. encrypt and decrypt share the static cipher, which only the no-argument
 * constructor sets; if it has not run, both calls log the resulting exception and return null. As
 * user-state, task and load listener, an instance mostly logs caller traces.
 */
package app.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.api.LoadListener;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;


import app.concurrent.NetUtilsKt;

import app.marketing.MarketingCloudHelper;





import crypto.BlockMode;
import crypto.RsaCipher;
import crypto.EncryptionPadding;




import http.DeviceHelper;










import net.jalvovia.result.CharsetPatterns;
import net.jalvovia.result.Failure;
import net.jalvovia.result.HttpConfig;
import net.jalvovia.result.HttpResult;
import net.jalvovia.result.Param;
import net.jalvovia.result.ParamList;
import net.jalvovia.result.RequestBlock;
import net.jalvovia.result.RequestPart;
import net.jalvovia.result.Success;

import net.velnebex.passport.android.model.Customer;


import org.json.JSONObject;

import app.handler3.PassportUtils;

import app.payment.PaymentTokenErrorState;
import app.payment.PaymentTokenLoadingState;
import app.payment.PaymentTokenUiState;
import app.payment.PaymentTokenSuccessState;





import ui.bankaccount.PrefsUtil;



import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;


public final class AppHelper implements Callback, LoadListener, OnCompleteListener {
    /**
     * Shared by all instances; each no-argument construction replaces the cipher that encrypt and
     * decrypt use.
     */
    public static RsaCipher cipher;
    /**
     * 28 maps payment token states to a visibility in apply; 6 and 9 only log in onSuccess; other
     * values take the default branches.
     */
    public final int type;

    public AppHelper(int type) {
        this.type = type;
    }

    /**
     * Tags the instance as type 15 and builds the static cipher, declaring the checked exceptions
     * so a failed cipher setup reaches the caller.
     */
    public AppHelper() throws IOException, java.security.GeneralSecurityException {
        type = 15;
        // RSA from the key store, ECB with PKCS#1 padding.
        RsaCipher newCipher = new RsaCipher(BlockMode.ECB, EncryptionPadding.RSA_PKCS1, 0);
        cipher = newCipher;
    }

    /**
     * The status code is read first, and a failure there returns Failure before any header is
     * touched. Otherwise exactly one of body and errorBody is filled, and every exit path
     * disconnects the connection.
     */
    public static HttpResult parseResponse(HttpURLConnection httpURLConnection) {
        int responseCode;
        try {
            responseCode = httpURLConnection.getResponseCode();
        } catch (Exception e) {
            httpURLConnection.disconnect();
            return new Failure(e);
        }
        Charset charset;
        String contentType;
        // Only the first Content-Type value counts; with no header the platform default charset is
        // used, while a header lacking a charset parameter gives UTF-8.
        List<String> list = httpURLConnection.getHeaderFields().get("Content-Type");
        if (list != null && (contentType = list.get(0)) != null) {
            // Group 1 of the shared pattern is taken as the charset name, searched from the start
            // of the header value.
            Matcher matcher = CharsetPatterns.charsetPattern.toPattern().matcher(contentType);
            if (matcher.find(0)) {
                String charsetName = matcher.group(1);
                try {
                    Charset charsetForName = Charset.forName(charsetName);
                    Intrinsics.checkExpressionValueIsNotNull(charsetForName, "Charset.forName(cs)");
                    charset = charsetForName;
                } catch (Exception e) {
                    // Unknown charset names fall back to UTF-8 after a warning
                    NetUtilsKt.logException(e);
                    charset = StandardCharsets.UTF_8;
                    Intrinsics.checkExpressionValueIsNotNull(charset, "StandardCharsets.UTF_8");
                }
            } else {
                charset = StandardCharsets.UTF_8;
                Intrinsics.checkExpressionValueIsNotNull(charset, "StandardCharsets.UTF_8");
            }
        } else {
            charset = Charset.defaultCharset();
        }
        String body = null;
        String errorBody;
        try {
            // Codes outside 200..299 read the error stream, so 404 sets errorBody and leaves body
            // null, while 204 reads the normal stream into body.
            if (200 > responseCode || 299 < responseCode) {
                InputStream errorStream = httpURLConnection.getErrorStream();
                Intrinsics.checkExpressionValueIsNotNull(errorStream, "connection.errorStream");
                Intrinsics.checkExpressionValueIsNotNull(charset, "charset");
                errorBody = readStream(errorStream, charset);
            } else {
                InputStream inputStream = httpURLConnection.getInputStream();
                Intrinsics.checkExpressionValueIsNotNull(inputStream, "connection.inputStream");
                Intrinsics.checkExpressionValueIsNotNull(charset, "charset");
                body = readStream(inputStream, charset);
                errorBody = null;
            }
        } catch (Exception e) {
            httpURLConnection.disconnect();
            return new Failure(e);
        }
        httpURLConnection.disconnect();
        return new Success(body, errorBody, responseCode);
    }

    /**
     * Returns a new square ARGB_8888 bitmap whose side is the shorter source dimension, showing
     * the centred source inside a circle of that diameter with transparent corners.
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float radius = side / 2.0f;
        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // ANTI_ALIAS_FLAG smooths the circle edge.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // offset is half of (short side minus long side), so zero or negative. For a 200x100
        // source, side is 100 and offset -50: left becomes -50 and the top offset is reset to 0,
        // giving destination (-50,0,150,100), which centres the wide image horizontally.
        int offset = (side - Math.max(bitmap.getWidth(), bitmap.getHeight())) / 2;
        int left;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            left = 0;
        } else {
            left = offset;
        }
        if (bitmap.getHeight() < bitmap.getWidth()) {
            offset = 0;
        }
        Rect rect = new Rect(left, offset, bitmap.getWidth() + left, bitmap.getHeight() + offset);
        Canvas canvas = new Canvas(output);
        // The circle must be on the canvas before the bitmap draw, because SRC_IN keeps source
        // pixels only where the destination is already opaque.
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
        return output;
    }

    /**
     * Each Param with a non-null value becomes key=value, and each ParamList item is added under
     * termsOfServiceType. Other part types and null values or lists add nothing. The result comes
     * from withContext on the IO dispatcher with a RequestBlock built from the URI, a fresh
     * HttpConfig and the map. Called from Java, it may return the coroutine suspension marker
     * instead of a value.
     */
    public static Object executeRequest(URL url, List list, Map map, Continuation continuationImpl) {
        HttpConfig httpConfig = new HttpConfig();
        Uri.Builder builderBuildUpon = Uri.parse(url.toString()).buildUpon();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            RequestPart requestPart = (RequestPart) it.next();
            if (requestPart instanceof Param) {
                Param param = (Param) requestPart;
                String value = param.value;
                if (value != null) {
                    builderBuildUpon.appendQueryParameter(param.key, value);
                }
            } else if (requestPart instanceof ParamList) {
                List items = ((ParamList) requestPart).items;
                if (items != null) {
                    // Loops over a copy of the items, one parameter per entry, so ["a","b"] yields
                    // termsOfServiceType=a&termsOfServiceType=b.
                    Iterator it2 = new ArrayList<String>((Collection<String>) items).iterator();
                    while (it2.hasNext()) {
                        builderBuildUpon.appendQueryParameter("termsOfServiceType", (String) it2.next());
                    }
                }
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new RequestBlock(builderBuildUpon, httpConfig, map, null), continuationImpl);
    }

    /**
     * Lines are gathered first, then joined with no separator, because readLine strips line
     * endings: "a\nb\r\n" becomes "ab".
     */
    public static String readStream(InputStream inputStream, Charset charset) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset));
        ArrayList<String> lines = new ArrayList<>();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } finally {
            // The reader is closed on both the failure and success paths.
            reader.close();
        }
        for (String line : (ArrayList<String>) lines) {
            sb.append(line);
        }
        reader.close();
        String s = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(s, "sb.toString()");
        return s;
    }

    /**
     * Returns the text after the first colon, or "" when there is no colon or the colon is first
     * or last. "k:v" gives "v", ":v" gives "", and "a:b:c" gives "b:c".
     */
    public static String textAfterColon(String str) {
        int colonIndex = str.indexOf(':');
        String result = "";
        if (colonIndex > 0 && colonIndex != str.length() - 1) {
            result = str.substring(colonIndex + 1);
            Intrinsics.checkNotNullExpressionValue(result, "substring(...)");
        }
        return result;
    }

    /**
     * Decodes Base64 with flag 2 (NO_WRAP), decrypts with the static cipher and builds the String
     * in the platform default charset. Null or empty input, bad Base64 or a cipher error is logged
     * and returns null instead of throwing.
     */
    public static String decrypt(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                return new String(cipher.decrypt(Base64.decode(data, 2)).data);
            }
            throw new IllegalArgumentException("Decryption data is null.");
        } catch (Exception e) {
            NetUtilsKt.logException(e);
            return null;
        }
    }

    /**
     * Mirrors decrypt: default-charset bytes are encrypted and Base64-encoded without line breaks;
     * empty input or any error is logged and returns null.
     */
    public static String encrypt(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                return Base64.encodeToString(cipher.encrypt(data.getBytes()).data, 2);
            }
            throw new IllegalArgumentException("Encryption character is null or empty.");
        } catch (Exception e) {
            NetUtilsKt.logException(e);
            return null;
        }
    }

    /**
     * For type 28, loading and success states give 0 (View.VISIBLE), an error state gives 4
     * (View.INVISIBLE), and any other state throws. Every other type treats the argument as
     * seconds and formats it as minutes:seconds.
     */
    public Object apply(Object obj) {
        switch (type) {
            case 28: {
                PaymentTokenUiState state = (PaymentTokenUiState) obj;
                int visibility;
                if (state instanceof PaymentTokenLoadingState || state instanceof PaymentTokenSuccessState) {
                    visibility = 0;
                } else {
                    if (!(state instanceof PaymentTokenErrorState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    visibility = 4;
                }
                return visibility;
            }
            default: {
                long seconds = ((Number) obj).longValue();
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
                // UTC keeps the device offset out of the result, so 125 gives "02:05". Hours are
                // dropped, so 3725 also gives "02:05".
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formatted = sdf.format(Long.valueOf(seconds * 1000));
                Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(inSecond * 1000)");
                return formatted;
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        ((UserStateDetails) obj).getUserState().toString();
        NetUtilsKt.logCallerTrace();
    }

    @Override
    public void onError2(int i5) {
        // Every type, 6 and 9 included, only logs a caller trace.
        switch (type) {
            case 6:
                NetUtilsKt.logCallerTrace();
                return;
            case 9:
                NetUtilsKt.logCallerTrace();
                return;
            default:
                NetUtilsKt.logCallerTrace();
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Logs one trace for any completed task and a second when it succeeded; the result is not
        // kept.
        task.isSuccessful();
        NetUtilsKt.logCallerTrace();
        if (task.isSuccessful()) {
            Objects.toString(task.getResult());
            NetUtilsKt.logCallerTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        NetUtilsKt.logException(e);
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        // Types 6 and 9 only log. Other types parse the JSON into a Customer and, when its code is
        // non-empty, save it under the preference key customerCode and register it with the
        // marketing helper.
        switch (type) {
            case 6:
                NetUtilsKt.logCallerTrace();
                return;
            case 9:
                NetUtilsKt.logCallerTrace();
                return;
            default: {
                NetUtilsKt.logCallerTrace();
                Customer customer = new Customer(jSONObject);
                if (!TextUtils.isEmpty(customer.getCustomerCode())) {
                    Context context = DeviceHelper.instance.context;
                    String customerCode = customer.getCustomerCode();
                    Context appContextFromContext = PassportUtils.getAppContext(context);
                    // Without an app context the preference write is skipped, but registration
                    // below still runs with the original context.
                    if (appContextFromContext != null) {
                        PrefsUtil.putString(appContextFromContext, "customerCode", customerCode);
                    }
                    NetUtilsKt.logCallerTrace();
                    MarketingCloudHelper marketingCloudHelper = MarketingCloudHelper.getInstance();
                    MarketingCloudHelper.registerCustomer(context, customerCode);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure2(String str) {
        // Every branch only logs a caller trace; the failure text is not recorded.
        switch (type) {
            case 6:
                NetUtilsKt.logCallerTrace();
                return;
            case 9:
                NetUtilsKt.logCallerTrace();
                return;
            default:
                NetUtilsKt.logCallerTrace();
                return;
        }
    }
}
