package jp.caldato.core.android.data.exception;

import java.io.IOException;

/**
 HTTP通信に関する例外。
 */
public final class NetworkIoException extends IOException {
}
