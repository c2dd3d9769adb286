/*
 * Shows appointment records as RecyclerView rows, each filled from one AppointmentDto, and reports
 * a tapped row's id through the onClick passed to the adapter. When a new list is submitted,
 * ListAdapter compares it with DIFF: rows are matched by id, and a matched row is redrawn only
 * when the two records are not equal.
 */
package ir.caldara.provider.feature.appointments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.core.util.StatusChip
import ir.caldara.provider.data.remote.dto.AppointmentDto
import ir.caldara.provider.databinding.ItemAppointmentBinding

class AppointmentAdapter(
    private val onClick: (Long) -> Unit,
) : ListAdapter<AppointmentDto, AppointmentAdapter.VH>(DIFF) {

    class VH(
        private val binding: ItemAppointmentBinding,
        private val onClick: (Long) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AppointmentDto) {
            // Each missing field shows a dash, but a missing price leaves the text empty through
            // orEmpty.
            binding.tvDateTime.text = item.scheduledAt?.let(JalaliDate::formatDateTime) ?: "—"
            StatusChip.appointment(binding.tvStatus, item.status)
            binding.tvCustomer.text = item.customer?.displayName ?: "—"
            binding.tvVehicle.text = item.vehicle?.display ?: "—"
            binding.tvPrice.text = item.estimatedPrice?.let(Money::formatToman).orEmpty()
            // The listener is set again on every bind, so a recycled row reports the id of the
            // item it now shows.
            binding.root.setOnClickListener { onClick(item.id) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<AppointmentDto>() {
            override fun areItemsTheSame(a: AppointmentDto, b: AppointmentDto) = a.id == b.id
            // This relies on AppointmentDto's equals to decide whether a row with the same id
            // needs rebinding.
            override fun areContentsTheSame(a: AppointmentDto, b: AppointmentDto) = a == b
        }
    }
}
