/*
 * Opens ArticleDetailsActivity with an Article extra, the way the article list does, and checks
 * the title, level, rendered HTML content, topic chips, banner, cover image and back button. The
 * first test takes its article from articleRepository's fetch against StandInServer, so the screen
 * gets served data. The second test builds an article with no levels or topics by hand. A
 * signed-in user is set up before each test.
 */
package com.soldetra.cryptotradingacademy.feature.articles.details

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.trading.TradingHost
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.soldetra.cryptotradingacademy.models.Article
import kotlinx.coroutines.runBlocking
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The article screen, opened with an article of the stand-in's article API as the list opens it. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Before
    fun setUp() {
        SignedInUser.signIn()
    }

    /**
     * setup() takes the activity through resumed and visible, so its views are bound when this
     * returns.
     */
    private fun open(article: Article): ArticleDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity::class.java)
            .putExtra("EXTRA_ARTICLE_CONTENT", article)
        return Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Every child of the tag group is cast to Chip, so a child of any other type would throw here.
     */
    private fun tagChips(activity: ArticleDetailsActivity) =
        activity.findViewById<ChipGroup>(R.id.tagsGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }

    @Test
    fun showsTheTitleLevelCoverTopicsHtmlContentAndBanner() {
        // The fetch uses the arguments shown, and single() fails if no article or more than one
        // has this title.
        val article = runBlocking { SignedInUser.component.articleRepository.get().fetchArticles("en", 40, 1, null, null) }
            .list!!.single { it.title == "Stop loss and take profit" }
        val activity = open(article)

        assertEquals("Stop loss and take profit", activity.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("Beginner", activity.findViewById<TextView>(R.id.levelText).text.toString())
        val content = activity.findViewById<TextView>(R.id.contentText).text.toString()
        assertTrue(content.startsWith("A stop loss closes a losing position"))
        // The article carries raw HTML. A <p> tag would appear only if the HTML were shown as
        // plain text.
        assertFalse("the HTML is rendered, not shown", content.contains("<p>"))
        assertEquals(listOf("Trading", "Risk"), tagChips(activity).map { it.text })
        // The chips are labels only: none of them may be tappable or checked.
        assertTrue(tagChips(activity).none { it.isClickable || it.isChecked })
        assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.bannerContainerView))

        // The cover comes from the article's image URL.
        val cover = activity.findViewById<ImageView>(R.id.coverImage)
        // The cover arrives asynchronously, so the test waits, under the label "the cover", until
        // the image view has a drawable.
        TradingHost.await("the cover") { cover.drawable }
        assertNotNull(cover.drawable)

        // The toolbar's navigation button is its ImageButton child, and tapping it must finish the
        // activity.
        activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).let { toolbar ->
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anArticleWithoutLevelsOrTopicsShowsNoLevelAndNoChips() {
        // start() returns the server's base URL, so the image path points at the running server.
        val image = StandInServer.start() + "/api/images/articles/99.png"
        val activity = open(Article(99, "Untagged", image, "<p>Plain</p>", emptyList(), emptyList(), "2024-05-01T09:00:00Z", "2024-05-01T09:00:00Z"))

        assertEquals("", activity.findViewById<TextView>(R.id.levelText).text.toString())
        assertTrue(tagChips(activity).isEmpty())
        // trim() is needed because a rendered <p> paragraph can carry trailing line breaks.
        assertEquals("Plain", activity.findViewById<TextView>(R.id.contentText).text.toString().trim())
    }
}
