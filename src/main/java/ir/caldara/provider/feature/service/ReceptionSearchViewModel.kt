/*
 * Runs three independent searches: a vehicle lookup by plate parts, a customer search by text, and
 * an order listing by one date or by a from/to range. Each search exposes its own read-only
 * StateFlow. A search first sets its state to Loading and then launches the repository call in
 * viewModelScope. The ApiResult it gets back becomes the final state, and a Failure carries the
 * error's userMessage. Single-date and range searches write the same date state, and resetDate
 * returns that state to Idle.
 */
package ir.caldara.provider.feature.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.data.repository.ServiceOrderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReceptionSearchViewModel @Inject constructor(
    private val repository: ServiceOrderRepository,
) : ViewModel() {

    /**
     * Each backing flow starts Idle and is set to Loading synchronously before the coroutine
     * starts, so collectors see Loading immediately.
     */
    private val _plate = MutableStateFlow<PlateSearchState>(PlateSearchState.Idle)
    val plate: StateFlow<PlateSearchState> = _plate.asStateFlow()

    private val _customer = MutableStateFlow<CustomerSearchState>(CustomerSearchState.Idle)
    val customer: StateFlow<CustomerSearchState> = _customer.asStateFlow()

    /**
     * This state is shared by searchByDate, searchByRange and resetDate, so whichever call writes
     * last decides what is shown.
     */
    private val _date = MutableStateFlow<DateSearchState>(DateSearchState.Idle)
    val date: StateFlow<DateSearchState> = _date.asStateFlow()

    fun lookupVehicle(left: String, letter: String, middle: String, region: String) {
        _plate.value = PlateSearchState.Loading
        viewModelScope.launch {
            _plate.value = when (val res = repository.lookupVehicle(left, letter, middle, region)) {
                is ApiResult.Success -> if (res.data.found) {
                    PlateSearchState.Found(res.data.vehicle, res.data.customer)
                } else PlateSearchState.NotFound
                is ApiResult.Failure -> PlateSearchState.Error(res.error.userMessage)
            }
        }
    }

    fun searchCustomers(q: String) {
        // A blank query such as "  " returns without changing state, so any previous Result or
        // Error stays visible.
        if (q.isBlank()) return
        _customer.value = CustomerSearchState.Loading
        viewModelScope.launch {
            _customer.value = when (val res = repository.customers(q)) {
                is ApiResult.Success -> CustomerSearchState.Result(res.data.items)
                is ApiResult.Failure -> CustomerSearchState.Error(res.error.userMessage)
            }
        }
    }

    fun searchByDate(date: String) {
        _date.value = DateSearchState.Loading
        viewModelScope.launch {
            _date.value = when (val res = repository.list(date = date)) {
                is ApiResult.Success -> DateSearchState.Result(res.data.items)
                is ApiResult.Failure -> DateSearchState.Error(res.error.userMessage)
            }
        }
    }

    fun resetDate() { _date.value = DateSearchState.Idle }

    fun searchByRange(from: String, to: String) {
        _date.value = DateSearchState.Loading
        viewModelScope.launch {
            // Only the from and to parameters are passed to list here, unlike searchByDate, which
            // passes date alone.
            _date.value = when (val res = repository.list(from = from, to = to)) {
                is ApiResult.Success -> DateSearchState.Result(res.data.items)
                is ApiResult.Failure -> DateSearchState.Error(res.error.userMessage)
            }
        }
    }
}
