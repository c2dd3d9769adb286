/*
 * Shows one customer's file. While the view is at least STARTED, it collects the view model's
 * state and renders each emission as one of three things: a spinner, a one-time error toast, or a
 * header above three lists. Each list has its own adapter, and a click on a list item navigates by
 * id to the matching detail screen. The binding and the adapters exist only between onViewCreated
 * and onDestroyView, so rendering and clicks must stay inside that window.
 */
package ir.caldara.provider.feature.service

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.remote.dto.ReceptionCustomerInfo
import ir.caldara.provider.databinding.FragmentCustomerFileBinding
import ir.caldara.provider.feature.appointments.AppointmentAdapter
import ir.caldara.provider.feature.invoices.InvoiceAdapter
import kotlinx.coroutines.launch

/**
 * Read-only view of a single customer — identity, their service orders,
 * appointments and invoices, and any note.
 */
@AndroidEntryPoint
class CustomerFileFragment : Hilt_CustomerFileFragment(R.layout.fragment_customer_file) {

    private val viewModel: CustomerFileViewModel by viewModels()

    private var _binding: FragmentCustomerFileBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding. Collecting on the view lifecycle keeps
     * render from running after that.
     */
    private val binding get() = _binding!!

    private var ordersAdapter: ServiceOrderAdapter? = null
    private var appointmentsAdapter: AppointmentAdapter? = null
    private var invoicesAdapter: InvoiceAdapter? = null
    /**
     * Holds the last Error object rendered. It is compared by identity, so a new Error with the
     * same message still shows a toast.
     */
    private var shownError: CustomerFileUiState.Error? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentCustomerFileBinding.bind(view)

        ordersAdapter = ServiceOrderAdapter { openOrder(it) }
        appointmentsAdapter = AppointmentAdapter { openAppointment(it) }
        invoicesAdapter = InvoiceAdapter { openInvoice(it) }
        setupList(binding.rvOrders, ordersAdapter!!)
        setupList(binding.rvAppointments, appointmentsAdapter!!)
        setupList(binding.rvInvoices, invoicesAdapter!!)

        // The inner block is cancelled when the view drops below STARTED and is launched again
        // when the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
    }

    private fun setupList(rv: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        rv.layoutManager = LinearLayoutManager(requireContext())
        // Each list has nested scrolling turned off, so it does not run nested scrolling of its
        // own.
        rv.isNestedScrollingEnabled = false
        rv.adapter = adapter
    }

    private fun render(state: CustomerFileUiState) {
        binding.progress.isVisible = state is CustomerFileUiState.Loading
        if (state is CustomerFileUiState.Loading) {
            // isInvisible hides the content but keeps its layout space while loading. Content
            // state later uses isVisible to show it.
            binding.content.isInvisible = true
            return
        }
        if (state is CustomerFileUiState.Error) {
            binding.content.isInvisible = true
            // Each error is toasted once, not again when collection restarts on return.
            if (state !== shownError) Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            shownError = state
            return
        }
        // Any state that is neither Loading nor Error is cast here. A further subtype would throw
        // ClassCastException.
        val content = (state as CustomerFileUiState.Content)
        binding.content.isVisible = true
        bindHeader(content.file.customer)

        ordersAdapter?.submitList(content.file.serviceOrders)
        appointmentsAdapter?.submitList(content.file.appointments)
        invoicesAdapter?.submitList(content.file.invoices)
        binding.tvNoOrders.isVisible = content.file.serviceOrders.isEmpty()
        binding.tvNoAppointments.isVisible = content.file.appointments.isEmpty()
        binding.tvNoInvoices.isVisible = content.file.invoices.isEmpty()
        binding.rvOrders.isVisible = content.file.serviceOrders.isNotEmpty()
        binding.rvAppointments.isVisible = content.file.appointments.isNotEmpty()
        binding.rvInvoices.isVisible = content.file.invoices.isNotEmpty()
    }

    private fun bindHeader(c: ReceptionCustomerInfo?) {
        // A non-blank fullName wins. Otherwise the non-null first and last names are joined, so
        // firstName "A" with a null lastName gives "A". If both are null the result is "", which
        // is then shown as "—".
        val name = c?.fullName?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(c?.firstName, c?.lastName).joinToString(" ")
        binding.tvName.text = name.ifBlank { "—" }
        binding.tvMobile.text = c?.mobile?.let { PersianDigits.toPersian(it) } ?: "—"

        // A visit count that is null or zero is left out. With 3 visits and a lastVisitAt, both
        // parts are joined with " · ". With neither, meta is empty and the line is hidden.
        val visitPart = c?.visitCount?.takeIf { it > 0 }
            ?.let { getString(R.string.cf_visits, PersianDigits.toPersian(it.toString())) }
        val lastPart = c?.lastVisitAt?.let { getString(R.string.cf_last_visit, JalaliDate.formatDate(it)) }
        val meta = listOfNotNull(visitPart, lastPart).joinToString(" · ")
        binding.tvVisits.text = meta
        binding.tvVisits.isVisible = meta.isNotBlank()

        // A blank or null note clears the text and hides the view, so no stale note stays on
        // screen.
        binding.tvNote.text = c?.note?.takeIf { it.isNotBlank() }.orEmpty()
        binding.tvNote.isVisible = !c?.note.isNullOrBlank()
    }

    // ── navigation into linked records ───────────────────────────────────

    private fun openOrder(id: Long) =
        findNavController().navigate(R.id.serviceOrderDetailFragment, bundleOf("orderId" to id))

    /**
     * Each opener passes the item id under its own key, and that key must match the argument name
     * the destination reads.
     */
    private fun openAppointment(id: Long) =
        findNavController().navigate(R.id.appointmentDetailFragment, bundleOf("appointmentId" to id))

    private fun openInvoice(id: Long) =
        findNavController().navigate(R.id.invoiceDetailFragment, bundleOf("invoiceId" to id))

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapters and clearing the binding must happen in this order, because the
        // binding getter throws once _binding is null.
        binding.rvOrders.adapter = null
        binding.rvAppointments.adapter = null
        binding.rvInvoices.adapter = null
        ordersAdapter = null
        appointmentsAdapter = null
        invoicesAdapter = null
        _binding = null
    }
}
