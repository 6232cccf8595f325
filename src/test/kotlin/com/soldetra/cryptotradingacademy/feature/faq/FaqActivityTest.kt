/*
 * Opens FaqActivity, gathers every question TextView under its list by walking the view tree, and
 * checks the count and the first and last question. It then taps one question and builds
 * FaqQuestionActivity from the intent the tap started. Reusing that recorded intent gives the
 * question screen exactly the extras the list sent.
 */
package com.soldetra.cryptotradingacademy.feature.faq

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The FAQ as the settings screen opens it: its questions, and a tapped question's answer. */
@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * A depth-first walk in child order, so the result keeps the on-screen order. A view with the
     * question id is taken as a TextView and not searched further, any other ViewGroup is searched
     * child by child, and other leaves add nothing.
     */
    private fun questions(view: View): List<TextView> = when {
        view.id == R.id.questionTextView -> listOf(view as TextView)
        view is ViewGroup -> (0 until view.childCount).flatMap { questions(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsTheQuestionsOfEverySectionAndATapShowsItsAnswer() {
        val faq = Robolectric.buildActivity(FaqActivity::class.java, FaqActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Runs the main looper's pending tasks so the list has been filled before its children are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = questions(faq.findViewById(R.id.list))
        // Eight questions across all sections; the first and last checks below pin the order of
        // the walk.
        assertEquals(8, shown.size)
        assertEquals("What is the crypto trading simulator?", shown.first().text.toString())
        assertEquals("Where can I learn more about trading?", shown.last().text.toString())

        // single fails the test if this question is missing or appears twice.
        shown.single { it.text.toString() == "Can I invest real money?" }.performClick()
        val opened = shadowOf(faq).nextStartedActivity
        assertEquals(FaqQuestionActivity::class.java.name, opened.component?.className)
        val question = Robolectric.buildActivity(FaqQuestionActivity::class.java, opened).setup().get()
        assertEquals("Can I invest real money?", question.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(
            "No. Only virtual money is used in the app, so you can practise without losing anything.",
            question.findViewById<TextView>(R.id.answer).text.toString()
        )
    }
}
