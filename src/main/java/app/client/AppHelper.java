package app.client;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.ObjectConstructor;

import app.api.LoadListener;

import app.callback2.ResourceFactory;
import app.callback2.ThreadFactoryUtil;

import app.concurrent.NetUtilsKt;

import app.marketing.MarketingCloudHelper;

import barcode.BarcodeFormat;
import barcode.BarcodeWriter;

import barcodecommon.BitMatrix;

import collections.CollectionsKt;

import continuations.ContinuationImpl;

import crypto.BlockMode;
import crypto.Cipher2;
import crypto.CipherType;
import crypto.EncryptionPadding;
import crypto.KeyParams;
import crypto.SwitchMap;

import datamatrix.Encoder;
import datamatrix.EncoderContext;

import filewalk.LineSequence;
import filewalk.UiActionFunction;

import fontvariation.FontVariationHelper;

import http.DeviceHelper;

import keys.DigestContainer;

import kotlin.NoWhenBranchMatchedException;

import kotlinsupport.Intrinsics;

import kotlinx.coroutines.C;
import kotlinx.coroutines.L_2;

import logging.ErrorReporter;
import logging.Logger;

import logutil.LogHelper;

import mapping.MappingFunction;

import matching.FontResultDispatcher;

import matrixcodes.MatrixCodeWriter;

import net.jalvovia.result.CharsetPatterns;
import net.jalvovia.result.Failure;
import net.jalvovia.result.HttpConfig;
import net.jalvovia.result.HttpResult;
import net.jalvovia.result.Param;
import net.jalvovia.result.ParamList;
import net.jalvovia.result.RequestBlock;
import net.jalvovia.result.RequestPart;
import net.jalvovia.result.Success;

import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.Customer;

import onedcodes.CodabarWriter;
import onedcodes.EanWriter;
import onedcodes.LinearCodeWriter;
import onedcodes.UpcAWriter;

import org.json.JSONObject;

import app.handler3.PassportUtils;

import app.payment.ErrorState2;
import app.payment.LoadingState2;
import app.payment.PaymentTokenUiState;
import app.payment.SuccessState2;

import pool.PoolFactory;
import pool.PoolResetter;

import ranges.IntRange;

import sequences.ConstrainedOnceSequence;

import text.GroupValueList;
import text.RegexWrapper;
import text.StringSearchKt;

import ui.bankaccount.PrefsUtil;
import ui.bankaccount.ResultCallback;

import util.CloseableUtil;
import util.EncoderLookAhead;

import video.RetrieverInitializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

import javax.crypto.NoSuchPaddingException;

/**
 * Each interface method that switches on type uses the listed cases and sends every other value to
 * its default branch.
 */
public final class AppHelper implements BarcodeWriter, Callback, Encoder, LoadListener, PoolFactory, RetrieverInitializer, OnCompleteListener, ObjectConstructor, ResultCallback, ResourceFactory, PoolResetter, MappingFunction {
    public static Cipher2 cipher;
    public final int type;

    public AppHelper(int type) {
        this.type = type;
    }

