/*
 * Login screen that sends the typed mobile number to LoginViewModel and shows its loading and
 * error states. It navigates to otpFragment when the view model emits an OtpRequested event. The
 * view binding lives only between onViewCreated and onDestroyView. State and event flows are
 * collected only while the view is at least STARTED.
 */
package ir.caldara.provider.feature.auth.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.databinding.FragmentLoginBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {

    /**
     * Created on first access and kept in the fragment's ViewModelStore; the factory comes from
     * Hilt_LoginFragment.getDefaultViewModelProviderFactory().
     */
    private val viewModel: LoginViewModel by viewModels()
    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if touched outside the onViewCreated to onDestroyView window.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view was already inflated from R.layout.fragment_login, which was given to the base
        // constructor; bind() only looks up its children.
        _binding = FragmentLoginBinding.bind(view)

        // A null text becomes an empty string, so submit always receives a non-null value.
        binding.btnSubmit.setOnClickListener { viewModel.submit(binding.etMobile.text?.toString().orEmpty()) }
        // Returns true for every IME action, so the keyboard never handles it itself.
        binding.etMobile.setOnEditorActionListener { _, _, _ ->
            viewModel.submit(binding.etMobile.text?.toString().orEmpty()); true
        }
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Any edit wipes a shown error.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = viewModel.clearError()
            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Scoped to the view's lifecycle, not the fragment's, so this job ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view stops and relaunched when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Uses two child coroutines so that a never-ending state collection cannot block
                // event delivery, and the reverse.
                launch { viewModel.state.collect { renderState(it) } }
                launch { viewModel.events.collect { handleEvent(it) } }
            }
        }
    }

    private fun renderState(state: LoginUiState) {
        val loading = state is LoginUiState.Loading
        // Example: Loading shows the progress bar and disables submit, while Idle and Error hide
        // the bar and re-enable the button.
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnSubmit.isEnabled = !loading
        // Any non-Error state yields null, clearing a previous error.
        binding.tilMobile.error = (state as? LoginUiState.Error)?.message
    }

    private fun handleEvent(event: LoginEvent) {
        when (event) {
            // The bundle keys are the saved-state keys OtpViewModel reads.
            is LoginEvent.OtpRequested -> findNavController().navigate(
                R.id.otpFragment,
                bundleOf(
                    "mobile" to event.mobile,
                    "sendId" to event.sendId,
                    "codeLength" to event.codeLength,
                    "resendAfter" to event.resendAfter,
                ),
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy isn't held while the fragment itself
        // lives on, for example on the back stack.
        _binding = null
    }
}
