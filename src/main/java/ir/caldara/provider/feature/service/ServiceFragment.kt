/*
 * Shows a paged, status-filterable list of service orders from ServiceOrdersViewModel, with
 * pull-to-refresh and navigation to walk-in reception, search and order detail screens. User input
 * (scrolling, swiping, chip changes) calls into the view model, and its state flow is collected
 * while the view is at least STARTED and drawn by render. The binding exists only between
 * onViewCreated and onDestroyView, and render assumes it is set.
 */
package ir.caldara.provider.feature.service

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.ui.Skeleton
import ir.caldara.provider.databinding.FragmentServiceBinding
import kotlinx.coroutines.launch

/**
 * فهرست پذیرش‌ها + فیلتر + FAB واک‌این.
 */
@AndroidEntryPoint

class ServiceFragment : Hilt_ServiceFragment(R.layout.fragment_service) {

    private val viewModel: ServiceOrdersViewModel by viewModels()
    /**
     * Nullable so the fragment holds no views after its view is destroyed; render's !! relies on
     * collection stopping with the view lifecycle.
     */
    private var binding: FragmentServiceBinding? = null

    /**
     * Created once per fragment, so it outlives each view.
     */
    private val adapter = ServiceOrderAdapter(::openDetail)

    // resume اول بعد از ساخته شدن فرگمنت تازه‌سازی نکند.
    private var firstResume = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = FragmentServiceBinding.bind(view)
        binding = b

        b.recycler.layoutManager = LinearLayoutManager(requireContext())
        b.recycler.adapter = adapter
        b.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging.
                if (dy <= 0) return
                val lm = rv.layoutManager as LinearLayoutManager
                // With 20 items, a last visible position of 17 or more calls loadMore, and it can
                // fire again on every further scroll event in that range.
                if (lm.findLastVisibleItemPosition() >= adapter.itemCount - 3) viewModel.loadMore()
            }
        })

        b.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        // With no chip checked, firstOrNull gives null, which maps to no status filter.
        b.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            viewModel.setFilter(statusForChip(checkedIds.firstOrNull()))
        }

        b.fabWalkIn.setOnClickListener {
            findNavController().navigate(R.id.walkInReceptionFragment)
        }

        b.btnSearch.setOnClickListener {
            findNavController().navigate(R.id.receptionSearchFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so render never runs without
            // a view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            return
        }
        // پس از بازگشت به این صفحه فهرست را به‌روز کن.
        viewModel.refresh()
    }

    private fun render(state: ServiceOrdersUiState) {
        val b = binding!!
        // The skeleton covers only an empty first load; with items present, the swipe indicator
        // shows loading instead.
        Skeleton.show(b.skeleton.root, state.loading && state.items.isEmpty())
        b.swipeRefresh.isRefreshing = state.loading && state.items.isNotEmpty()
        adapter.submitList(state.items)

        val showEmpty = !state.loading && state.items.isEmpty()
        b.tvEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
        // An error message appears only when the list is empty.
        if (showEmpty) b.tvEmpty.text = state.error ?: getString(R.string.so_empty)
    }

    /** کلیدهای وضعیت: reception | repairing | ready | delivered | cancelled. */
    private fun statusForChip(chipId: Int?): String? = when (chipId) {
        R.id.chipReception -> "reception"
        R.id.chipRepairing -> "repairing"
        R.id.chipReady -> "ready"
        R.id.chipDelivered -> "delivered"
        R.id.chipCancelled -> "cancelled"
        else -> null // همه
    }

    private fun openDetail(orderId: Long) {
        // The detail screen must read the id under the same "orderId" key.
        findNavController().navigate(
            R.id.serviceOrderDetailFragment,
            bundleOf("orderId" to orderId),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // آداپتر را از لیست جدا کن.
        binding!!.recycler.adapter = null
        binding = null
    }
}
