/*
 * Shows a form for creating a provider and sends the entered name, city and phone to the view
 * model when the button is tapped. While the view is at least started, one coroutine renders each
 * state the view model emits and another reacts to each creation event by navigating to the main
 * shell fragment. Typing in the name field asks the view model to clear its error. The binding
 * exists only between onViewCreated and onDestroyView.
 */
package ir.caldara.provider.feature.provider

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import ir.caldara.provider.databinding.FragmentCreateProviderBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateProviderFragment :
    Hilt_CreateProviderFragment(R.layout.fragment_create_provider) {

    private var _binding: FragmentCreateProviderBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    internal val viewModel: CreateProviderViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentCreateProviderBinding.bind(view)

        binding.btnCreate.setOnClickListener {
            // A null name becomes an empty string, but a null city or phone is passed on as null.
            viewModel.submit(
                binding.etName.text?.toString() ?: "",
                binding.etCity.text?.toString(),
                binding.etPhone.text?.toString()
            )
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Runs on every change to the name text, so an error shown under the name is cleared
            // as soon as the user edits it.
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = viewModel.clearError()
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so render never touches a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch { viewModel.created.collect { onCreated() } }
            }
        }
    }

    internal fun render(state: CreateUiState) {
        binding.progress.isVisible = state is CreateUiState.Loading
        binding.btnCreate.isEnabled = state !is CreateUiState.Loading
        // Any state other than Error sets the error to null, which removes a previously shown
        // message.
        binding.tilName.error = (state as? CreateUiState.Error)?.message
    }

    internal fun onCreated() {
        findNavController().navigateAsRoot(R.id.mainShellFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later access through binding throws.
        _binding = null
    }
}
