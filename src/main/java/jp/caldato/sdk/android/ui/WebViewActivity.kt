/*
 * Hosts a navigation graph of web screens inside an activity, driven by a serialized
 * WebViewActivityInput. start() puts the input in the launching intent under
 * WEB_VIEW_ACTIVITY_INPUT_KEY. onCreate reads it back, falling back to an empty input, passes it
 * to the graph as its "input" argument, and wires the toolbar to the nav host. On finish, the exit
 * animation is chosen from the input's navOperation, unless stopCloseAnimation() was called first.
 */
package jp.caldato.sdk.android.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import jp.caldato.sdk.android.extension.setupToolbar

import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.dto.WebViewActivityInput
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar

/**
 * 汎用的なWeb画面の表示をサポートする画面です。
 */
@Keep
class WebViewActivity : AppCompatActivity() {

    private lateinit var input: WebViewActivityInput
    /**
     * Set only by stopCloseAnimation(). Once it is true, finish() keeps the default transition for
     * both Close and BackArrow.
     */
    private var stopCloseAnimation: Boolean = false

    override fun finish() {
        super.finish()
        // navOperation に応じた終了アニメーションを設定する
        when (input.navOperation) {
            is CommonToolbar.NavigateOperation.Close -> {
                if (!stopCloseAnimation) {
                    overridePendingTransition(android.R.anim.fade_in, R.anim.coin_plus_slide_to_bottom)
                }
            }

            is CommonToolbar.NavigateOperation.BackArrow -> {
                if (!stopCloseAnimation) {
                    overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right)
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_web_view)

        // API 33 added a typed getSerializableExtra overload. Older versions use the untyped call
        // with a safe cast, so an extra of the wrong type becomes null.
        val serializableExtra = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(WEB_VIEW_ACTIVITY_INPUT_KEY, WebViewActivityInput::class.java)
        } else {
            intent.getSerializableExtra(WEB_VIEW_ACTIVITY_INPUT_KEY) as? WebViewActivityInput
        }
        // A missing or mistyped extra falls back to WebViewActivityInput.empty, so input is always
        // set after onCreate, and finish() reads it.
        input = serializableExtra ?: WebViewActivityInput.empty

        val navController = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        // The start destination receives the whole input object under the argument name "input".
        navController.setGraph(R.navigation.coin_plus_nav_graph_webview, bundleOf("input" to input))
        setupToolbar(this, R.id.toolbar, R.id.fragment_container)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up delegates to the nav host's back stack. The returned value tells the framework
        // whether navigation was handled.
        return findNavController(R.id.fragment_container).navigateUp()
    }

    /**
     * [finish] 時の終了アニメーションを無効にします。
     */
    fun stopCloseAnimation() {
        stopCloseAnimation = true
    }

    companion object {

        const val WEB_VIEW_ACTIVITY_INPUT_KEY = "webViewActivityInput"

        /**
         * 本Activityを起動します
         *
         * @param context context
         * @param input [WebViewActivityInput]
         */
        fun start(context: Context?, input: WebViewActivityInput) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra(WEB_VIEW_ACTIVITY_INPUT_KEY, input)
            })
        }
    }
}
