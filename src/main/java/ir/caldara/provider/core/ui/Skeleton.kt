/*
 * Toggles a placeholder view between visible with a pulsing animation and gone. The visibility
 * checks make repeated calls with the same flag do nothing, so the pulse is never restarted
 * mid-cycle.
 */
package ir.caldara.provider.core.ui

import android.view.View
import android.view.animation.AnimationUtils
import ir.caldara.provider.R

object Skeleton {

    /**
     * Shows or hides a skeleton placeholder. While visible it pulses
     * (see anim/skeleton_pulse.xml).
     */
    fun show(view: View, show: Boolean) {
        if (show) {
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
                view.startAnimation(
                    AnimationUtils.loadAnimation(view.context, R.anim.skeleton_pulse),
                )
            }
        } else if (view.visibility != View.GONE) {
            // Stops the pulse before hiding, so the next show starts it fresh.
            view.clearAnimation()
            view.visibility = View.GONE
        }
    }
}
