/*
 * Runs a reception search screen with three modes: plate, customer and date. A chip group picks
 * the mode, and applyMode shows only that mode's input group, then redraws it from the view
 * model's current state. Inputs go one way into the view model through lookupVehicle,
 * searchCustomers, searchByDate, searchByRange and resetDate. Results come back through three
 * observed states, and each render function returns early unless its mode is the one showing. All
 * three renderers share one progress bar and one empty-text view, and they hide every result view
 * first, so only the active mode's result can appear. The binding and both adapters exist only
 * between onViewCreated and onDestroyView.
 */
package ir.caldara.provider.feature.service

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.ui.JalaliDatePicker
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.remote.dto.ReceptionCustomerInfo
import ir.caldara.provider.data.remote.dto.ReceptionVehicleInfo
import ir.caldara.provider.databinding.FragmentReceptionSearchBinding
import kotlinx.coroutines.launch

// Reception "search" screen: three top modes — by plate, by customer, by
// date. Plate shows the vehicle fast (card, tap to open the file); customer
// shows an autocomplete result list; date shows a from-to range with a
// Jalali picker and lists the matching service orders.
@AndroidEntryPoint
class ReceptionSearchFragment : Hilt_ReceptionSearchFragment(R.layout.fragment_reception_search) {

    private var _binding: FragmentReceptionSearchBinding? = null
    /**
     * Throws if read while _binding is null, which is before onViewCreated has bound the view or
     * after onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    private val viewModel: ReceptionSearchViewModel by viewModels()

    /**
     * Nullable so that onDestroyView can drop the adapters along with the views; onViewCreated
     * builds fresh ones each time.
     */
    private var customerAdapter: CustomerAdapter? = null
    private var ordersAdapter: ServiceOrderAdapter? = null

    // Picked Jalali date range (year, month, day). Either side may be null
    // (open bound) — the from/to buttons show a placeholder until set.
    private var fromDate: Triple<Int, Int, Int>? = null
    /**
     * pickDate reads each triple back as the picker's starting date, and runDateSearch converts it
     * to a Gregorian date for the query.
     */
    private var toDate: Triple<Int, Int, Int>? = null

    // Debounced live search for the customer box.
    private val searchRunnable = Runnable { runCustomerSearch() }

    private enum class Mode { PLATE, CUSTOMER, DATE }

