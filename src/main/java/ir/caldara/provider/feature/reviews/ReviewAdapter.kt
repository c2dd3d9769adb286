/*
 * Renders review rows through a ListAdapter that diffs submitted lists with DIFF: same id means
 * the same row, and data-class equality decides whether it is rebound. Each VH gets the adapter's
 * canManage and onReply, and bind fills stars, name, date, comment, recommend label and either the
 * reply or a Reply button.
 */
package ir.caldara.provider.feature.reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.R
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.data.remote.dto.ReviewDto
import ir.caldara.provider.databinding.ItemReviewBinding

/** Provider reviews list: stars, reviewer & date, recommend,
 *  comment, existing reply (or a Reply button when the user may manage). */
class ReviewAdapter(
    private val canManage: Boolean,
    private val onReply: (ReviewDto) -> Unit
) : ListAdapter<ReviewDto, ReviewAdapter.VH>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false), canManage, onReply)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    class VH(
        private val binding: ItemReviewBinding,
        private val canManage: Boolean,
        private val onReply: (ReviewDto) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReviewDto) {
            // A null rating counts as 0 and is clamped to 0..5 so repeat never gets a negative
            // count; rating 7 gives five filled stars, rating 3 gives ★★★☆☆.
            val rating = (item.rating ?: 0).coerceIn(0, 5)
            binding.tvStars.text = "★".repeat(rating) + "☆".repeat(5 - rating)
            // A null or blank first name falls back to the fixed string.
            binding.tvReviewer.text = item.reviewer?.firstName.takeIf { !it.isNullOrBlank() } ?: "\u0645\u0634\u062a\u0631\u06cc"
            // A null createdAt sets empty text, so a recycled row never keeps an earlier date.
            binding.tvDate.text = item.createdAt?.let { JalaliDate.formatDate(it) }.orEmpty()

            // Both branches set visibility because holders are reused; without VISIBLE a recycled
            // row could keep its comment hidden.
            if (item.comment.isNullOrBlank()) {
                binding.tvComment.visibility = View.GONE
            } else {
                binding.tvComment.visibility = View.VISIBLE
                binding.tvComment.text = item.comment
            }

            binding.tvRecommend.visibility = if (item.recommend == null) View.GONE else View.VISIBLE
            // Null recommend also picks the second label, but the view is GONE then.
            binding.tvRecommend.text = if (item.recommend == true) "\u062a\u0648\u0635\u06cc\u0647 \u0645\u06cc\u200c\u06a9\u0646\u062f \u2713" else "\u062a\u0648\u0635\u06cc\u0647 \u0646\u0645\u06cc\u200c\u06a9\u0646\u062f"

            val reply = item.reply?.text
            if (!reply.isNullOrBlank()) {
                binding.replyBox.visibility = View.VISIBLE
                binding.tvReply.text = binding.root.context.getString(R.string.review_your_reply, reply)
                binding.btnReply.visibility = View.GONE
            } else {
                binding.replyBox.visibility = View.GONE
                // An existing reply always hides the button; otherwise it shows only when
                // canManage is true.
                binding.btnReply.visibility = if (canManage) View.VISIBLE else View.GONE
            }
            binding.btnReply.setOnClickListener { onReply(item) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ReviewDto>() {
            override fun areItemsTheSame(a: ReviewDto, b: ReviewDto) = a.id == b.id
            override fun areContentsTheSame(a: ReviewDto, b: ReviewDto) = a == b
        }
    }
}
