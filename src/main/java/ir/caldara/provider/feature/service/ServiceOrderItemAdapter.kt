/*
 * Lists the line items of one service order, each shown as a part or labour entry with its
 * quantity, unit price, total and customer approval state. canManage and onDelete are fixed at
 * construction and passed to every holder, so a change in delete permission needs a new adapter.
 * The DIFF callback matches rows by id and rebinds them when any field differs.
 */
package ir.caldara.provider.feature.service

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.remote.dto.ServiceOrderItemDto
import ir.caldara.provider.databinding.ItemOrderItemBinding

class ServiceOrderItemAdapter(
    private val canManage: Boolean,
    private val onDelete: (Long) -> Unit
) : ListAdapter<ServiceOrderItemDto, ServiceOrderItemAdapter.VH>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val b = ItemOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(b, canManage, onDelete)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    class VH(
        private val binding: ItemOrderItemBinding,
        private val canManage: Boolean,
        private val onDelete: (Long) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ServiceOrderItemDto) {
            // Only the exact type "part" gets the part label, and any other or null type is shown
            // with the labour label.
            val kind = if (item.type == "part") "قطعه" else "کار"
            binding.tvTitle.text = "$kind · ${item.title ?: "—"}"
            // A missing quantity counts as 1 and a missing unit price as 0, both for the amount
            // shown and for the fallback total.
            val qty = item.quantity ?: 1
            val unit = item.unitPrice ?: 0L
            binding.tvAmount.text = "${PersianDigits.toPersian(qty.toString())} × ${Money.formatToman(unit)}"
            // The server's total wins, and it is computed here only when null: for example,
            // quantity 3 at unit price 50000 gives 150000.
            binding.tvTotal.text = Money.formatToman(item.totalPrice ?: qty * unit)
            binding.tvApproval.text = item.approvalStatus?.let { approvalLabel(it) }.orEmpty()
            // The button is only hidden when managing is not allowed, and its click listener is
            // still set below.
            binding.btnDelete.visibility = if (canManage) android.view.View.VISIBLE else android.view.View.GONE
            binding.btnDelete.setOnClickListener { onDelete(item.id) }
        }

        // Maps the three known approval statuses to fixed labels. An unknown status gives an empty
        // string, the same as a null status above.
        private fun approvalLabel(status: String): String = when (status) {
            "approved" -> "تأییدشده"
            "rejected" -> "ردشده"
            "pending" -> "در انتظار مشتری"
            else -> ""
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ServiceOrderItemDto>() {
            override fun areItemsTheSame(oldItem: ServiceOrderItemDto, newItem: ServiceOrderItemDto) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ServiceOrderItemDto, newItem: ServiceOrderItemDto) = oldItem == newItem
        }
    }
}
