/*
 * Shows a paged list of appointments with a status chip filter, a Jalali date filter,
 * pull-to-refresh and navigation to a detail screen. User actions go to AppointmentsViewModel as
 * loadMore, refresh, setFilter and setDate calls. The fragment redraws itself entirely from the
 * state flow it collects. The binding exists only between onViewCreated and onDestroyView, and
 * collecting on the view lifecycle keeps render inside that window.
 */
package ir.caldara.provider.feature.appointments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.ui.JalaliDatePicker
import ir.caldara.provider.core.ui.Skeleton
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.databinding.FragmentAppointmentsBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppointmentsFragment : Hilt_AppointmentsFragment(R.layout.fragment_appointments) {

    private val viewModel: AppointmentsViewModel by viewModels()
    private var _binding: FragmentAppointmentsBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Created once with the fragment, so the same adapter outlives each recreated view; row clicks
     * pass the appointment id to openDetail.
     */
    private val adapter = AppointmentAdapter(::openDetail)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAppointmentsBinding.bind(view)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0) return
                val lm = rv.layoutManager as LinearLayoutManager
                // With 20 items, any downward scroll that shows position 17 or later requests
                // more, so loadMore can be called on many scroll events in a row.
                if (lm.findLastVisibleItemPosition() >= adapter.itemCount - 3) viewModel.loadMore()
            }
        })
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        // Chip group → status filter
        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            viewModel.setFilter(statusForChip(checkedIds.firstOrNull()))
        }

        // Date filter → Jalali date picker
        binding.btnDate.setOnClickListener { openDatePicker() }
        binding.btnClearDate.setOnClickListener { viewModel.setDate(null, null) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops when the view drops below STARTED and restarts from the latest
                // state when it returns.
                viewModel.state.collect { render(it) }
            }
        }
    }

    private fun render(state: AppointmentsUiState) {
        // The skeleton covers only a load with nothing to show; once items exist, a reload shows
        // the swipe spinner instead.
        Skeleton.show(binding.skeleton.root, state.loading && state.items.isEmpty())
        binding.swipeRefresh.isRefreshing = state.loading && state.items.isNotEmpty()

        binding.btnDate.text = state.dateLabel ?: getString(R.string.appt_pick_date)
        binding.btnClearDate.isVisible = state.date != null

        adapter.submitList(state.items)
        val showEmpty = !state.loading && state.items.isEmpty()
        binding.tvEmpty.isVisible = showEmpty
        // An error message replaces the default empty text only when loading has finished with no
        // items.
        if (showEmpty) binding.tvEmpty.text = state.error ?: getString(R.string.appt_empty)
    }

    /**
     * Only the first checked chip counts; no checked chip or an unknown id gives null.
     */
    private fun statusForChip(chipId: Int?): String? = when (chipId) {
        R.id.chipPending -> "pending"
        R.id.chipConfirmed -> "confirmed"
        R.id.chipInProgress -> "in_progress"
        R.id.chipCompleted -> "completed"
        R.id.chipCancelled -> "cancelled"
        else -> null
    }

    private fun openDatePicker() {
        // The Gregorian value goes to the filter, and the Jalali label is shown back on the date
        // button.
        JalaliDatePicker.show(requireContext()) { year, month, day ->
            viewModel.setDate(
                JalaliDate.jalaliToGregorianDate(year, month, day),
                JalaliDate.jalaliLabel(year, month, day),
            )
        }
    }

    private fun openDetail(appointmentId: Long) {
        findNavController().navigate(
            R.id.appointmentDetailFragment,
            bundleOf("appointmentId" to appointmentId),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived adapter from the destroyed RecyclerView before the binding is
        // dropped.
        binding.recycler.adapter = null
        _binding = null
    }
}
