/*
 * Plate lookup moves through a closed set of states, so a when over it can be exhaustive.
 */
package ir.caldara.provider.feature.service

import ir.caldara.provider.data.remote.dto.ReceptionCustomerInfo
import ir.caldara.provider.data.remote.dto.ReceptionVehicleInfo

/** نتیجهٔ جستجوی پلاک. */
sealed interface PlateSearchState {
    data object Idle : PlateSearchState
    data object Loading : PlateSearchState
    data object NotFound : PlateSearchState
    /**
     * Either vehicle or customer may be null even when the plate is found.
     */
    data class Found(val vehicle: ReceptionVehicleInfo?, val customer: ReceptionCustomerInfo?) : PlateSearchState
    data class Error(val message: String) : PlateSearchState
}
