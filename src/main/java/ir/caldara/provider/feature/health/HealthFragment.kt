/*
 * Shows the outcome of a service health check: it collects HealthViewModel's state while the view
 * is started and renders loading, success or error into one status text, a progress bar and a
 * retry button. The retry button calls check() again. The binding exists only between
 * onViewCreated and onDestroyView, which is why collection is tied to viewLifecycleOwner rather
 * than the fragment.
 */
package ir.caldara.provider.feature.health

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.databinding.FragmentHealthBinding
import ir.caldara.provider.di.NetworkModule
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HealthFragment : Hilt_HealthFragment(R.layout.fragment_health) {

    private val viewModel: HealthViewModel by viewModels()
    private var _binding: FragmentHealthBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so any use of it must stay
     * inside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentHealthBinding.bind(view)
        binding.btnRetry.setOnClickListener { viewModel.check() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so render never runs against a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
    }

    private fun render(state: HealthUiState) {
        // Every branch sets progress, retry, text color and text, so moving between states never
        // leaves the previous state's look behind.
        when (state) {
            is HealthUiState.Loading -> {
                binding.progress.visibility = View.VISIBLE
                binding.btnRetry.visibility = View.GONE
                binding.tvStatus.setTextColor(color(R.color.on_surface))
                binding.tvStatus.text = getString(R.string.health_checking)
            }
            is HealthUiState.Success -> {
                binding.progress.visibility = View.GONE
                binding.btnRetry.visibility = View.GONE
                binding.tvStatus.setTextColor(color(R.color.status_ok))
                binding.tvStatus.text = buildSuccessText(state)
            }
            is HealthUiState.Error -> {
                binding.progress.visibility = View.GONE
                binding.btnRetry.visibility = View.VISIBLE
                binding.tvStatus.setTextColor(color(R.color.status_fail))
                binding.tvStatus.text = state.message
            }
        }
    }

    private fun buildSuccessText(state: HealthUiState.Success): String {
        val data = state.data
        // A null database block or a null connected flag both count as disconnected.
        val dbStatus = if (data.database?.connected == true) {
            getString(R.string.health_db_connected)
        } else {
            getString(R.string.health_db_disconnected)
        }
        // Missing fields print a dash; the last line uses append, so the text has no trailing
        // newline.
        return buildString {
            appendLine(getString(R.string.health_ok))
            appendLine(getString(R.string.health_service, data.service ?: "—"))
            appendLine(getString(R.string.health_version, data.apiVersion ?: "—"))
            appendLine(getString(R.string.health_env, data.env ?: "—"))
            appendLine(getString(R.string.health_db, dbStatus))
            // The base URL comes from NetworkModule, not from the health response.
            append(getString(R.string.health_base_url, NetworkModule.apiBaseUrl()))
        }
    }

    private fun color(res: Int): Int = ContextCompat.getColor(requireContext(), res)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
