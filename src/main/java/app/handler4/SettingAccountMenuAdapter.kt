/*
 * Feeds a ListView of account setting rows, each with a title and a value. Rows flagged
 * notRegistered show the none text in their own color and size, and the address row uses a
 * separate text size. Views are recycled through the binding stored in each root's tag. The last
 * row gets a rounded background, and the others use the theme's selectable background.
 */
package app.handler4

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToItemListSettingAccountMenuBinding

class SettingAccountMenuAdapter(context: Context) : BaseAdapter() {
    var items: List<ProfileMenuItem> = emptyList()
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val noneText = context.getString(R.string.coin_plus_none)

    /** Shows the given rows. */
    fun updateList(list: List<ProfileMenuItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size
    override fun getItem(position: Int) = items[position]
    override fun getItemId(position: Int) = position.toLong()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val binding = if (convertView == null) {
            // A new view keeps its binding in its tag, so a recycled convertView reuses it without
            // looking its views up again.
            CaldaToItemListSettingAccountMenuBinding.inflate(inflater, parent, false).also {
                it.root.tag = it
            }
        } else {
            convertView.tag as CaldaToItemListSettingAccountMenuBinding
        }
        binding.itemLabel.text = item.title
        binding.itemData.text = if (item.notRegistered) noneText else item.data
        binding.itemData.setTextColor(
            ContextCompat.getColor(
                binding.itemData.context,
                if (item.notRegistered) R.color.coin_plus_text_table_item_not_yet_registered else R.color.coin_plus_text_table_item
            )
        )
        with (binding.itemData) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(
                    if (item.notRegistered) R.dimen.text_list_setting_account_data_not_yet_registered
                    else if (item.menuCode == ProfileField.ADDRESS) R.dimen.text_list_setting_account_data_address
                    else R.dimen.text_list_setting_account_data
                )
            )
        }
        // The background is reset on every bind because recycled views may have been the last row
        // before.
        binding.root.setBackgroundResource(
            if (position == items.size - 1) {
                R.drawable.list_item_cell_bg_radius
            } else {
                // Reads the theme's selectableItemBackground; 0 is the fallback id, and the typed
                // array is recycled right after reading.
                val array = binding.root.context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
                val resourceId = array.getResourceId(0, 0)
                array.recycle()
                resourceId
            }
        )
        return binding.root
    }
}
