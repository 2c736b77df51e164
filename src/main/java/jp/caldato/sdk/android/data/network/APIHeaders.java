/*
 * Builds the HTTP header map for backend API calls by combining a caller-supplied map with device,
 * app, client and locale details and with the stored access token. buildHeaders reads the
 * preference store for the device ID and token, the client-info repository for client ID and
 * foreign key data, the package manager for app versions and the resource configuration for
 * locales, and checks any token with the TokenValidator. getPlaceholderHeaders passes buildHeaders
 * a marker Authorization value so the stored token is filled in, while getAccessToken returns that
 * token only if it is valid. Companion.shared is one process-wide instance wired from the
 * application context.
 */
package jp.caldato.sdk.android.data.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import base.sdk.shared.internal.error.auth.InvalidTokenException;

import core.sdk.shared.internal.ClientInfoMapper;
import core.sdk.shared.internal.data.network.UserAgent;
import core.sdk.shared.internal.data.network.token.TokenValidator;
import core.sdk.shared.internal.data.preference.PreferenceKey;
import core.sdk.shared.internal.data.preference.PreferenceManager;
import core.sdk.shared.internal.data.repository.SdkClientInfoRepository;
import core.sdk.shared.internal.domain.model.SdkClientInfo;

import f.g.d.x.h0;

import java.util.Map;

import jp.caldato.sdk.android.SGCApplication;

import k.l.f_2;
import k.l.k_2;
import k.s.g_2;
import k.v.a_2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import res.sdk.shared.internal.util.locale.LocaleListTransform;

/**
 * バックエンドAPI通信で使用する定数・header生成用ロジック群.
 *
 * HTTPクライアントに渡すheaderの得るためのもの.
 */
public final class APIHeaders {
    /**
     * Source of the package manager, package name and locale configuration read on every
     * buildHeaders call.
     */
    public final Context context;
    public final PreferenceManager preferenceManager;
    public final UserAgent userAgent;
    public final SdkClientInfoRepository sdkClientInfoRepository;
    /**
     * Checks tokens in buildHeaders and getAccessToken; it may be a validator the constructor
     * built itself rather than the one passed in.
     */
    public final TokenValidator tokenValidator;

    /**
     * When bit 16 of the last argument is set, the passed tokenValidator is ignored and a new
     * TokenValidator is built from the repository and preference manager; Companion passes null
     * with 16, and 16 & 16 = 16, so the shared instance always gets its own validator. Other bits
     * have no effect.
     */
    public APIHeaders(Context context,
                      PreferenceManager preferenceManager,
                      UserAgent userAgent,
                      SdkClientInfoRepository sdkClientInfoRepository,
                      TokenValidator tokenValidator,
                      int ignored) {
        TokenValidator tvp;
        if ((ignored & 16) != 0) {
            tvp = new TokenValidator(sdkClientInfoRepository, preferenceManager);
        } else {
            tvp = tokenValidator;
        }
        this.context = context;
        this.preferenceManager = preferenceManager;
        this.userAgent = userAgent;
        this.sdkClientInfoRepository = sdkClientInfoRepository;
        this.tokenValidator = tvp;
    }

    /**
     * Appended to the UserAgent value, so a value "X" is sent as "X - SGCAPP".
     */
    public final String userAgentSuffix = " - SGCAPP";

    // Bit 1 of the mask replaces the given map with an empty one.
    public static Map buildHeadersDefault(APIHeaders headers, Map map, int mask) {
        return headers.buildHeaders((mask & 1) != 0 ? k_2.d : map);
    }

