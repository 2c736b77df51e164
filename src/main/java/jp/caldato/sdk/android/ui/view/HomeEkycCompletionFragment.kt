/*
 * Inflates the eKYC completion layout, binds an EkycCompletionViewModel held by this fragment, and
 * sets both close views to finish the host activity.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.storage.SecurePreferences
import app.viewmodel.EkycCompletionViewModel
import app.viewmodel.MultiViewModelFactory
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomeEkycCompletionBinding

/** The screen of HomeEkycCompletionActivity, opened by the home once the identity is verified: both close views leave. */
class HomeEkycCompletionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CaldaToFragmentHomeEkycCompletionBinding.inflate(inflater, container, false)
        // The factory, with a new SecurePreferences and the argument 1, is used only when this
        // fragment's store has no EkycCompletionViewModel yet.
        binding.viewModel = ViewModelProvider(this, MultiViewModelFactory(SecurePreferences(), 1)).get(EkycCompletionViewModel::class.java)
        // activity?.finish() does nothing once the fragment is detached, so a late click cannot
        // throw.
        binding.homeEkycCompletionCloseView.setOnClickListener { activity?.finish() }
        binding.homeEkycCompletionCloseButton.setOnClickListener { activity?.finish() }
        return binding.root
    }
}
