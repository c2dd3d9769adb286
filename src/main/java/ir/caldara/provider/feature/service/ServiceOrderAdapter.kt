/*
 * Shows service order summaries as a RecyclerView list. onCreateViewHolder inflates one item
 * binding per row, onBindViewHolder hands the current item to VH.bind, and the DIFF callback lets
 * ListAdapter update only the rows that changed when a new list is submitted. The onClick lambda
 * given to the constructor is shared by every holder and receives the clicked order's id.
 */
package ir.caldara.provider.feature.service

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.core.util.StatusChip
import ir.caldara.provider.data.remote.dto.ServiceOrderSummaryDto
import ir.caldara.provider.databinding.ItemServiceOrderBinding

class ServiceOrderAdapter(
    private val onClick: (Long) -> Unit
) : ListAdapter<ServiceOrderSummaryDto, ServiceOrderAdapter.VH>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val b = ItemServiceOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(b, onClick)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    class VH(
        private val binding: ItemServiceOrderBinding,
        private val onClick: (Long) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ServiceOrderSummaryDto) {
            binding.tvTracking.text = item.trackingCode ?: "—"
            StatusChip.order(binding.tvStatus, item.status)
            binding.tvCustomer.text = item.customer?.displayName ?: "—"
            binding.tvVehicle.text = item.vehicle?.display ?: "—"
            // A missing, zero or negative final total leaves the total text empty instead of
            // showing a zero amount.
            binding.tvTotal.text = item.finalTotal?.takeIf { it > 0 }?.let(Money::formatToman).orEmpty()
            // Delivery time is preferred over creation time, and if both are null the date text is
            // empty.
            binding.tvDate.text = (item.deliveredAt ?: item.createdAt)?.let(JalaliDate::formatDate).orEmpty()
            // The listener is set again on every bind, so a recycled row reports the id of the
            // item it now shows, not the one it held before.
            binding.root.setOnClickListener { onClick(item.id) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ServiceOrderSummaryDto>() {
            // Rows are matched by id. A row whose id stays the same but whose fields differ, by
            // data class equality, is rebound in place instead of moved.
            override fun areItemsTheSame(oldItem: ServiceOrderSummaryDto, newItem: ServiceOrderSummaryDto) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ServiceOrderSummaryDto, newItem: ServiceOrderSummaryDto) =
                oldItem == newItem
        }
    }
}
