/*
 * Shows invoices in a RecyclerView, one ItemInvoiceBinding row per InvoiceDto, and reports a
 * tapped row's invoice id through onClick. ListAdapter diffs each submitted list with DIFF, so
 * rows are matched by id and rebound only when their contents differ.
 */
package ir.caldara.provider.feature.invoices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.R
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.core.util.StatusChip
import ir.caldara.provider.data.remote.dto.InvoiceDto
import ir.caldara.provider.databinding.ItemInvoiceBinding

class InvoiceAdapter(
    private val onClick: (Long) -> Unit,
) : ListAdapter<InvoiceDto, InvoiceAdapter.VH>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding, onClick)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    class VH(
        private val binding: ItemInvoiceBinding,
        private val onClick: (Long) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InvoiceDto) = with(binding) {
            // With no invoice number the row falls back to the id, e.g. id 42 shows "#42".
            tvNumber.text = item.invoiceNumber ?: "#${item.id}"
            StatusChip.invoice(tvStatus, item.status)
            tvCustomer.text = item.customer?.displayName ?: "—"
            // A missing total is shown as zero rather than left blank.
            tvTotal.text = Money.formatToman(item.total ?: 0L)
            val balance = item.balanceDue ?: 0L
            // Only a positive balance gets the balance line, so a negative balance also falls
            // through to the date branch.
            tvBalance.text = if (balance > 0) {
                root.context.getString(R.string.inv_balance_line, Money.formatToman(balance))
            } else {
                // If fully paid (or balance unknown), show the issue (or creation) date instead.
                (item.issuedAt ?: item.createdAt)?.let { JalaliDate.formatDate(it) } ?: ""
            }
            // The listener is set again on every bind, so a recycled row reports the id of the
            // item it now shows.
            root.setOnClickListener { onClick(item.id) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<InvoiceDto>() {
            override fun areItemsTheSame(a: InvoiceDto, b: InvoiceDto) = a.id == b.id
            // Contents are compared with InvoiceDto's equals, so any difference it detects
            // triggers a rebind.
            override fun areContentsTheSame(a: InvoiceDto, b: InvoiceDto) = a == b
        }
    }
}
