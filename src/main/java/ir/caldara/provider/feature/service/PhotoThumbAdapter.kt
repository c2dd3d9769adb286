/*
 * Shows one order's photos as a grid of thumbnails. Each submitted list is diffed with DIFF, so
 * only changed rows are rebound. onCreateViewHolder inflates a row and gives every VH the same
 * onClick. onBindViewHolder passes the item at that position to VH.bind, which loads the image and
 * sets up the tap.
 */
package ir.caldara.provider.feature.service

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ir.caldara.provider.R
import ir.caldara.provider.core.util.Files
import ir.caldara.provider.data.remote.dto.ServiceOrderPhotoDto
import ir.caldara.provider.databinding.ItemPhotoThumbBinding

/** گرید بندانگشتی عکس‌های یک مرحله؛ لمس هر بندانگشتی به onClick داده می‌شود. */
class PhotoThumbAdapter(
    private val onClick: (ServiceOrderPhotoDto) -> Unit
) : ListAdapter<ServiceOrderPhotoDto, PhotoThumbAdapter.VH>(DIFF) {

    class VH(
        private val binding: ItemPhotoThumbBinding,
        private val onClick: (ServiceOrderPhotoDto) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ServiceOrderPhotoDto) {
            // Coil loads the url after it passes through Files.absoluteUrl. The same drawable
            // shows both while loading and on failure.
            binding.ivPhoto.load(Files.absoluteUrl(item.url)) { placeholder(R.drawable.ic_empty_service); error(R.drawable.ic_empty_service) }
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now.
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemPhotoThumbBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    private companion object {
        val DIFF: DiffUtil.ItemCallback<ServiceOrderPhotoDto> = object : DiffUtil.ItemCallback<ServiceOrderPhotoDto>() {
            // Two items count as the same photo when their ids match.
            override fun areItemsTheSame(a: ServiceOrderPhotoDto, b: ServiceOrderPhotoDto) = a.id == b.id
            // A matched row is rebound only when == reports a difference.
            override fun areContentsTheSame(a: ServiceOrderPhotoDto, b: ServiceOrderPhotoDto) = a == b
        }
    }
}
