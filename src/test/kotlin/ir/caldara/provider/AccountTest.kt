/*
 * Drives the More tab's profile, logout, health and update screens in the running app against the
 * per-test HTTP server. Each test signs in straight through the server's OTP endpoints and opens
 * the More tab. It then checks both what the screen shows and what the server stored or logged.
 * The update tests point the app's update URL either at the server's manifest or at a local server
 * of their own, whose answer each check sets.
 */
package ir.caldara.provider

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    /**
     * Selecting the bottom-navigation item is what opens the More screen, and the bar must be
     * shown first.
     */
    private fun openMore() {
        launch()
        waitFor(R.id.bottom_nav)
        view<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.moreFragment
    }

    /**
     * Reads the stored user back from the server, so saves are checked where they landed and not
     * only on screen.
     */
    private fun me() = api("GET", "me")["user"]!!.jsonObject

    private fun color(res: Int) = ContextCompat.getColor(activity, res)

    @Test
    fun profileShowsSavesNamesAndUploadsTheAvatar() {
        signIn(OWNER, 2, "manager")
        openMore()
        click(R.id.btnUserProfile)
        waitUntil("profile") { text(R.id.tvName) == "رضا کریمی" }
        assertEquals(OWNER, text(R.id.tvMobile))
        assertEquals(string(R.string.more_current_provider, "مرکز خدمات خودرو پارس"), text(R.id.tvProviderRole))
        assertEquals("مدیر", text(R.id.tvRole))
        assertEquals("رضا", text(R.id.etFirstName))

        // Names are trimmed; a blank name goes out as null, which clears the stored one.
        view<EditText>(R.id.etFirstName)!!.setText("  علی ")
        view<EditText>(R.id.etLastName)!!.setText("   ")
        val image = File(activity.cacheDir, "avatar.png")
        // An 8×8 PNG, so the avatar later drawn from the server can be recognised by its width.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        click(R.id.avatarBox)
        // The avatar box starts a picker for a result; answering it with the file's URI plays the
        // user choosing that image.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Save is tapped once the upload is answered, before the app has handled that answer: both stand.
        waitUntil("upload sent") { !view<View>(R.id.avatarBox)!!.isEnabled || server.log.any { "POST /v1/me/avatar" in it } }
        answered("POST /v1/me/avatar")
        // performClick is called directly because click() would run the main looper first and let
        // the app handle the upload answer before the save.
        view<View>(R.id.btnSave)!!.performClick()
        waitUntil("saved") { ShadowToast.getTextOfLatestToast() == "ذخیره شد" }
        assertTrue(view<View>(R.id.avatarBox)!!.isEnabled)
        assertEquals("علی", text(R.id.tvName))
        assertEquals("علی", me()["firstName"]!!.jsonPrimitive.content)
        // The blank last name went out as null, so the server keeps no lastName at all.
        assertEquals(null, me()["lastName"])
        val avatar = me()["avatar"]!!.jsonPrimitive.content
        // The screen fetches the uploaded photo from the server in place of the default icon.
        waitUntil("avatar shown") { (view<ImageView>(R.id.ivAvatar)!!.drawable as? BitmapDrawable)?.bitmap?.width == 8 }
        // The server logs each answered request as method, path, an arrow and the status.
        assertTrue(server.log.any { it.startsWith("GET $avatar -> 200") })
        assertArrayEquals(image.readBytes(), download(avatar))
    }

    @Test
    fun logoutTellsTheServerClearsTheSessionAndReturnsToLogin() {
        signIn(OWNER, 1, "owner")
        // Kept so the server can be asked afterwards whether the old token still works.
        val token = session.token
        openMore()
        click(R.id.btnUserProfile)
        waitUntil("profile") { text(R.id.tvName) == "رضا کریمی" }
        click(R.id.btnLogout)
        waitFor(R.id.tilMobile)
        assertNull(session.token)
        assertNull(session.providerId)
        // A 401 shows that logout revoked the token on the server and not only in local storage.
        assertEquals(401, connect("/v1/me", token = token).responseCode)
    }

    @Test
    fun healthShowsTheServerStateAndRetriesAfterAnOutage() {
        signIn(OWNER, 1, "owner")
        openMore()
        waitFor(R.id.btnHealth)
        // The port is kept so the restarted server has the same base URL the app already uses.
        val port = server.port
        server.stop()
        click(R.id.btnHealth)
        waitFor(R.id.btnRetry)
        val status = view<TextView>(R.id.tvStatus)!!
        assertEquals(string(R.string.error_network), status.text.toString())
        assertEquals(color(R.color.status_fail), status.currentTextColor)

        server.start(port)
        click(R.id.btnRetry)
        waitUntil("health") { status.text.startsWith(string(R.string.health_ok)) }
        val lines = status.text.lines()
        assertTrue(lines.containsAll(listOf(
            string(R.string.health_version, "v1"),
            string(R.string.health_env, "local"),
            string(R.string.health_db, string(R.string.health_db_connected)),
            string(R.string.health_base_url, "http://127.0.0.1:$port/v1/"),
        )))
        assertEquals(color(R.color.status_ok), status.currentTextColor)
        // After a good answer the retry button is hidden again.
        assertFalse(shown(R.id.btnRetry))
    }

    @Test
    fun availableUpdateIsDownloadedAndHandedToTheInstaller() {
        signIn(OWNER, 1, "owner")
        openMore()
        click(R.id.btnUpdate)
        assertEquals(string(R.string.update_current_version, "۱.۰"), text(R.id.tvCurrentVersion))
        click(R.id.btnCheck)
        waitFor(R.id.cardUpdate)
        // The manifest is read straight from the update URL, so the screen can be compared with
        // its notes and its package URL.
        val manifest = Json.parseToJsonElement(download(System.getProperty("caldara.update.url")).decodeToString()).jsonObject
        assertEquals(string(R.string.update_new_version, "۱.۱.۰"), text(R.id.tvNewVersion))
        // The package is small enough that its size rounds to zero megabytes at one decimal.
        assertEquals(string(R.string.update_size, "۰.۰ مگابایت"), text(R.id.tvSize))
        assertEquals(manifest["notes"]!!.jsonPrimitive.content, text(R.id.tvNotes))

        click(R.id.btnDownload)
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is saved on the first
        // non-null read.
        waitUntil("installer") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        val uri = started!!.data!!
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("content", uri.scheme)
        assertEquals("ir.caldara.provider.fileprovider", uri.authority)
        assertTrue(started!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // single() also proves that exactly one package file was written.
        val file = File(activity.filesDir, "updates").listFiles()!!.single()
        assertEquals(file.name, uri.lastPathSegment)
        assertArrayEquals(download(manifest["url"]!!.jsonPrimitive.content), file.readBytes())
        assertFalse(shown(R.id.tvDownloading))
    }

    @Test
    fun updateCheckAndDownloadFailuresShowOnTheStatusLine() {
        // The body this server returns at /latest.json; each check() call below sets it first.
        var body = ""
        // Port 0 lets the system pick a free port, which is read back through address.port.
        val manifests = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/latest.json") { ex ->
                val bytes = body.toByteArray()
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            signIn(OWNER, 1, "owner")
            openMore()
            click(R.id.btnUpdate)
            fun check(manifest: String, url: String = "http://127.0.0.1:${manifests.address.port}/latest.json"): String {
                body = manifest
                System.setProperty("caldara.update.url", url)
                click(R.id.btnCheck)
                // The text returned is empty when the check found an update, because render() then
                // sets the status line to an empty string.
                waitUntil("check of $manifest") { !shown(R.id.progress) && (shown(R.id.tvStatus) || shown(R.id.cardUpdate)) }
                return text(R.id.tvStatus)
            }
            val upToDate = string(R.string.update_up_to_date)
            // The release after this one is installed: its own manifest is no update.
            shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).longVersionCode = 2
            assertEquals(upToDate, check("""{"versionCode":2,"url":"http://127.0.0.1/a.apk"}"""))
            // A versionCode that is not a number makes the check fail with the error prefix
            // followed by a detail.
            assertTrue(check("""{"versionCode":"nine"}""").startsWith("خطا در بررسی بروزرسانی: "))
            // A manifest path the main server does not have gives the error carrying its HTTP
            // code.
            assertEquals("بررسی بروزرسانی ناموفق بود (404).", check("", "http://127.0.0.1:${server.port}/updates/none.json"))
            assertFalse(shown(R.id.cardUpdate))

            // Version 9 is newer than the installed 2, so the card shows, but its package URL does
            // not download.
            check("""{"versionCode":9,"url":"http://127.0.0.1:${server.port}/updates/none.apk"}""")
            click(R.id.btnDownload)
            waitUntil("download failure") { text(R.id.tvStatus) == string(R.string.update_download_failed) }
            // A failed download never reaches the installer.
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            manifests.stop(0)
        }
    }
}
