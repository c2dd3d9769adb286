/*
 * Shows reception customers in a RecyclerView, with one inflated item binding per row, and passes
 * a tapped customer's id back through the constructor callback. VH.bind fills each row from
 * getItem. Lists submitted to the ListAdapter are diffed first by id, then by full equality, to
 * decide which rows to move or redraw.
 */
package ir.caldara.provider.feature.service

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.R
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.remote.dto.ReceptionCustomerInfo
import ir.caldara.provider.databinding.ItemCustomerBinding

class CustomerAdapter(
    private val onClick: (customerId: Long) -> Unit,
) : ListAdapter<ReceptionCustomerInfo, CustomerAdapter.VH>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    class VH(
        private val binding: ItemCustomerBinding,
        private val onClick: (Long) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(c: ReceptionCustomerInfo) {
            val ctx = binding.root.context
            // A blank or null fullName falls back to the first and last names joined with a space,
            // skipping nulls, and that falls back to a dash when blank. For example, fullName " "
            // with firstName "Ali" and lastName null gives "Ali".
            binding.tvName.text = c.fullName?.takeIf { it.isNotBlank() }
                ?: listOfNotNull(c.firstName, c.lastName).joinToString(" ").ifBlank { "—" }
            binding.tvMobile.text = c.mobile?.let { PersianDigits.toPersian(it) } ?: "—"
            // The visit line shows only for counts above zero, formatted into cf_visits with
            // Persian digits. A null or zero count leaves the text empty rather than showing a
            // dash.
            binding.tvVisits.text = c.visitCount
                ?.takeIf { it > 0 }
                ?.let { ctx.getString(R.string.cf_visits, PersianDigits.toPersian(it.toString())) }
                .orEmpty()
            // Customers without an id are not clickable
            binding.root.setOnClickListener { c.id?.let { onClick(it) } }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ReceptionCustomerInfo>() {
            // Rows whose ids are both null compare as the same item here.
            override fun areItemsTheSame(o: ReceptionCustomerInfo, n: ReceptionCustomerInfo) = o.id == n.id
            override fun areContentsTheSame(o: ReceptionCustomerInfo, n: ReceptionCustomerInfo) = o == n
        }
    }
}
