/*
 * Runs the sign-in flow against the stub server and checks both the screens and the session the
 * app stores. One-time codes are never typed from the screen: lastOtpLine and otpFromLog read them
 * from the server's log, which also shows whether a request was sent at all. Picker and create
 * tests skip the code step with signIn and start from the screen the gate then opens. Sessions are
 * changed directly in some tests to make the server refuse or accept the app.
 */
package ir.caldara.provider

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import ir.caldara.provider.core.network.ErrorCodes
import ir.caldara.provider.core.util.Roles
import java.time.Duration
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Log in, verify and resend the OTP, pick or create a provider, from MainActivity. */
class AuthTest : AppTest() {

    @Test
    fun logInWithAPersianPlus98NumberThenVerifyTheCodeAfterAShortAndAWrongOne() {
        launch()
        // Persian digits, spaces and the +98 prefix go in; the navigation argument must be the
        // plain 09 form held in SOLE_OWNER.
        type(R.id.etMobile, "+۹۸ ۹۳۵ ۱۱۱ ۲۲۳۳")
        click(R.id.btnSubmit)
        waitFor(R.id.etCode)
        val args = activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!
        assertEquals(SOLE_OWNER, args.getString("mobile"))
        // sendId must equal the text between "sendId " and the closing bracket of the last OTP log
        // line for this number.
        assertEquals(lastOtpLine(SOLE_OWNER).substringAfter("sendId ").removeSuffix(")"), args.getString("sendId"))
        assertEquals(6, args.getInt("codeLength"))
        assertEquals(60, args.getInt("resendAfter"))
        assertEquals(string(R.string.otp_sent_to, "۰۹۳۵۱۱۱۲۲۳۳"), text(R.id.tvSubtitle))

        // Three digits is short of the six in codeLength, so the error comes before any request.
        type(R.id.etCode, "۱۲۳")
        click(R.id.btnVerify)
        assertEquals("کد تأیید را کامل وارد کنید.", error(R.id.tilCode))
        val code = otpFromLog(SOLE_OWNER)
        // Only the last digit changes, to (digit + 1) mod 10, so a 9 becomes 0; the code keeps its
        // length but is wrong.
        type(R.id.etCode, code.dropLast(1) + (code.last() - '0' + 1) % 10)
        click(R.id.btnVerify)
        waitUntil("invalid_otp") { error(R.id.tilCode) == ErrorCodes.messageFor("invalid_otp", null) }
        assertNull(session.token)

        type(R.id.etCode, code)
        // The answer comes while the app is in the background; the screen goes on once it is back.
        view<View>(R.id.btnVerify)!!.performClick()
        // The token is stored while stopped, and the shell must appear only after start and
        // resume.
        controller.pause().stop()
        waitUntil("verified") { session.token != null }
        controller.start().resume()
        waitFor(R.id.bottom_nav)
        // This number has one provider, id 2, so no picker is shown.
        assertEquals(2L, session.providerId)
        assertEquals(Roles.OWNER, session.providerRole)
        waitUntil("provider name") { text(R.id.tvProviderName) == PARS }
    }

    @Test
    fun anInvalidNumberSendsNothingAndAFailedRequestShowsItsMessage() {
        launch()
        // Ten digits is refused locally, and the log confirms that no otp/request was sent.
        type(R.id.etMobile, "0912123456")
        click(R.id.btnSubmit)
        assertEquals("شماره موبایل نامعتبر است (مثال: ۰۹۱۲۳۴۵۶۷۸۹).", error(R.id.tilMobile))
        assertFalse(server.log.any { "otp/request" in it })
        type(R.id.etMobile, OWNER)
        // Editing the field clears the error.
        assertNull(error(R.id.tilMobile))

        server.stop()
        click(R.id.btnSubmit)
        waitUntil("network error") { error(R.id.tilMobile) == ErrorCodes.messageFor(ErrorCodes.NETWORK, null) }
        // After the network failure the submit button must be enabled again so the user can retry.
        assertTrue(view<Button>(R.id.btnSubmit)!!.isEnabled)
    }

