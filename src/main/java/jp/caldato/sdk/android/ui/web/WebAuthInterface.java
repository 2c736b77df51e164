/*
 * Lets a host report whether authorization has started and be told when it ends.
 */
package jp.caldato.sdk.android.ui.web;

public interface WebAuthInterface {
    /**
     * 認証作業が開始されているか
     */
    boolean isAuthorizationStarted();

    /**
     * 認証が終了した際に呼び出される
     */
    void onAuthorizationFinished();
}
