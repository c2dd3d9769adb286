/*
 * Drives the settings screens opened from the More tab under Robolectric, as an owner, a manager
 * and an operator, and checks both what the screens show and what the server stored, read back
 * through api GET calls. Each test starts with openAs, which signs in when given a mobile,
 * launches the app and clicks one More row; back returns and opens another row. Dialog steps use
 * confirm, field and dialog, which work on the latest dialog ShadowDialog holds. row scrolls the
 * recycler until the wanted holder exists.
 */
package ir.caldara.provider

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.caldara.provider.core.network.ErrorCodes
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {

    @Test
    fun ownerAddsEditsAndDeletesServices() {
        openAs(OWNER, 1, "owner", R.id.btnServices)
        // Prices show in Persian digits with a Persian thousands separator, and an inactive
        // service gets one more "· غیرفعال" part on its meta line.
        waitUntil("prices") { "۴۵۰٬۰۰۰ تومان · ۴۵ دقیقه" in visibleTexts() && "۸۰٬۰۰۰ تومان · ۳۰ دقیقه · غیرفعال" in visibleTexts() }
        click(R.id.btnAdd)
        confirm()
        toast("عنوان خدمت الزامی است.")
        // The empty dialog was refused, so the server still lists its four services.
        assertEquals(4, items("services").size)

        click(R.id.btnAdd)
        // The price is typed in Persian digits and the duration in ASCII; both are accepted.
        confirm { field(R.id.etTitle).setText("بالانس چرخ"); field(R.id.etPrice).setText("۱۲۰۰۰۰"); field(R.id.etDuration).setText("40") }
        toast("ذخیره شد")
        assertEquals("۱۲۰٬۰۰۰ تومان · ۴۰ دقیقه", row(4).findViewById<TextView>(R.id.tvMeta).text)
        // The server holds ten times the typed amount: ۱۲۰۰۰۰ typed and shown as ۱۲۰٬۰۰۰ تومان is
        // stored as 1200000.
        assertEquals("1200000", items("services").last().str("price"))

        row(4).performClick()
        confirm {
            // The edit dialog gives the price back as the typed amount in ASCII digits, 120000,
            // not the stored 1200000.
            assertEquals("120000", field(R.id.etPrice).text.toString())
            field(R.id.etPrice).setText("130000")
            // The switch starts checked for an active service; unchecking it makes the save store
            // isActive false.
            it.findViewById<CompoundButton>(R.id.swActive)!!.apply { assertTrue(isChecked) }.isChecked = false
        }
        waitUntil("edited row") { row(4).findViewById<TextView>(R.id.tvMeta).text == "۱۳۰٬۰۰۰ تومان · ۴۰ دقیقه · غیرفعال" }
        assertEquals("false", items("services").last().str("isActive"))

        row(4).findViewById<View>(R.id.btnDelete).performClick()
        confirm()
        toast("حذف شد")
        // Deleting the added service brings the server's list back to four.
        assertEquals(4, items("services").size)
    }

    @Test
    fun ownerAddsAndRemovesMembers() {
        openAs(OWNER, 1, "owner", R.id.btnMembers)
        waitUntil("members") { "۰۹۱۲۱۲۳۴۵۶۷ · مالک" in visibleTexts() && "۰۹۱۹۲۲۲۳۳۴۴ · اپراتور" in visibleTexts() }
        // The first row shows no remove button.
        assertFalse(row(0).findViewById<View>(R.id.btnRemove).isShown)
        click(R.id.btnAdd)
        confirm()
        toast("شماره موبایل الزامی است.")

        click(R.id.btnAdd)
        // Choosing the accountant radio button makes the server store the role "accountant".
        confirm { field(R.id.etMobile).setText("09351112233"); it.findViewById<RadioButton>(R.id.rbAccountant)!!.isChecked = true }
        toast("عضو افزوده شد")
        waitUntil("new member") { "۰۹۳۵۱۱۱۲۲۳۳ · حسابدار" in visibleTexts() }
        assertTrue(items("members").any { it.str("mobile") == "09351112233" && it.str("role") == "accountant" })

        click(R.id.btnAdd)
        // The same mobile a second time is refused with already_member, and the toast carries
        // ErrorCodes' text for that code.
        confirm { field(R.id.etMobile).setText("09351112233") }
        toast(ErrorCodes.messageFor("already_member", null))

        // Rows are sorted by role, so the new member's row is found by its shown name among the
        // first five.
        val index = (0 until 5).first { (row(it).findViewById<TextView>(R.id.tvName)).text == "مریم احمدی" }
        row(index).findViewById<View>(R.id.btnRemove).performClick()
        confirm()
        toast("حذف شد")
        assertTrue(items("members").none { it.str("mobile") == "09351112233" })
    }

    @Test
    fun ownerEditsTheWeekAndSeesWhatTheServerStored() {
        openAs(OWNER, 1, "owner", R.id.btnWorkingHours)
        // Seven rows, Saturday at index 0 through Friday at index 6.
        waitUntil("week") { recycler().adapter?.itemCount == 7 }
        assertEquals("شنبه", row(0).findViewById<TextView>(R.id.tvDay).text)
        assertEquals("۰۸:۰۰", row(0).findViewById<TextView>(R.id.btnOpen).text)
        assertEquals("جمعه", row(6).findViewById<TextView>(R.id.tvDay).text)
        assertFalse(row(6).findViewById<View>(R.id.timeRow).isShown)

        row(6).findViewById<View>(R.id.swClosed).performClick()
        waitUntil("friday opened") { row(6).findViewById<View>(R.id.timeRow).isShown }
        // An opening at 19:00 is later than Friday's closing time (18:00, as asserted below), so
        // the save fails with validation_error and the server still has Friday closed.
        pickOpenTime(6, 19, 0)
        click(R.id.btnSave)
        toast(ErrorCodes.messageFor("validation_error", null))
        assertEquals("true", items("working-hours")[6].str("isClosed"))

        // At 10:30 the opening is before 18:00; Saturday is closed in the same save.
        pickOpenTime(6, 10, 30)
        row(0).findViewById<View>(R.id.swClosed).performClick()
        click(R.id.btnSave)
        toast("ذخیره شد")
        val week = items("working-hours")
        assertEquals("true", week[0].str("isClosed"))
        // The server keeps ASCII HH:mm, while the row shows the same time in Persian digits.
        assertEquals(listOf("10:30", "18:00"), listOf("openTime", "closeTime").map { week[6].str(it) })
        assertEquals("۱۰:۳۰", row(6).findViewById<TextView>(R.id.btnOpen).text)
        assertFalse(row(0).findViewById<View>(R.id.timeRow).isShown)
    }

    @Test
    fun subscriptionShowsPlanStatusJalaliExpiryAndPrices() {
        openAs(OWNER, 1, "owner", R.id.btnSubscription)
        waitFor(R.id.tvCurrent)
        val current = text(R.id.tvCurrent)
        assertTrue(current, current.startsWith("طرح: pro\nوضعیت: فعال\n"))
        // The expiry is a Jalali date in Persian digits, so its year starts with ۱۴.
        assertTrue(current, Regex("انقضا: ۱۴[۰-۹]{2}/[۰-۹]{2}/[۰-۹]{2}$").containsMatchIn(current))
        assertEquals("• پایه — ۵۰۰٬۰۰۰ تومان\n• حرفه‌ای — ۱٬۲۰۰٬۰۰۰ تومان\n• سازمانی — تماس بگیرید", text(R.id.tvPlans))
    }

    @Test
    fun subscriptionWithoutPlanThenFailingCall() {
        signIn("09120000001")
        // A new user creates a provider through the API and the session is filled in directly, so
        // openAs gets a null mobile and does not sign in again.
        session.providerId = api("POST", "providers", """{"name":"کارگاه نو"}""")["provider"]!!.jsonObject.str("id").toLong()
        session.providerRole = "owner"
        openAs(null, null, null, R.id.btnSubscription)
        waitUntil("sub_none") { text(R.id.tvCurrent) == string(R.string.sub_none) }

        activity.onBackPressedDispatcher.onBackPressed()
        // With the server stopped, opening the screen again gives the network toast and the
        // content view stays hidden.
        server.stop()
        click(R.id.btnSubscription)
        toast(ErrorCodes.messageFor(ErrorCodes.NETWORK, null))
        assertFalse(shown(R.id.content))
    }

    @Test
    fun ownerEditsProviderProfileAndLogo() {
        openAs(OWNER, 1, "owner", R.id.btnProfile)
        waitUntil("fields") { text(R.id.etName) == "تعمیرگاه ستاره" && text(R.id.etCity) == "تهران" }
        assertFalse(shown(R.id.tvReadOnly))
        // A name of only a space counts as empty.
        view<EditText>(R.id.etName)!!.setText(" ")
        click(R.id.btnSave)
        toast("نام تعمیرگاه الزامی است.")

        view<EditText>(R.id.etName)!!.setText("تعمیرگاه ستاره نو")
        view<EditText>(R.id.etPhone)!!.setText("02100000000")
        click(R.id.btnSave)
        toast("ذخیره شد")
        val saved = api("GET", "provider")["provider"]!!.jsonObject
        assertEquals(listOf("تعمیرگاه ستاره نو", "02100000000"), listOf("name", "phone").map { saved.str(it) })

        // The upload is compared byte for byte below, so these bytes need not form a real image.
        val png = File(activity.cacheDir, "logo.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        click(R.id.logoBox)
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The logo box starts an activity for a result; the test answers it with RESULT_OK and a
        // file Uri.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        toast("لوگو به\u200cروزرسانی شد")
        val logo = api("GET", "provider")["provider"]!!.jsonObject.str("logo")
        val stored = download(logo)
        // The stored file equals the picked one, so the logo is uploaded unchanged.
        assertTrue(stored.contentEquals(png.readBytes()))
        // With a logo set, the ImageView has no tint list.
        assertNull(view<ImageView>(R.id.ivLogo)!!.imageTintList)
    }

    @Test
    fun operatorSeesSettingsReadOnly() {
        openAs("09192223344", 1, "operator", R.id.btnServices)
        waitUntil("services") { "۴۵۰٬۰۰۰ تومان · ۴۵ دقیقه" in visibleTexts() }
        assertFalse(shown(R.id.btnAdd) || row(0).findViewById<View>(R.id.btnDelete).isShown)
        row(0).performClick()
        // Running the main looper lets any dialog the click opened appear before the check.
        idle()
        assertNull(ShadowDialog.getLatestDialog())

        back(R.id.btnMembers)
        waitUntil("members") { "۰۹۱۹۲۲۲۳۳۴۴ · اپراتور" in visibleTexts() }
        assertFalse(shown(R.id.btnAdd) || (0 until 4).any { row(it).findViewById<View>(R.id.btnRemove).isShown })

        back(R.id.btnWorkingHours)
        waitFor(R.id.tvReadOnly)
        // Working hours are read-only for an operator: no save button, and the closed switch and
        // time buttons are disabled.
        assertFalse(shown(R.id.btnSave) || row(0).findViewById<View>(R.id.swClosed).isEnabled || row(0).findViewById<View>(R.id.btnOpen).isEnabled)

        back(R.id.btnProfile)
        waitFor(R.id.tvReadOnly)
        assertFalse(shown(R.id.btnSave) || shown(R.id.logoBadge) || view<View>(R.id.logoBox)!!.isEnabled || view<View>(R.id.etName)!!.isEnabled)
    }

    @Test
    fun managerConfiguresButCannotManageMembers() {
        // The owner's mobile is a manager in provider 2.
        openAs(OWNER, 2, "manager", R.id.btnMembers)
        waitUntil("members") { "۰۹۱۲۱۲۳۴۵۶۷ · مدیر" in visibleTexts() }
        // A manager gets no add or remove on members, yet the services screen still shows its add
        // button.
        assertFalse(shown(R.id.btnAdd) || (0 until 2).any { row(it).findViewById<View>(R.id.btnRemove).isShown })
        back(R.id.btnServices)
        waitFor(R.id.btnAdd)
    }

    /** Signs in (unless [mobile] is null), starts the app and opens [row] from the More tab. */
    private fun openAs(mobile: String?, providerId: Long?, role: String?, row: Int) {
        mobile?.let { signIn(it, providerId, role) }
        launch()
        waitFor(R.id.bottom_nav)
        view<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.moreFragment
        click(row)
    }

    private fun back(row: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        click(row)
    }

    private fun recycler(): RecyclerView = waitFor(R.id.recycler) as RecyclerView

    private fun row(i: Int): View {
        var row: View? = null
        waitUntil("row $i") {
            // Each try looks for the holder; when it is missing, the elvis branch scrolls to i so
            // a later try can find it bound.
            row = recycler().findViewHolderForAdapterPosition(i)?.itemView
            row ?: recycler().scrollToPosition(i)
            row != null
        }
        return row!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun field(id: Int) = dialog().findViewById<EditText>(id)!!

    private fun pickOpenTime(day: Int, hour: Int, minute: Int) {
        row(day).findViewById<Button>(R.id.btnOpen).performClick()
        // The looper runs so the time picker shows before it is read.
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute) }
            .getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
    }

    private fun toast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Reads the items array of the server's page for a provider path.
     */
    private fun items(path: String) = api("GET", "provider/$path")["items"]!!.jsonArray.map { it.jsonObject }

    /**
     * A missing key fails through !!; content gives a primitive's text without quotes, so booleans
     * are compared as "true" and "false".
     */
    private fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content
}
