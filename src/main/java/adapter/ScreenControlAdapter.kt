package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltebex.readbook.data.ScreenControlItem
import com.veltebex.readbook.databinding.ItemScreenControlBinding
import com.veltebex.readbook.mgr.setting.UISettingMgr

/**
 * The side menu's screen-control switches: a row each with title, description and a switch that
 * shows the setting and writes it back when toggled.
 */
class ScreenControlAdapter(private val items: List<ScreenControlItem>) :
    RecyclerView.Adapter<ScreenControlAdapter.Holder>() {

    class Holder(val binding: ItemScreenControlBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemScreenControlBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvTitle.setText(item.titleResId)
            tvDesc.setText(item.subTitleResId)
            // Rows made after the menu was coloured take the theme's text colour here.
            tvTitle.setTextColor(UISettingMgr.data.textColor)
            tvDesc.setTextColor(UISettingMgr.data.textColor)
            switchControl.setOnCheckedChangeListener(null)
            switchControl.isChecked = item.getValue()
            switchControl.setOnCheckedChangeListener { _, isChecked -> item.changeAction(isChecked) }
            viewDivider.visibility = if (item.isLastItem) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount(): Int = items.size
}
