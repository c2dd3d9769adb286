/*
 * Binds each membership to a row showing its display name and a meta line, and passes row clicks
 * to the callback given at construction. DiffUtil matches rows by id and compares their contents
 * with equals. Because of this, a list update rebinds only rows whose data changed.
 */
package ir.caldara.provider.feature.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.remote.dto.ProviderMembershipDto
import ir.caldara.provider.databinding.ItemProviderBinding

/** Lists provider memberships; reports the clicked one. */
class ProviderAdapter(
    private val onClick: (ProviderMembershipDto) -> Unit
) : ListAdapter<ProviderMembershipDto, ProviderAdapter.VH>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    class VH(
        private val binding: ItemProviderBinding,
        private val onClick: (ProviderMembershipDto) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProviderMembershipDto) {
            binding.tvName.text = item.displayName
            // listOfNotNull drops a null or blank city, so the line then holds only the role
            // label. For example, city X with label Y gives "X · Y".
            binding.tvMeta.text = listOfNotNull(item.city?.ifBlank { null }, Roles.label(item.role))
                .joinToString(" · ")
            // The listener is replaced on each bind, so a recycled holder reports the item it
            // currently shows.
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ProviderMembershipDto>() {
            override fun areItemsTheSame(old: ProviderMembershipDto, new: ProviderMembershipDto) = old.id == new.id
            // Content equality uses equals, so any differing field causes the row to be rebound.
            override fun areContentsTheSame(old: ProviderMembershipDto, new: ProviderMembershipDto) = old == new
        }
    }
}
