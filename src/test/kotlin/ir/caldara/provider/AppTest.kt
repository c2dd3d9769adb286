package ir.caldara.provider

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.caldara.provider.core.session.SessionManager
import ir.caldara.provider.stubs.StubServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the real app (manifest, CaldaraProviderApp, Dagger graph, MainActivity) against a fresh
 * stand-in server on a free port, pointed at it through the app's two settings.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var server: StubServer
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()
    protected val session: SessionManager by lazy { SessionManager(RuntimeEnvironment.getApplication()) }

    @Before
    fun startServer() {
        server = StubServer().start(0)
        System.setProperty("caldara.api.url", "http://127.0.0.1:${server.port}/v1/")
        System.setProperty("caldara.update.url", "http://127.0.0.1:${server.port}/updates/latest.json")
    }

    @After
    fun stopServer() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
    }

    protected fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
    protected fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${visibleTexts()}")
            Thread.sleep(20)
        }
    }

    protected fun <T : View> view(id: Int): T? = activity.findViewById(id)

    protected fun shown(id: Int): Boolean = view<View>(id)?.isShown == true

    protected fun waitFor(id: Int): View {
        waitUntil("view ${activity.resources.getResourceEntryName(id)}") { shown(id) }
        return view(id)!!
    }

    protected fun text(id: Int): String = (view<TextView>(id))?.text?.toString().orEmpty()

    protected fun click(id: Int) {
        waitFor(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    /** Every text a person would see now, in layout order. */
    protected fun visibleTexts(root: View? = if (::controller.isInitialized) activity.window.decorView else null): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let(::walk)
        return out
    }

    /** The code the server wrote to its log for [mobile]. */
    protected fun otpFromLog(mobile: String): String =
        server.log.last { it.startsWith("OTP for $mobile:") }.substringAfter(": ").take(6)

    /** Signs in through the server's OTP endpoints and stores the session as the app would. */
    protected fun signIn(mobile: String = OWNER, providerId: Long? = null, role: String? = null) {
        val sendId = post("auth/otp/request", """{"mobile":"$mobile"}""")["sendId"]!!.jsonPrimitive.content
        val verified = post("auth/otp/verify", """{"sendId":"$sendId","code":"${otpFromLog(mobile)}"}""")
        session.token = verified["token"]!!.jsonPrimitive.content
        session.providerId = providerId
        session.providerRole = role
    }

    private fun post(path: String, body: String) = (URL("http://127.0.0.1:${server.port}/v1/$path")
        .openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        val text = inputStream.use { it.readBytes().decodeToString() }
        Json.parseToJsonElement(text).jsonObject["data"]!!.jsonObject
    }

    companion object {
        const val OWNER = "09121234567"
    }
}
