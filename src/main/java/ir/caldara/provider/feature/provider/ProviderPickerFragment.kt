/*
 * Shows the current user's provider memberships in a list with loading, error and retry states.
 * Picking a membership hands it to the view model, then moves to the main shell. onViewCreated
 * sets up the binding, adapter and retry button, starts collecting the view model's state while
 * the view is at least STARTED, and then triggers a load. Each emitted state goes through render.
 * The binding exists only between onViewCreated and onDestroyView.
 */
package ir.caldara.provider.feature.provider

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.ui.navigateAsRoot
import ir.caldara.provider.data.remote.dto.ProviderMembershipDto
import ir.caldara.provider.databinding.FragmentProviderPickerBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProviderPickerFragment : Hilt_ProviderPickerFragment(R.layout.fragment_provider_picker) {

    private val viewModel: ProviderPickerViewModel by viewModels()
    private val adapter = ProviderAdapter(::onProviderSelected)
    private var _binding: FragmentProviderPickerBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentProviderPickerBinding.bind(view)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.btnRetry.setOnClickListener { viewModel.load() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it comes back.
            // Because state is a StateFlow, the latest value is rendered again at once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
        // Runs on every view creation, so coming back to this screen fetches the list again.
        viewModel.load()
    }

    private fun render(state: PickerUiState) {
        // For any state, exactly one of progress, errorGroup and recycler is visible.
        binding.progress.isVisible = state is PickerUiState.Loading
        binding.errorGroup.isVisible = state is PickerUiState.Error
        binding.recycler.isVisible = state is PickerUiState.Content
        when (state) {
            is PickerUiState.Content -> adapter.submitList(state.items)
            is PickerUiState.Error -> binding.tvError.text = state.message
            PickerUiState.Loading -> Unit
        }
    }

    private fun onProviderSelected(item: ProviderMembershipDto) {
        // The selection is passed to the view model before navigating away from this screen.
        viewModel.select(item.id, item.role)
        findNavController().navigateAsRoot(R.id.mainShellFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached here to
        // release the RecyclerView.
        binding.recycler.adapter = null
        _binding = null
    }
}
