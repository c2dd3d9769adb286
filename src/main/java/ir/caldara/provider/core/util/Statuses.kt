/*
 * Maps appointment, order, invoice and payment-method keys to Persian labels, each falling back to
 * the raw key, or to a dash for null. It also defines the linear order workflow. ORDER_FLOW drives
 * nextOrderStatus, while ACTIVE_ORDER separately lists every flow step except delivered.
 */
package ir.caldara.provider.core.util

/** Persian status labels + the order machine. */
object Statuses {

    fun appointmentLabel(status: String?): String = when (status) {
        "pending" -> "در انتظار تأیید"
        "confirmed" -> "تأییدشده"
        "in_progress" -> "در حال سرویس"
        "completed" -> "تکمیل‌شده"
        "cancelled" -> "لغوشده"
        else -> status ?: "—"
    }

    fun orderLabel(status: String?): String = when (status) {
        "reception" -> "پذیرش"
        "queued" -> "در صف"
        "diagnosing" -> "عیب‌یابی"
        "awaiting_customer" -> "منتظر مشتری"
        "repairing" -> "در حال تعمیر"
        "quality_check" -> "کنترل کیفیت"
        "ready" -> "آماده تحویل"
        "delivered" -> "تحویل‌شده"
        "cancelled" -> "لغوشده"
        else -> status ?: "—"
    }

    /** Order status flow, in sequence. */
    val ORDER_FLOW = listOf(
        "reception", "queued", "diagnosing", "awaiting_customer",
        "repairing", "quality_check", "ready", "delivered",
    )

    /**
     * indexOf returns -1 for null or unknown keys, and the last step has no successor, so both
     * cases yield null. For example, queued (index 1) advances to diagnosing, while delivered
     * returns null.
     */
    fun nextOrderStatus(status: String?): String? {
        val i = ORDER_FLOW.indexOf(status)
        return if (i >= 0 && i < ORDER_FLOW.lastIndex) ORDER_FLOW[i + 1] else null
    }

    fun isActiveOrder(status: String?): Boolean = status in ACTIVE_ORDER

    /**
     * Cancelled appears neither here nor in ORDER_FLOW, so a cancelled order counts as inactive
     * and has no next status.
     */
    private val ACTIVE_ORDER = setOf(
        "reception", "queued", "diagnosing", "awaiting_customer",
        "repairing", "quality_check", "ready",
    )

    fun invoiceLabel(status: String?): String = when (status) {
        "unpaid" -> "پرداخت‌نشده"
        "paid" -> "پرداخت‌شده"
        "void" -> "باطل‌شده"
        "partially_paid" -> "نیمه‌پرداخت"
        else -> status ?: "—"
    }

    /** Payment method → Persian label. */
    fun paymentMethodLabel(method: String?): String = when (method) {
        "cash" -> "نقدی"
        "card" -> "کارت"
        "gateway" -> "درگاه"
        "wallet" -> "کیف پول"
        else -> method ?: "—"
    }
}
