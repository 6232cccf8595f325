/*
 * Drives MainActivity under Robolectric after SignedInUser.signIn(), opening the academy tab and
 * waiting on the ArticlesListFragment's adapter and chip groups. A route added to StandInServer
 * before each test, and removed after it, records every /api/ request and can delay any of them.
 * It answers only the next article page itself, and only when failWith is set. Asserts read the
 * adapter's articles, the chips' checked state and the query parameters of the recorded get-list
 * requests. Waits go through SignedInUser.waitUntil, and runFor is used only where the check is
 * that something did not happen.
 */
package app.articles

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.articles2.ArticleItem
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationBarView
import com.soldetra.cryptotradingacademy.feature.articles.details.ArticleDetailsActivity
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.models.Article
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import one.cryptoguru.cryptotradingacademy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInRoute
import standin.StandInServer

/**
 * The articles tab (MainActivity's page 3) against the stand-in's article API: level and topic
 * chips, the title search, paging, and a tap that opens the article.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlesListFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * The article API requests the app sends. `failWith` makes the next article page fail, and
     * `delayOf` holds a request back for the milliseconds it gives.
     */
    private val requests = CopyOnWriteArrayList<HttpUrl>()
    /**
     * These are Volatile because the server thread reads them in matches while the test thread
     * writes them.
     */
    @Volatile private var failWith: String? = null
    @Volatile private var delayOf: (HttpUrl) -> Long = { 0 }
    private val recorder = object : StandInRoute {
        override fun matches(request: RecordedRequest): Boolean {
            val url = request.requestUrl ?: return false
            if (url.encodedPath.startsWith("/api/")) requests += url
            // The sleep sits inside matches, so a delayed request is held before any route answers
            // it.
            Thread.sleep(delayOf(url))
            // Only the article page request is taken over, and only while failWith is set; every
            // other request gets false.
            return failWith != null && url.encodedPath == "/api/articles/get-list"
        }

        // also clears failWith as the body is built, so exactly one page fails and the next
        // request for it goes through normally.
        override fun dispatch(request: RecordedRequest): MockResponse =
            MockResponse().setBody("""{"status":503,"error":"${failWith.also { failWith = null }}"}""")
    }

    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        SignedInUser.signIn()
        StandInServer.routes += recorder
    }

    @After
    fun tearDown() {
        StandInServer.routes -= recorder
    }

    /** Lets the app run for `millis` (for what must not happen). */
    private fun runFor(millis: Long) {
        // The end time is fixed once, so waitUntil's condition turns true only after millis have
        // passed.
        val end = System.currentTimeMillis() + millis
        SignedInUser.waitUntil { System.currentTimeMillis() >= end }
    }

    private fun openArticlesTab(): ArticlesListFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<NavigationBarView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_academy
        SignedInUser.waitUntil { main.supportFragmentManager.fragments.any { it is ArticlesListFragment } }
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ArticlesListFragment>().single()
        // Tests start only after the first page and both chip groups are in, so later waits
        // measure just the change under test.
        SignedInUser.waitUntil {
            rows(fragment).isNotEmpty() && listOf(R.id.difficultyFiltersChipGroup, R.id.topicsFiltersChipGroup).all { chips(fragment, it).isNotEmpty() }
        }
        return fragment
    }

    /**
     * Every adapter item is cast to ArticleItem, so another item type in the list fails the test
     * here.
     */
    private fun rows(fragment: ArticlesListFragment): List<Article> =
        fragment.articlesAdapter.items.map { (it as ArticleItem).article }

    private fun chips(fragment: ArticlesListFragment, group: Int): List<Chip> =
        fragment.requireView().findViewById<ChipGroup>(group).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }

    private fun chip(fragment: ArticlesListFragment, group: Int, text: String) =
        chips(fragment, group).single { it.text == text }

    private fun articleRequests() = requests.filter { it.encodedPath == "/api/articles/get-list" }

    private fun scrollToTheEnd(fragment: ArticlesListFragment) {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.articlesRecyclerView)
        // Up first, so that a list already at its end scrolls down again.
        list.scrollBy(0, -500)
        // An offset far past the content clamps at the list's end, which is where the next page is
        // asked for.
        list.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun levelAndTopicChipsFilterTheSearchNarrowsAndATapOpensTheArticle() {
        val fragment = openArticlesTab()
        assertEquals(listOf("Beginner", "Intermediate", "Advanced"), chips(fragment, R.id.difficultyFiltersChipGroup).map { it.text })
        assertEquals(listOf("Basics", "Trading", "Risk", "Crypto", "Analysis"), chips(fragment, R.id.topicsFiltersChipGroup).map { it.text })

        // Worked case: "Intermediate" sends levelId=2 and leaves 17 articles. Adding "Risk" then
        // sends tagId=3 and narrows them to 5, each carrying level 2 and tag 3.
        chip(fragment, R.id.difficultyFiltersChipGroup, "Intermediate").performClick()
        SignedInUser.waitUntil { rows(fragment).size == 17 }
        assertEquals("2", articleRequests().last().queryParameter("levelId"))
        chip(fragment, R.id.topicsFiltersChipGroup, "Risk").performClick()
        SignedInUser.waitUntil { rows(fragment).size == 5 }
        assertEquals("3", articleRequests().last().queryParameter("tagId"))
        assertTrue(rows(fragment).all { a -> a.levels.any { it.id == 2 } && a.tags.any { it.id == 3 } })

        // Requests are counted before typing. " STOP " is matched trimmed and regardless of case
        // against the five loaded titles, with no new request.
        val sent = articleRequests().size
        fragment.requireView().findViewById<EditText>(R.id.searchTextInputEditText).setText(" STOP ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Stop loss and take profit"), rows(fragment).map { it.title })
        assertEquals("the search filters the loaded articles without a request", sent, articleRequests().size)

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.articlesRecyclerView)
        // Tapping the single remaining row starts ArticleDetailsActivity with that article, id 3,
        // as a parcelable extra.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, opened.component?.className)
        assertEquals(3, opened.getParcelableExtra<Article>("EXTRA_ARTICLE_CONTENT")!!.id)
    }

    @Test
    fun scrollingAppendsTheNextPageInTheAppLanguageUntilTheLastPage() {
        val fragment = openArticlesTab()
        // The search keeps 31 of the first page's 40 articles, and the next page adds 5 more
        // matches, for 36.
        fragment.requireView().findViewById<EditText>(R.id.searchTextInputEditText).setText("Glossary")
        shadowOf(Looper.getMainLooper()).idle()
        val firstPage = rows(fragment)
        assertEquals(31, firstPage.size)

        scrollToTheEnd(fragment)
        SignedInUser.waitUntil { rows(fragment).size == 36 }
        assertEquals("the next page follows the shown articles", firstPage, rows(fragment).take(31))
        val second = articleRequests().last()
        assertEquals("2", second.queryParameter("page"))
        assertEquals("40", second.queryParameter("pageSize"))
        assertEquals("the app's language, not the search text", "en", second.queryParameter("lang"))

        scrollToTheEnd(fragment)
        // Waits 300 ms so a third request would have time to show up; only the first page and page
        // 2 are ever sent.
        runFor(300)
        assertEquals("no page after the last one", 2, articleRequests().size)
    }

    @Test
    fun theCheckedLevelStaysCheckedWhenTheTabComesBackAndUncheckingClearsIt() {
        val fragment = openArticlesTab()
        chip(fragment, R.id.difficultyFiltersChipGroup, "Advanced").performClick()
        SignedInUser.waitUntil { rows(fragment).isNotEmpty() && rows(fragment).all { a -> a.levels.any { it.id == 3 } } }

        // Back from an article: the screen stops and starts again, and the chips are rebuilt.
        val before = chip(fragment, R.id.difficultyFiltersChipGroup, "Advanced")
        controller.pause().stop().restart().start().resume()
        // The chips count as rebuilt once the old "Advanced" chip object is no longer among them.
        SignedInUser.waitUntil { chips(fragment, R.id.difficultyFiltersChipGroup).let { it.isNotEmpty() && before !in it } }
        assertTrue(chip(fragment, R.id.difficultyFiltersChipGroup, "Advanced").isChecked)
        assertTrue(rows(fragment).all { a -> a.levels.any { it.id == 3 } })

        // Clicking the checked chip again unchecks it, so the next request has no levelId and the
        // full page of 40 comes back.
        chip(fragment, R.id.difficultyFiltersChipGroup, "Advanced").performClick()
        SignedInUser.waitUntil { rows(fragment).size == 40 }
        assertNull(articleRequests().last().queryParameter("levelId"))
    }

    @Test
    fun aFilterChangedWhileAPageIsOnItsWayShowsOnlyTheNewFiltersArticles() {
        val fragment = openArticlesTab()
        // The page of the first filter comes back last.
        delayOf = { url -> if (url.queryParameter("levelId") == "1" && url.queryParameter("tagId") == null) 600 else 0 }
        // Beginner alone is requested first and held for 600 ms, while Beginner with Crypto is
        // requested right after and answers first.
        chip(fragment, R.id.difficultyFiltersChipGroup, "Beginner").performClick()
        chip(fragment, R.id.topicsFiltersChipGroup, "Crypto").performClick()
        SignedInUser.waitUntil { rows(fragment).isNotEmpty() }
        // 1.5 s gives the late level-only page time to land. The rows must still all have level 1
        // and tag 4, with no article shown twice.
        runFor(1500)
        assertTrue(rows(fragment).all { a -> a.levels.any { it.id == 1 } && a.tags.any { it.id == 4 } })
        assertEquals(rows(fragment).distinct(), rows(fragment))
    }

    @Test
    fun aFailedPageIsShownAsAnErrorAndTheNextScrollAsksForItAgain() {
        val fragment = openArticlesTab()
        // Set only after the first page has loaded, so the failure hits page 2.
        failWith = "Articles are resting"
        scrollToTheEnd(fragment)
        SignedInUser.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)
        assertEquals("Articles are resting", message.text.toString())
        // The failed page leaves the 40 shown articles as they were and clears isLoadingMore, so
        // the next scroll may ask again.
        assertEquals(40, rows(fragment).size)
        assertFalse(fragment.viewModel.isLoadingMore)

        ShadowDialog.getLatestDialog().dismiss()
        scrollToTheEnd(fragment)
        // failWith was cleared by the failed answer, so this retry of page 2 succeeds and appends
        // 5 articles.
        SignedInUser.waitUntil { rows(fragment).size == 45 }
    }
}