    @Test
    fun resendWaitsOutTheCountdownThenTheNewCodeVerifies() {
        launch()
        type(R.id.etMobile, SOLE_OWNER)
        click(R.id.btnSubmit)
        val resend = waitFor(R.id.btnResend) as Button
        assertFalse(resend.isEnabled)
        // The countdown starts at 60 with the button disabled.
        assertEquals(string(R.string.otp_resend_in, "۶۰"), resend.text.toString())
        // The clock only moves when the test moves it; each tick also waits out a frame, so 60 ticks
        // take a little over 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // 30 s is short of the countdown, so the button stays off.
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35))
        // 65 s in all covers the countdown plus the frame each tick waits out.
        assertTrue(resend.isEnabled)
        assertEquals(string(R.string.otp_resend), resend.text.toString())

        resend.performClick()
        // Waits for a second OTP log line for the number and for the countdown to start again.
        waitUntil("new code") { server.log.count { it.startsWith("OTP for $SOLE_OWNER:") } == 2 && !resend.isEnabled }
        assertEquals(string(R.string.otp_resend_in, "۶۰"), resend.text.toString())
        type(R.id.etCode, otpFromLog(SOLE_OWNER))
        click(R.id.btnVerify)
        waitFor(R.id.bottom_nav)
    }

    @Test
    fun thePickerListsBothProvidersRetriesAfterAnErrorAndARowSelectsOne() {
        signIn(OWNER)
        launch()
        // The second row's holder only exists once both providers are laid out.
        waitUntil("two rows") { rows()?.findViewHolderForAdapterPosition(1) != null }
        // The owner's provider row shows its city and role label next to the name.
        assertTrue(visibleTexts().containsAll(listOf(STAR, "تهران · " + Roles.label(Roles.OWNER), PARS)))

        // The token stops working while the picker is open, so its reload after a restart fails;
        // with a working token again, Retry loads the list.
        val token = session.token
        session.token = "expired"
        // Recreating makes the picker reload with the bad token, giving the unauthorized message.
        controller.recreate()
        waitFor(R.id.btnRetry)
        assertEquals(ErrorCodes.messageFor("unauthorized", null), text(R.id.tvError))
        session.token = token
        click(R.id.btnRetry)
        waitUntil("rows again") { rows()?.isShown == true && rows()?.findViewHolderForAdapterPosition(1) != null }
        // Retry hides once the list loads.
        assertFalse(shown(R.id.btnRetry))

        // The second row is PARS, where this user is a manager, so the session must store provider
        // 2 with that role.
        rows()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor(R.id.bottom_nav)
        assertEquals(2L, session.providerId)
        assertEquals(Roles.MANAGER, session.providerRole)
        waitUntil("provider name") { text(R.id.tvProviderName) == PARS }
    }

    @Test
    fun createProviderNeedsANameThenCreatesOneOwnedByTheUser() {
        signIn("09127778899")
        launch()
        // An empty name is refused on the device, and no POST to providers reaches the log.
        click(R.id.btnCreate)
        assertEquals("نام تعمیرگاه الزامی است.", error(R.id.tilName))
        assertFalse(server.log.any { it.startsWith("POST /v1/providers") })

        // Name and city are padded and the phone is in Persian digits; the server must store
        // trimmed text and a Latin-digit phone.
        type(R.id.etName, " تعمیرگاه نو ")
        assertNull(error(R.id.tilName))
        type(R.id.etCity, " رشت ")
        type(R.id.etPhone, "۰۱۳۳۳۴۴۵۵۶۶")
        click(R.id.btnCreate)
        waitFor(R.id.bottom_nav)
        // The new provider is expected as id 3 with the owner role.
        assertEquals(3L, session.providerId)
        assertEquals(Roles.OWNER, session.providerRole)
        val saved = serverProvider()
        assertEquals(listOf("تعمیرگاه نو", "رشت", "01333445566"), listOf("name", "city", "phone").map { saved[it]!!.jsonPrimitive.content })
        waitUntil("provider name") { text(R.id.tvProviderName) == "تعمیرگاه نو" }
    }

    /**
     * Null when the layout is missing or has no error.
     */
    private fun error(id: Int): String? = view<TextInputLayout>(id)?.error?.toString()

    private fun rows(): RecyclerView? = view(R.id.recycler)

    /**
     * last picks the newest line, so after a resend it holds the new code; it throws if no line
     * matches.
     */
    private fun lastOtpLine(mobile: String) = server.log.last { it.startsWith("OTP for $mobile:") }

    /** The current provider as the server holds it, read with the session the app stored. */
    private fun serverProvider() = api("GET", "provider")["provider"]!!.jsonObject

    /**
     * SOLE_OWNER has a single provider; STAR and PARS are the names of providers 1 and 2.
     */
    private companion object {
        const val SOLE_OWNER = "09351112233"
        const val STAR = "تعمیرگاه ستاره"
        const val PARS = "مرکز خدمات خودرو پارس"
    }
}
