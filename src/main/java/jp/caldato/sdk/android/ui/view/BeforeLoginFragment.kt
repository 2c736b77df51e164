/*
 * Shows the screen a user sees before logging in, where they can log in, create an account or
 * close the SDK. It extends the shared entry-point fragment, and it supplies that fragment's view
 * model, navigation ids and home arguments. Each of the login and create-account buttons starts
 * the web auth flow with its own request type. The close button and the back press both end the
 * SDK. Navigation to identification goes through this fragment's own generated directions and
 * transitPresent.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui2.SdkFinisher
import androidx.fragment.app.Fragment
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentBeforeLoginBinding
import jp.caldato.sdk.android.model.HomeArgs
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType
import jp.caldato.sdk.android.ui.web.BaseEntryPointFragment
import jp.caldato.sdk.android.ui.web.WebAuthRequest
import app.util.ViewUtils
import app.viewmodel.SettingsViewModel

/**
 * ログイン前のページ
 */
internal class BeforeLoginFragment : BaseEntryPointFragment(), CommonToolbarDisplayable, SdkFinisher {

    private lateinit var binding: CaldaToFragmentBeforeLoginBinding

    override fun getType(): ToolbarType =
        ToolbarType.HIDE

    override val toolbarId: Int
        get() = R.id.toolbar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the back handling is in place before any view exists.
        setupBackPressedFinishSdkDispatcher(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentBeforeLoginBinding.inflate(inflater, container, false)
        binding.fontId = R.font.noto_sans_cjk
        // The view model is scoped to this fragment, and it is assigned to the inherited field
        // before the toolbar setup and the click listeners run.
        baseEntryPointViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        setUpToolbarParameter(activity)

        // Login and CreateAccount differ only in the request object passed to the same auth call,
        // and this fragment is the one that receives the result.
        binding.loginButton.setOnClickListener {
            ViewUtils.startSimpleAuthForResult(
                this,
                WebAuthRequest.EntryPointAuthRequest.Login
            )
        }

        binding.createAccountButton.setOnClickListener {
            ViewUtils.startSimpleAuthForResult(
                this,
                WebAuthRequest.EntryPointAuthRequest.CreateAccount
            )
         }

        // This calls finishSdk with the same null argument as the back-press dispatcher, so both
        // routes close the SDK the same way.
        binding.closeButton.setOnClickListener {
            this.finishSdk(null)
        }

        return binding.root
    }

    /**
     * The action id points at the complete page, and it is the same id used by the action-only
     * direction in this fragment's directions class.
     */
    override val toCreateAccountCompleteNavigationId: Int
        get() = R.id.action_openCreateAccountCompletePage
    /**
     * A new HomeArgs with its default values is created on every read.
     */
    override val toHomeArgs: HomeArgs
        get() = HomeArgs()

    /**
     * This override uses BeforeLoginFragmentDirections rather than the bank branch version, so the
     * action is resolved from this fragment's navigation graph.
     */
    override fun actionGoToIdentification(verifyInfo: IdVerifyInfo?, authorization: String?, transitToIdCardUpload: Boolean) {
       this.transitPresent(BeforeLoginFragmentDirections.actionGoToIdentification(verifyInfo, authorization, transitToIdCardUpload))
    }
}
