package ir.caldara.provider.core.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.navOptions

/**
 * Navigates to [destinationId] and makes it the new root, clearing the whole
 * back stack.
 */
fun NavController.navigateAsRoot(destinationId: Int, args: Bundle? = null) {
    val root = graph.id
    navigate(
        destinationId,
        args,
        navOptions {
            // Popping up to the graph's own id, inclusive, removes every entry, so Back leaves the
            // app instead of returning to earlier screens.
            popUpTo(root) { inclusive = true }
        },
    )
}
