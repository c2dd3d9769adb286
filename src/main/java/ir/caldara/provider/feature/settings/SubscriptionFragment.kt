/*
 * Shows the current subscription and a price list of plans, and redraws them from the view model's
 * state while the view is at least started. onViewCreated binds the layout and starts collecting
 * state. render picks among the Loading, Error and Content branches, and plansText and statusLabel
 * build the display strings. onDestroyView drops the binding so the fragment stops holding the
 * destroyed view.
 */
package ir.caldara.provider.feature.settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.data.remote.dto.PlanDto
import ir.caldara.provider.databinding.FragmentSubscriptionBinding
import kotlinx.coroutines.launch

/**
 * کارت اشتراک جاری و فهرست قیمت پلن‌های اشتراک (فقط نمایشی).
 */
@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(R.layout.fragment_subscription) {

    /**
     * Non-null only between onViewCreated and onDestroyView, and binding throws if read outside
     * that window.
     */
    private var _binding: FragmentSubscriptionBinding? = null
    private val binding get() = _binding!!
    private val viewModel: SubscriptionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSubscriptionBinding.bind(view)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and starts again on return, so render does not
            // touch a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
    }

    private fun render(state: SubscriptionUiState) {
        binding.progress.isVisible = state is SubscriptionUiState.Loading

        when (state) {
            is SubscriptionUiState.Loading -> {
                // isInvisible hides the content but keeps its layout space, unlike setting it
                // gone.
                binding.content.isInvisible = true
            }

            is SubscriptionUiState.Error -> {
                binding.content.isInvisible = true
                // Errors appear only as a toast, and the content stays hidden.
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }

            is SubscriptionUiState.Content -> {
                binding.content.isInvisible = false
                val sub = state.subscription
                if (sub == null) {
                    binding.tvCurrent.text = getString(R.string.sub_none)
                } else {
                    // The plan code from the state wins over the subscription's own code, and "—"
                    // is shown when both are null.
                    val code = state.planCode ?: sub.planCode ?: "—"
                    binding.tvCurrent.text = buildString {
                        append(getString(R.string.sub_plan, code))
                        append("\n")
                        append(getString(R.string.sub_status, statusLabel(sub.status)))
                        // The expiry line is appended only when expiresAt is non-null.
                        sub.expiresAt?.let {
                            append("\n")
                            append(getString(R.string.sub_expires, JalaliDate.formatDate(it)))
                        }
                    }
                }
                binding.tvPlans.text = plansText(state.plans)
            }
        }
    }

    private fun plansText(plans: List<PlanDto>): String =
        if (plans.isEmpty()) "—"
        else plans.joinToString("\n") { plan ->
            val price = if (plan.price != null && plan.price > 0) {
                Money.formatToman(plan.price)
            } else {
                // No positive price: ask the user to get in touch instead
                getString(R.string.sub_contact)
            }
            "• ${plan.name ?: plan.code ?: "—"} — $price"
        }

    /**
     * Known status codes map to Persian labels, any other code is shown raw, and null shows "—".
     */
    private fun statusLabel(s: String?): String = when (s) {
        "active" -> "فعال"
        "expired" -> "منقضی"
        "cancelled" -> "لغوشده"
        else -> s ?: "—"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