    /**
     * Header names sent on the wire; getValue supplies the map keys that buildHeaders writes.
     */
    public enum HeaderKeyName {
        DEVICE_ID ("X-SGC-DEVICE-ID"),
        DEVICE_OS ("X-SGC-DEVICE-OS"),
        DEVICE_MODEL ("X-SGC-DEVICE-MODEL"),
        USER_AGENT ("User-Agent"),
        CLIENT_ID ("X-SGC-CLIENT-ID"),
        FOREIGN_UNIQUE_KEY ("X-SGC-FOREIGN-UNIQUE-KEY"),
        SDK_VERSION ("X-SGC-SDK-VERSION"),
        FOREIGN_BUILD_VERSION ("X-SGC-FOREIGN-BUILD-VERSION"),
        FOREIGN_DISPLAY_VERSION ("X-SGC-FOREIGN-DISPLAY-VERSION"),
        FOREIGN_UNIQUE_KEY_VALID ("X-SGC-FOREIGN-UNIQUE-KEY-VALID"),
        ACCEPT_LANGUAGE ("Accept-Language");

        public final String value;

        HeaderKeyName(final String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Works on the result of h0.D1 applied to the input, which is what gets changed and returned.
     * DEVICE-OS, DEVICE-MODEL, User-Agent, CLIENT-ID, FOREIGN-UNIQUE-KEY, SDK-VERSION,
     * FOREIGN-UNIQUE-KEY-VALID and Accept-Language overwrite any caller value of the same name.
     * Accept, the device ID and the two app version headers are written only when there is a
     * value. Accept-Language uses at most six configured locales: eight locales give indexes 0 to
     * 5. Each index goes to LocaleListTransform, and "," is passed as the separator.
     */
    public final Map<String, String> buildHeaders(final Map<String, String> header) {
        Map<String, String> mutable = h0.D1(header);

        // Accept
        if (((CharSequence)mutable.get("Accept")) == null || a_2.n((CharSequence)mutable.get("Accept"))) {
            // Runs when Accept is absent or a_2.n reports true for it; otherwise the caller's
            // Accept value stays.
            mutable.put("Accept", "application/json");
        }

        {
            // X-SGC-DEVICE-ID
            String uuid = preferenceManager.getString(PreferenceKey.DEVICE_ID);
            // With no stored device ID the header is left out, or kept as the caller gave it.
            if (uuid != null) {
                mutable.put(HeaderKeyName.DEVICE_ID.getValue(), uuid);
            }
        }

        // X-SGC-DEVICE-OS
        mutable.put(HeaderKeyName.DEVICE_OS.getValue(), "Android/" + Build.VERSION.RELEASE);

        // X-SGC-DEVICE-MODEL
        mutable.put(HeaderKeyName.DEVICE_MODEL.getValue(), Build.MODEL);

        // User-Agent
        mutable.put(HeaderKeyName.USER_AGENT.getValue(), this.userAgent.value + userAgentSuffix);

        // Loaded once and used below for the client ID, the foreign unique key and its validity
        // flag.
        SdkClientInfo clientInfo = ClientInfoMapper.toSdkClientInfo(this.sdkClientInfoRepository.load());

        // X-SGC-CLIENT-ID
        mutable.put(HeaderKeyName.CLIENT_ID.getValue(), clientInfo.clientId);

        // X-SGC-FOREIGN-UNIQUE-KEY
        mutable.put(HeaderKeyName.FOREIGN_UNIQUE_KEY.getValue(), clientInfo.foreignUniqueKey);

        // X-SGC-SDK-VERSION
        mutable.put(HeaderKeyName.SDK_VERSION.getValue(), "1.1.0");

        // X-SGC-FOREIGN-BUILD-VERSION
        PackageManager packageManager = context.getPackageManager();
        String buildVersion = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // API 28 (P) and later expose the long version code; older releases only have the int
            // versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                buildVersion = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                buildVersion = String.valueOf(packageInfo.versionCode);
            }
        } catch (PackageManager.NameNotFoundException ignored) {} ;
        // Null only when the package lookup threw NameNotFoundException, in which case the header
        // is omitted.
        if (buildVersion != null) {
            mutable.put(HeaderKeyName.FOREIGN_BUILD_VERSION.getValue(), buildVersion);
        }

