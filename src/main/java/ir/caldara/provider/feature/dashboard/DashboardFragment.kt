/*
 * Shows the provider's dashboard. It binds the inflated view, wires pull-to-refresh and three
 * buttons, then collects DashboardViewModel.state while the view is at least STARTED and redraws
 * through render. load runs once on view creation and again on each swipe. The resulting Loading,
 * Error or Content state drives the spinner, refresh indicator, counters and today's list. The
 * binding exists only between onViewCreated and onDestroyView.
 */
package ir.caldara.provider.feature.dashboard

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.databinding.FragmentDashboardBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment(R.layout.fragment_dashboard) {

    private val viewModel: DashboardViewModel by viewModels()
    private val adapter = TodayAppointmentAdapter()

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Throws if read outside that window. render is reached only from the view-lifecycle
     * collector, so it stays inside it.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDashboardBinding.bind(view)

        binding.recyclerToday.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerToday.adapter = adapter
        binding.recyclerToday.isNestedScrollingEnabled = false

        binding.swipeRefresh.setOnRefreshListener { viewModel.load() }

        binding.btnNotifications.setOnClickListener {
            Toast.makeText(requireContext(), R.string.coming_soon, Toast.LENGTH_SHORT).show()
        }
        binding.btnGoAppointments.setOnClickListener {
            findNavController().navigate(R.id.appointmentsFragment)
        }
        binding.btnGoService.setOnClickListener {
            findNavController().navigate(R.id.serviceFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so render never
            // touches views while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::render)
            }
        }

        // Called after the collector is launched, so the states this load produces reach render.
        viewModel.load()
    }

    private fun render(state: DashboardUiState) {
        when (state) {
            is DashboardUiState.Loading -> {
                // The spinner appears only while the list is empty. A swipe refresh over existing
                // rows relies on the swipe indicator instead of covering them.
                if (adapter.itemCount == 0) binding.progress.visibility = View.VISIBLE
            }
            is DashboardUiState.Error -> {
                binding.progress.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
            is DashboardUiState.Content -> {
                binding.progress.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                binding.tvProviderName.text = state.providerName
                binding.tvDate.text = state.todayJalali
                binding.tvTodayCount.text = PersianDigits.toPersian(state.todayCount.toString())
                binding.tvPendingCount.text = PersianDigits.toPersian(state.pendingCount.toString())
                binding.tvActiveOrders.text =
                    state.activeOrders?.let { PersianDigits.toPersian(it.toString()) } ?: "—"
                adapter.submitList(state.appointments)
                binding.tvEmpty.visibility =
                    if (state.appointments.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached here to stop
        // it referencing the destroyed RecyclerView.
        binding.recyclerToday.adapter = null
        _binding = null
    }
}
