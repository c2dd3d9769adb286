/*
 * Decides where the user goes first and shows progress or an error while that is being worked out.
 * The fragment binds its layout and collects the GateViewModel state while the view is started,
 * then asks the view model to resolve. Loading shows the spinner, Error shows the message with a
 * retry button that calls resolve again, and Go maps the destination to a navigation id. The
 * binding is only valid between onViewCreated and onDestroyView.
 */
package ir.caldara.provider.feature.gate

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.ui.navigateAsRoot
import ir.caldara.provider.databinding.FragmentGateBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GateFragment : Hilt_GateFragment(R.layout.fragment_gate) {

    private val viewModel: GateViewModel by viewModels()

    private var _binding: FragmentGateBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is used before onViewCreated or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentGateBinding.bind(view)

        binding.btnRetry.setOnClickListener { viewModel.resolve() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so render only
            // touches views while they exist.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
        // Runs on every view creation, after the collector has been launched.
        viewModel.resolve()
    }

    private fun render(state: GateUiState) {
        when (state) {
            GateUiState.Loading -> {
                binding.progress.isVisible = true
                binding.errorGroup.isVisible = false
            }
            is GateUiState.Error -> {
                binding.progress.isVisible = false
                binding.errorGroup.isVisible = true
                binding.tvError.text = state.message
            }
            is GateUiState.Go -> {
                binding.progress.isVisible = false
                binding.errorGroup.isVisible = false
                navigate(state.destination)
            }
        }
    }

    private fun navigate(destination: GateDestination) {
        // The when is exhaustive over the enum, so a new GateDestination value will not compile
        // until it is mapped here.
        val target = when (destination) {
            GateDestination.LOGIN -> R.id.loginFragment
            GateDestination.HOME -> R.id.mainShellFragment
            GateDestination.PICKER -> R.id.providerPickerFragment
            GateDestination.CREATE_PROVIDER -> R.id.createProviderFragment
        }
        // Navigate as the new root so the gate leaves no back stack entry.
        findNavController().navigateAsRoot(target)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }
}
