/*
 * Shows one invoice from the view model's state and lets a user who may manage it record a payment
 * or void it. onViewCreated wires the two buttons and collects the view model's state and its
 * one-off messages. Each state goes through render, which sets the spinner and content visibility
 * and passes Content to bind. bind stores the invoice in current, which the payment dialog reads
 * to prefill the balance. The dialogs only call the view model, and its next state redraws the
 * screen.
 */
package ir.caldara.provider.feature.invoices

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.core.util.StatusChip
import ir.caldara.provider.core.util.Statuses
import ir.caldara.provider.data.remote.dto.InvoiceDto
import ir.caldara.provider.databinding.DialogAddPaymentBinding
import ir.caldara.provider.databinding.FragmentInvoiceDetailBinding
import kotlinx.coroutines.launch

/**
 * Invoice detail — items, money summary, payments ledger, and the
 * write actions (record a cash/card payment, void).
 */
@AndroidEntryPoint
class InvoiceDetailFragment : Hilt_InvoiceDetailFragment(R.layout.fragment_invoice_detail) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the binding getter throws if used outside
     * that window.
     */
    private var _binding: FragmentInvoiceDetailBinding? = null
    private val binding get() = _binding!!

    internal val viewModel: InvoiceDetailViewModel by viewModels()
    /**
     * Null until the first Content state is bound, so a payment tap before then does nothing.
     */
    private var current: InvoiceDto? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentInvoiceDetailBinding.bind(view)

        binding.btnAddPayment.setOnClickListener { showPaymentDialog() }
        binding.btnVoid.setOnClickListener { confirmVoid() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns, so render never runs against a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch {
                    viewModel.events.collect {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    internal fun render(state: InvoiceDetailUiState) {
        // The spinner shows while loading, and also over existing content while an action such as
        // a payment or void is running.
        binding.progress.visibility =
            if (state is InvoiceDetailUiState.Loading ||
                (state is InvoiceDetailUiState.Content && state.actionInProgress)
            ) View.VISIBLE else View.GONE
        when (state) {
            is InvoiceDetailUiState.Loading -> binding.content.visibility = View.INVISIBLE
            is InvoiceDetailUiState.Error -> {
                binding.content.visibility = View.INVISIBLE
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
            is InvoiceDetailUiState.Content -> {
                binding.content.visibility = View.VISIBLE
                bind(state)
            }
        }
    }

    private fun bind(state: InvoiceDetailUiState.Content) {
        val inv = state.invoice
        current = inv
        val status = inv.status

        // With no invoice number, the id is shown instead, so id 42 reads "#42".
        binding.tvNumber.text = inv.invoiceNumber ?: "#${inv.id}"
        StatusChip.invoice(binding.tvStatus, status)

        binding.tvCustomer.text = getString(
            R.string.appt_detail_customer, inv.customer?.displayName ?: "—"
        )

        val issued = inv.issuedAt?.let { JalaliDate.formatDate(it) } ?: "—"
        val due = inv.dueAt?.let { JalaliDate.formatDate(it) } ?: "—"
        val paid = inv.paidAt?.let { JalaliDate.formatDate(it) } ?: "—"
        binding.tvDates.text = getString(R.string.inv_dates_line, issued, due, paid)

        binding.tvItems.text = itemsText(inv)

        // Any missing amount is formatted as zero rather than left blank.
        binding.tvSubtotal.text = getString(
            R.string.inv_subtotal_line, Money.formatToman(inv.subtotal ?: 0L)
        )
        binding.tvDiscount.text = getString(
            R.string.inv_discount_line, Money.formatToman(inv.discount ?: 0L)
        )
        binding.tvTax.text = getString(R.string.inv_tax_line, Money.formatToman(inv.tax ?: 0L))
        binding.tvTotal.text = getString(R.string.inv_total_line, Money.formatToman(inv.total ?: 0L))
        binding.tvPaid.text = getString(
            R.string.inv_paid_line, Money.formatToman(inv.amountPaid ?: 0L)
        )
        // A missing balance counts as zero, which also hides the payment button below.
        val balance = inv.balanceDue ?: 0L
        binding.tvBalance.text = getString(R.string.inv_balance2_line, Money.formatToman(balance))

        binding.tvPayments.text = paymentsText(inv)

        // A payment is offered only to managers, with money still owed, on an unpaid or partly
        // paid invoice. For example, canManage true, balance 50000 and "partially_paid" shows the
        // button. Voiding is offered only while the invoice is still "unpaid".
        val canAddPayment = state.canManage && balance > 0L &&
            (status == "unpaid" || status == "partially_paid")
        val canVoid = state.canManage && status == "unpaid"
        binding.btnAddPayment.visibility = if (canAddPayment) View.VISIBLE else View.GONE
        binding.btnVoid.visibility = if (canVoid) View.VISIBLE else View.GONE
        // Both buttons stay disabled while an action runs, so a second tap cannot start another
        // request.
        binding.btnAddPayment.isEnabled = !state.actionInProgress
        binding.btnVoid.isEnabled = !state.actionInProgress

        binding.tvReadOnly.visibility = if (state.canManage) View.GONE else View.VISIBLE
    }

    private fun itemsText(inv: InvoiceDto): String {
        // Each item becomes one bullet line. A null title shows "—", a null quantity shows ×1 and
        // a null price shows as zero.
        if (inv.items.isEmpty()) return "—"
        return inv.items.joinToString("\n") { item ->
            "• ${item.title ?: "—"} ×${item.quantity ?: 1} = ${Money.formatToman(item.totalPrice ?: 0L)}"
        }
    }

    private fun paymentsText(inv: InvoiceDto): String {
        if (inv.payments.isEmpty()) return getString(R.string.inv_no_payments)
        return inv.payments.joinToString("\n") { p ->
            val time = p.paidAt ?: p.createdAt
            val date = time?.let { JalaliDate.formatDate(it) }.orEmpty()
            "• ${Statuses.paymentMethodLabel(p.method)} — ${Money.formatToman(p.amount ?: 0L)} ($date)"
        }
    }

    private fun showPaymentDialog() {
        val inv = current ?: return
        val dialogBinding = DialogAddPaymentBinding.inflate(layoutInflater)
        // Prefill with the outstanding balance, in toman.
        dialogBinding.etAmount.setText(Money.rialToToman(inv.balanceDue ?: 0L).toString())
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.inv_add_payment)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.date_picker_confirm) { _, _ ->
                val toman = PersianDigits.toEnglish(dialogBinding.etAmount.text?.toString().orEmpty())
                    .toLongOrNull()
                // Empty, non-numeric, zero or negative input only shows a toast. The dialog still
                // closes, and nothing is sent.
                if (toman == null || toman <= 0) {
                    Toast.makeText(requireContext(), R.string.inv_amount_required, Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }
                // Any choice other than the card option is sent as cash.
                val method = if (dialogBinding.rbCard.isChecked) "card" else "cash"
                // A blank or whitespace-only reference is sent as null.
                val ref = dialogBinding.etReference.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
                // The prefill went through rialToToman, so the entered toman amount goes back
                // through tomanToRial before it reaches the view model.
                viewModel.addPayment(Money.tomanToRial(toman), method, ref)
            }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    private fun confirmVoid() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.inv_void)
            .setMessage(R.string.inv_void_confirm)
            .setPositiveButton(R.string.inv_void) { _, _ -> viewModel.void() }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view binding is dropped here. The view model and current outlive the view until
        // the fragment itself is destroyed.
        _binding = null
    }
}
