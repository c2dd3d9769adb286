/*
 * Shows the More screen, where each button navigates to a fixed destination, and a header shows
 * the user name, current provider and role from MoreViewModel state. onViewCreated binds the view,
 * wires the buttons, starts collecting state into render, then asks the view model to load.
 * onDestroyView drops the binding again.
 */
package ir.caldara.provider.feature.more

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.ui.RoleBadge
import ir.caldara.provider.databinding.FragmentMoreBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment(R.layout.fragment_more) {

    private val viewModel: MoreViewModel by viewModels()
    private var _binding: FragmentMoreBinding? = null
    /**
     * Throws if used before onViewCreated binds the view or after onDestroyView clears it, so the
     * code reads it only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMoreBinding.bind(view)

        binding.btnUpdate.setOnClickListener {
            findNavController().navigate(R.id.updateFragment)
        }
        binding.btnHealth.setOnClickListener {
            findNavController().navigate(R.id.healthFragment)
        }
        binding.btnUserProfile.setOnClickListener {
            findNavController().navigate(R.id.userProfileFragment)
        }
        binding.btnProfile.setOnClickListener {
            findNavController().navigate(R.id.providerProfileFragment)
        }
        binding.btnServices.setOnClickListener {
            findNavController().navigate(R.id.servicesFragment)
        }
        binding.btnWorkingHours.setOnClickListener {
            findNavController().navigate(R.id.workingHoursFragment)
        }
        binding.btnMembers.setOnClickListener {
            findNavController().navigate(R.id.membersFragment)
        }
        binding.btnSubscription.setOnClickListener {
            findNavController().navigate(R.id.subscriptionFragment)
        }
        binding.btnReviews.setOnClickListener {
            findNavController().navigate(R.id.reviewsFragment)
        }

        // Collection runs only while the view is at least STARTED and is cancelled along with the
        // view, so render never meets a null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
        // Called after the collector is set up, and again on every view creation, such as when the
        // user comes back from a pushed screen.
        viewModel.load()
    }

    private fun render(state: MoreUiState) {
        // The spinner shows only for Loading; Content and Error both hide it.
        binding.progress.visibility = if (state is MoreUiState.Loading) View.VISIBLE else View.GONE

        when (state) {
            is MoreUiState.Content -> {
                binding.tvUser.text = state.userName
                binding.tvProvider.text = getString(R.string.more_current_provider, state.providerName)
                RoleBadge.apply(binding.tvRole, state.roleLabel)
            }
            is MoreUiState.Error -> {
                // On error the user line gets a generic text and the provider line carries the
                // message.
                binding.tvUser.text = getString(R.string.error_unknown)
                binding.tvProvider.text = state.message
            }
            MoreUiState.Loading -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
