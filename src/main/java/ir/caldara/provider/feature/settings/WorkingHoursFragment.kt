package ir.caldara.provider.feature.settings

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.databinding.FragmentWorkingHoursBinding
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WorkingHoursFragment : Hilt_WorkingHoursFragment(R.layout.fragment_working_hours) {

    private val viewModel: WorkingHoursViewModel by viewModels()
    private var _binding: FragmentWorkingHoursBinding? = null
    /**
     * This is valid only between onViewCreated and onDestroyView.
     */
    private val binding get() = _binding!!
    private var adapter: WorkingHoursAdapter? = null
    /** The load error last toasted, so one error is shown once however often the state renders. */
    private var shownError: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentWorkingHoursBinding.bind(view)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.btnSave.setOnClickListener { viewModel.save() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is STARTED, so events do not toast while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch {
                    viewModel.events.collect { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun render(state: WorkingHoursUiState) {
        if (adapter == null) {
            // Built once, on the first state; canManage is fixed for the view model's lifetime.
            adapter = WorkingHoursAdapter(
                state.canManage,
                onToggleClosed = viewModel::setClosed,
                onPickOpen = { weekday -> pickTime(weekday, open = true) },
                onPickClose = { weekday -> pickTime(weekday, open = false) },
            )
            binding.recycler.adapter = adapter
        }
        adapter?.submitList(state.days)

        binding.progress.visibility = if (state.loading) View.VISIBLE else View.GONE
        binding.btnSave.visibility = if (state.canManage) View.VISIBLE else View.GONE
        binding.btnSave.isEnabled = !state.saving
        binding.tvReadOnly.visibility = if (state.canManage) View.GONE else View.VISIBLE
        // A load error stays in the state until the next load, so it is toasted only when it changes.
        if (state.error != shownError) {
            shownError = state.error
            state.error?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }

    /** Opens a 24-hour picker on the day's current time and stores the pick as "HH:mm". */
    private fun pickTime(weekday: Int, open: Boolean) {
        val day = viewModel.state.value.days.firstOrNull { it.weekday == weekday } ?: return
        val current = if (open) day.openTime else day.closeTime
        val h = current.substringBefore(":").toIntOrNull() ?: 0
        val m = current.substringAfter(":").toIntOrNull() ?: 0
        TimePickerDialog(requireContext(), { _, hour, minute ->
            // Locale.US keeps ASCII digits whatever the app locale is.
            val time = String.format(Locale.US, "%02d:%02d", hour, minute)
            if (open) viewModel.setOpen(weekday, time) else viewModel.setClose(weekday, time)
        }, h, m, true).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before _binding is cleared, because binding throws once it is null.
        binding.recycler.adapter = null
        adapter = null
        _binding = null
    }
}
