/*
 * Shows a paged list of reviews with a summary card, driven entirely by the view model's state.
 * onViewCreated binds the view, sets up scroll-triggered paging and pull-to-refresh, and collects
 * state and one-off messages while the view is at least STARTED. render builds the adapter on the
 * first state, then pushes items and switches the skeleton, refresh spinner, summary and empty
 * text. The reply dialog passes typed text to the view model, and onDestroyView clears the
 * view-bound references.
 */
package ir.caldara.provider.feature.reviews

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.ui.Skeleton
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.remote.dto.ReviewDto
import ir.caldara.provider.data.remote.dto.ReviewSummaryDto
import ir.caldara.provider.databinding.FragmentReviewsBinding
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReviewsFragment : Hilt_ReviewsFragment(R.layout.fragment_reviews) {

    private val viewModel: ReviewsViewModel by viewModels()
    private var _binding: FragmentReviewsBinding? = null
    /**
     * Throws IllegalStateException if used before onViewCreated or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private var adapter: ReviewAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentReviewsBinding.bind(view)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0) return
                val lm = rv.layoutManager as LinearLayoutManager
                // With 20 items the threshold is 17, so any last visible position from 17 up calls
                // loadMore.
                val last = lm.findLastVisibleItemPosition()
                // Request the next page when scrolling down close to the end of the list
                if (last >= (adapter?.itemCount ?: 0) - 3) viewModel.loadMore()
            }
        })
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled below STARTED and relaunched on return, so the current
            // state is rendered again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
                launch { viewModel.events.collect { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() } }
            }
        }
    }

    private fun render(state: ReviewsUiState) {
        if (adapter == null) {
            // canManage is read only from the first state; later changes do not reach the adapter
            // until the view is recreated.
            adapter = ReviewAdapter(state.canManage) { review -> showReplyDialog(review) }
            binding.recycler.adapter = adapter
        }
        adapter?.submitList(state.items)

        // The skeleton covers only a load with nothing to show, while the swipe spinner covers a
        // reload over existing items, so the two never show together.
        Skeleton.show(binding.skeleton.root, state.loading && state.items.isEmpty())
        binding.swipeRefresh.isRefreshing = state.loading && state.items.isNotEmpty()

        binding.summaryCard.isVisible = state.summary != null
        state.summary?.let { binding.tvSummary.text = summaryText(it) }

        val empty = !state.loading && state.items.isEmpty()
        binding.tvEmpty.isVisible = empty
        // An error message replaces the default empty text only when loading has finished with no
        // items.
        if (empty) binding.tvEmpty.text = state.error ?: getString(R.string.review_empty)
    }

    private fun summaryText(s: ReviewSummaryDto): String {
        // Missing summary fields fall back to zero.
        val avg = s.avg ?: 0.0
        val count = s.count ?: 0
        val recommend = s.recommendRate ?: 0.0
        // A rate up to 1.0 is treated as a fraction and turned into a percentage
        val pct = (if (recommend <= 1.0) recommend * 100 else recommend).toInt()
        return getString(
            R.string.review_summary,
            PersianDigits.toPersian("%.1f".format(Locale.US, avg)),
            PersianDigits.toPersian(count.toString()),
            PersianDigits.toPersian(pct.toString())
        )
    }

    private fun showReplyDialog(review: ReviewDto) {
        val input = EditText(requireContext()).apply { hint = getString(R.string.review_reply_hint) }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.review_reply)
            .setView(input)
            .setPositiveButton(R.string.date_picker_confirm) { _, _ ->
                viewModel.reply(review.id, input.text?.toString().orEmpty())
            }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter makes render build a new one for the next view, since it only
        // creates one when the field is null.
        binding.recycler.adapter = null
        adapter = null
        _binding = null
    }
}
