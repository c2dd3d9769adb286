package ir.caldara.provider.core.ui

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import ir.caldara.provider.R

/**
 * Shared styling for the user-role badge: chip background, brand tint,
 * text colour and padding.
 */
object RoleBadge {

    /** Styles [tv] as the filled, pill role badge showing [label]. */
    fun apply(tv: TextView, label: String) {
        tv.text = label
        tv.setBackgroundResource(R.drawable.bg_chip)
        val primary = ContextCompat.getColor(tv.context, R.color.brand_primary)
        // The tint recolours the shared bg_chip drawable, so every badge gets the same shape in
        // brand colour.
        tv.backgroundTintList = ColorStateList.valueOf(primary)
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.on_primary))
        // Padding is given in dp: 10 horizontal, 3 vertical. At density 2.0 that is 20px and 6px;
        // toInt truncates fractions.
        val dp = tv.context.resources.displayMetrics.density
        val h = (10 * dp).toInt()
        val v = (3 * dp).toInt()
        tv.setPadding(h, v, h, v)
    }
}
