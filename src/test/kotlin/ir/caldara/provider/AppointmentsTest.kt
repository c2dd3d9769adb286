/*
 * Drives the appointments tab and its detail screen in the running app against the stub server,
 * checking rows, filters, paging and each status action. Most tests start from openList, which
 * signs in as an owner of provider 1, launches, picks the appointments tab and waits for a row
 * count. openDetail builds on it by clicking the row with a given id and waiting for the detail
 * content. Tests change or read server state through api, so the server can be made to differ from
 * the screen before a refresh or an action. The last check of each action test is the status read
 * back from the server.
 */
package ir.caldara.provider

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.caldara.provider.core.network.ErrorCodes
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.feature.appointments.AppointmentAdapter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AppointmentsTest : AppTest() {

    @Test
    fun listShowsRowsAndFiltersByStatusAndDay() {
        openList()
        click(R.id.chipPending)
        waitRows(3)
        // Each of the three pending rows must show the pending label; holder scrolls to every row
        // first so its view exists before it is read.
        assertEquals(List(3) { "در انتظار تأیید" }, (0 until 3).map { rowText(it, R.id.tvStatus) })
        click(R.id.chipAll)
        // The all chip must bring back the same eight rows openList waited for.
        waitRows(8)

        click(R.id.btnDate)
        // Esfand has 30 days only in a leap year.
        val dialog = ShadowDialog.getLatestDialog()
        val year = dialog.findViewById<NumberPicker>(R.id.npYear)!!
        val leap = listOf(1399, 1403, 1408, 1412, 1416)
        // Takes the first year in the picker's own range that is not in the leap list, so the
        // check holds whatever range the picker offers.
        scroll(year, (year.minValue..year.maxValue).first { it !in leap })
        scroll(dialog.findViewById(R.id.npMonth)!!, 12)
        assertEquals(29, dialog.findViewById<NumberPicker>(R.id.npDay)!!.maxValue)
        // Only the year changes here, so the day picker must follow a year change alone; first
        // throws if no listed leap year falls in the picker's range.
        scroll(year, leap.first { it in year.minValue..year.maxValue })
        assertEquals(30, dialog.findViewById<NumberPicker>(R.id.npDay)!!.maxValue)
        dialog.dismiss()

        click(R.id.btnDate)
        // Confirming without scrolling keeps the picker's starting date; four rows and today's
        // label on the button show that the start is today.
        confirm()
        waitRows(4)
        val (y, m, d) = JalaliDate.todayJalaliParts()
        assertEquals(JalaliDate.jalaliLabel(y, m, d), text(R.id.btnDate))
        // The first row's visible texts in order: today's date with the time, status, customer,
        // plate and price.
        assertEquals(
            listOf("${JalaliDate.todayJalali()} ۰۹:۰۰", "در حال سرویس", "نیلوفر صادقی", "۴۸ س ۲۳۶ ایران ۳۳", "۷۰۰٬۰۰۰ تومان"),
            visibleTexts(holder(0)),
        )
        // The cancelled chip combined with today's date gives no rows, so the empty text must take
        // the list's place.
        click(R.id.chipCancelled)
        waitRows(0)
        waitFor(R.id.tvEmpty)
        assertEquals(string(R.string.appt_empty), text(R.id.tvEmpty))

        click(R.id.btnClearDate)
        // Clearing the date keeps the cancelled chip, so one row is left; the clear button hides
        // and the date button shows its placeholder again.
        waitRows(1)
        assertFalse(shown(R.id.btnClearDate))
        assertEquals(string(R.string.appt_pick_date), text(R.id.btnDate))
    }

    @Test
    fun swipeRefreshReloadsTheList() {
        openList()
        click(R.id.chipPending)
        waitRows(3)
        // Appointment 1 is confirmed on the server behind the list's back; only the pull can bring
        // the pending rows from three to two.
        api("POST", "provider/appointments/1/confirm")
        pullToRefresh()
        waitRows(2)
    }

    @Test
    fun scrollingLoadsTheNextPageWhileMetaSaysThereIsOne() {
        // Adds 25 copies to the seed's eight appointments, 33 in all, so the first page of 20
        // leaves 13 for page 2.
        useSeed(::addAppointments)
        openList(rows = 20)
        val recycler = view<RecyclerView>(R.id.recycler)!!
        // Each check scrolls 2000 px further until all 33 rows are in and the log shows a page 2
        // request; the space after the 2 keeps the match from also counting page=20 and the like.
        waitUntil("second page") { recycler.scrollBy(0, 2000); count() == 33 && server.log.any { "appointments?page=2 " in it } }
        repeat(3) { recycler.scrollBy(0, 2000) }
        // Idling the main looper runs work the extra scrolls queued, so any further load would
        // have reached the log before it is counted.
        shadowOf(Looper.getMainLooper()).idle()
        // Scrolling past the last page must not fetch page 2 twice or ask for a page 3.
        assertEquals(1, server.log.count { "appointments?page=2 " in it })
        assertTrue(server.log.none { "page=3" in it })
    }

    @Test
    fun aPullWhileTheNextPageLoadsDropsThatPageAndFetchesItAgainAfterTheFirst() {
        useSeed(::addAppointments)
        openList(rows = 20)
        // The shared helper needs this screen's way to read row ids from its adapter; InvoicesTest
        // passes its own.
        pullWhilePageTwoIsOnItsWay("provider/appointments") { r -> (r.adapter as AppointmentAdapter).currentList.map { it.id } }
    }

    @Test
    fun aFailedLoadShowsTheErrorText() {
        signIn(OWNER, 1, "owner")
        launch()
        waitFor(R.id.bottom_nav)
        // The server stops after the shell is up but before the tab is picked, so only the
        // appointments load fails.
        server.stop()
        view<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.appointmentsFragment
        // Visibility is also required because the same view carries the empty text.
        waitUntil("error text") { text(R.id.tvEmpty) == ErrorCodes.messageFor(ErrorCodes.NETWORK, null) && shown(R.id.tvEmpty) }
    }

    @Test
    fun confirmThenCompleteMovesThePendingAppointment() {
        openDetail(1)
        assertEquals(string(R.string.appt_detail_customer, "محمد حسینی · ۰۹۱۲۱۱۱۰۰۰۱"), text(R.id.tvCustomer))
        assertEquals(string(R.string.appt_detail_note, "فیلتر هوا هم بررسی شود."), text(R.id.tvNote))
        // buttons() reads confirm, reception, complete, cancel in that order; a pending
        // appointment offers confirm and cancel only.
        assertEquals(listOf(true, false, false, true), buttons())
        click(R.id.btnConfirm)
        waitStatus("تأییدشده")
        assertEquals("انجام شد", ShadowToast.getTextOfLatestToast())
        // Reading back from the server checks that the new label reflects stored state, not just
        // the screen.
        assertEquals("confirmed", serverStatus(1))
        // A confirmed appointment opens reception and completion and keeps cancel.
        assertEquals(listOf(false, true, true, true), buttons())
        click(R.id.btnComplete)
        waitStatus("تکمیل‌شده")
        assertEquals("completed", serverStatus(1))
        // A completed appointment leaves no action on screen.
        assertEquals(listOf(false, false, false, false), buttons())
    }

    @Test
    fun cancelSendsTheTrimmedReason() {
        openDetail(3)
        click(R.id.btnCancel)
        // The reason is typed with spaces around it; both the screen line and the server's
        // cancelReason must hold it without them.
        confirm { firstEdit(it).setText("  مشتری نیامد ") }
        waitStatus("لغوشده")
        assertEquals(string(R.string.appt_detail_cancel_reason, "مشتری نیامد"), text(R.id.tvCancelReason))
        assertEquals("مشتری نیامد", appointment(3)["cancelReason"]!!.jsonPrimitive.content)
    }

    @Test
    fun receptionCreatesAServiceOrderAndOpensIt() {
        openDetail(2)
        click(R.id.btnReception)
        // The reception dialog's first field takes the odometer reading, which the service order
        // screen then shows.
        confirm { firstEdit(it).setText("۶۲۵۰۰") }
        waitUntil("order detail") { text(R.id.tvOdometer) == string(R.string.so_odometer_line, "۶۲۵۰۰") }
        assertEquals("in_progress", serverStatus(2))
        activity.onBackPressedDispatcher.onBackPressed()
        // Going back from the order returns to the appointment, whose label now matches the
        // server's in_progress.
        waitStatus("در حال سرویس")
    }

    @Test
    fun aRefusedTransitionShowsTheServerMessageAndKeepsTheState() {
        openDetail(1)
        // The server confirms appointment 1 before the tap, so the app's confirm meets an
        // invalid_transition refusal; status, buttons and the enabled confirm button must all stay
        // as they were.
        api("POST", "provider/appointments/1/confirm")
        click(R.id.btnConfirm)
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == ErrorCodes.messageFor("invalid_transition", null) }
        assertEquals("در انتظار تأیید", text(R.id.tvStatus))
        assertEquals(listOf(true, false, false, true), buttons())
        assertTrue(view<View>(R.id.btnConfirm)!!.isEnabled)
    }

    @Test
    fun aViewerSeesTheReadOnlyNotice() {
        // A viewer gets the read-only notice and no actions, while the booking notice stays
        // hidden, so the two cases are told apart.
        openDetail(1, "09384445566", "viewer")
        assertTrue(shown(R.id.tvReadOnly))
        assertFalse(shown(R.id.tvBookingDisabled))
        assertEquals(listOf(false, false, false, false), buttons())
    }

    @Test
    fun bookingOffShowsTheDisabledNotice() {
        // Copies the seed's features object with appointmentBooking set to false; map plus
        // replaces the key if it is already there.
        useSeed { it["features"] = JsonObject(it.getValue("features").jsonObject + ("appointmentBooking" to JsonPrimitive(false))) }
        openDetail(1)
        assertTrue(shown(R.id.tvBookingDisabled))
        assertFalse(shown(R.id.tvReadOnly))
        assertEquals(listOf(false, false, false, false), buttons())
    }

    /** 25 more appointments like the first, so the list has two pages. */
    private fun addAppointments(seed: MutableMap<String, JsonElement>) {
        val first = seed.getValue("appointments").jsonArray[0].jsonObject
        // Each copy keeps every field of the first appointment and only swaps its id for one from
        // 101 to 125.
        val extra = (101..125).map { JsonObject(first + ("id" to JsonPrimitive(it))) }
        // The array is rebuilt and put back, since JsonArray is a read-only list.
        seed["appointments"] = JsonArray(seed.getValue("appointments").jsonArray + extra)
    }

    /**
     * The default of eight rows is provider 1's count on the all filter.
     */
    private fun openList(mobile: String = OWNER, role: String = "owner", rows: Int = 8) {
        signIn(mobile, 1, role)
        launch()
        waitFor(R.id.bottom_nav)
        view<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.appointmentsFragment
        waitRows(rows)
    }

    private fun openDetail(id: Long, mobile: String = OWNER, role: String = "owner") {
        openList(mobile, role)
        // Finding the row by id keeps the test free of list order; a missing id gives index -1, on
        // which holder fails.
        val rows = (view<RecyclerView>(R.id.recycler)!!.adapter as AppointmentAdapter).currentList
        holder(rows.indexOfFirst { it.id == id }).performClick()
        waitUntil("detail") { text(R.id.tvTracking).isNotEmpty() && shown(R.id.content) }
    }

    /**
     * Gives -1 while the recycler or its adapter is missing, so waitRows(0) cannot pass before the
     * list exists.
     */
    private fun count() = view<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: -1

    /**
     * The skeleton must be gone too, so a count taken while loading does not pass.
     */
    private fun waitRows(n: Int) = waitUntil("$n rows") { count() == n && !shown(R.id.skeleton) }

    private fun holder(i: Int): View {
        val recycler = view<RecyclerView>(R.id.recycler)!!
        recycler.scrollToPosition(i)
        // Idling after the scroll lets the RecyclerView lay out that row; without it an off-screen
        // row has no holder and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        return recycler.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun rowText(i: Int, id: Int) = holder(i).findViewById<TextView>(id).text.toString()

    /**
     * The cancel check uses isEnabled, not visibility, so it also passes on a completed
     * appointment whose cancel button is hidden.
     */
    private fun waitStatus(label: String) = waitUntil("status $label") { text(R.id.tvStatus) == label && view<View>(R.id.btnCancel)!!.isEnabled }

    private fun buttons() = listOf(R.id.btnConfirm, R.id.btnReception, R.id.btnComplete, R.id.btnCancel).map(::shown)

    private fun appointment(id: Long) = api("GET", "provider/appointments/$id")["appointment"]!!.jsonObject

    /**
     * status is read from the same server copy as appointment(), so it reflects what the actions
     * stored.
     */
    private fun serverStatus(id: Long) = appointment(id)["status"]!!.jsonPrimitive.content
}
