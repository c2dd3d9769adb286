/*
 * Shows one appointment's details and lets a manager confirm, receive, complete or cancel it.
 * onViewCreated binds the layout, wires the buttons to the view model, and collects three flows
 * while the view is at least STARTED. The UI state is drawn by render, one-off messages appear as
 * toasts, and each created service order id opens that order's screen. Cancel and reception first
 * ask for input in a dialog, then pass the typed text to the view model. The binding is valid only
 * between onViewCreated and onDestroyView.
 */
package ir.caldara.provider.feature.appointments

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.core.util.StatusChip
import ir.caldara.provider.data.remote.dto.AppointmentDto
import ir.caldara.provider.databinding.FragmentAppointmentDetailBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppointmentDetailFragment : Hilt_AppointmentDetailFragment(R.layout.fragment_appointment_detail) {

    private var _binding: FragmentAppointmentDetailBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so only code running while the view
     * exists may use it.
     */
    private val binding get() = _binding!!
    private val viewModel: AppointmentDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAppointmentDetailBinding.bind(view)

        binding.btnConfirm.setOnClickListener { viewModel.confirm() }
        binding.btnComplete.setOnClickListener { viewModel.complete() }
        binding.btnReception.setOnClickListener { showReceptionDialog() }
        binding.btnCancel.setOnClickListener { showCancelDialog() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched when it
            // returns, so render never runs against a destroyed view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
                launch {
                    viewModel.events.collect { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
                // Reception created a service order → open it.
                launch { viewModel.receptionCreated.collect(::onReceptionCreated) }
            }
        }
    }

    private fun render(state: DetailUiState) {
        // The spinner shows during the first load and during any in-flight action, even though
        // content stays visible in the second case.
        val busy = state is DetailUiState.Loading ||
            (state is DetailUiState.Content && state.actionInProgress)
        binding.progress.isVisible = busy

        when (state) {
            is DetailUiState.Loading -> binding.content.isInvisible = true
            is DetailUiState.Error -> {
                binding.content.isInvisible = true
                // A toast is shown each time render receives an Error state.
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
            is DetailUiState.Content -> {
                binding.content.isInvisible = false
                bind(state)
            }
        }
    }

    private fun bind(state: DetailUiState.Content) {
        val appointment = state.appointment
        StatusChip.appointment(binding.tvStatus, appointment.status)

        binding.tvTracking.text =
            getString(R.string.appt_detail_tracking, appointment.trackingCode ?: "—")
        binding.tvDateTime.text = getString(
            R.string.appt_detail_time,
            appointment.scheduledAt?.let { JalaliDate.formatDateTime(it) } ?: "—",
        )
        binding.tvCustomer.text =
            getString(R.string.appt_detail_customer, customerText(appointment))
        binding.tvVehicle.text =
            getString(R.string.appt_detail_vehicle, appointment.vehicle?.display ?: "—")
        binding.tvServices.text = servicesText(appointment)
        binding.tvPrice.text = getString(
            R.string.appt_detail_price,
            appointment.estimatedPrice?.let { Money.formatToman(it) } ?: "—",
        )
        setOptional(binding.tvNote, appointment.note, R.string.appt_detail_note)
        setOptional(
            binding.tvCancelReason,
            appointment.cancelReason,
            R.string.appt_detail_cancel_reason,
        )

        binding.tvReadOnly.isVisible = !state.canManage
        // Buttons need both manage rights and booking enabled. With canManage true and
        // bookingEnabled false, the disabled-booking notice shows and all four buttons hide. With
        // canManage false, only the read-only notice shows.
        val interactive = state.canManage && state.bookingEnabled
        binding.tvBookingDisabled.isVisible = state.canManage && !state.bookingEnabled
        // While an action runs, the visible buttons stay on screen but are disabled, so a second
        // tap cannot start another request.
        val actionsEnabled = !state.actionInProgress
        binding.btnConfirm.isVisible = interactive && appointment.canConfirm
        // Reception is offered on confirmed appointments only.
        binding.btnReception.isVisible = interactive && appointment.status == "confirmed"
        binding.btnComplete.isVisible = interactive && appointment.canComplete
        binding.btnCancel.isVisible = interactive && appointment.canCancel

        binding.btnConfirm.isEnabled = actionsEnabled
        binding.btnReception.isEnabled = actionsEnabled
        binding.btnComplete.isEnabled = actionsEnabled
        binding.btnCancel.isEnabled = actionsEnabled
    }

    private fun customerText(a: AppointmentDto): String {
        // Joins the non-blank name and the mobile with " · ". If the name is blank and the mobile
        // is null, the list is empty and displayName is used instead.
        val customer = a.customer ?: return "—"
        val parts = listOfNotNull(
            customer.fullName?.takeIf(String::isNotBlank),
            customer.mobile?.let(PersianDigits::toPersian),
        )
        return parts.ifEmpty { listOf(customer.displayName) }.joinToString(" · ")
    }

    private fun servicesText(a: AppointmentDto): String {
        // Each service becomes its own bullet line. A missing price drops the " — amount" suffix
        // rather than printing a dash.
        if (a.services.isEmpty()) return "—"
        return a.services.joinToString("\n") { service ->
            val title = service.title ?: "—"
            val price = service.price?.let { " — " + Money.formatToman(it) } ?: ""
            "• $title$price"
        }
    }

    private fun setOptional(view: TextView, value: String?, labelRes: Int) {
        // Null or blank values hide the row entirely, so no label is left with an empty value.
        if (value.isNullOrBlank()) {
            view.isGone = true
            return
        }
        view.isVisible = true
        view.text = getString(labelRes, value)
    }

    private fun showCancelDialog() {
        val input = EditText(requireContext()).apply {
            hint = getString(R.string.cancel_dialog_hint)
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.action_cancel)
            .setView(input)
            .setPositiveButton(R.string.action_cancel) { _, _ ->
                viewModel.cancel(input.text?.toString())
            }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    private fun showReceptionDialog() {
        val input = EditText(requireContext()).apply {
            hint = getString(R.string.so_odometer_hint)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.appt_receive)
            .setView(input)
            .setPositiveButton(R.string.date_picker_confirm) { _, _ ->
                viewModel.reception(
                    PersianDigits.toEnglish(input.text?.toString().orEmpty())
                        .toLongOrNull(),
                )
            }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    private fun onReceptionCreated(orderId: Long) {
        // The target screen must read its argument under the exact key "orderId".
        findNavController().navigate(
            R.id.serviceOrderDetailFragment,
            bundleOf("orderId" to orderId),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }
}
