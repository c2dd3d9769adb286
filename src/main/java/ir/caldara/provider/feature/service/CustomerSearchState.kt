/*
 * States of a customer search: Idle before searching, Loading during it, then Result with the
 * found customers or Error with a message.
 */
package ir.caldara.provider.feature.service

import ir.caldara.provider.data.remote.dto.ReceptionCustomerInfo

sealed interface CustomerSearchState {
    data object Idle : CustomerSearchState
    data object Loading : CustomerSearchState
    data class Result(val items: List<ReceptionCustomerInfo>) : CustomerSearchState
    data class Error(val message: String) : CustomerSearchState
}
