/*
 * Renders a list of ServiceDto rows, each showing a title, a joined meta line and a delete button.
 * ListAdapter compares each new list through DIFF. The manage flag and both callbacks go from the
 * adapter into every holder; when the flag is false, delete is hidden and row taps do nothing.
 */
package ir.caldara.provider.feature.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.remote.dto.ServiceDto
import ir.caldara.provider.databinding.ItemServiceBinding

class ServiceAdapter(
    private val canManage: Boolean,
    private val onEdit: (ServiceDto) -> Unit,
    private val onDelete: (ServiceDto) -> Unit,
) : ListAdapter<ServiceDto, ServiceAdapter.VH>(DIFF) {

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ServiceDto>() {
            // Matching ids count as the same row, so an edited service rebinds in place instead of
            // being removed and reinserted.
            override fun areItemsTheSame(old: ServiceDto, new: ServiceDto): Boolean = old.id == new.id
            // Any difference found by equals triggers a rebind of that row.
            override fun areContentsTheSame(old: ServiceDto, new: ServiceDto): Boolean = old == new
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            ItemServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            canManage, onEdit, onDelete,
        )

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    class VH(
        private val binding: ItemServiceBinding,
        private val canManage: Boolean,
        private val onEdit: (ServiceDto) -> Unit,
        private val onDelete: (ServiceDto) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ServiceDto) {
            // A null title shows a dash.
            binding.tvTitle.text = item.title ?: "—"
            // Each part is added only if present. A price plus a durationMin of 45 gives the
            // formatted price, then 45 in Persian digits with the minutes word, separated by a
            // middle dot. With all fields null, the line is empty.
            val meta = buildList {
                item.price?.let { add(Money.formatToman(it)) }
                item.durationMin?.let { add("${PersianDigits.toPersian(it.toString())} دقیقه") }
                // Only an explicit false adds the inactive tag; a null isActive is treated as
                // active.
                if (item.isActive == false) add("غیرفعال")
            }
            binding.tvMeta.text = meta.joinToString(" · ")

            binding.btnDelete.visibility = if (canManage) View.VISIBLE else View.GONE
            binding.btnDelete.setOnClickListener { onDelete(item) }
            // Listeners are reassigned on every bind so that a recycled holder captures the
            // current item, not an earlier one.
            binding.root.setOnClickListener { if (canManage) onEdit(item) }
        }
    }
}
