/*
 * Shows a loading dialog while a redirect view model decides where the user goes next, then
 * carries out that decision. The redirect target from the navigation arguments goes to the view
 * model factory. Each view model event is observed for as long as the view exists and becomes a
 * navigation action, a started activity or the end of the host activity. The dialog is shown in
 * onStart and dismissed in onPause, so it appears again whenever the fragment returns to the
 * foreground.
 */
package jp.caldato.sdk.android.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.HomeActivity
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import app.viewmodel.RedirectViewModel as SplashRedirectViewModel
import app.viewmodel.RedirectViewModelFactory

class SplashRedirectFragment : Fragment() {
    /**
     * The view model is built lazily on first access, and the arguments are read at that moment;
     * with no arguments bundle, a null redirect screen goes to the factory.
     */
    private val viewModel: SplashRedirectViewModel by viewModels {
        RedirectViewModelFactory(
            arguments?.let { SplashRedirectFragmentArgs.fromBundle(it) }
                ?.redirectScreen
        )
    }

    /**
     * One dialog instance is reused across every start/pause cycle and is created on the first
     * onStart.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.coin_plus_fragment_splash_redirect, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Allowing state loss keeps the dismissal from throwing if the fragment manager has
        // already saved its state.
        loadingDialogFragment.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Shown with no tag, so the dialog cannot be looked up by tag later.
        loadingDialogFragment.show(childFragmentManager, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and re-added on the next onViewCreated.
        viewModel.finishActivity.observe(viewLifecycleOwner, EventObserver { finish ->
            if (finish) {
                activity?.finish()
            }

        })
        viewModel.toBeforeLoginActivity.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                findNavController().navigate(
                    SplashRedirectFragmentDirections.toBeforeLoginActivity(true)
                )
            }
        })
        // This event has no boolean guard; its payload is passed straight into the navigation
        // arguments.
        viewModel.toCameraActivityIdCardSelector.observe(
            viewLifecycleOwner,
            EventObserver { idVerifyInfo ->
                findNavController().navigate(
                    SplashRedirectFragmentDirections.toCameraActivityIdCardSelector(idVerifyInfo)
                )
            }
        )
        viewModel.toCameraActivityIdCardUpload.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                // Only the last argument is set; the others keep their defaults.
                findNavController().navigate(
                    SplashRedirectFragmentDirections.toCameraActivityIdCardUpload(transitToIdCardUpload = true)
                )
            }
        })
        // The flag passed is false here, whereas the before-login route passes true.
        viewModel.toCreateAccountActivity.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                findNavController().navigate(
                    SplashRedirectFragmentDirections.toCreateAccountActivity(false)
                )
            }
        })
        // The event value is forwarded unchanged as the navigation argument.
        viewModel.toEkycActivity.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(SplashRedirectFragmentDirections.toEkycActivity(it))
        })
        // If the fragment is detached, context is null and nothing is started; the host activity
        // is not finished here either.
        viewModel.toHomeActivity.observe(viewLifecycleOwner, EventObserver { param ->
            context?.let { context ->
                with(param) {
                    val intent = Intent(context, HomeActivity::class.java).apply {
                        // The register-bank flag travels under the plain key "param", unlike the
                        // other two extras.
                        putExtra(
                            "param",
                            shouldShowRegisterBankStart
                        )
                        putExtra(
                            "paramShouldShowChargeStart",
                            shouldShowChargeStart
                        )
                        putExtra(
                            "canJudgeShowPromoteRegistration",
                            canJudgeShowPromoteRegistration
                        )
                    }
                    context.startActivity(intent)
                }
            }
        })
        viewModel.toSplashActivity.observe(viewLifecycleOwner, EventObserver {
            // requireContext throws if the fragment is detached, unlike the null-checked home
            // route above.
            if (it) {
                // Restart the splash screen on top of a cleared back stack.
                val intent = Intent(requireContext(), SplashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
            }
        })
        viewModel.toFundTransferAccountRegistrationActivity.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) {
                    // Navigates with no arguments.
                    findNavController().navigate(
                        SplashRedirectFragmentDirections.toFundTransferAccountRegistrationActivity()
                    )
                }
            }
        )
    }
}
