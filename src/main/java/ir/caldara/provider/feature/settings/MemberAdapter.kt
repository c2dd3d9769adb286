/*
 * Shows team members in a RecyclerView, each row with a name, a meta line and a remove button. The
 * adapter hands its owner flag and removal callback to every view holder it creates. bind then
 * decides per row whether removal is offered, and DiffUtil matches rows by effective user id.
 */
package ir.caldara.provider.feature.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.remote.dto.MemberDto
import ir.caldara.provider.databinding.ItemMemberBinding

class MemberAdapter(
    private val isOwner: Boolean,
    private val onRemove: (MemberDto) -> Unit,
) : ListAdapter<MemberDto, MemberAdapter.VH>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false), isOwner, onRemove)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    class VH(
        private val binding: ItemMemberBinding,
        private val isOwner: Boolean,
        private val onRemove: (MemberDto) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MemberDto) {
            binding.tvName.text = item.displayName
            // The mobile is converted to Persian digits. listOfNotNull drops a null part, so the
            // separator appears only when both parts are present.
            binding.tvMeta.text =
                listOfNotNull(item.mobile?.let { PersianDigits.toPersian(it) }, Roles.label(item.role)).joinToString(" · ")

            // The owner row is never removable and removal is owner-only.
            val removable = isOwner && item.role != Roles.OWNER
            binding.btnRemove.isVisible = removable
            // The listener is replaced on each bind, so a recycled holder only reports its current
            // item.
            binding.btnRemove.setOnClickListener { onRemove(item) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<MemberDto>() {
            // Matching by user id lets an edited member update in place rather than being removed
            // and re-added.
            override fun areItemsTheSame(a: MemberDto, b: MemberDto) = a.effectiveUserId == b.effectiveUserId
            override fun areContentsTheSame(a: MemberDto, b: MemberDto) = a == b
        }
    }
}
