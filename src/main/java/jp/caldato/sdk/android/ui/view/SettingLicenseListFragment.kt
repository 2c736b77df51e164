/*
 * Shows a settings screen that lists open-source license entries in a RecyclerView. onCreateView
 * inflates the data-binding layout, builds a fixed one-entry license list from string resources
 * and passes it to the nested adapter with the view's lifecycle owner, so item bindings follow the
 * fragment's view rather than the fragment instance. After the view exists, onActivityCreated runs
 * the toolbar and SSENotifiable setup hooks against the same view lifecycle.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingLicenseListBinding
import jp.caldato.sdk.android.databinding.CaldaToItemSettingLicenseListBinding
import jp.caldato.sdk.android.model.OSSLicenseInfo
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

class SettingLicenseListFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    private lateinit var binding: CaldaToFragmentSettingLicenseListBinding

    override val toolbarId: Int get() = R.id.setting_toolbar

    override fun getTitle(): String = getString(R.string.coin_plus_settings_license_info)

    /**
     * Yields null when the host activity is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentSettingLicenseListBinding.inflate(inflater, container, false)
        // Tying the binding to the view lifecycle stops observed data from updating a view that
        // has been destroyed while the fragment instance is kept.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.settingLicenseListLicenseList.run {
            layoutManager = LinearLayoutManager(context)

            val licenses = listOf(
                OSSLicenseInfo(getString(R.string.coin_plus_license_title_qr), getString(R.string.coin_plus_license_text_qr)),
            )
            // The adapter receives the view lifecycle owner and sets it on each item binding it
            // fills.
            adapter = SettingLicenseListAdapter<CaldaToItemSettingLicenseListBinding>(
                list = licenses,
                parentLifecycleOwner = viewLifecycleOwner
            )
            // The divider is only added when a context is available
            context?.let { LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false) }
                ?.let { DividerItemDecoration(context, it.orientation) }
                ?.apply {
                    // If the drawable lookup yields null, setDrawable is skipped and
                    // DividerItemDecoration keeps its theme default divider.
                    context?.let { ContextCompat.getDrawable(it, R.drawable.coin_plus_list_divider) }?.let {
                        this.setDrawable(it)
                    }
                }
                ?.let { addItemDecoration(it) }
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView has returned, so the binding and its views already exist.
        setUpToolbarParameter(activity)
        setupSSENotifiable(viewLifecycleOwner)
    }

    /**
     * Adapter for license info. This is internal adapter.
     */
    internal class SettingLicenseListAdapter<T : ViewDataBinding>(
        private var list: List<OSSLicenseInfo>,
        private val parentLifecycleOwner: LifecycleOwner
    ) : RecyclerView.Adapter<SettingLicenseListAdapter.ItemViewHolder<T>>() {

        lateinit var listener: (OSSLicenseInfo) -> Unit

        internal class ItemViewHolder<T : ViewDataBinding>(
            val binding: T
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
            /**
             * DataBindingUtil.inflate is inferred as T; onBindViewHolder later casts the binding
             * to CaldaToItemSettingLicenseListBinding, so T must be that type or binding throws
             * ClassCastException.
             */
            @Suppress("UNCHECKED_CAST")
            return ItemViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.coin_plus_item_setting_license_list,
                    parent,
                    false
                )
            )
        }

        /**
         * With one license entry this is 1; an empty list shows no rows.
         */
        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
            (holder.binding as CaldaToItemSettingLicenseListBinding).run {
                // Each bind overwrites the row's license info, so recycled holders never keep a
                // previous entry.
                licenseInfo = list[position]
                lifecycleOwner = parentLifecycleOwner
            }
        }
    }

}
