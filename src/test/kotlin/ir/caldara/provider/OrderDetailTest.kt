/*
 * Drives the service-order detail screen end to end under Robolectric. Each test signs in, opens
 * one seeded order from the Service tab's list, acts on the screen, then checks both the views and
 * the order as read back through api. The helpers at the bottom share one flag, launched, so a
 * second open in the same test first tears down the running activity before signing in again.
 * Steps that start network work are followed by waitUntil conditions on server data or view text.
 * Where a test must prove that no request went out, it counts entries in server.log.
 */
package ir.caldara.provider

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.caldara.provider.core.network.ErrorCodes
import ir.caldara.provider.feature.service.ServiceOrderAdapter
import java.io.File
import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class OrderDetailTest : AppTest() {

    @Test
    fun viewShowsTheOrder() {
        // Order 1 is seeded in the repair state with three line items, a technician note and an
        // odometer reading.
        open(1)
        val o = order(1)
        assertEquals("در حال تعمیر", text(R.id.tvStatus))
        assertEquals(string(R.string.appt_detail_tracking, o.str("trackingCode")), text(R.id.tvTracking))
        // The odometer shows in Persian digits on screen, while the API keeps Latin digits, as
        // editNotes also checks.
        assertEquals(string(R.string.so_odometer_line, "۱۴۲۰۰۰"), text(R.id.tvOdometer))
        assertTrue(text(R.id.tvTechNote).contains("لنت"))
        assertTrue(text(R.id.tvCustomer).isNotBlank() && text(R.id.tvVehicle).isNotBlank())
        // Exactly three rows must be bound, one per seeded item of order 1.
        assertEquals(3, view<RecyclerView>(R.id.recyclerItems)!!.adapter!!.itemCount)
        assertTrue(text(R.id.tvTimeline).startsWith("• "))
        assertTrue(text(R.id.tvFinalTotal).isNotBlank())
    }

    @Test
    fun advanceWithNoteThenCancel() {
        // Order 2 starts in a state from which advancing leads to queued, and it can still be
        // cancelled.
        open(2)
        click(R.id.btnAdvance)
        // The advance dialog's first text field carries the note, which must then appear in the
        // timeline.
        confirm { firstEdit(it).setText("بررسی اولیه") }
        // Both the server status and the on-screen label must agree before the test goes on, so
        // the screen has reloaded as well.
        waitUntil("queued") { order(2).str("status") == "queued" && text(R.id.tvStatus) == "در صف" }
        assertTrue(text(R.id.tvTimeline).contains("بررسی اولیه"))
        click(R.id.btnCancel)
        confirm { }
        waitUntil("cancelled") { order(2).str("status") == "cancelled" && text(R.id.tvStatus) == "لغوشده" }
        // Once cancelled, none of the three editing controls may stay visible; any one of them
        // shown fails the assertion.
        assertFalse(shown(R.id.btnAdvance) || shown(R.id.btnCancel) || shown(R.id.btnAddItem))
    }

    @Test
    fun addPartAndLaborDeleteOneAndRejectEmptyTitle() {
        open(2)
        // A Persian-digit price is typed here; the stored item must read back in Latin digits,
        // 1500000.
        addItem(part = true, "شمع", "2", "۱۵۰۰۰۰")
        // Order 2 is seeded with two items, so a third one means the part was saved.
        waitUntil("part added") { items(2).size == 3 }
        val part = items(2).last()
        assertEquals("part", part.str("type"))
        assertEquals("2", part.str("quantity"))
        assertEquals("1500000", part.str("unitPrice"))
        // Labor with an empty quantity and price is still accepted.
        addItem(part = false, "تنظیم موتور", "", "")
        // rows() == 4 makes sure the list on screen has caught up with the server's four items.
        waitUntil("labor added") { items(2).size == 4 && rows() == 4 }
        assertEquals("labor", items(2).last().str("type"))

        val list = view<RecyclerView>(R.id.recyclerItems)!!
        // Position 2 is the part added above, which sits after the two seeded items.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.btnDelete).performClick()
        confirm { }
        waitUntil("part deleted") { items(2).none { it.str("title") == "شمع" } && rows() == 3 }

        // POSTs are counted before the blank-title attempt, so the equal count below proves
        // nothing was sent.
        val posts = server.log.count { it.startsWith("POST /v1/provider/service-orders/2/items") }
        // A title made only of spaces counts as empty and is rejected with a toast.
        addItem(part = true, "  ", "1", "1000")
        assertEquals(string(R.string.so_item_title_required), ShadowToast.getTextOfLatestToast())
        // The add button stays usable after the rejection, so the user can try again.
        assertTrue(view<View>(R.id.btnAddItem)!!.isEnabled)
        assertEquals(posts, server.log.count { it.startsWith("POST /v1/provider/service-orders/2/items") })
    }

    @Test
    fun editNotes() {
        open(1)
        click(R.id.btnEditNotes)
        confirm {
            // The spaces around the note check that it is trimmed before it is saved.
            it.findViewById<EditText>(R.id.etTechNote)!!.setText(" تعویض شد ")
            it.findViewById<EditText>(R.id.etRecommendations)!!.setText("بازدید بعدی")
            it.findViewById<EditText>(R.id.etWarranty)!!.setText("۶ ماه")
            it.findViewById<EditText>(R.id.etOdometer)!!.setText("۱۴۳۵۰۰")
        }
        // The odometer is typed in Persian digits and stored as "143500", and this change marks
        // that the save has reached the server.
        waitUntil("notes saved") { order(1).str("odometerIn") == "143500" }
        val o = order(1)
        // The technician note comes back trimmed; the other two fields are stored as typed.
        assertEquals(listOf("تعویض شد", "بازدید بعدی", "۶ ماه"), listOf("technicianNote", "recommendations", "warranty").map { o.str(it) })
        assertEquals(string(R.string.so_warranty_line, "۶ ماه"), text(R.id.tvWarranty))
        assertEquals(string(R.string.so_odometer_line, "۱۴۳۵۰۰"), text(R.id.tvOdometer))
    }

    @Test
    fun photosBeforeAndAfterOpenAndDelete() {
        open(2)
        val port = server.port
        // The port is kept so the server can be brought back on the same address the app already
        // uses.
        val bytes = pick(R.id.btnAddBefore, "a.png")
        // The upload is kept but the list after it fails: the add buttons come back.
        waitUntil("upload sent") { !view<View>(R.id.btnAddAfter)!!.isEnabled || server.log.any { "POST /v1/provider/service-orders/2/photos" in it } }
        answered("POST /v1/provider/service-orders/2/photos")
        // The server is stopped only after the POST is answered, so the photo is stored but the
        // list request that follows cannot be served.
        server.stop()
        // The success toast appears even though the list request failed, and the add buttons are
        // enabled again.
        waitUntil("list failed") { ShadowToast.getTextOfLatestToast() == "عکس اضافه شد" && view<View>(R.id.btnAddAfter)!!.isEnabled }
        server.start(port)
        pick(R.id.btnAddAfter, "b.png")
        waitUntil("after listed") { shown(R.id.rvAfter) && photos().size == 2 }
        val before = photos().single { it.str("stage") == "before" }
        assertEquals("after", photos().single { it.str("stage") != "before" }.str("stage"))
        // The stored before-photo, downloaded from its URL, must match the picked PNG byte for
        // byte.
        assertArrayEquals(bytes, download(before.str("url")))

        val thumbs = view<RecyclerView>(R.id.rvBefore)!!
        // The thumbnail row has to be bound before it can be clicked.
        waitUntil("thumb") { thumbs.findViewHolderForAdapterPosition(0) != null }
        // Tapping a thumbnail opens a dialog holding the full image, and its positive button
        // deletes the photo.
        thumbs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val image = first(dialog.window!!.decorView, ImageView::class.java)!!
        // A width of 1 matches the one-pixel PNG, which proves the image was actually decoded into
        // the view.
        waitUntil("image loaded") { (image.drawable as? BitmapDrawable)?.bitmap?.width == 1 }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // tvNoBefore is the placeholder shown once the before list is empty.
        waitUntil("before deleted") { shown(R.id.tvNoBefore) && photos().size == 1 }
        assertEquals("عکس حذف شد", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun issueInvoiceOnceThenAlreadyInvoiced() {
        // Order 6 is the seeded order that can be invoiced.
        open(6)
        click(R.id.btnIssueInvoice)
        waitUntil("invoice") { invoices().any { it.str("serviceOrderId") == "6" } }
        val number = invoices().first { it.str("serviceOrderId") == "6" }.str("invoiceNumber")
        // Issuing the invoice navigates to the invoice detail, which shows the number the server
        // assigned.
        waitUntil("invoice detail") { shown(R.id.tvNumber) && text(R.id.tvNumber).contains(number) }

        back()
        // The test waits for the button to be enabled again, so the second click is not swallowed
        // while the order is still busy.
        waitUntil("order no longer busy") { shown(R.id.tvTimeline) && view<View>(R.id.btnIssueInvoice)!!.isEnabled }
        click(R.id.btnIssueInvoice)
        // The second attempt is refused by the server, and the toast text comes from ErrorCodes
        // for already_invoiced.
        waitUntil("already invoiced") { ShadowToast.getTextOfLatestToast() == ErrorCodes.messageFor("already_invoiced", null) }
        // The refused attempt must not have created a second invoice.
        assertEquals(1, invoices().count { it.str("serviceOrderId") == "6" })
    }

    @Test
    fun roleRules() {
        // An operator cannot issue invoices but can still add photos.
        open(6, "09192223344", "operator")
        assertFalse(shown(R.id.btnIssueInvoice))
        assertTrue(shown(R.id.btnAddBefore))

        // An accountant sees none of the editing controls, and also none of the read-only banner.
        open(2, "09123334455", "accountant")
        for (id in listOf(R.id.btnAdvance, R.id.btnCancel, R.id.btnAddItem, R.id.btnEditNotes, R.id.btnAddBefore, R.id.tvReadOnly)) {
            // The resource entry name is the assertion message, so a failure names the view that
            // was shown.
            assertFalse(activity.resources.getResourceEntryName(id), shown(id))
        }
        // The same session goes back to the list and opens order 6, where an accountant may issue
        // an invoice.
        back()
        tapRow(6)
        assertTrue(shown(R.id.btnIssueInvoice))

        open(2, "09384445566", "viewer")
        // A viewer gets the read-only banner in place of the action buttons.
        assertTrue(shown(R.id.tvReadOnly))
        assertFalse(shown(R.id.btnAdvance) || shown(R.id.btnAddAfter) || shown(R.id.btnIssueInvoice))
    }

    // ---- helpers ----

    private var launched = false

    /** Signs in and launches the app, then Service tab -> the row of order [id]. */
    private fun open(id: Long, mobile: String = OWNER, role: String = "owner") {
        // The Robolectric controller is torn down before a second launch in the same test, so each
        // open runs on a fresh activity under the new sign-in.
        if (launched) controller.pause().stop().destroy()
        launched = true
        signIn(mobile, 1, role)
        launch()
        (waitFor(R.id.bottom_nav) as BottomNavigationView).selectedItemId = R.id.serviceFragment
        tapRow(id)
    }

    /**
     * Waits for order id to appear in the Service list, scrolls to it, waits for its row to be
     * bound, clicks it, then waits for the detail to show that order.
     */
    private fun tapRow(id: Long) {
        var list: RecyclerView? = null
        waitUntil("order $id in the list") {
            // takeIf yields null until the adapter's list holds the id, so the wait keeps
            // retrying; the match is kept in list for use after the wait.
            list = view<RecyclerView>(R.id.recycler)?.takeIf { r -> (r.adapter as? ServiceOrderAdapter)?.currentList?.any { it.id == id } == true }
            list != null
        }
        val pos = (list!!.adapter as ServiceOrderAdapter).currentList.indexOfFirst { it.id == id }
        // RecyclerView binds only rows near the visible area, and findViewHolderForAdapterPosition
        // returns null for unbound rows, so the list is scrolled first.
        list!!.scrollToPosition(pos)
        waitUntil("row $pos") { list!!.findViewHolderForAdapterPosition(pos) != null }
        list!!.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        // Matching the tracking code read from the API guards against a detail screen still
        // showing an earlier order.
        waitUntil("order $id shown") { shown(R.id.tvTimeline) && text(R.id.tvTracking).contains(order(id).str("trackingCode")) }
    }

    private fun back() = activity.onBackPressedDispatcher.onBackPressed()

    private fun rows() = view<RecyclerView>(R.id.recyclerItems)!!.adapter!!.itemCount

    /**
     * Picks the part or labor radio button, then fills the title, quantity and price; an empty
     * string leaves that field blank.
     */
    private fun addItem(part: Boolean, title: String, qty: String, toman: String) {
        click(R.id.btnAddItem)
        confirm {
            it.findViewById<View>(if (part) R.id.rbPart else R.id.rbLabor)!!.performClick()
            it.findViewById<EditText>(R.id.etTitle)!!.setText(title)
            it.findViewById<EditText>(R.id.etQuantity)!!.setText(qty)
            it.findViewById<EditText>(R.id.etUnitPrice)!!.setText(toman)
        }
    }

    /** Taps [button], answers the system picker with a fresh image file; returns its bytes. */
    private fun pick(button: Int, name: String): ByteArray {
        val bytes = Base64.getDecoder().decode(PNG)
        // The image is written into the cache directory so that a file Uri can be handed back as
        // the picker's result.
        val file = File(activity.cacheDir, name).apply { writeBytes(bytes) }
        click(button)
        // The click must have started an activity for result, and this test takes that request as
        // the picker.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The picker's answer is sent as RESULT_OK with the file Uri as its data, the shape a
        // content picker returns.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return bytes
    }

    private fun order(id: Long) = api("GET", "provider/service-orders/$id")["serviceOrder"]!!.jsonObject
    private fun items(id: Long) = order(id)["items"]!!.jsonArray.map { it.jsonObject }
    /**
     * Only order 2's photos are read, since that is the only order the photo test touches.
     */
    private fun photos() = api("GET", "provider/service-orders/2/photos")["photos"]!!.jsonArray.map { it.jsonObject }
    /**
     * Only the first page of invoices is read, which is enough for the single order-6 invoice the
     * tests look for.
     */
    private fun invoices() = api("GET", "provider/invoices?page=1")["items"]!!.jsonArray.map { it.jsonObject }
    /**
     * content returns a string for numbers too, which is why ids are compared as "6".
     */
    private fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content

    private companion object {
        /** A 1x1 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="
    }
}
