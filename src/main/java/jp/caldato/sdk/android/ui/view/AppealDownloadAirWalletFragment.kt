/*
 * Inflates the download appeal layout with a LoadingViewModel bound, then wires two clicks. The
 * close view finishes the host activity. The download button sends a view intent for the store
 * page, pinned to the store app's package. When no activity can take that intent, a one-button
 * dialog with the store-launch error text is shown instead, so the tap does not end in an uncaught
 * exception.
 */
package jp.caldato.sdk.android.ui.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.LoadingViewModel
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentAppealDownloadAirWalletBinding
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment

/**
 * The screen of AppealDownloadAirWalletActivity, shown when the home's remittance or withdrawal finds no wallet app:
 * its close view leaves, its download button opens the wallet app's store page (as the charge hint's button does).
 */
class AppealDownloadAirWalletFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CaldaToFragmentAppealDownloadAirWalletBinding =
            DataBindingUtil.inflate(inflater, R.layout.coin_plus_fragment_appeal_download_air_wallet, container, false)
        binding.viewModel = ViewModelProvider(this).get(LoadingViewModel::class.java)
        binding.closeView.setOnClickListener { activity?.finish() }
        binding.downloadButton.setOnClickListener {
            try {
                // setPackage limits the intent to that one app, so without it installed
                // startActivity throws ActivityNotFoundException rather than offering another app
                // such as a browser.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"))
                    .setPackage("com.android.vending"))
            } catch (e: ActivityNotFoundException) {
                SimpleDialogFragment.show(null, getString(R.string.coin_plus_error_message_not_launch_store), getString(R.string.coin_plus_ok),
                    null, null, false, childFragmentManager, "")
            }
        }
        return binding.root
    }
}
