package jp.caldato.sdk.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToActivityWebTutorialBinding
import jp.caldato.sdk.android.ui.view.WebTutorialFragment
import jp.caldato.sdk.android.ui.view.WebTutorialFragmentArgs

/**
 * The web tutorial: the tutorial page at the given URL in WebTutorialFragment, which closes the
 * activity when the page asks to.
 */
class WebTutorialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CaldaToActivityWebTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragment with its arguments.
        if (savedInstanceState == null) {
            val fragment = WebTutorialFragment().apply {
                arguments = WebTutorialFragmentArgs(intent.getStringExtra(EXTRA_URL).orEmpty()).toBundle()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmStatic
        fun createIntent(context: Context, url: String): Intent =
            Intent(context, WebTutorialActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
