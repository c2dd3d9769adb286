package ir.caldara.provider.feature.main

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.databinding.FragmentMainShellBinding

/**
 * Hosts the inner graph (nav_host_main) and its bottom navigation, wired by hand: each menu item
 * id is the id of its tab's destination.
 */
@AndroidEntryPoint
class MainShellFragment : Hilt_MainShellFragment(R.layout.fragment_main_shell) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMainShellBinding.bind(view)
        val navController = (childFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController

        binding.bottomNav.setOnItemSelectedListener {
            // Each tab keeps its own back stack: the current one is saved and the chosen one restored.
            // The start tab is never restored, as the stack saved under its id may be a shortcut's.
            val start = navController.graph.startDestinationId
            navController.navigate(it.itemId, null, navOptions {
                popUpTo(start) { saveState = true }
                launchSingleTop = true
                restoreState = it.itemId != start
            })
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            // Only tab destinations have a menu item; deeper screens leave the selection as is.
            binding.bottomNav.menu.findItem(destination.id)?.isChecked = true
        }
    }
}
