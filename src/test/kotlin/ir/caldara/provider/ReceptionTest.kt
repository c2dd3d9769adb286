/*
 * Covers the Service tab's order list, the reception search, the customer file and the walk-in
 * form, each driven through the UI. Results are checked against the navigation back stack, view
 * text and the server's log and data. at waits until the NavController's current destination, and
 * optionally a Long argument on its back-stack entry, match what the test expects. back presses
 * system back and then calls at for the screen it should land on. Dates are taken in the
 * Asia/Tehran zone and rendered through JalaliDate, so expected labels are computed rather than
 * written out.
 */
package ir.caldara.provider

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.feature.service.ServiceOrderAdapter
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ReceptionTest : AppTest() {

    @Test
    fun ordersListShowsRowsFiltersRefreshesPagesAndOpens() {
        openOrders()
        // The provider is seeded with eight orders.
        waitUntil("seeded orders") { count() == 8 }
        // The first row's visible texts, in order: number, status label, customer, plate, today's
        // Jalali date and total.
        assertEquals(listOf("SO-00002", "پذیرش", "نیلوفر صادقی", "۴۸ س ۲۳۶ ایران ۳۳", JalaliDate.todayJalali(), "۷۰۰٬۰۰۰ تومان"),
            visibleTexts(row(R.id.recycler, 0)))
        // 8 seeded plus 13 new orders makes 21, one more than the first page holds.
        repeat(13) { createOrder() }
        pullToRefresh()
        // After the pull the first page shows 20 of the 21 orders; the 21st is left for page two.
        waitUntil("first page after the pull") { count() == 20 }
        // The lambda maps the list's adapter to its order ids, which the shared helper uses for
        // its checks.
        pullWhilePageTwoIsOnItsWay("provider/service-orders") { r -> (r.adapter as ServiceOrderAdapter).currentList.map { it.id } }
        click(R.id.chipReception)
        // 14 is the 13 orders made above, all in reception, plus the one seeded order in
        // reception.
        waitUntil("reception only") { count() == 14 && statuses().all { it == "reception" } }
        click(R.id.fabWalkIn)
        at(R.id.walkInReceptionFragment)
        createOrder()
        back(R.id.serviceFragment)
        // Coming back from the walk-in screen reloads the list, which now holds the new order as
        // well: 15.
        waitUntil("refreshed on return") { count() == 15 }
        // The list is scrolled to the top so row 0 is bound, and its id is read to compare with
        // the navigation argument.
        val first = (view<RecyclerView>(R.id.recycler)!!.apply { scrollToPosition(0) }.adapter as ServiceOrderAdapter).currentList[0].id
        row(R.id.recycler, 0).performClick()
        at(R.id.serviceOrderDetailFragment, "orderId", first)
    }

    @Test
    fun receptionSearchByPlateCustomerAndDate() {
        openSearch()
        plate("12", "ب", "345", "67")
        click(R.id.btnSearchPlate)
        // Plate 12 ب 345 67 is seeded for customer 1, whose card shows the owner and two visits.
        assertEquals(listOf("۱۲ ب ۳۴۵ ایران ۶۷", "پژو · ۲۰۶ · سفید", string(R.string.rs_owner, "محمد حسینی · ۰۹۱۲۱۱۱۰۰۰۱"),
            string(R.string.cf_visits, "۲"), string(R.string.rs_tap_for_history)), visibleTexts(waitFor(R.id.cardVehicle)))
        click(R.id.cardVehicle)
        at(R.id.customerFileFragment, "customerId", 1)
        back(R.id.receptionSearchFragment)

        findCustomer("زهرا")
        assertEquals(listOf("زهرا موسوی", "۰۹۱۲۱۱۱۰۰۰۲", string(R.string.cf_visits, "۲")), visibleTexts(row(R.id.rvCustomers, 0)))
        row(R.id.rvCustomers, 0).performClick()
        at(R.id.customerFileFragment, "customerId", 2)
        back(R.id.receptionSearchFragment)

        click(R.id.chipByDate)
        val today = today()
        pickDate(R.id.btnFrom, null) // the picker opens on today
        // Only one seeded order falls on today.
        waitUntil("today's orders") { count(R.id.rvOrders) == 1 && shown(R.id.rvOrders) }
        assertEquals(string(R.string.rs_from_value, label(today)), text(R.id.btnFrom))
        // The to date is set one day before the from date; the request checked below carries them
        // in date order, and the list then holds two days' orders.
        pickDate(R.id.btnTo, today.minusDays(1))
        waitUntil("two days' orders") { count(R.id.rvOrders) == 2 }
        assertEquals(string(R.string.rs_to_value, label(today.minusDays(1))), text(R.id.btnTo))
        assertTrue(server.log.any { it.contains("from=${today.minusDays(1)}&to=$today") })
        // Clearing resets both button labels and hides the results, the empty text and the clear
        // button itself.
        click(R.id.btnClearRange)
        assertEquals(listOf(string(R.string.rs_from_date), string(R.string.rs_to_date)), listOf(text(R.id.btnFrom), text(R.id.btnTo)))
        assertFalse(shown(R.id.btnClearRange) || shown(R.id.rvOrders) || shown(R.id.tvEmpty))
        pickDate(R.id.btnFrom, null)
        waitUntil("today's orders again") { count(R.id.rvOrders) == 1 && shown(R.id.rvOrders) }
        row(R.id.rvOrders, 0).performClick()
        at(R.id.serviceOrderDetailFragment, "orderId", 2)
    }

    @Test
    fun customerFileShowsTheCustomerAndOpensEachRecord() {
        openSearch()
        findCustomer("محمد")
        row(R.id.rvCustomers, 0).performClick()
        waitUntil("file") { text(R.id.tvName) == "محمد حسینی" }
        // The visits line joins the visit count and the last visit, which falls two days before
        // today.
        assertEquals(listOf("۰۹۱۲۱۱۱۰۰۰۱", string(R.string.cf_visits, "۲") + " · " + string(R.string.cf_last_visit, label(today().minusDays(2))),
            "مشتری ثابت؛ روغن سینتتیک ترجیح می‌دهد."), listOf(text(R.id.tvMobile), text(R.id.tvVisits), text(R.id.tvNote)))
        // Customer 1 has two orders, two appointments and one invoice.
        assertEquals(listOf(2, 2, 1), listOf(count(R.id.rvOrders), count(R.id.rvAppointments), count(R.id.rvInvoices)))
        assertFalse(shown(R.id.tvNoOrders) || shown(R.id.tvNoAppointments) || shown(R.id.tvNoInvoices))
        // first rows: order 3, appointment 1, invoice 1
        for ((list, dest, key) in listOf(Triple(R.id.rvOrders, R.id.serviceOrderDetailFragment, "orderId"),
            Triple(R.id.rvAppointments, R.id.appointmentDetailFragment, "appointmentId"), Triple(R.id.rvInvoices, R.id.invoiceDetailFragment, "invoiceId"))) {
            row(list, 0).performClick()
            // The orders list is matched against id 3 and the other two lists against id 1.
            at(dest, key, if (list == R.id.rvOrders) 3 else 1)
            // Each record is left with back so the next list is clicked on the customer file
            // again.
            back(R.id.customerFileFragment)
        }
        back(R.id.receptionSearchFragment)
        findCustomer("نیلوفر")
        row(R.id.rvCustomers, 0).performClick()
        waitUntil("second file") { text(R.id.tvName) == "نیلوفر صادقی" }
        // This customer has no invoices and no note, so the empty text shows in place of the list
        // and the note is hidden.
        assertTrue(shown(R.id.tvNoInvoices) && !shown(R.id.rvInvoices) && !shown(R.id.tvNote))
    }

    @Test
    fun walkInLooksUpThenCreatesCustomerVehicleAndOrder() {
        openOrders()
        click(R.id.fabWalkIn)
        plate("12", "ب", "345", "67")
        // A known plate fills the vehicle fields and also the owner's mobile and name.
        click(R.id.btnLookupVehicle)
        waitUntil("vehicle found") { text(R.id.tvVehicleHint) == string(R.string.wi_vehicle_found) }
        assertEquals(listOf("پژو", "۲۰۶", "سفید", "۰۹۱۲۱۱۱۰۰۰۱", "محمد", "حسینی"),
            listOf(R.id.etBrand, R.id.etModel, R.id.etColor, R.id.etMobile, R.id.etFirstName, R.id.etLastName).map(::text))
        // Looking up a different mobile replaces the customer fields with that customer, leaving
        // the vehicle as it is.
        type(R.id.etMobile, "09121110002")
        click(R.id.btnLookupCustomer)
        waitUntil("customer found") { text(R.id.tvCustomerHint) == string(R.string.wi_customer_found) }
        // After the lookup the mobile shows in Persian digits.
        assertEquals(listOf("۰۹۱۲۱۱۱۰۰۰۲", "زهرا", "موسوی"), listOf(R.id.etMobile, R.id.etFirstName, R.id.etLastName).map(::text))

        // The plate is unknown, so both the vehicle and the customer will be created with the
        // order.
        plate("77", "ل", "888", "99")
        listOf(R.id.etBrand to "رنو", R.id.etModel to "L90", R.id.etColor to "مشکی", R.id.etMobile to "09127778899",
            R.id.etFirstName to "کیان", R.id.etLastName to "مرادی", R.id.etOdometer to "۵۲۰۰۰").forEach { (id, value) -> type(id, value) }
        // The order is made while the app is in the background; it opens once the app is back.
        view<View>(R.id.btnSubmit)!!.performClick()
        // The activity is paused and stopped right after submit, so the order's response arrives
        // while the app is in the background.
        controller.pause().stop()
        answered("POST /v1/provider/service-orders ")
        // The main looper is idled while stopped; navigating to the new order has to wait until
        // start and resume.
        shadowOf(Looper.getMainLooper()).idle()
        controller.start().resume()
        waitUntil("new order's detail") { nav().currentDestination?.id == R.id.serviceOrderDetailFragment }
        // The new order's id is read from the orderId argument of the current back-stack entry.
        val order = api("GET", "provider/service-orders/${nav().currentBackStackEntry!!.arguments!!.getLong("orderId")}")["serviceOrder"]!!.jsonObject
        // The odometer was typed as Persian digits and is stored as 52000.
        assertEquals(listOf("۷۷ ل ۸۸۸ ایران ۹۹", "52000"), listOf(order.str("vehicle", "plate"), order["odometerIn"]!!.jsonPrimitive.content))
        // The reception lookup finds the new vehicle and customer; the plate letter is URL-encoded
        // for the query.
        val found = api("GET", "provider/reception/vehicle?left=77&letter=${URLEncoder.encode("ل", "UTF-8")}&middle=888&region=99")
        assertEquals(listOf("رنو", "L90", "مشکی", "09127778899", "کیان مرادی"),
            listOf("brand", "model", "color").map { found.str("vehicle", it) } + listOf("mobile", "fullName").map { found.str("customer", it) })
        back(R.id.serviceFragment)
    }

    @Test
    fun incompleteInputSendsNothingAndUnknownsSaySo() {
        openOrders()
        click(R.id.fabWalkIn)
        // A plate whose letter is a space counts as incomplete.
        plate("12", " ", "345", "67")
        click(R.id.btnLookupVehicle)
        waitUntil("plate toast") { ShadowToast.getTextOfLatestToast() == "پلاک را کامل وارد کنید." }
        click(R.id.btnSubmit)
        // Submitting with the same incomplete plate gives the same toast again, seen here as the
        // second toast shown.
        waitUntil("second plate toast") { ShadowToast.shownToastCount() == 2 }
        click(R.id.btnLookupCustomer)
        waitUntil("mobile toast") { ShadowToast.getTextOfLatestToast() == "شماره موبایل را وارد کنید." }
        // None of the invalid attempts above reached a reception or order-creation endpoint.
        assertFalse(server.log.any { it.contains("/reception/") || it.startsWith("POST /v1/provider/service-orders") })
        plate("77", "ل", "888", "99")
        click(R.id.btnLookupVehicle)
        waitUntil("new vehicle") { text(R.id.tvVehicleHint) == string(R.string.wi_vehicle_notfound) }
        type(R.id.etMobile, "09127778899")
        click(R.id.btnLookupCustomer)
        waitUntil("new customer") { text(R.id.tvCustomerHint) == string(R.string.wi_customer_notfound) }

        back(R.id.serviceFragment)
        click(R.id.btnSearch)
        plate("99", "ی", "999", "99")
        click(R.id.btnSearchPlate)
        // An unknown plate shows the not-found text in tvEmpty.
        waitUntil("unknown plate") { text(R.id.tvEmpty) == string(R.string.rs_vehicle_notfound) && shown(R.id.tvEmpty) }
        click(R.id.chipByCustomer)
        type(R.id.etQuery, " م ")
        // 500 ms is longer than the 400 ms findCustomer allows, yet a single letter between spaces
        // still sends no customer request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(server.log.any { it.contains("/provider/customers?") })
    }

    private fun openOrders() {
        signIn(OWNER, 1, "owner")
        launch()
        (waitFor(R.id.bottom_nav) as BottomNavigationView).selectedItemId = R.id.serviceFragment
        // The walk-in button appearing marks the Service list screen as ready.
        waitFor(R.id.fabWalkIn)
    }

    private fun openSearch() {
        openOrders()
        click(R.id.btnSearch)
        at(R.id.receptionSearchFragment)
    }

    private fun nav() = view<View>(R.id.nav_host_main)!!.findNavController()

    /**
     * With key null only the destination is checked; getLong returns 0 for a missing key, so the
     * default id of 0 also matches an absent argument.
     */
    private fun at(dest: Int, key: String? = null, id: Long = 0) =
        waitUntil("screen ${activity.resources.getResourceEntryName(dest)}") {
            nav().currentDestination?.id == dest && (key == null || nav().currentBackStackEntry?.arguments?.getLong(key) == id)
        }

    private fun back(to: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        at(to)
    }

    /**
     * Returns -1 when the list is not on screen, so no expected count can match before the list
     * exists.
     */
    private fun count(list: Int = R.id.recycler) = view<RecyclerView>(list)?.adapter?.itemCount ?: -1

    private fun statuses() = (view<RecyclerView>(R.id.recycler)!!.adapter as ServiceOrderAdapter).currentList.map { it.status }

    private fun plate(left: String, letter: String, middle: String, region: String) =
        listOf(R.id.etPlateLeft to left, R.id.etPlateLetter to letter, R.id.etPlateMiddle to middle, R.id.etPlateRegion to region)
            .forEach { (id, value) -> type(id, value) }

    /** Typed in customer mode and left for the debounce. */
    private fun findCustomer(query: String) {
        // Switches to customer mode only when the query field is not already showing.
        if (!shown(R.id.etQuery)) click(R.id.chipByCustomer)
        type(R.id.etQuery, query)
        // The main looper is idled by 400 ms of virtual time so the query gets past the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The list shows the last search's rows until the new ones are diffed in.
        waitUntil("customers for $query") { visibleTexts(view(R.id.rvCustomers)).any { query in it } || shown(R.id.tvEmpty) }
    }

    /** Confirms the date picker opened by [button], on [date] (null keeps the picker's own). */
    private fun pickDate(button: Int, date: LocalDate?) {
        click(button)
        // The latest dialog is taken as the date picker that the button opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        if (date != null) {
            // The picker works in Jalali year, month and day, so the Gregorian date is converted
            // first.
            val (y, m, d) = jalali(date)
            scroll(dialog.findViewById(R.id.npYear)!!, y)
            scroll(dialog.findViewById(R.id.npMonth)!!, m)
            dialog.findViewById<NumberPicker>(R.id.npDay)!!.value = d
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The main looper is idled so the work started by the chosen date is run before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Tehran time is used so "today" matches the app's date whatever the host's zone.
     */
    private fun today() = LocalDate.now(ZoneId.of("Asia/Tehran"))

    private fun jalali(day: LocalDate) = JalaliDate.gregorianToJalali(day.year, day.monthValue, day.dayOfMonth)

    private fun label(day: LocalDate) = jalali(day).let { (y, m, d) -> JalaliDate.jalaliLabel(y, m, d) }

    /** A walk-in order made on the server by someone else. */
    private fun createOrder() = api("POST", "provider/service-orders", """{"vehicle":{"plate":{"left":"11","letter":"ق","middle":"111","region":"11"}}}""")

    /**
     * Reads a string field nested one object deep, such as vehicle.plate.
     */
    private fun JsonObject.str(obj: String, key: String) = this[obj]!!.jsonObject[key]!!.jsonPrimitive.content
}
