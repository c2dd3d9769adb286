/*
 * Runs the one-time-code entry screen: it passes verify, resend and typing actions to OtpViewModel
 * and draws three of its flows on the view. The state flow drives the progress bar, input enabling
 * and the error message. The countdown drives the resend button, and one-off events either
 * navigate on or clear the error. The binding exists only between onViewCreated and onDestroyView,
 * and every render call runs inside that window.
 */
package ir.caldara.provider.feature.auth.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.ui.navigateAsRoot
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.databinding.FragmentOtpBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment(R.layout.fragment_otp) {

    private val viewModel: OtpViewModel by viewModels()
    private var _binding: FragmentOtpBinding? = null
    /**
     * Throws IllegalStateException if read before bind or after onDestroyView has nulled _binding.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOtpBinding.bind(view)

        binding.tvSubtitle.text =
            getString(R.string.otp_sent_to, PersianDigits.toPersian(viewModel.mobile)) // نمایش شماره

        // Null text becomes an empty string, so verify always gets a non-null code and judges its
        // validity itself.
        binding.btnVerify.setOnClickListener { viewModel.verify(binding.etCode.text?.toString().orEmpty()) }
        // Returning true consumes every editor action, whatever its action id.
        binding.etCode.setOnEditorActionListener { _, _, _ -> // تایید با IME
            viewModel.verify(binding.etCode.text?.toString().orEmpty()); true
        }
        binding.btnResend.setOnClickListener { viewModel.resend() }

        binding.etCode.addTextChangedListener(object : TextWatcher { // پاک‌کردن خطا
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Fires on every character change, so any stale error is cleared as soon as the user
            // edits the code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = viewModel.clearError()
            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Collect the view model's flows only while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            // All three collectors are cancelled when the view stops and relaunched when it starts
            // again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { renderState(it) } }
                launch { viewModel.secondsLeft.collect { renderTimer(it) } }
                launch { viewModel.events.collect { handleEvent(it) } }
            }
        }
    }

    private fun renderState(state: OtpUiState) {
        val loading = state is OtpUiState.Loading
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE // نمایش/پنهان progress
        // Disabling the button and field while loading stops the UI from sending a second verify.
        binding.btnVerify.isEnabled = !loading
        binding.etCode.isEnabled = !loading
        // Any state other than Error yields null here, which removes a previously shown message.
        binding.tilCode.error = (state as? OtpUiState.Error)?.message
    }

    private fun renderTimer(secondsLeft: Int) {
        // With 30 the button is disabled and shows the remaining seconds in Persian digits; 0 or
        // less enables it.
        if (secondsLeft > 0) { // شمارشگر نزولی
            binding.btnResend.isEnabled = false
            binding.btnResend.text = getString(R.string.otp_resend_in, PersianDigits.toPersian(secondsLeft.toString()))
        } else {
            binding.btnResend.isEnabled = true
            binding.btnResend.text = getString(R.string.otp_resend)
        }
    }

    private fun handleEvent(event: OtpEvent) {
        when (event) {
            is OtpEvent.Verified -> findNavController().navigateAsRoot(R.id.gateFragment)
            is OtpEvent.Resent -> binding.tilCode.error = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid holding destroyed
        // views.
        _binding = null
    }
}
