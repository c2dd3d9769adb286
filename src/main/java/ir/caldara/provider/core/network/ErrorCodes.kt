/*
 * Turns an error code and optional server text into the message shown to users. messageFor prefers
 * non-blank server text, then the text mapped to the code, then the unknown-error text, so it
 * returns a string for any input.
 */
package ir.caldara.provider.core.network

/**
 * Stable machine-readable error codes mapped to Persian, user-presentable
 * messages. These are the fallback texts when the server does not provide one
 * (e.g. transport failures).
 */
object ErrorCodes {
    const val NETWORK = "network_error"
    /**
     * This must stay a key of messages, because messageFor calls getValue with it, and getValue
     * throws NoSuchElementException for a missing key.
     */
    const val UNKNOWN = "unknown_error"

    /**
     * A code that is absent from this map resolves to the unknown_error text.
     */
    private val messages = mapOf(
        "validation_error" to "داده‌های ورودی نامعتبر است.",
        "invalid_otp" to "کد تأیید نادرست است.",
        "otp_expired" to "کد تأیید منقضی شده است.",
        "too_many_requests" to "تعداد درخواست‌ها زیاد است؛ کمی بعد دوباره تلاش کنید.",
        "provider_required" to "لطفا سرویس‌دهنده را انتخاب کنید.",
        "already_member" to "شما از قبل عضو این سرویس‌دهنده هستید.",
        "already_exists" to "این مورد از قبل وجود دارد.",
        "last_owner" to "آخرین مالک سرویس‌دهنده را نمی‌توان حذف کرد.",
        "slot_unavailable" to "این زمان در دسترس نیست یا رزرو شده است.",
        "invalid_transition" to "این تغییر وضعیت مجاز نیست.",
        "already_invoiced" to "برای این سفارش قبلا فاکتور صادر شده است.",
        "invoice_not_payable" to "این فاکتور قابل پرداخت نیست.",
        "insufficient_balance" to "موجودی کیف پول کافی نیست.",
        "unauthorized" to "نیاز به ورود مجدد است.",
        "forbidden" to "دسترسی لازم را ندارید.",
        "not_found" to "مورد درخواستی یافت نشد.",
        "method_not_allowed" to "این عملیات مجاز نیست.",
        "internal_error" to "خطای داخلی سرور. کمی بعد دوباره تلاش کنید.",
        "network_error" to "خطا در ارتباط با سرور. اتصال اینترنت را بررسی کنید.",
        "unknown_error" to "خطای نامشخصی رخ داد.",
    )

    /**
     * For example, code "invalid_otp" with serverMessage "  " skips the blank text and returns the
     * invalid_otp entry, while a null or unlisted code falls through to UNKNOWN.
     */
    fun messageFor(code: String?, serverMessage: String?): String =
        serverMessage?.takeIf { it.isNotBlank() }
            ?: messages[code]
            ?: messages.getValue(UNKNOWN)
}
