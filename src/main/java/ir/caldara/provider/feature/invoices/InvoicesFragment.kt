/*
 * Shows a paged, filterable list of invoices backed by InvoicesViewModel. User actions go to the
 * view model: scrolling near the end calls loadMore, swipe-to-refresh and every resume after the
 * first call refresh, and chip selection sets a status filter. The view model's state is collected
 * while the view is at least STARTED, and each emission redraws the skeleton, refresh spinner,
 * list and empty message. Tapping an item navigates to the detail screen with its invoice id.
 */
package ir.caldara.provider.feature.invoices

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
import ir.caldara.provider.databinding.FragmentInvoicesBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InvoicesFragment : Hilt_InvoicesFragment(R.layout.fragment_invoices) {

    private var _binding: FragmentInvoicesBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; touching it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: InvoicesViewModel by viewModels()
    /**
     * Created once per fragment, so it outlives each view; onDestroyView detaches it from the
     * recycler.
     */
    private val adapter = InvoiceAdapter(::openDetail)
    private var firstResume = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentInvoicesBinding.bind(view)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Load the next page when scrolling down near the end of the list
                if (dy > 0) {
                    val lm = rv.layoutManager as LinearLayoutManager
                    // With 20 items, loadMore fires once the last visible position reaches 17, and
                    // again on every later downward scroll while it stays there.
                    if (lm.findLastVisibleItemPosition() >= adapter.itemCount - 3) viewModel.loadMore()
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        binding.chipGroup.setOnCheckedStateChangeListener { _, ids ->
            viewModel.setFilter(statusForChip(ids.firstOrNull()))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops at STOPPED and restarts at STARTED, so render never runs without a
            // view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skip the refresh on the first resume; reload when coming back later
        if (firstResume) firstResume = false else viewModel.refresh()
    }

    private fun render(state: InvoicesUiState) {
        // The skeleton covers only a load with no items; a reload over existing items shows the
        // swipe spinner instead.
        Skeleton.show(binding.skeleton.root, state.loading && state.items.isEmpty())
        binding.swipeRefresh.isRefreshing = state.loading && state.items.isNotEmpty()
        adapter.submitList(state.items)
        val showEmpty = !state.loading && state.items.isEmpty()
        binding.tvEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
        // An error message replaces the empty text only when the list is empty and not loading.
        if (showEmpty) binding.tvEmpty.text = state.error ?: getString(R.string.inv_empty)
    }

    private fun statusForChip(chipId: Int?): String? = when (chipId) {
        R.id.chipUnpaid -> "unpaid"
        R.id.chipPartial -> "partially_paid"
        R.id.chipPaid -> "paid"
        R.id.chipVoid -> "void"
        else -> null
    }

    private fun openDetail(invoiceId: Long) {
        findNavController().navigate(R.id.invoiceDetailFragment, bundleOf("invoiceId" to invoiceId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recycler.adapter = null
        _binding = null
    }
}
