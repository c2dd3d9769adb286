/*
 * Checks the shell after sign-in: bottom navigation swaps screens inside nav_host_main while the
 * outer graph stays on mainShellFragment. showing() ties a destination id to the fragment actually
 * on screen by walking the fragment managers and matching class name to resource name. Dashboard
 * tests check today's figures from the seed, pull to refresh and a refused session; the More tests
 * check the account lines, each row's screen and a failing load.
 */
package ir.caldara.provider

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.icu.util.ULocale
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Date
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class MainShellTest : AppTest() {

    /**
     * A getter, so each read finds the controller of the current view.
     */
    private val inner: NavController get() = view<View>(R.id.nav_host_main)!!.findNavController()

    /** The screen now shown inside nav_host_main is the one [destination] names. */
    private fun showing(destination: Int): Boolean {
        if (inner.currentDestination?.id != destination) return false
        // Walks the outer host to its shell fragment, then to the inner host inside it.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentById(R.id.nav_host_main)!!
        val screen = host.childFragmentManager.primaryNavigationFragment ?: return false
        // The fragment must be visible and its class name must be the resource name with a capital
        // first letter: dashboardFragment gives DashboardFragment.
        return screen.view?.isShown == true &&
            screen.javaClass.simpleName == activity.resources.getResourceEntryName(destination).replaceFirstChar { it.uppercase() }
    }

    private fun openShell(mobile: String = OWNER, providerId: Long = 1, role: String = "owner") {
        signIn(mobile, providerId, role)
        launch()
        waitFor(R.id.bottom_nav)
    }

    @Test
    fun bottomNavigationSwitchesTabsInsideTheShell() {
        openShell()
        val nav = view<BottomNavigationView>(R.id.bottom_nav)!!
        val outer = view<View>(R.id.nav_host_fragment)!!.findNavController()
        waitUntil("dashboard") { showing(R.id.dashboardFragment) }
        for (tab in listOf(R.id.appointmentsFragment, R.id.serviceFragment, R.id.invoicesFragment, R.id.moreFragment, R.id.dashboardFragment)) {
            nav.selectedItemId = tab
            waitUntil("tab ${activity.resources.getResourceEntryName(tab)}") { showing(tab) }
            // Every tab switch must leave the outer graph on the shell.
            assertEquals(R.id.mainShellFragment, outer.currentDestination?.id)
        }
    }

    @Test
    fun dashboardShowsTodayFromTheServerAndSwipeReloads() {
        openShell()
        waitUntil("today's counts") { text(R.id.tvTodayCount) == "۴" }
        // seed.json, provider 1 today: 4 appointments (2 pending); orders in repairing, reception, ready.
        assertEquals("تعمیرگاه ستاره", text(R.id.tvProviderName))
        // The expected date is built with ICU's Persian calendar in Tehran time, so it does not
        // depend on the test machine's zone.
        val jalali = SimpleDateFormat("yyyy/MM/dd", ULocale("fa_IR@calendar=persian"))
            .apply { timeZone = TimeZone.getTimeZone("Asia/Tehran") }.format(Date())
        assertEquals(jalali, text(R.id.tvDate))
        assertEquals("۲", text(R.id.tvPendingCount))
        assertEquals("۳", text(R.id.tvActiveOrders))
        val list = view<RecyclerView>(R.id.recyclerToday)!!
        assertEquals(4, list.adapter!!.itemCount)
        waitUntil("first row") { list.findViewHolderForAdapterPosition(0) != null }
        // The first row gives time, plate and status.
        assertEquals(listOf("۰۹:۰۰", "۴۸ س ۲۳۶ ایران ۳۳", "در حال سرویس"),
            visibleTexts(list.findViewHolderForAdapterPosition(0)!!.itemView))
        assertFalse(shown(R.id.tvEmpty))

        api("POST", "provider/appointments/1/confirm")
        pullToRefresh()
        // Confirming one of the two pending appointments on the server drops the count to one
        // after the pull, and the spinner must stop.
        waitUntil("reloaded pending count") { text(R.id.tvPendingCount) == "۱" }
        assertFalse(view<SwipeRefreshLayout>(R.id.swipeRefresh)!!.isRefreshing)
    }

    @Test
    fun dashboardOfADayWithoutAppointmentsShowsTheEmptyText() {
        signIn("09127776655")
        // The provider is created through the api as this user and stored in the session directly,
        // so the gate opens the shell.
        session.providerId = api("POST", "providers", """{"name":"کارگاه نو"}""")["provider"]!!.jsonObject["id"]!!.jsonPrimitive.long
        session.providerRole = "owner"
        launch()
        waitFor(R.id.tvEmpty)
        assertEquals("کارگاه نو", text(R.id.tvProviderName))
        // A new provider shows zero for all three counts.
        assertEquals(listOf("۰", "۰", "۰"), listOf(text(R.id.tvTodayCount), text(R.id.tvPendingCount), text(R.id.tvActiveOrders)))
        assertEquals(0, view<RecyclerView>(R.id.recyclerToday)!!.adapter!!.itemCount)
    }

    @Test
    fun dashboardButtonsOpenTheirScreens() {
        openShell()
        waitUntil("dashboard") { showing(R.id.dashboardFragment) }
        click(R.id.btnNotifications)
        // Notifications only shows the coming-soon toast.
        assertEquals(string(R.string.coming_soon), ShadowToast.getTextOfLatestToast())
        val nav = view<BottomNavigationView>(R.id.bottom_nav)!!
        for ((button, target) in listOf(R.id.btnGoAppointments to R.id.appointmentsFragment, R.id.btnGoService to R.id.serviceFragment)) {
            click(button)
            waitUntil("shortcut target") { showing(target) }
            // A shortcut also selects the matching bottom tab.
            assertEquals(target, nav.selectedItemId)
            // Back, and then the Dashboard tab, each lead back to the dashboard itself.
            if (button == R.id.btnGoAppointments) activity.onBackPressedDispatcher.onBackPressed() else nav.selectedItemId = R.id.dashboardFragment
            waitUntil("back on dashboard") { showing(R.id.dashboardFragment) }
        }
    }

    @Test
    fun dashboardAppointmentsFailureShowsItsToast() {
        openShell()
        waitUntil("today's counts") { text(R.id.tvTodayCount) == "۴" }
        api("POST", "auth/logout") // the server now refuses this session
        pullToRefresh()
        // The pull now fails, and the toast carries the refusal's message.
        waitUntil("failure toast") { ShadowToast.getTextOfLatestToast() == "نیاز به ورود مجدد است." }
        assertFalse(view<SwipeRefreshLayout>(R.id.swipeRefresh)!!.isRefreshing)
        assertFalse(shown(R.id.progress))
    }

    @Test
    fun moreShowsTheAccountAndEachRowOpensItsScreen() {
        // Provider 2 with the manager role, so the role line shows the manager label.
        openShell(providerId = 2, role = "manager")
        view<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.moreFragment
        waitUntil("user") { text(R.id.tvUser) == "رضا کریمی" }
        assertEquals(string(R.string.more_current_provider, "مرکز خدمات خودرو پارس"), text(R.id.tvProvider))
        assertEquals("مدیر", text(R.id.tvRole))
        val rows = listOf(
            R.id.btnUpdate to R.id.updateFragment, R.id.btnHealth to R.id.healthFragment,
            R.id.btnUserProfile to R.id.userProfileFragment, R.id.btnProfile to R.id.providerProfileFragment,
            R.id.btnServices to R.id.servicesFragment, R.id.btnWorkingHours to R.id.workingHoursFragment,
            R.id.btnMembers to R.id.membersFragment, R.id.btnSubscription to R.id.subscriptionFragment,
            R.id.btnReviews to R.id.reviewsFragment,
        )
        for ((row, screen) in rows) {
            // Each row must open its screen, and back must return to More before the next row.
            click(row)
            waitUntil("screen ${activity.resources.getResourceEntryName(screen)}") { showing(screen) }
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil("back on more") { showing(R.id.moreFragment) }
        }
    }

    @Test
    fun moreWithAFailingMeShowsTheError() {
        openShell()
        waitUntil("dashboard") { showing(R.id.dashboardFragment) }
        // The server stops after the dashboard is up, so only the More load fails.
        server.stop()
        view<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.moreFragment
        // tvUser shows the generic error text, while tvProvider shows the network message.
        waitUntil("error") { text(R.id.tvUser) == string(R.string.error_unknown) }
        assertEquals("خطا در ارتباط با سرور. اتصال اینترنت را بررسی کنید.", text(R.id.tvProvider))
        assertFalse(shown(R.id.progress))
    }
}
