/*
 * Opens the invoices tab as owner of provider 1 and checks rows, filters, paging, the detail
 * screen and payments against the stub server. The tall screen qualifier gives more rows room at
 * once, which matters because rows() reads only laid-out children, not the adapter. Amounts on
 * screen are toman while the server and pay() use rial, ten times larger. invoice() reads the
 * server's copy, so each action is checked both on screen and in stored state. pay() changes an
 * invoice on the server behind the app to test refreshes and refusals.
 */
package ir.caldara.provider

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.feature.invoices.InvoiceAdapter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Seed invoices of provider 1: INV-00001 paid, INV-00002 partially paid, INV-00003 unpaid (370,000 toman). */
@Config(qualifiers = "h1000dp")
class InvoicesTest : AppTest() {

    @Test
    fun listShowsRowsAndFiltersByStatus() {
        openInvoices()
        // Each row gives number, status, customer and total, then the issue date for a paid
        // invoice or the balance otherwise.
        assertEquals(listOf(
            listOf("INV-00001", "پرداخت‌شده", "محمد حسینی", "۴۰۰٬۰۰۰ تومان", date(invoice(1), "issuedAt")),
            listOf("INV-00002", "نیمه‌پرداخت", "زهرا موسوی", "۶۰۰٬۰۰۰ تومان", "مانده: ۴۰۰٬۰۰۰ تومان"),
            listOf("INV-00003", "پرداخت‌نشده", "امیر جعفری", "۳۷۰٬۰۰۰ تومان", "مانده: ۳۷۰٬۰۰۰ تومان"),
        ), rows())
        // Each status chip must leave only its one seeded invoice.
        for ((chip, number) in listOf(R.id.chipUnpaid to "INV-00003", R.id.chipPartial to "INV-00002", R.id.chipPaid to "INV-00001")) {
            click(chip)
            waitUntil("only $number") { rows().map { it[0] } == listOf(number) }
        }
        click(R.id.chipVoid)
        // No seeded invoice is void, so the void chip leaves the empty text.
        waitUntil("empty list") { rows().isEmpty() && text(R.id.tvEmpty) == string(R.string.inv_empty) }
    }

    @Test
    fun listLoadsTheNextPageOnScrollAndReloadsOnSwipe() {
        // Invoices 4 to 25 bring the total to 25, so the first page holds 20 and page 2 the rest.
        val more = (4..25).map { buildJsonObject { put("id", it); put("serviceOrderId", 9); put("issuedAt", "-20 10:00") } }
        useSeed { it["invoices"] = JsonArray(it["invoices"]!!.jsonArray + more) }
        openInvoices()
        val recycler = view<RecyclerView>(R.id.recycler)!!
        waitUntil("first page") { recycler.adapter!!.itemCount == 20 }
        // 1,000,000 rial is 100,000 toman, less than invoice 3's 370,000, so it becomes partially
        // paid on the server before the pull.
        pay(3, 1_000_000)
        pullWhilePageTwoIsOnItsWay("provider/invoices") { r -> (r.adapter as InvoiceAdapter).currentList.map { it.id } }
        // Scrolling far up brings invoice 3's row back on screen so its refreshed status can be
        // read.
        recycler.scrollBy(0, -100_000)
        waitUntil("refreshed row") { rows().any { it.take(2) == listOf("INV-00003", "نیمه‌پرداخت") } }
    }

    @Test
    fun detailShowsEveryFieldAndThePayments() {
        openInvoices()
        openRow("INV-00002")
        val inv = invoice(2)
        assertEquals("INV-00002", text(R.id.tvNumber))
        assertEquals("نیمه‌پرداخت", text(R.id.tvStatus))
        assertEquals(string(R.string.appt_detail_customer, "زهرا موسوی"), text(R.id.tvCustomer))
        assertEquals(string(R.string.inv_dates_line, date(inv, "issuedAt"), date(inv, "dueAt"), "—"), text(R.id.tvDates))
        // Each item line gives name, quantity and line total in toman.
        assertEquals("• تسمه تایم ×1 = ۲۸۰٬۰۰۰ تومان\n• واتر پمپ ×1 = ۱۹۰٬۰۰۰ تومان\n• تعویض تسمه تایم ×1 = ۱۳۰٬۰۰۰ تومان",
            text(R.id.tvItems))
        assertEquals(listOf("جمع اقلام: ۶۰۰٬۰۰۰ تومان", "تخفیف: ۰ تومان", "مالیات: ۰ تومان", "مبلغ کل: ۶۰۰٬۰۰۰ تومان",
            "پرداخت‌شده: ۲۰۰٬۰۰۰ تومان", "مانده: ۴۰۰٬۰۰۰ تومان"),
            listOf(R.id.tvSubtotal, R.id.tvDiscount, R.id.tvTax, R.id.tvTotal, R.id.tvPaid, R.id.tvBalance).map(::text))
        val payment = inv["payments"]!!.jsonArray[0].jsonObject
        // The expected payment date is formatted from the server's paidAt.
        assertEquals("• نقدی — ۲۰۰٬۰۰۰ تومان (${date(payment, "paidAt")})", text(R.id.tvPayments))
        assertTrue(shown(R.id.btnAddPayment))
        // An invoice that already has a payment offers another payment but no void.
        assertFalse(shown(R.id.btnVoid) || shown(R.id.tvReadOnly))
    }

