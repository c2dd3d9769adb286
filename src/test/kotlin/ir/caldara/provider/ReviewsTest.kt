/*
 * Checks the provider reviews screen, opened from the More tab: the rating summary, replying to a
 * review, and a pull-to-refresh that races the second page. Each test goes through openReviews and
 * then waits on view text or adapter counts before checking the server's data.
 */
package ir.caldara.provider

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.feature.reviews.ReviewAdapter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ReviewsTest : AppTest() {

    private fun openReviews() {
        signIn(OWNER, 1, "owner")
        launch()
        (waitFor(R.id.bottom_nav) as BottomNavigationView).selectedItemId = R.id.moreFragment
        click(R.id.btnReviews)
    }

    @Test
    fun listShowsTheSummaryAndAReplyIsSentShownAndKept() {
        openReviews()
        // seed.json, provider 1: ratings 5, 4 and 2; two of three recommend.
        waitUntil("summary") { text(R.id.tvSummary) == string(R.string.review_summary, PersianDigits.toPersian("3.7"), "۳", "۶۶") }
        assertEquals(listOf("محمد", "★★★★★"), visibleTexts(row(R.id.recycler, 0)).take(2))
        fun reply(i: Int) = row(R.id.recycler, i).findViewById<TextView>(R.id.tvReply).text.toString()
        assertEquals(string(R.string.review_your_reply, "ممنون از لطف شما."), reply(0))

        row(R.id.recycler, 1).findViewById<View>(R.id.btnReply).performClick()
        // A reply of only spaces is refused with a toast, and no /reply request is sent.
        confirm { firstEdit(it).setText("   ") }
        waitUntil("empty reply refused") { ShadowToast.getTextOfLatestToast() == "متن پاسخ خالی است." }
        assertFalse(server.log.any { "/reply" in it })

        row(R.id.recycler, 1).findViewById<View>(R.id.btnReply).performClick()
        // The padded reply is shown and stored trimmed.
        confirm { firstEdit(it).setText(" ممنون، منتظرتان هستیم. ") }
        waitUntil("reply shown") { row(R.id.recycler, 1).findViewById<View>(R.id.replyBox).isShown }
        assertEquals(string(R.string.review_your_reply, "ممنون، منتظرتان هستیم."), reply(1))
        // Once a reply exists, its reply button is hidden.
        assertFalse(row(R.id.recycler, 1).findViewById<View>(R.id.btnReply).isShown)
        assertEquals("پاسخ ثبت شد", ShadowToast.getTextOfLatestToast())
        // The server's copy of review 2 must hold the trimmed reply text.
        val held = api("GET", "provider/reviews?page=1")["items"]!!.jsonArray.map { it.jsonObject }.single { it["id"]!!.jsonPrimitive.content == "2" }
        assertEquals("ممنون، منتظرتان هستیم.", held["reply"]!!.jsonObject["text"]!!.jsonPrimitive.content)
    }

    @Test
    fun aPullWhileTheNextPageLoadsDropsThatPageAndFetchesItAgainAfterTheFirst() {
        useSeed { seed ->
            val first = seed.getValue("reviews").jsonArray[0].jsonObject
            // Adds 25 copies of the first review, ids 101 to 125, so the list runs past one page.
            seed["reviews"] = JsonArray(seed.getValue("reviews").jsonArray + (101..125).map { JsonObject(first + ("id" to JsonPrimitive(it))) })
        }
        openReviews()
        // The first page holds 20 reviews.
        waitUntil("first page") { view<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 20 }
        pullWhilePageTwoIsOnItsWay("provider/reviews") { r -> (r.adapter as ReviewAdapter).currentList.map { it.id } }
    }
}