    /**
     * Builds the shared RSA cipher used by encrypt and decrypt. Nothing else in this class assigns
     * cipher, so both depend on this constructor having run.
     */
    public AppHelper() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException, NoSuchPaddingException {
        type = 15;
        Object defaultBlockMode = KeyParams.DEFAULT_BLOCK_MODE;
        CipherType cipherType = CipherType.RSA;
        KeyParams keyParams = new KeyParams();
        int[] switchMap = SwitchMap.$SwitchMap$crypto$CipherType;
        // Throws for any cipher type the switch map does not cover, even though the block mode and
        // padding chosen here are replaced below.
        switch (switchMap[cipherType.ordinal()]) {
            case 1:
                keyParams.blockMode = KeyParams.ALTERNATE_BLOCK_MODE;
                keyParams.encryptionPadding = KeyParams.ALTERNATE_PADDING;
                break;
            case 2:
                keyParams.blockMode = KeyParams.DEFAULT_BLOCK_MODE;
                keyParams.encryptionPadding = KeyParams.DEFAULT_PADDING;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Context context = MujiApplication.appContext;
        // These assignments override the switch, so the cipher is always ECB with PKCS#1 padding.
        keyParams.blockMode = BlockMode.ECB;
        keyParams.encryptionPadding = EncryptionPadding.RSA_PKCS1;
        Cipher2 newCipher;
        switch (switchMap[cipherType.ordinal()]) {
            case 1:
                newCipher = new Cipher2(keyParams.blockMode, keyParams.encryptionPadding, 1);
                break;
            case 2:
                newCipher = new Cipher2(keyParams.blockMode, keyParams.encryptionPadding, 0);
                break;
            default:
                throw new IllegalArgumentException("Unsupported Algorithm.");
        }
        cipher = newCipher;
    }

    /**
     * Reads status and body into a Success, or returns a Failure when the status or the body
     * cannot be read.
     */
    public static HttpResult parseResponse(HttpURLConnection httpURLConnection) {
        int responseCode;
        try {
            responseCode = httpURLConnection.getResponseCode();
        } catch (Exception e7) {
            // If the status code cannot be read, the connection is disconnected and no body is
            // attempted.
            httpURLConnection.disconnect();
            return new Failure(e7);
        }
        Charset charset;
        String str;
        // Only the first Content-Type value is read. With no header the platform default charset
        // is used; a header with no charset match falls back to UTF-8.
        List<String> list = httpURLConnection.getHeaderFields().get("Content-Type");
        if (list != null && (str = list.get(0)) != null) {
            RegexWrapper regexWrapper = CharsetPatterns.charsetPattern;
            Matcher matcher = regexWrapper.nativePattern.matcher(str);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            FontResultDispatcher fontResultDispatcher = !matcher.find(0) ? null : new FontResultDispatcher(matcher, str);
            if (fontResultDispatcher != null) {
                if (((GroupValueList) fontResultDispatcher.groupValues) == null) {
                    fontResultDispatcher.groupValues = new GroupValueList(fontResultDispatcher);
                }
                GroupValueList groupValues = (GroupValueList) fontResultDispatcher.groupValues;
                Intrinsics.checkNotNull(groupValues);
                // Group 1 of charsetPattern is taken as the charset name.
                String str2 = (String) groupValues.get(1);
                try {
                    Charset charsetForName = Charset.forName(str2);
                    Intrinsics.checkExpressionValueIsNotNull(charsetForName, "Charset.forName(cs)");
                    charset = charsetForName;
                } catch (Exception e5) {
                    // Unknown charset names fall back to UTF-8 after a warning
                    Logger logger = ErrorReporter.defaultLogger;
                    LogHelper.log(logger, 5, "http-response-charset", null, e5, new Object[]{null});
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
        String strReadStream = null;
        try {
            // Outside 200–299 the error stream becomes the second field of Success and the first
            // stays null. A 2xx body becomes the first field and the second is null.
            if (200 > responseCode || 299 < responseCode) {
                InputStream errorStream = httpURLConnection.getErrorStream();
                Intrinsics.checkExpressionValueIsNotNull(errorStream, "connection.errorStream");
                Intrinsics.checkExpressionValueIsNotNull(charset, "charset");
                str = readStream(errorStream, charset);
            } else {
                InputStream inputStream2 = httpURLConnection.getInputStream();
                Intrinsics.checkExpressionValueIsNotNull(inputStream2, "connection.inputStream");
                Intrinsics.checkExpressionValueIsNotNull(charset, "charset");
                strReadStream = readStream(inputStream2, charset);
                str = null;
            }
        } catch (Exception e6) {
            return new Failure(e6);
        }
        httpURLConnection.disconnect();
        return new Success(strReadStream, str, responseCode);
    }

    /**
     * Returns a new square bitmap whose side is the shorter source side, masked to a circle.
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        int iMin = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float f5 = iMin / 2.0f;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(iMin, iMin, Bitmap.Config.ARGB_8888);
        // Flag 1 is ANTI_ALIAS_FLAG, which smooths the circle edge.
        Paint paint = new Paint(1);
        // Zero or negative offset for the longer axis. For a 200x100 bitmap the side is 100 and
        // the offset is -50.
        int iMax = (iMin - Math.max(bitmap.getWidth(), bitmap.getHeight())) / 2;
        int left;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            left = 0;
        } else {
            left = iMax;
        }
        if (bitmap.getHeight() < bitmap.getWidth()) {
            iMax = 0;
        }
        Rect rect = new Rect(left, iMax, bitmap.getWidth() + left, bitmap.getHeight() + iMax);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        // The circle must be drawn before SRC_IN is set. SRC_IN keeps bitmap pixels only where the
        // circle is opaque, so the corners stay transparent.
        canvas.drawCircle(f5, f5, f5, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), rect, paint);
        return bitmapCreateBitmap;
    }

    /**
     * Adds request parts as query parameters to url and runs a RequestBlock through the
     * continuation. Part types other than Param and ParamList are ignored.
     */
    public static Object executeRequest(URL url, List list, Map map, ContinuationImpl continuationImpl) {
        HttpConfig httpConfig = new HttpConfig();
        Uri.Builder builderBuildUpon = Uri.parse(url.toString()).buildUpon();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            RequestPart requestPart = (RequestPart) it.next();
            if (requestPart instanceof Param) {
                Param param = (Param) requestPart;
                String str = param.value;
                // A Param with a null value adds nothing to the query.
                if (str != null) {
                    builderBuildUpon.appendQueryParameter(param.key, str);
                }
            } else if (requestPart instanceof ParamList) {
                List items = ((ParamList) requestPart).items;
                if (items != null) {
                    // Each ParamList value is appended under a repeated "termsOfServiceType" key,
                    // iterating over a copy of the items.
                    Iterator it2 = ((ArrayList<String>) CollectionsKt.toMutableList((Collection) items)).iterator();
                    while (it2.hasNext()) {
                        builderBuildUpon.appendQueryParameter("termsOfServiceType", (String) it2.next());
                    }
                }
            }
        }
        return C.t(L_2.b, new RequestBlock(builderBuildUpon, httpConfig, map, null), continuationImpl);
    }

    /**
     * Joins all lines with no separator, so "a\nb" is returned as "ab". Line breaks are always
     * dropped.
     */
    public static String readStream(InputStream inputStream, Charset charset) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset));
        ArrayList lines = new ArrayList<>();
        UiActionFunction addLine = new UiActionFunction(lines, 0);
        try {
            LineSequence lineSequence = new LineSequence(reader, 0);
            for (Iterator iterator = new ConstrainedOnceSequence(lineSequence).iterator(); iterator.hasNext();) {
                Object line = iterator.next();
                addLine.invoke(line);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableUtil.closeFinally(reader, th);
            }
        }
        // The reader is closed on both the failure and success paths. Closing an already closed
        // BufferedReader again has no effect.
        CloseableUtil.closeFinally(reader, null);
        for (String line : (ArrayList<String>) lines) {
            sb.append(line);
        }
        reader.close();
        String s = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(s, "sb.toString()");
        return s;
    }

