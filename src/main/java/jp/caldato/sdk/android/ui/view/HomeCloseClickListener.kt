/*
 * A click listener that asks the fragment to finish the SDK, passing it an empty trailing lambda.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View

/**
 * アプリを閉じるキー
 */
internal class HomeCloseClickListener(
    private val fragment: HomeFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) { finishSdk {
        } }
    }
}
