/*
 * Shows the terms-of-service re-agreement screen by loading its navigation graph into the layout's
 * nav host. The activity's launch arguments feed the graph's start fragment.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import jp.caldato.sdk.android.R
import app.activityargs.TermsOfServiceReAgreementActivityArgs
import jp.caldato.sdk.android.ui.view.TermsOfServiceReAgreementFragmentArgs

class TermsOfServiceReAgreementActivity : AppCompatActivity() {

    private val args: TermsOfServiceReAgreementActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_terms_of_service_re_agreement)
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_terms_of_service_re_agreement_fragment) as NavHostFragment
        val navGraph = navHostFragment.navController.navInflater
            .inflate(R.navigation.coin_plus_nav_terms_of_service_re_agreement)
        // The terms list from the activity arguments is rewrapped as the start fragment's
        // arguments, so the fragment reads it through its own generated args class.
        navHostFragment.navController.setGraph(
            navGraph,
            TermsOfServiceReAgreementFragmentArgs(args.termsOfServices).toBundle()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is emptied after the superclass has filled it, so no fragment or navigation
        // state is saved for recreation.
        outState.clear()
    }
}