    /**
     * Returns the text after the first colon, or "" when there is no colon, the colon is first, or
     * it is last. For "ab:cd" the colon is at 2, the range is 3..4, and the result is "cd";
     * "a:b:c" gives "b:c".
     */
    public static String textAfterColon(String str) {
        int iO = StringSearchKt.indexOf(str, ':', 0, false, 6);
        String str2 = "";
        if (iO > 0 && iO != str.length() - 1) {
            int i5 = iO + 1;
            IntRange range = NetUtilsKt.until(i5, str.length());
            Intrinsics.checkNotNullParameter(range, "range");
            str2 = str.substring(range.first, range.last + 1);
            Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
        }
        return str2;
    }

    /**
     * Input is Base64 with flag 2 (NO_WRAP). Empty input or any failure, including an unset
     * cipher, is logged and returns null.
     */
    public static String decrypt(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return new String(cipher.decrypt(Base64.decode(str, 2)).data);
            }
            throw new IllegalArgumentException("Decryption data is null.");
        } catch (Exception e5) {
            NetUtilsKt.logError(e5);
            return null;
        }
    }

    /**
     * Bytes use the platform default charset, the same charset decrypt uses to build its String.
     * Empty input or any failure is logged and returns null.
     */
    public static String encrypt(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return Base64.encodeToString(cipher.encrypt(str.getBytes()).data, 2);
            }
            throw new IllegalArgumentException("Encryption character is null or empty.");
        } catch (Exception e5) {
            NetUtilsKt.logError(e5);
            return null;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (type) {
            case 28: {
                // Maps to View visibility: 0 (VISIBLE) while loading or on success, 4 (INVISIBLE)
                // on error. Any other state throws.
                PaymentTokenUiState state = (PaymentTokenUiState) obj;
                int visibility;
                if (state instanceof LoadingState2 || state instanceof SuccessState2) {
                    visibility = 0;
                } else {
                    if (!(state instanceof ErrorState2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    visibility = 4;
                }
                return visibility;
            }
            default: {
                // Formats seconds as mm:ss, e.g. 75 gives "01:15". Hours are not shown, so 3675
                // also gives "01:15".
                long jLongValue = ((Number) obj).longValue();
                String str = new SimpleDateFormat("mm:ss", Locale.getDefault()).format(Long.valueOf(jLongValue * 1000));
                Intrinsics.checkExpressionValueIsNotNull(str, "sdf.format(inSecond * 1000)");
                return str;
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        ((UserStateDetails) obj).getUserState().toString();
        NetUtilsKt.logDebug();
    }

    @Override
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public Object construct() {
        // Type 17 yields a ConcurrentHashMap; every other type yields a TreeSet.
        switch (type) {
            case 17:
                return new ConcurrentHashMap<>();
            default:
                return new TreeSet<>();
        }
    }

    @Override
    public Object create() {
        // Type 7 yields a fresh SHA-256 digest and wraps a missing algorithm in an unchecked
        // exception. Other types yield a cached thread pool with numbered thread names.
        switch (type) {
            case 7:
                try {
                    return new DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e5) {
                    throw new RuntimeException(e5);
                }
            default:
                return Executors.newCachedThreadPool(ThreadFactoryUtil.newThreadFactory("grpc-okhttp-%d"));
        }
    }

    @Override
    public void reset(Object obj) {
        ((List) obj).clear();
    }

    /**
     * shutdown lets already submitted tasks finish but rejects new ones.
     */
    @Override
    public void close(Object obj) {
        ((ExecutorService) ((Executor) obj)).shutdown();
    }

    @Override
    public BitMatrix encodeBarcode(String str, BarcodeFormat barcodeFormat, int i5, int i6, Map map) {
        BarcodeWriter writer;
        switch (barcodeFormat) {
            case EAN_8:
                writer = new EanWriter(1);
                break;
            case UPC_E:
                writer = new EanWriter(2);
                break;
            case EAN_13:
                writer = new EanWriter(0);
                break;
            case UPC_A:
                writer = new UpcAWriter(0);
                break;
            case QR_CODE:
                writer = new FontVariationHelper(9);
                break;
            case CODE_39:
                writer = new LinearCodeWriter(2);
                break;
            case CODE_93:
                writer = new LinearCodeWriter(3);
                break;
            case CODE_128:
                writer = new LinearCodeWriter(1);
                break;
            case ITF:
                writer = new LinearCodeWriter(0);
                break;
            case PDF_417:
                writer = new MatrixCodeWriter(8);
                break;
            case CODABAR:
                writer = new CodabarWriter();
                break;
            case DATA_MATRIX:
                writer = new MatrixCodeWriter(3);
                break;
            case AZTEC:
                writer = new MatrixCodeWriter(2);
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
        }
        return writer.encodeBarcode(str, barcodeFormat, i5, i6, map);
    }

    @Override
    public void onError2(int i5) {
        switch (type) {
            case 6:
                NetUtilsKt.logDebug();
                return;
            case 9:
                NetUtilsKt.logDebug();
                return;
            default:
                NetUtilsKt.logDebug();
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        task.isSuccessful();
        NetUtilsKt.logDebug();
        if (task.isSuccessful()) {
            Objects.toString(task.getResult());
            NetUtilsKt.logDebug();
        }
    }

    @Override
    public void onError(Exception e5) {
        NetUtilsKt.logError(e5);
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        switch (type) {
            case 6:
                NetUtilsKt.logDebug();
                return;
            case 9:
                NetUtilsKt.logDebug();
                return;
            default: {
                NetUtilsKt.logDebug();
                // Only a non-empty customer code is stored and registered.
                Customer customer = new Customer(jSONObject);
                if (!TextUtils.isEmpty(customer.getCustomerCode())) {
                    Context context = DeviceHelper.instance.context;
                    String customerCode = customer.getCustomerCode();
                    Context appContextFromContext = PassportUtils.getAppContextFromContext(context);
                    // Without an app context the preference is not written, but the code is still
                    // registered with MarketingCloudHelper.
                    if (appContextFromContext != null) {
                        PrefsUtil.putString(appContextFromContext, "customerCode", customerCode);
                    }
                    NetUtilsKt.logDebug();
                    MarketingCloudHelper marketingCloudHelper = MarketingCloudHelper.getInstance();
                    String customerCode2 = customer.getCustomerCode();
                    Context context2 = DeviceHelper.instance.context;
                    MarketingCloudHelper.registerCustomer(context2, customerCode2);
                }
                return;
            }
        }
    }

    /**
     * Collects characters while the look-ahead keeps returning 5. It then writes a length field
     * and the data, each codeword randomized.
     */
    @Override
    public void encodeHighLevel(EncoderContext encoderContext) {
        StringBuilder buffer = new StringBuilder();
        int i = 0;
        // Placeholder for the length field, filled in below
        buffer.append('\0');
        while (encoderContext.hasMoreCharacters()) {
            buffer.append(encoderContext.getCurrentChar());
            int position = ++encoderContext.pos;
            // Any other look-ahead result ends this run and sets newEncoding to 0, switching modes
            // for the next characters.
            if (EncoderLookAhead.lookAheadTest(encoderContext.msg, position, 5) != 5) {
                encoderContext.newEncoding = 0;
                break;
            }
        }
        int dataCount = buffer.length() - 1;
        StringBuilder codewords = encoderContext.codewords;
        // Counts one length byte. A two-byte length inserted below is not included when picking
        // the symbol size.
        int currentSize = codewords.length() + dataCount + 1;
        encoderContext.updateSymbolInfo(currentSize);
        // Set when the chosen symbol still has spare data capacity after this run.
        int mustPad = encoderContext.symbolInfo.dataCapacity - currentSize > 0 ? 1 : 0;
        // The length is written only if more input follows or padding is needed. Otherwise the
        // leading 0 stays and the data runs to the end of the symbol.
        if (encoderContext.hasMoreCharacters() || mustPad != 0) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, (char) dataCount);
            } else {
                if (dataCount > 1555) {
                    throw new IllegalStateException("Message length not in valid ranges: ".concat(String.valueOf(dataCount)));
                }
                // Two-byte form: 300 gives 250 then 50. The 1555 limit keeps the first byte at
                // most 255 (1555 gives 255 then 5).
                buffer.setCharAt(0, (char) (dataCount / 250 + 249));
                buffer.insert(1, (char) (dataCount % 250));
            }
        }
        int length = buffer.length();
        // Each codeword is randomized by its position in the output
        for (; i < length; i++) {
            char charAt = buffer.charAt(i);
            // The position is 1-based and taken before each write. At position 1 the offset is
            // 150, so a char of 10 becomes 160 and a char of 200 becomes 350 - 256 = 94.
            int randomized = (codewords.length() + 1) * 149 % 255 + 1 + charAt;
            if (randomized > 255) {
                randomized -= 256;
            }
            encoderContext.writeCodeword((char) randomized);
        }
    }

    @Override
    public void onFailure2(String str) {
        switch (type) {
            case 6:
                NetUtilsKt.logDebug();
                return;
            case 9:
                NetUtilsKt.logDebug();
                return;
            default:
                NetUtilsKt.logDebug();
                return;
        }
    }
}
