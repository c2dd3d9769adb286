package ir.caldara.provider

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.caldara.provider.core.session.SessionManager
import ir.caldara.provider.stubs.StubServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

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

    /** Replaces the per-test server by one started from an edited copy of the seed. */
    protected fun useSeed(edit: (MutableMap<String, JsonElement>) -> Unit) {
        val seed = Json.parseToJsonElement(javaClass.getResource("/seed.json")!!.readText()).jsonObject.toMutableMap()
        edit(seed)
        server.stop()
        server = StubServer(JsonObject(seed).toString()).start(0)
        System.setProperty("caldara.api.url", "http://127.0.0.1:${server.port}/v1/")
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

    /**
     * Waits until the server has answered [times] requests whose log line holds [request], without
     * running the main looper, so the app has not handled the last answer yet.
     */
    protected fun answered(request: String, times: Int = 1) {
        val end = System.currentTimeMillis() + 10_000
        while (server.log.count { request in it && " -> " in it } < times) {
            if (System.currentTimeMillis() > end) throw AssertionError("no answer to $request")
            Thread.sleep(20)
        }
        // The answer reaches the app's client a moment after the server logs it, on a slow machine later.
        // Where the main looper had nothing due, the wait below sees the app's handling of it queued;
        // where other work was queued already (after a scroll or a stop), only the pause covers it.
        Thread.sleep(200)
        while (shadowOf(Looper.getMainLooper()).isIdle) {
            if (System.currentTimeMillis() > end) throw AssertionError("answer to $request not queued")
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

    /** Row [i] of the RecyclerView [list], once it is laid out. */
    protected fun row(list: Int, i: Int): View {
        waitUntil("row $i") { view<RecyclerView>(list)?.findViewHolderForAdapterPosition(i) != null }
        return view<RecyclerView>(list)!!.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Types [text] into the field [id]. */
    protected fun type(id: Int, text: String) {
        (waitFor(id) as TextView).text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Turns [picker] to [value] as a person's scroll does, which tells its listener. */
    protected fun scroll(picker: NumberPicker, value: Int) {
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
    }

    /** Fills the latest dialog with [fill] and presses its positive button. */
    protected fun confirm(fill: (AlertDialog) -> Unit = {}) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fill(dialog)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first text field of the dialog [d]. */
    protected fun firstEdit(d: AlertDialog) = first(d.window!!.decorView, EditText::class.java)!!

    /** The first shown view of [type] under [v], in layout order. */
    protected fun <T : View> first(v: View, type: Class<T>): T? =
        if (!v.isShown) null else if (type.isInstance(v)) type.cast(v) else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it), type) } }

    /**
     * A person's pull-down on the SwipeRefreshLayout [id]. The layout reports the refresh when its
     * spinner's animation ends on a drawn frame, which Robolectric never draws: end it as that frame would.
     * The main looper does not run meanwhile, so an answer that has come in is handled after the pull.
     */
    protected fun pullToRefresh(id: Int = R.id.swipeRefresh) {
        val v = view<SwipeRefreshLayout>(id)!!
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.width / 2f, y, 0))
        send(MotionEvent.ACTION_DOWN, 10f)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, 10f + i * 100f)
        send(MotionEvent.ACTION_UP, 1010f)
        assertTrue("the pull starts a refresh", v.isRefreshing)
        val spinner = v.children.first { it is ImageView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    /**
     * Scrolls the list to ask for page 2 of [path] and pulls to refresh once that page is answered,
     * before the app has handled it; then scrolls on until the list, read by [ids], shows the server's
     * pages 1 and 2 in order.
     */
    protected fun pullWhilePageTwoIsOnItsWay(path: String, ids: (RecyclerView) -> List<Long>) {
        val recycler = view<RecyclerView>(R.id.recycler)!!
        repeat(5) { recycler.scrollBy(0, 2000) }
        answered("$path?page=2 ")
        recycler.scrollBy(0, -100_000)
        pullToRefresh()
        val pages = (1..2).flatMap { p -> api("GET", "$path?page=$p")["items"]!!.jsonArray.map { it.jsonObject.getValue("id").jsonPrimitive.long } }
        waitUntil("both pages in order") { recycler.scrollBy(0, 2000); ids(recycler) == pages }
    }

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
        val sendId = api("POST", "auth/otp/request", """{"mobile":"$mobile"}""")["sendId"]!!.jsonPrimitive.content
        val verified = api("POST", "auth/otp/verify", """{"sendId":"$sendId","code":"${otpFromLog(mobile)}"}""")
        session.token = verified["token"]!!.jsonPrimitive.content
        session.providerId = providerId
        session.providerRole = role
    }

    /**
     * [url] (a path from the server's root, or a whole URL) called as the app calls the server: with
     * [token] (the stored session's) and the stored provider; a [body] goes out as JSON.
     */
    protected fun connect(url: String, method: String = "GET", body: String? = null, token: String? = session.token) =
        (URL(if (url.startsWith("/")) "http://127.0.0.1:${server.port}$url" else url).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            session.providerId?.let { setRequestProperty("X-Provider-Id", "$it") }
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            }
        }

    /** The bytes of a successful GET of [url] (see [connect]). */
    protected fun download(url: String): ByteArray = connect(url).inputStream.use { it.readBytes() }

    /** The `data` of the server's answer to [method] [path] (under /v1/), called with the stored session. */
    protected fun api(method: String, path: String, body: String? = null): JsonObject = Json.parseToJsonElement(
        connect("/v1/$path", method, body).inputStream.use { it.readBytes().decodeToString() },
    ).jsonObject["data"]!!.jsonObject

    companion object {
        const val OWNER = "09121234567"
    }
}
