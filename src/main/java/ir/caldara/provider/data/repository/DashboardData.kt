/*
 * Dashboard snapshot: today's appointments, their counts, and an active-orders count that may be
 * null.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.data.remote.dto.AppointmentDto

data class DashboardData(
    val appointments: List<AppointmentDto>,
    val todayCount: Int,
    val pendingCount: Int,
    val activeOrders: Int?,
)
