/*
 * Builds the web URLs that open login, account creation and simple authentication. The constructor
 * copies device and version data from APIHeaders and derives a redirect URI from the client id.
 * State and the code verifier/challenge pair are lazy values made once through
 * WAFParameterManager. As a result, every URL built by one instance carries the same state and
 * challenge, and the verifier in the pair matches the challenge that was sent. entryPointBuild
 * adds client and challenge parameters. The buildSimpleAuth methods call buildAuthUrl, which
 * instead adds a temporary token and optional device id and function code.
 */
package jp.caldato.sdk.android.ui.web;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import android.net.Uri;

import app.favorite.ui.CommonUtils;
import app.storage.StorageKey;
import kotlin.LazyKt;

import util.SdkLogger;

import java.io.Serializable;

import jp.caldato.core.android.data.network.APIHeaders;

import kotlin.Lazy;
import kotlin.Pair;

/**
 * WebView の Url 作成を担当。
 * 内部で state や code_challenge などの値を保持し、同じインスタンスの中では同じ値を参照する
 */
public final class WebAuthUrlFactory implements Serializable {
    /**
     * References to the two lazily computed properties, state and
     * pairCodeVerifierAndCodeChallenge, given by property name and getter signature.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;

    public final String clientId;
    public final String path;
    public final String redirectUri;
    public final String codeChallengeMethod;
    public final String deviceId;
    public final String applicationVersion;
    public final String osVersion;
    public final String sdkVersion;
    public final String authUrl;

    public final SdkLogger uuidHelper;
    public final WAFParameterManager wafParameterManager;
    /**
     * Kotlin's lazy is synchronized by default, so the first call computes the value once even
     * when threads race, and later calls return the cached value.
     */
    public final Lazy stateLazy;
    /**
     * The first element is the verifier, which stays in this object. The second is the challenge,
     * which is sent in the URL.
     */
    public final Lazy pairCodeVerifierAndCodeChallengeLazy;