    @Test
    fun partialPaymentThenTheRestPaysTheInvoiceAndTheListFollows() {
        openInvoices()
        openRow("INV-00003")
        click(R.id.btnAddPayment)
        confirm {
            // The amount field starts at the balance in toman, 370000.
            assertEquals("370000", it.amountField().text.toString())
            // 100,000 toman by card leaves 270,000, shown as the new balance.
            it.amountField().setText("100000")
            it.findViewById<View>(R.id.rbCard)!!.performClick()
        }
        waitUntil("partially paid") { text(R.id.tvStatus) == "نیمه‌پرداخت" }
        assertEquals("مانده: ۲۷۰٬۰۰۰ تومان", text(R.id.tvBalance))
        assertTrue(text(R.id.tvPayments).startsWith("• کارت — ۱۰۰٬۰۰۰ تومان"))
        assertEquals("partially_paid", invoice(3)["status"]!!.jsonPrimitive.content)

        click(R.id.btnAddPayment)
        // The second dialog starts at 270000 and is confirmed as is, with cash.
        confirm { assertEquals("270000", it.amountField().text.toString()) }
        waitUntil("paid") { text(R.id.tvStatus) == "پرداخت‌شده" }
        assertFalse(shown(R.id.btnAddPayment))
        val payments = invoice(3)["payments"]!!.jsonArray.map { it.jsonObject["method"]!!.jsonPrimitive.content to it.jsonObject["amount"]!!.jsonPrimitive.content }
        // The server keeps rial: 100,000 toman is 1000000 and 270,000 toman is 2700000.
        assertEquals(listOf("card" to "1000000", "cash" to "2700000"), payments)

        activity.onBackPressedDispatcher.onBackPressed()
        // Coming back must refresh the list row to paid.
        waitUntil("list refreshed on return") { rows().any { it.take(2) == listOf("INV-00003", "پرداخت‌شده") } }
    }

    @Test
    fun voidingAnUnpaidInvoiceAsksFirst() {
        openInvoices()
        openRow("INV-00003")
        click(R.id.btnVoid)
        confirm {
            assertEquals(string(R.string.inv_void_confirm), it.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The server still says unpaid while the dialog is open, so nothing is sent before
            // confirming.
            assertEquals("unpaid", invoice(3)["status"]!!.jsonPrimitive.content)
        }
        waitUntil("void") { text(R.id.tvStatus) == "باطل‌شده" }
        assertFalse(shown(R.id.btnVoid) || shown(R.id.btnAddPayment))
        assertEquals("void", invoice(3)["status"]!!.jsonPrimitive.content)
    }

    @Test
    fun emptyOrZeroAmountIsRefusedAndNothingIsSent() {
        openInvoices()
        openRow("INV-00003")
        for (amount in listOf("", "۰")) {
            // Resetting the toast makes the checked message come from this round.
            ShadowToast.reset()
            click(R.id.btnAddPayment)
            confirm { it.amountField().setText(amount) }
            assertEquals(string(R.string.inv_amount_required), ShadowToast.getTextOfLatestToast())
        }
        // Neither amount sent a payments request, and the invoice stays unpaid.
        assertFalse(server.log.any { "/payments" in it })
        assertEquals("unpaid", invoice(3)["status"]!!.jsonPrimitive.content)
    }

    @Test
    fun aPaidInvoiceOffersNoPaymentAndAPaymentOnANoLongerPayableInvoiceIsRefused() {
        openInvoices()
        openRow("INV-00001")
        assertFalse(shown(R.id.btnAddPayment) || shown(R.id.btnVoid))

        activity.onBackPressedDispatcher.onBackPressed()
        openRow("INV-00003")
        click(R.id.btnAddPayment)
        // The dialog is open before the server gets the full 3,700,000 rial, so the app's payment
        // reaches a paid invoice and is refused.
        pay(3, 3_700_000)
        confirm()
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "این فاکتور قابل پرداخت نیست." }
        assertEquals("پرداخت‌نشده", text(R.id.tvStatus))
        // The server keeps only the one payment made behind the app.
        assertEquals(1, invoice(3)["payments"]!!.jsonArray.size)
    }

    private fun openInvoices() {
        signIn(OWNER, 1, "owner")
        launch()
        waitFor(R.id.bottom_nav)
        view<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.invoicesFragment
        waitUntil("invoice rows") { rows().isNotEmpty() }
    }

    /** The texts of each row on screen. */
    private fun rows(): List<List<String>> {
        // A hidden recycler counts as no rows, so waits on an empty list also need it on screen.
        val rv = view<RecyclerView>(R.id.recycler)?.takeIf { it.isShown } ?: return emptyList()
        return (0 until rv.childCount).map { visibleTexts(rv.getChildAt(it)) }
    }

    private fun openRow(number: String) {
        waitUntil("row $number") { rows().any { it.firstOrNull() == number } }
        val rv = view<RecyclerView>(R.id.recycler)!!
        (0 until rv.childCount).map(rv::getChildAt).first { it.findViewById<TextView>(R.id.tvNumber).text == number }.performClick()
        waitFor(R.id.tvPayments)
    }

    private fun AlertDialog.amountField() = findViewById<EditText>(R.id.etAmount)!!

    /**
     * Expected dates come from the server's own timestamps through JalaliDate.formatDate.
     */
    private fun date(o: JsonObject, key: String) = JalaliDate.formatDate(o[key]!!.jsonPrimitive.content)

    /** The invoice as the server now holds it. */
    private fun invoice(id: Int) = api("GET", "provider/invoices/$id")["invoice"]!!.jsonObject

    /** A payment made elsewhere (another device), straight on the server. */
    private fun pay(id: Int, rial: Long) =
        api("POST", "provider/invoices/$id/payments", """{"amount":$rial,"method":"cash"}""")["invoice"]!!.jsonObject
}
