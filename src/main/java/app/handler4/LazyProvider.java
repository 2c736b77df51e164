/*
 * Function that takes no arguments, is bound to a BankListAdapter and chooses its result by index.
 * Index 0 builds APIHeaders on the adapter's context and returns its validated login access token.
 * Any other index returns a LayoutInflater for that same context.
 */
package app.handler4;

import android.view.LayoutInflater;

import functions.ValueProvider;

import runtime.FunctionBase;

import app.storage.SecurePreferences;

import jp.caldato.core.android.data.network.APIHeaders;
import jp.caldato.core.android.data.network.UserAgent;

/**
 * 遅延生成用の関数
 */
public final class LazyProvider extends FunctionBase implements ValueProvider {
    /**
     * 分岐識別子
     */
    public final int index;

    /**
     * アダプタ
     */
    public final BankListAdapter provider;

    /**
     * コンストラクタ
     *
     * @param provider アダプタ
     * @param index 処理種別
     */
    public LazyProvider(BankListAdapter provider, int index) {
        super(0);
        this.index = index;
        this.provider = provider;
    }

    // 処理種別に応じた値を返す
    @Override
    public Object invoke() {
        switch (index) {
            // ログインアクセストークンの取得
            case 0:
                // Each call builds a new APIHeaders and a new SecurePreferences, so this class
                // keeps nothing between invocations.
                return (new APIHeaders(this.provider.context, "1.10.0", new SecurePreferences(), UserAgent.Companion.default_(), null, null, 48, null)).validatedLoginAccessToken();
            // LayoutInflaterの取得
            default:
                return LayoutInflater.from(this.provider.context);
        }
    }
}
