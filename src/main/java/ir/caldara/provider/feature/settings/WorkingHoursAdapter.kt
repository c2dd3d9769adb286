/*
 * Shows one row per weekday of working hours in a RecyclerView, diffed by weekday so that list
 * updates redraw only the days that changed. Each row has a closed switch and open and close time
 * buttons. Their events go back to the caller through the constructor callbacks, keyed by weekday,
 * and all three controls are disabled when canManage is false. Times are shown through
 * PersianDigits, and closed days hide the time row.
 */
package ir.caldara.provider.feature.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.databinding.ItemWorkingHourBinding

class WorkingHoursAdapter(
    private val canManage: Boolean,
    private val onToggleClosed: (weekday: Int, isClosed: Boolean) -> Unit,
    private val onPickOpen: (weekday: Int) -> Unit,
    private val onPickClose: (weekday: Int) -> Unit,
) : ListAdapter<DayHours, WorkingHoursAdapter.VH>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWorkingHourBinding.inflate(inflater, parent, false)
        return VH(binding, canManage, onToggleClosed, onPickOpen, onPickClose)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    class VH(
        private val binding: ItemWorkingHourBinding,
        private val canManage: Boolean,
        private val onToggleClosed: (weekday: Int, isClosed: Boolean) -> Unit,
        private val onPickOpen: (weekday: Int) -> Unit,
        private val onPickClose: (weekday: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DayHours) {
            // Weekday indexes DAY_NAMES from 0, so any value outside 0..6, such as 7 or -1, shows
            // "?" instead of throwing.
            binding.tvDay.text = DAY_NAMES.getOrElse(item.weekday) { "?" }

            // Remove the listener before setting isChecked, otherwise a reused holder would report
            // the new item's state to the previous item's callback as if the user had toggled it.
            binding.swClosed.setOnCheckedChangeListener(null)
            binding.swClosed.isChecked = item.isClosed
            binding.swClosed.isEnabled = canManage
            binding.swClosed.setOnCheckedChangeListener { _, checked ->
                onToggleClosed(item.weekday, checked)
            }

            binding.timeRow.visibility = if (item.isClosed) View.GONE else View.VISIBLE
            binding.btnOpen.text = PersianDigits.toPersian(item.openTime)
            binding.btnClose.text = PersianDigits.toPersian(item.closeTime)
            binding.btnOpen.isEnabled = canManage
            binding.btnClose.isEnabled = canManage
            binding.btnOpen.setOnClickListener { onPickOpen(item.weekday) }
            binding.btnClose.setOnClickListener { onPickClose(item.weekday) }
        }
    }

    private companion object {
        val DAY_NAMES = listOf(
            "شنبه",
            "\u06cc\u06a9\u200c\u0634\u0646\u0628\u0647",
            "دوشنبه",
            "\u0633\u0647\u200c\u0634\u0646\u0628\u0647",
            "چهارشنبه",
            "\u067e\u0646\u062c\u200c\u0634\u0646\u0628\u0647",
            "جمعه",
        )

        val DIFF = object : DiffUtil.ItemCallback<DayHours>() {
            // Two items are the same row when their weekdays match, and equals then decides
            // whether that row must be rebound.
            override fun areItemsTheSame(a: DayHours, b: DayHours): Boolean = a.weekday == b.weekday
            override fun areContentsTheSame(a: DayHours, b: DayHours): Boolean = a == b
        }
    }
}