    static {
        delegatedProperties = new KProperty[]{
                new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebAuthUrlFactory.class), "state",
                        "getState()Ljava/lang/String;"),
                new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebAuthUrlFactory.class), "pairCodeVerifierAndCodeChallenge",
                        "getPairCodeVerifierAndCodeChallenge()Lkotlin/Pair;")};
        Companion = new Companion(null);
    }

    public final String getState() {
        return (String) this.stateLazy.getValue();
    }

    public final Pair getPairCodeVerifierAndCodeChallenge() {
        return (Pair) this.pairCodeVerifierAndCodeChallengeLazy.getValue();
    }

    /**
     * @param clientId               WebView 起動時に必要
     * @param path                   WebView 起動時に必要
     * @param header                 WebView 起動時に必要
     * @param authUrl                WebView 起動時に必要
     * @param uuidHelper             SDK ログ ID の取得に必要
     * @param wafParameterManager    WebView 開始に必要な値(state, code_challenge)の生成に必須
     */
    public WebAuthUrlFactory(final String clientId, final String path,
                             final APIHeaders header, final String authUrl,
                             final SdkLogger uuidHelper, final WAFParameterManager wafParameterManager) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(authUrl, "authUrl");
        Intrinsics.checkNotNullParameter(uuidHelper, "uuidHelper");
        Intrinsics.checkNotNullParameter(wafParameterManager, "wafParameterManager");
        this.clientId = clientId;
        this.path = path;
        this.authUrl = authUrl;
        this.uuidHelper = uuidHelper;
        this.wafParameterManager = wafParameterManager;
        redirectUri = CommonUtils.concatThree("caldato-", clientId, "://");
        stateLazy = LazyKt.lazy(new StateSupplier());
        pairCodeVerifierAndCodeChallengeLazy = LazyKt.lazy(new PairCodeSupplier());
        // Matches the SHA-256 hashing that WAFParameterManager applies to the verifier.
        codeChallengeMethod = "S256";
        deviceId = header.deviceId();
        applicationVersion = header.appVersion();
        osVersion = header.deviceOS();
        sdkVersion = header.sdkVersion();
    }

    /**
     * A new SdkLogger and a new WAFParameterManager, as the Kotlin default arguments give them.
     */
    public WebAuthUrlFactory(String clientId, String path, APIHeaders header, String authUrl) {
        // Mask 48 is 16 + 32, so only uuidHelper and wafParameterManager get defaults; bit 4 is
        // clear, so the given header is kept.
        this(clientId, path, header, authUrl, null, null, 48, null);
    }

    public WebAuthUrlFactory(String clientId, String path, APIHeaders header, String authUrl, SdkLogger uuidHelper, WAFParameterManager wafParameterManager, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces one argument with its default: 4 replaces header, 16 replaces
        // uuidHelper and 32 replaces wafParameterManager.
        this(clientId, path, (mask & 4) != 0 ? APIHeaders.Companion.default_() : header, authUrl, (mask & 16) != 0 ? new SdkLogger() : uuidHelper,
                (mask & 32) != 0 ? new WAFParameterManager(null, 1, null) : wafParameterManager);
    }

    public final String buildSimpleAuthStandard(final String temporaryToken, final String functionCode) {
        Intrinsics.checkNotNullParameter(temporaryToken, "temporaryToken");
        Intrinsics.checkNotNullParameter(functionCode, "functionCode");
        // Mask 4 forces includeDeviceId to false and keeps functionCode.
        return buildAuthUrl(this, temporaryToken, functionCode, false, 4, null);
    }

    public final String buildSimpleAuthPasswordReset(final String temporaryToken) {
        Intrinsics.checkNotNullParameter(temporaryToken, "temporaryToken");
        // Mask 6 (2 + 4) drops functionCode and deviceId, so the URL only adds the token to the
        // shared parameters.
        return buildAuthUrl(this, temporaryToken, null, false, 6, null);
    }

    public final String buildSimpleAuthPassCodeReset(final String temporaryToken) {
        Intrinsics.checkNotNullParameter(temporaryToken, "temporaryToken");
        // Mask 2 drops functionCode, and includeDeviceId stays true, so this flow is the only one
        // of the three whose URL carries deviceId.
        return buildAuthUrl(this, temporaryToken, null, true, 2, null);
    }

    public final String entryPointBuild() {
        final Uri.Builder uriBuilder = Uri.parse(authUrl).buildUpon();

        // The literal equals WebAuthConstants.PATH_ACCOUNT. Only the account-creation URL adds
        // uuid, read from SDK_LOG_ID storage, and sends an empty string when nothing is stored.
        // Uri.Builder keeps path and query apart, so the path added after this parameter still
        // goes before the query.
        if (Intrinsics.areEqual(path, "web/accounts/entry")) {
            final String uuid = uuidHelper.storage.readString(StorageKey.SDK_LOG_ID);
            uriBuilder.appendQueryParameter("uuid", uuid == null ? "" : uuid);
        }
        // appendEncodedPath inserts path without escaping it, so path must already be URL-safe;
        // the query values are escaped by the builder.
        uriBuilder
            .appendEncodedPath(path)
            .appendQueryParameter("clientId", clientId)
            .appendQueryParameter("redirectUri", redirectUri)
            .appendQueryParameter("state", getState())
            .appendQueryParameter("responseType", "code")
            .appendQueryParameter("codeChallenge", (String) getPairCodeVerifierAndCodeChallenge().getSecond())
            .appendQueryParameter("codeChallengeMethod", codeChallengeMethod)
            .appendQueryParameter("deviceId", deviceId)
            .appendQueryParameter("applicationVersion", applicationVersion)
            .appendQueryParameter("osVersion", osVersion)
            .appendQueryParameter("sdkVersion", sdkVersion)
        ;
        final String result = uriBuilder.build().toString();

        Intrinsics.checkNotNullExpressionValue(result, "uriBuilder\n            .\u2026      .build().toString()");
        return result;
    }

    /**
     * Bits of {@code mask}: 2 clears {@code functionCode}, 4 clears {@code includeDeviceId}.
     */
    public static String buildAuthUrl(final WebAuthUrlFactory instance, final String temporaryToken, String functionCode, boolean includeDeviceId, final int mask, final Object marker) {
        // Bit 2 clears functionCode and bit 4 clears includeDeviceId, mirroring Kotlin default
        // arguments of null and false.
        if ((mask & 2) != 0) {
            functionCode = null;
        }
        if ((mask & 4) != 0) {
            includeDeviceId = false;
        }
        // No code challenge is added here. The state matches entryPointBuild's only when both are
        // called on the same instance.
        final Uri.Builder uriBuilder = Uri.parse(instance.authUrl).buildUpon();

        uriBuilder
            .appendEncodedPath(instance.path)
            .appendQueryParameter("redirectUri", instance.redirectUri)
            .appendQueryParameter("state", instance.getState())
            .appendQueryParameter("temporaryToken", temporaryToken);
        if (includeDeviceId) {
            uriBuilder.appendQueryParameter("deviceId", instance.deviceId);
        }
        if (functionCode != null) {
            uriBuilder.appendQueryParameter("functionCode", functionCode);
        }
        uriBuilder.appendQueryParameter("applicationVersion", instance.applicationVersion)
            .appendQueryParameter("osVersion", instance.osVersion)
            .appendQueryParameter("sdkVersion", instance.sdkVersion);
        final String result = uriBuilder.build().toString();

        Intrinsics.checkNotNullExpressionValue(result, "Uri.parse(authUrl).build\u2026     }.build().toString()");
        return result;
    }

    /**
     * Inner class that reads the enclosing factory's wafParameterManager. The lazy wrapper runs it
     * at most once.
     */
    private final class StateSupplier extends Lambda implements Function0 {
        StateSupplier() {
            super(0);
        }

        @Override
        public final String invoke() {
            return wafParameterManager.generateRandomState();
        }
    }

    private final class PairCodeSupplier extends Lambda implements Function0 {
        PairCodeSupplier() {
            super(0);
        }

        @Override
        public final Pair invoke() {
            return wafParameterManager.generateRandomCodeVerifierAndCodeChallenge();
        }
    }

    /**
     * Holds no members; it only exists for Kotlin callers.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