        // X-SGC-FOREIGN-DISPLAY-VERSION
        PackageManager displayPackageManager = context.getPackageManager();
        String displayVersion = null;
        try {
            PackageInfo info = displayPackageManager.getPackageInfo(context.getPackageName(), 0);
            displayVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {} ;
        // Omitted when the lookup fails or the package has no versionName.
        if (displayVersion != null) {
            mutable.put(HeaderKeyName.FOREIGN_DISPLAY_VERSION.getValue(), displayVersion);
        }

        // X-SGC-FOREIGN-UNIQUE-KEY-VALID
        mutable.put(HeaderKeyName.FOREIGN_UNIQUE_KEY_VALID.getValue(), String.valueOf(clientInfo.foreignUniqueKeyValid));

        // Accept-Language
        mutable.put(HeaderKeyName.ACCEPT_LANGUAGE.getValue(),
                f_2.o(g_2.e(0, Math.min(context.getResources().getConfiguration().getLocales().size(), 6)), ",", null, null, 0, null, new LocaleListTransform(context.getResources().getConfiguration().getLocales()), 30));

        // Authorization
        if (Intrinsics.areEqual(mutable.get("Authorization"), "PLACEHOLDER")) {
            // Reached only for the "PLACEHOLDER" marker, as sent by getPlaceholderHeaders; the
            // marker is replaced by the stored token.
            String accessToken = preferenceManager.getString(PreferenceKey.ENCRYPTED_ACCESS_TOKEN);
            if (accessToken == null || accessToken.length() == 0) {
                // A stored token that is null or empty means the request goes without
                // Authorization, rather than carrying the marker.
                mutable.remove("Authorization");
            } else {
                if (!this.tokenValidator.isValid(accessToken)) {
                    // A stored but rejected token stops header building with
                    // InvalidTokenException; the throw keyword lets the compiler treat the branch
                    // as ended, since sneakyThrow never returns.
                    throw sneakyThrow(new InvalidTokenException());
                }
                mutable.put("Authorization", "Bearer " + accessToken);
            }
        } else {
            // Other caller-supplied Authorization values are kept unchanged. The token obtained
            // from them through a_2.u with "Bearer" and then a_2.L is still checked, and a
            // rejected one throws InvalidTokenException.
            String authVal = (String) mutable.get("Authorization");
            if (authVal != null) {
                String token = a_2.L(a_2.u(authVal, "Bearer")).toString();
                if (token != null && !tokenValidator.isValid(token)) {
                    throw sneakyThrow(new InvalidTokenException());
                }
            }
        }

        return mutable;
    }

    /**
     * The result carries Authorization as "Bearer " plus the token when a valid token is stored,
     * and no Authorization when none is stored; it throws when the stored token is invalid.
     */
    public final Map<String, String> getPlaceholderHeaders() {
        return buildHeaders(h0.P0(new Pair<String, String>("Authorization", "PLACEHOLDER")));
    }

    /**
     * @return アクセストークン
     */
    public final String getAccessToken() {
        // Unlike buildHeaders, an invalid stored token gives null here instead of an exception.
        String retVal = preferenceManager.getString(PreferenceKey.ENCRYPTED_ACCESS_TOKEN);
        if (retVal != null && this.tokenValidator.isValid(retVal)) {
            return retVal;
        } else {
            return null;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable is thrown as is and
        // the declared RuntimeException return is never reached.
        throw (T) thrown;
    }

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Built when Companion is first loaded, so SGCApplication.INSTANCE must already hold a
         * context by then; passing null and 16 makes the constructor build the validator.
         */
        public static final APIHeaders shared = new APIHeaders(
                SGCApplication.INSTANCE.getApplicationContext(),
                (PreferenceManager) (new PreferenceManager(null, null, 3)),
                (UserAgent) UserAgent.Companion.shared,
                new SdkClientInfoRepository(null, null, 3),
                null,
                16);

        private Companion() {}
    }
}