    /**
     * Falls back to PLATE when neither the customer chip nor the date chip is checked, including
     * when no chip is checked.
     */
    private fun currentMode(): Mode = when {
        binding.chipByCustomer.isChecked -> Mode.CUSTOMER
        binding.chipByDate.isChecked -> Mode.DATE
        else -> Mode.PLATE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any access to binding below, because the binding getter throws until
        // this is set.
        _binding = FragmentReceptionSearchBinding.bind(view)

        // Plate box: persian-digit each numeric sub-field.
        binding.plateInput.etPlateLeft.persianDigitField()
        // Only the three numeric sub-fields get the digit converter; the letter field keeps
        // whatever is typed.
        binding.plateInput.etPlateMiddle.persianDigitField()
        binding.plateInput.etPlateRegion.persianDigitField()

        // Customer autocomplete list.
        customerAdapter = CustomerAdapter { id ->
            openCustomerFile(id)
        }
        binding.rvCustomers.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCustomers.adapter = customerAdapter

        // Date results list.
        ordersAdapter = ServiceOrderAdapter { id ->
            openOrder(id)
        }
        binding.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrders.adapter = ordersAdapter

        // Mode chips swap the visible box + results.
        binding.chipMode.setOnCheckedStateChangeListener { _, _ -> applyMode() }

        // Plate: explicit search button + open-file on the found card.
        binding.btnSearchPlate.setOnClickListener {
            // A null text becomes an empty string, so lookupVehicle always receives four non-null
            // strings in the order left, letter, middle, region.
            val l = binding.plateInput.etPlateLeft.text?.toString() ?: ""
            val letter = binding.plateInput.etPlateLetter.text?.toString() ?: ""
            val m = binding.plateInput.etPlateMiddle.text?.toString() ?: ""
            val r = binding.plateInput.etPlateRegion.text?.toString() ?: ""
            viewModel.lookupVehicle(l, letter, m, r)
        }
        // A tap does something only while the plate state is Found; see openFileFromPlate.
        binding.cardVehicle.setOnClickListener { openFileFromPlate() }

        // Customer: live (debounced, min 2 chars) + enter-to-search.
        binding.etQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Removing the pending runnable before posting it again makes the search run once,
                // 400 ms after the last edit. For example, typing "ab" and then "c" within 400 ms
                // cancels the search for "ab". The length check happens later, in
                // runCustomerSearch.
                binding.etQuery.removeCallbacks(searchRunnable)
                binding.etQuery.postDelayed(searchRunnable, 400)
            }
        })
        // The search key cancels any pending debounced run and searches at once, so the same query
        // is not sent twice. Returning true consumes the action, and any other action falls
        // through to default handling.
        binding.etQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.etQuery.removeCallbacks(searchRunnable)
                runCustomerSearch()
                true
            } else false
        }

        // Date range pickers + search.
        binding.btnFrom.setOnClickListener { pickDate(true) }
        binding.btnTo.setOnClickListener { pickDate(false) }
        binding.btnClearRange.setOnClickListener { clearRange() }

        // Observe all three states.
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors run only while the view is at least STARTED and are cancelled
            // when it stops. Each one has its own child coroutine, so a slow collector does not
            // hold up the others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.plate.collect { renderPlate(it) } }
                launch { viewModel.customer.collect { renderCustomer(it) } }
                launch { viewModel.date.collect { renderDate(it) } }
            }
        }

        // Runs after every listener is attached, so the visible group matches the initial chip
        // state before any collector delivers a value.
        applyMode()
    }

    private fun runCustomerSearch() {
        // The query is trimmed before the length check. For example, " a " becomes "a", which has
        // length 1, so no search runs and the previous results stay on screen.
        val q = binding.etQuery.text?.toString().orEmpty().trim()
        if (q.length >= 2) viewModel.searchCustomers(q)
    }

    private fun applyMode() {
        val mode = currentMode()
        binding.groupPlate.visibility =
            if (mode == Mode.PLATE) View.VISIBLE else View.GONE
        binding.groupCustomer.visibility =
            if (mode == Mode.CUSTOMER) View.VISIBLE else View.GONE
        binding.groupDate.visibility =
            if (mode == Mode.DATE) View.VISIBLE else View.GONE
        // Re-render whichever mode is now visible from its current state so
        // a prior search result reappears when switching back.
        when (mode) {
            // The renderers ignore updates for hidden modes, so this call is what brings a mode's
            // latest state back on screen when the user switches to it.
            Mode.PLATE -> renderPlate(viewModel.plate.value)
            Mode.CUSTOMER -> renderCustomer(viewModel.customer.value)
            Mode.DATE -> renderDate(viewModel.date.value)
        }
    }

    // ── plate ───────────────────────────────────────────────────────────

    private fun renderPlate(state: PlateSearchState) {
        // Updates for the plate state that arrive while another mode is showing are dropped here;
        // applyMode replays them later.
        if (currentMode() != Mode.PLATE) return
        val loading = state is PlateSearchState.Loading
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        // Every result view is hidden first. While loading, only the progress bar shows, and an
        // Idle state leaves the area blank.
        hideAllResults()
        if (state is PlateSearchState.Idle || loading) return
        when (state) {
            is PlateSearchState.Found -> {
                binding.plateResultScroll.visibility = View.VISIBLE
                bindVehicle(state.vehicle, state.customer)
            }
            is PlateSearchState.NotFound ->
                showEmpty(getString(R.string.rs_vehicle_notfound))
            is PlateSearchState.Error -> showEmpty(state.message)
            else -> Unit
        }
    }

    private fun bindVehicle(v: ReceptionVehicleInfo?, c: ReceptionCustomerInfo?) {
        // The plate display is shown with Persian digits, or as a dash when the vehicle or its
        // plate is null.
        val plate = v?.plateDisplay?.let { PersianDigits.toPersian(it) } ?: "—"
        binding.tvVehiclePlate.text = plate

        // Null or blank parts are dropped. For example, a brand with a blank model and a color
        // gives "brand · color". When all three are missing, the joined text is empty and the line
        // is hidden.
        val parts = listOfNotNull(
            v?.brand?.takeIf { it.isNotBlank() },
            v?.model?.takeIf { it.isNotBlank() }?.let { PersianDigits.toPersian(it) },
            v?.color?.takeIf { it.isNotBlank() },
        )
        val info = parts.joinToString(" · ")
        binding.tvVehicleInfo.text = info
        binding.tvVehicleInfo.visibility =
            if (info.isBlank()) View.GONE else View.VISIBLE

        // Uses fullName when it is not blank. Otherwise it joins firstName and lastName with a
        // space, and when both are null the join is empty, so owner becomes null.
        val owner = c?.fullName?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(c?.firstName, c?.lastName)
                .joinToString(" ").takeIf { it.isNotBlank() }
        // With no owner and no mobile, ownerLine is blank and the unknown-owner text is shown
        // instead.
        val ownerLine = listOfNotNull(owner, c?.mobile?.let { PersianDigits.toPersian(it) })
            .joinToString(" · ")
        binding.tvOwner.text =
            if (ownerLine.isNotBlank()) getString(R.string.rs_owner, ownerLine)
            else getString(R.string.rs_owner_unknown)

        // The customer's visit count wins whenever it is non-null, even when it is zero. For
        // example, customer 0 and vehicle 5 gives 0, which the takeIf turns into null, so the line
        // is hidden.
        val visits = (c?.visitCount ?: v?.visitCount)?.takeIf { it > 0 }
        binding.tvVehicleVisits.text = visits?.let {
            getString(R.string.cf_visits, PersianDigits.toPersian(it.toString()))
        } ?: ""
        binding.tvVehicleVisits.visibility =
            if (visits != null) View.VISIBLE else View.GONE
    }

    private fun openFileFromPlate() {
        // Reads the view model's current value instead of the rendered views; any state other than
        // Found returns without doing anything.
        val found = viewModel.plate.value as? PlateSearchState.Found ?: return
        // Prefers the customer's id and falls back to the vehicle's customerId. When both are
        // null, a toast is shown instead of navigating.
        val id = found.customer?.id ?: found.vehicle?.customerId
        if (id == null) {
            Toast.makeText(
                requireContext(), R.string.rs_owner_unknown, Toast.LENGTH_SHORT
            ).show()
            return
        }
        openCustomerFile(id)
    }

    // ── customer ────────────────────────────────────────────────────────

    private fun renderCustomer(state: CustomerSearchState) {
        if (currentMode() != Mode.CUSTOMER) return
        val loading = state is CustomerSearchState.Loading
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        hideAllResults()
        if (state is CustomerSearchState.Idle || loading) return
        when (state) {
            is CustomerSearchState.Result -> {
                // The list is submitted even when it is empty, so rows from an older search are
                // cleared before the empty message appears.
                customerAdapter?.submitList(state.items)
                if (state.items.isEmpty()) {
                    showEmpty(getString(R.string.rs_customer_notfound))
                } else {
                    binding.rvCustomers.visibility = View.VISIBLE
                }
            }
            is CustomerSearchState.Error -> showEmpty(state.message)
            else -> Unit
        }
    }

    // ── date ────────────────────────────────────────────────────────────

    private fun pickDate(isFrom: Boolean) {
        // The picker opens on the date already chosen for that side, or on null when nothing is
        // chosen yet.
        val initial = if (isFrom) fromDate else toDate
        JalaliDatePicker.show(requireContext(), initial) { y, m, d ->
            val triple = Triple(y, m, d)
            val label = JalaliDate.jalaliLabel(y, m, d)
            // Setting either side shows the clear button and searches right away, so the list
            // refreshes on every pick.
            if (isFrom) {
                fromDate = triple
                binding.btnFrom.text = getString(R.string.rs_from_value, label)
            } else {
                toDate = triple
                binding.btnTo.text = getString(R.string.rs_to_value, label)
            }
            binding.btnClearRange.visibility = View.VISIBLE
            runDateSearch()
        }
    }

    private fun clearRange() {
        fromDate = null
        toDate = null
        // Puts back the placeholder labels and resets the date state in the view model; no new
        // search runs.
        binding.btnFrom.setText(R.string.rs_from_date)
        binding.btnTo.setText(R.string.rs_to_date)
        binding.btnClearRange.visibility = View.GONE
        viewModel.resetDate()
    }

    private fun runDateSearch() {
        // A side that was never picked stays null, and runDateSearch chooses the query from which
        // sides are non-null.
        val from = fromDate?.let {
            JalaliDate.jalaliToGregorianDate(it.first, it.second, it.third)
        }
        val to = toDate?.let {
            JalaliDate.jalaliToGregorianDate(it.first, it.second, it.third)
        }
        when {
            // With both dates set, reversed bounds are swapped. For example, from 10th and to 3rd
            // searches from the 3rd to the 10th. With only one date set, that single day is
            // searched, not an open range.
            from != null && to != null -> {
                // Order the bounds so the earlier date comes first.
                val (a, b) = if (from <= to) from to to else to to from
                viewModel.searchByRange(a, b)
            }
            from != null -> viewModel.searchByDate(from)
            to != null -> viewModel.searchByDate(to)
            else -> Unit
        }
    }

    private fun renderDate(state: DateSearchState) {
        if (currentMode() != Mode.DATE) return
        val loading = state is DateSearchState.Loading
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        hideAllResults()
        if (state is DateSearchState.Idle || loading) return
        when (state) {
            is DateSearchState.Result -> {
                // The list is submitted even when it is empty, so orders from an earlier range are
                // cleared before the empty message appears.
                ordersAdapter?.submitList(state.items)
                if (state.items.isEmpty()) {
                    showEmpty(getString(R.string.rs_date_empty))
                } else {
                    binding.rvOrders.visibility = View.VISIBLE
                }
            }
            is DateSearchState.Error -> showEmpty(state.message)
            else -> Unit
        }
    }

    // ── common ──────────────────────────────────────────────────────────

    private fun hideAllResults() {
        // Leaves the progress bar alone; each renderer sets it just before calling this.
        binding.plateResultScroll.visibility = View.GONE
        binding.rvCustomers.visibility = View.GONE
        binding.rvOrders.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun showEmpty(text: String) {
        binding.tvEmpty.text = text
        binding.tvEmpty.visibility = View.VISIBLE
    }

    private fun openCustomerFile(customerId: Long) {
        // The customer id is passed under the key "customerId", and the destination has to read
        // that same key.
        findNavController().navigate(
            R.id.customerFileFragment, bundleOf("customerId" to customerId)
        )
    }

    private fun openOrder(orderId: Long) {
        findNavController().navigate(
            R.id.serviceOrderDetailFragment, bundleOf("orderId" to orderId)
        )
    }

    // Rewrites typed digits in the field as Persian digits.
    private fun EditText.persianDigitField() {
        // Captures the receiver, because inside the watcher object "this" refers to the watcher.
        val field = this
        addTextChangedListener(object : TextWatcher {
            // setText below fires afterTextChanged again from inside this call; the flag makes
            // that nested call return at once.
            private var editing = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (editing || s == null) return
                val original = s.toString()
                val converted = PersianDigits.toPersian(original)
                // The text is replaced only when the conversion changes it, so text that is
                // already converted keeps its caret. When it is replaced, the caret moves to the
                // end.
                if (converted != original) {
                    editing = true
                    field.setText(converted)
                    field.setSelection(converted.length)
                    editing = false
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while _binding is still set, so that a pending delayed runCustomerSearch cannot
        // fire later and read a cleared binding.
        binding.etQuery.removeCallbacks(searchRunnable)
        // Detaches the adapters from the lists before both the adapters and the binding are
        // released below.
        binding.rvCustomers.adapter = null
        binding.rvOrders.adapter = null
        customerAdapter = null
        ordersAdapter = null
        _binding = null
    }
}
