/*
 * Hosts FragmentNavigationAcademy in a StakingActivity, used here only as a signed-in host. The
 * test waits until the articles list and the category chips are filled, then checks that the
 * adapter has one row for each article in the fragment's view model.
 */
package com.soldetra.cryptotradingacademy.feature.articles.list

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.SignedInUser.waitUntil
import com.soldetra.cryptotradingacademy.feature.staking.main.StakingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The other version's academy page, hosted by the test (no screen of the program holds it). */
@RunWith(RobolectricTestRunner::class)
class FragmentNavigationAcademyTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun showsTheArticlesAndTheirCategories() {
        SignedInUser.signIn()
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(StakingActivity::class.java, Intent(app, StakingActivity::class.java)).setup().get()
        val page = FragmentNavigationAcademy()
        // commitNow adds the fragment at once, so requireView works on the next line.
        // android.R.id.content places it over the host's own content.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.articlesList)
        val chips = page.requireView().findViewById<ChipGroup>(R.id.categoryChips)

        // The list and the chips both fill asynchronously. A null adapter counts as zero until it
        // is set.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 && chips.childCount > 0 }
        // Any extra rows, such as headers, would make these counts differ.
        assertEquals(page.viewModel.articles.value!!.size, list.adapter!!.itemCount)
    }
}
