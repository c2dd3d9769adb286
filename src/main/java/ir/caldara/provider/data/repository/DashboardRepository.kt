/*
 * Builds one dashboard snapshot from two remote calls made one after the other. Today's
 * appointments are fetched first, and if that fails the failure is returned as is and the orders
 * call is never made. On success the orders list is fetched and reduced to a count, and everything
 * is wrapped in a single Success.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.core.util.Statuses
import ir.caldara.provider.data.remote.ProviderAppointmentApi
import ir.caldara.provider.data.remote.ProviderServiceOrderApi
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * Aggregator for Dashboard: appointments-for-today is the primary
 * call (failure short-circuits the screen); active-orders count is
 * optional (null on failure).
 * `todayCount` uses `meta.total` when present, else the number of
 * returned items.
 */
@Singleton
class DashboardRepository @Inject constructor(
    private val appointmentApi: ProviderAppointmentApi,
    private val serviceOrderApi: ProviderServiceOrderApi,
    private val json: Json,
) {
    suspend fun load(): ApiResult<DashboardData> {
        // The date is taken in the Asia/Tehran zone rather than the device zone, and is sent as an
        // ISO year-month-day string.
        val today = LocalDate.now(ZoneId.of("Asia/Tehran")).toString()

        return when (val apptResult = safeApiCall(json) { appointmentApi.list(today) }) {
            is ApiResult.Success -> {
                val items = apptResult.data.items
                val todayTotal = apptResult.data.meta?.total ?: items.size
                // This is counted over the returned items only, so it can fall below todayCount
                // when meta.total is larger than the page.
                val pendingToday = items.count { it.status == "pending" }

                val ordersResult = safeApiCall(json) { serviceOrderApi.list() }
                // Any result that is not a Success yields null, which is kept apart from 0,
                // meaning the call succeeded but no order is active.
                val activeOrders = (ordersResult as? ApiResult.Success)
                    ?.data?.items?.count { Statuses.isActiveOrder(it.status) }

                ApiResult.Success(
                    DashboardData(
                        appointments = items,
                        todayCount = todayTotal,
                        pendingCount = pendingToday,
                        activeOrders = activeOrders,
                    )
                )
            }
            is ApiResult.Failure -> apptResult
        }
    }
}
