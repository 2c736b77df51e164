/*
 * Builds the HTTP header map sent with log requests. Three values come from an APIHeaders
 * collaborator: the SDK version, the device OS and the client id. The fourth is a UUID read from
 * storage under StorageKey.SDK_LOG_ID through the SdkLogger's storage. Both collaborators can be
 * passed in, or filled with defaults by the no-argument constructor.
 */
package jp.caldato.sdk.android.data.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import app.storage.StorageKey;

import util.SdkLogger;

import java.util.Map;

import jp.caldato.core.android.data.network.APIHeaders;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LogApiHeader {
  @NonNull private final APIHeaders apiHeaders;
  @NonNull private final SdkLogger uuidHelper;

  public static final String UUID = "X-SGC-UUID";

  public static final Companion Companion = new Companion(null);

  /**
   * Mask 3 is binary 11, so both bits are set and the mask constructor replaces both nulls with
   * defaults.
   */
  public LogApiHeader() {
    this(null, null, 3, null);
  }

  public LogApiHeader(@NonNull APIHeaders apiHeaders,
      @NonNull SdkLogger uuidHelper) {
    Intrinsics.checkNotNullParameter(apiHeaders, "apiHeaders");
    Intrinsics.checkNotNullParameter(uuidHelper, "uuidHelper");
    this.apiHeaders = apiHeaders;
    this.uuidHelper = uuidHelper;
  }

  /**
   * Bit 1 selects APIHeaders.Companion.default_() and bit 2 selects a new SdkLogger. For example,
   * mask 2 keeps the passed apiHeaders but creates a fresh SdkLogger.
   */
  public LogApiHeader(APIHeaders apiHeaders,
      SdkLogger uuidHelper, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? APIHeaders.Companion.default_() : apiHeaders, (mask & 2) != 0 ? new SdkLogger() : uuidHelper);
  }

  @NonNull
  private final String uuid() {
    String string = this.uuidHelper.storage.readString(StorageKey.SDK_LOG_ID);
    // A missing stored id becomes the empty string, so the UUID header value is never null.
    return string != null ? string : "";
  }

  @NonNull
  public final Map<String, String> buildHeader() {
    // The UUID is read from storage on every call, so an id stored after construction still
    // appears. The last key is the same literal as the UUID constant.
    return MapsKt.mapOf(new Pair<>(APIHeaders.HeaderKeyName.SDK_VERSION.getValue(), apiHeaders.sdkVersion()), new Pair<>(APIHeaders.HeaderKeyName.DEVICE_OS.getValue(), apiHeaders.deviceOS()), new Pair<>(APIHeaders.HeaderKeyName.CLIENT_ID.getValue(), apiHeaders.clientInfo().getClientId()), new Pair<>("X-SGC-UUID", uuid()));
  }

  public static final class Companion {
    private Companion() {
    }
    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
