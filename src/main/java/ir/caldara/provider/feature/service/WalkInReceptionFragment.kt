/*
 * A walk-in reception screen that collects a vehicle plate, vehicle details, customer details and
 * an odometer reading, then hands them to WalkInReceptionViewModel. Clicks on the three buttons
 * read the current field text and call the view model's lookup or submit methods. Results come
 * back through four flows collected while the view is started: overall UI state, vehicle lookup,
 * customer lookup and the created order id. Lookup results prefill the form, and a created id
 * navigates to the order detail screen. The view binding exists only between onViewCreated and
 * onDestroyView.
 */
package ir.caldara.provider.feature.service

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import dagger.hilt.android.AndroidEntryPoint

import ir.caldara.provider.R
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.remote.dto.ReceptionCustomerInfo
import ir.caldara.provider.data.remote.dto.ReceptionCustomerLookup
import ir.caldara.provider.data.remote.dto.ReceptionVehicleInfo
import ir.caldara.provider.data.remote.dto.ReceptionVehicleLookup
import ir.caldara.provider.databinding.FragmentWalkInBinding

import kotlinx.coroutines.launch

@AndroidEntryPoint
class WalkInReceptionFragment : Hilt_WalkInReceptionFragment(R.layout.fragment_walk_in) {

    private var _binding: FragmentWalkInBinding? = null
    /**
     * Throws if read outside the onViewCreated–onDestroyView window, which is why every use sits
     * in listeners or collectors tied to the view lifecycle.
     */
    private val binding get() = _binding!!
    private val viewModel: WalkInReceptionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentWalkInBinding.bind(view)

        // اعداد فارسی هوشمند روی فیلدهای پلاک: تایپ انگلیسی هم خودکار
        // به فارسی تبدیل می‌شود (بدون نیاز به کیبورد فارسی)، و paste/autofill هم.
        persianDigitField(binding.etPlateLeft)
        persianDigitField(binding.etPlateMiddle)
        persianDigitField(binding.etPlateRegion)

        // The letter field is read as is, while the three digit fields have already been rewritten
        // to Persian digits by their watchers.
        binding.btnLookupVehicle.setOnClickListener {
            viewModel.lookupVehicle(
                binding.etPlateLeft.text?.toString().orEmpty(),
                binding.etPlateLetter.text?.toString().orEmpty(),
                binding.etPlateMiddle.text?.toString().orEmpty(),
                binding.etPlateRegion.text?.toString().orEmpty(),
            )
        }
        binding.btnLookupCustomer.setOnClickListener {
            viewModel.lookupCustomer(binding.etMobile.text?.toString().orEmpty())
        }
        // Plate parts are coerced to empty strings, while the other fields stay nullable in
        // WalkInForm.
        binding.btnSubmit.setOnClickListener {
            viewModel.submit(
                WalkInForm(
                    left = binding.etPlateLeft.text?.toString().orEmpty(),
                    letter = binding.etPlateLetter.text?.toString().orEmpty(),
                    middle = binding.etPlateMiddle.text?.toString().orEmpty(),
                    region = binding.etPlateRegion.text?.toString().orEmpty(),
                    brand = binding.etBrand.text?.toString(),
                    model = binding.etModel.text?.toString(),
                    color = binding.etColor.text?.toString(),
                    mobile = binding.etMobile.text?.toString(),
                    firstName = binding.etFirstName.text?.toString(),
                    lastName = binding.etLastName.text?.toString(),
                    odometer = binding.etOdometer.text?.toString(),
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns. Each flow gets its own child coroutine because collect suspends, so a
            // single sequential block would only ever reach the first flow.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
                launch { viewModel.vehicleLookup.collect(::onVehicleLookup) }
                launch { viewModel.customerLookup.collect(::onCustomerLookup) }
                launch { viewModel.created.collect(::onCreated) }
            }
        }
    }

    /**
     * Loading disables all three buttons, so a second lookup or submit cannot start while one is
     * in flight.
     */
    private fun render(state: WalkInUiState) {
        val loading = state is WalkInUiState.Loading
        binding.progress.isVisible = loading
        binding.btnSubmit.isEnabled = !loading
        binding.btnLookupVehicle.isEnabled = !loading
        binding.btnLookupCustomer.isEnabled = !loading
        if (state is WalkInUiState.Error) {
            Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
            // Called after showing the toast so the view model can move the state off Error.
            viewModel.clearError()
        }
    }

    /**
     * The customer here is prefilled with overwrite = false, so names or a mobile the user already
     * typed are kept. An explicit customer lookup replaces them instead.
     */
    private fun onVehicleLookup(res: ReceptionVehicleLookup) {
        binding.tvVehicleHint.isVisible = true
        binding.tvVehicleHint.setText(
            if (res.found) R.string.wi_vehicle_found else R.string.wi_vehicle_notfound
        )
        res.vehicle?.let(::prefillVehicle)
        res.customer?.let { prefillCustomer(it, overwrite = false) }
    }

    private fun onCustomerLookup(res: ReceptionCustomerLookup) {
        binding.tvCustomerHint.isVisible = true
        binding.tvCustomerHint.setText(
            if (res.found) R.string.wi_customer_found else R.string.wi_customer_notfound
        )
        res.customer?.let { prefillCustomer(it, overwrite = true) }
    }

    private fun prefillVehicle(v: ReceptionVehicleInfo) {
        v.brand?.let { binding.etBrand.setText(it) }
        // Only the model goes through PersianDigits, and brand and color are written unchanged.
        v.model?.let { binding.etModel.setText(PersianDigits.toPersian(it)) }
        v.color?.let { binding.etColor.setText(it) }
    }

    /**
     * A null value in c leaves its field untouched even when overwrite is true. For example, with
     * overwrite false, a typed mobile and an empty first name, only the first name and an empty
     * last name are filled.
     */
    private fun prefillCustomer(c: ReceptionCustomerInfo, overwrite: Boolean) {
        if (overwrite || binding.etMobile.text.isNullOrBlank())
            c.mobile?.let { binding.etMobile.setText(PersianDigits.toPersian(it)) }
        if (overwrite || binding.etFirstName.text.isNullOrBlank())
            c.firstName?.let { binding.etFirstName.setText(it) }
        if (overwrite || binding.etLastName.text.isNullOrBlank())
            c.lastName?.let { binding.etLastName.setText(it) }
    }

    private fun persianDigitField(field: EditText) {
        field.addTextChangedListener(object : TextWatcher {
            // Guards against re-entering while the converted text is written back
            private var selfChange = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // setText inside this callback fires the watcher again synchronously. The selfChange
            // flag makes that nested call return at once. If conversion changes nothing, no write
            // happens, so the loop also ends there.
            override fun afterTextChanged(s: Editable?) {
                if (selfChange || s == null) return
                val original = s.toString()
                val persian = PersianDigits.toPersian(original)
                if (persian != original) {
                    selfChange = true
                    field.setText(persian)
                    // setText resets the cursor, so it is moved to the end to let typing continue
                    // after the converted digits.
                    field.setSelection(persian.length)
                    selfChange = false
                }
            }
        })
    }

    private fun onCreated(orderId: Long) {
        // popUpTo with inclusive removes this screen from the back stack, so Back from the order
        // detail does not return to the submitted form.
        findNavController().navigate(
            R.id.serviceOrderDetailFragment,
            bundleOf("orderId" to orderId),
            navOptions { popUpTo(R.id.walkInReceptionFragment) { inclusive = true } },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy
        // while the fragment instance lives on.
        _binding = null
    }
}
