/*
 * Shows today's appointments as compact rows in a RecyclerView. Callers hand over lists with
 * submitList, and DiffUtil works out which rows changed. Each row shows a formatted time, the
 * vehicle text and a status chip.
 */
package ir.caldara.provider.feature.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.StatusChip
import ir.caldara.provider.data.remote.dto.AppointmentDto
import ir.caldara.provider.databinding.ItemAppointmentMiniBinding

class TodayAppointmentAdapter : ListAdapter<AppointmentDto, TodayAppointmentAdapter.VH>(DIFF) {

    class VH(private val binding: ItemAppointmentMiniBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AppointmentDto) {
            // A missing time or vehicle shows a dash instead of an empty field.
            binding.tvTime.text       = item.scheduledAt?.let { JalaliDate.formatTime(it) } ?: "—"
            binding.tvVehicle.text    = item.vehicle?.display                               ?: "—"
            StatusChip.appointment(binding.tvStatus, item.status)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
        ItemAppointmentMiniBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    private companion object {
        // Rows are matched by id. A matched row is rebound only when equals reports a difference
        // between the old and new item.
        val DIFF = object : DiffUtil.ItemCallback<AppointmentDto>() {
            override fun areItemsTheSame(a: AppointmentDto, b: AppointmentDto) = a.id == b.id
            override fun areContentsTheSame(a: AppointmentDto, b: AppointmentDto) = a == b
        }
    }
}
