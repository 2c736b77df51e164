/*
 * Defines one checked exception family for API failures: an abstract base that carries an optional
 * ErrorResponse and a wrapped cause, plus final nested subclasses, one per failure kind. Every
 * subclass constructor forwards both arguments unchanged to the base, so the concrete type is the
 * only thing that tells failures apart, and callers branch with instanceof or separate catch
 * blocks. Because the base extends Exception rather than RuntimeException, any method that throws
 * one must declare it. Unknown is the one subclass that takes no arguments and fixes both values
 * to null.
 */
package jp.caldato.core.android.data.exception;

import jp.caldato.core.android.data.network.ErrorResponse;

/**
 API仕様に基づくエラーレスポンス取得時の例外
 */
public abstract class ApiException extends Exception {

    /**
     * Parsed error body from the server, or null when none was given; it is public and final, so
     * it can be read directly as well as through the getter, but it is never reassigned after
     * construction.
     */
    public final ErrorResponse errorResponse;

    /**
     * Passes the cause to Exception, which also sets the message to cause.toString(), or to null
     * when the cause is null; the error response is stored as given, with no null check.
     */
    public ApiException(Exception cause, ErrorResponse errorResponse) {
        super(cause);
        this.errorResponse = errorResponse;
    }

    /**
     * Final, so no subclass can return anything other than the stored field; returns null for
     * Unknown and for any instance built with a null response.
     */
    public final ErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    public static final int DEFAULT_CODE = 0;

    /** 不明な例外 */
    public static final class Unknown extends ApiException {

        /**
         * Takes no arguments and hands null for both cause and error response, so getCause,
         * getMessage and getErrorResponse all return null for this type.
         */
        public Unknown() {
            super(null, null);
        }
    }

    /** 不正な通信 */
    public static final class BadRequest extends ApiException {

        /**
         * Like each sibling below, this class adds no state or behaviour; its value lies only in
         * its type, so changing a constructor signature here changes how every caller must build
         * it.
         */
        public BadRequest(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** 未認証のリクエスト */
    public static final class Unauthorized extends ApiException {

        public Unauthorized(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** 認証失敗、支払いが必要 */
    public static final class PaymentRequired extends ApiException {

        public PaymentRequired(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** 認証失敗 */
    public static final class Forbidden extends ApiException {

        public Forbidden(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** リソースが未発見 */
    public static final class NotFound extends ApiException {

        public NotFound(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** 無効なメソッドによる通信の実行 */
    public static final class MethodNotAllowed extends ApiException {

        public MethodNotAllowed(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** 許可されていないファイルの受け取り */
    public static final class NotAcceptable extends ApiException {

        public NotAcceptable(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** プロキシ認証が必要 */
    public static final class ProxyAuthRequired extends ApiException {

        public ProxyAuthRequired(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** 要求されたリソースの通信タイムアウト */
    public static final class RequestTimeout extends ApiException {

        /**
         * RequestTimeout and Timeout further down are unrelated sibling types, so catching one
         * does not catch the other.
         */
        public RequestTimeout(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** リクエスト時の問題による 既存リソースとの残存状態 */
    public static final class Conflict extends ApiException {

        public Conflict(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** 消失したファイルの要求 */
    public static final class Gone extends ApiException {

        public Gone(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** Content-Length の省略による通信エラー */
    public static final class LengthRequired extends ApiException {

        public LengthRequired(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** リクエスト時のPreconditionでの失敗 */
    public static final class PreconditionFailed extends ApiException {

        public PreconditionFailed(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** ペイロードサイズの超過によるリクエスト受け取りの拒否 */
    public static final class PayloadTooLarge extends ApiException {

        public PayloadTooLarge(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** URI サイズの超過によるリクエスト受け取りの拒否 */
    public static final class UriTooLong extends ApiException {

        public UriTooLong(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** サポートされていないメディアタイプの取得 */
    public static final class UnsupportedMediaType extends ApiException {

        public UnsupportedMediaType(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** リクエストされた領域がファイルサイズに収まっていないエラー */
    public static final class RangeNotSatisfiable extends ApiException {

        public RangeNotSatisfiable(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** Expect リクエストヘッダの失敗 */
    public static final class ExpectationFailed extends ApiException {

        public ExpectationFailed(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** サーバー内のエラー */
    public static final class ServerError extends ApiException {

        public ServerError(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** サービスの使用提供不可 */
    public static final class ServiceUnavailable extends ApiException {

        public ServiceUnavailable(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** ゲートウェイ間の内部エラーによるタイムアウト */
    public static final class GatewayTimeout extends ApiException {

        public GatewayTimeout(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** リクエストの制限回数を超えたレスポンス */
    public static final class Throttled extends ApiException {

        public Throttled(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** メンテナンス中のレスポンス */
    public static final class Maintenance extends ApiException {

        public Maintenance(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** 端末のオフラインエラー */
    public static final class Offline extends ApiException {

        /**
         * Offline and the client-side types after it take the same two arguments as the
         * status-based types, and nothing checks either argument, so null is accepted for both.
         */
        public Offline(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** リクエストタイムアウトエラー */
    public static final class Timeout extends ApiException {

        public Timeout(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** リクエストキャンセルエラー */
    public static final class Cancelled extends ApiException {

        public Cancelled(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** バリデーションエラー */
    public static final class Validation extends ApiException {

        public Validation(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** JSON のバインドエラー */
    public static final class Parse extends ApiException {

        /**
         * The cause slot is where an underlying parser exception can be kept, so getCause still
         * reports it alongside any error response.
         */
        public Parse(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** その他のネットワークエラー */
    public static final class Network extends ApiException {

        public Network(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** 復号化のエラー */
    public static final class Decryption extends ApiException {

        public Decryption(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /** 422 with one of the listed error codes (00016 to 00032); each code has its own type. */
    public static final class Code00016 extends ApiException {

        public Code00016(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /**
     * Each CodeNNNNN class repeats the shape of Code00016 and differs only in its name, so the
     * code is identified by which class is thrown.
     */
    public static final class Code00017 extends ApiException {

        public Code00017(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    public static final class Code00018 extends ApiException {

        public Code00018(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    public static final class Code00019 extends ApiException {

        public Code00019(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    public static final class Code00020 extends ApiException {

        public Code00020(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    public static final class Code00021 extends ApiException {

        public Code00021(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    public static final class Code00022 extends ApiException {

        public Code00022(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    public static final class Code00023 extends ApiException {

        public Code00023(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    public static final class Code00024 extends ApiException {

        public Code00024(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    public static final class Code00025 extends ApiException {

        public Code00025(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    public static final class Code00026 extends ApiException {

        public Code00026(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /**
     * The declared code types jump from 00026 to 00029 and from 00030 to 00032; only codes with a
     * class here can be expressed as their own type.
     */
    public static final class Code00029 extends ApiException {

        public Code00029(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    public static final class Code00030 extends ApiException {

        public Code00030(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

    /**
     * Last of the fourteen code-specific types; each extends ApiException directly rather than a
     * shared parent, so no single catch clause picks out only these.
     */
    public static final class Code00032 extends ApiException {

        public Code00032(Exception e, ErrorResponse errorResponse) {
            super(e, errorResponse);
        }
    }

}
