/*
 * Turns a TextView into a colored status pill. Each public entry point gets its label from
 * Statuses and picks one of four background/foreground tone pairs from the raw status key. It then
 * hands both to apply, which sets the text, chip background, tint, text color and padding. Tones
 * hold color resource IDs, which are resolved against the view's context each time apply runs.
 */
package ir.caldara.provider.core.util

import android.content.res.ColorStateList
import android.widget.TextView

import androidx.core.content.ContextCompat

import ir.caldara.provider.R

/**
 * Styles any TextView as a status pill and sets a Persian label.
 * State palette via semantic color roles, not raw hex.
 */
object StatusChip {

    fun appointment(tv: TextView, status: String?) {
        val label = Statuses.appointmentLabel(status)
        // Keys not listed here, such as cancelled or null, get the neutral tone but still receive
        // their label.
        val tone = when (status) {
            "pending" -> AMBER
            "confirmed" -> BLUE
            "in_progress" -> BLUE
            "completed" -> GREEN
            else -> NEUTRAL
        }
        apply(tv, label, tone)
    }

    fun order(tv: TextView, status: String?) {
        val label = Statuses.orderLabel(status)
        // Delivered shares the green tone with ready, and cancelled falls through to neutral.
        val tone = when (status) {
            "awaiting_customer" -> AMBER
            "reception", "queued", "diagnosing", "repairing", "quality_check" -> BLUE
            "ready", "delivered" -> GREEN
            else -> NEUTRAL
        }
        apply(tv, label, tone)
    }

    fun invoice(tv: TextView, status: String?) {
        val label = Statuses.invoiceLabel(status)
        val tone = when (status) {
            "paid" -> GREEN
            "unpaid" -> AMBER
            "partially_paid" -> BLUE
            else -> NEUTRAL
        }
        apply(tv, label, tone)
    }

    private data class Tone(val bg: Int, val fg: Int)

    private val AMBER = Tone(R.color.warning_container, R.color.on_warning_container)
    private val BLUE = Tone(R.color.primary_container, R.color.on_primary_container)
    private val GREEN = Tone(R.color.success_container, R.color.on_success_container)
    private val NEUTRAL = Tone(R.color.surface_variant, R.color.on_surface_variant)

    private fun apply(tv: TextView, label: String, tone: Tone) {
        val ctx = tv.context
        tv.text = label
        tv.setBackgroundResource(R.drawable.bg_chip)
        /**
         * Tinting after setting the chip drawable lets one shape carry every tone's background
         * color.
         */
        tv.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(ctx, tone.bg))
        tv.setTextColor(ContextCompat.getColor(ctx, tone.fg))
        /**
         * Padding is 12 by 5 density-independent units converted to pixels. At density 2.0 that
         * gives 24 and 10 px, and toInt truncates fractions.
         */
        val d = ctx.resources.displayMetrics.density
        val h = (12 * d).toInt()
        val v = (5 * d).toInt()
        tv.setPadding(h, v, h, v)
    }
}
