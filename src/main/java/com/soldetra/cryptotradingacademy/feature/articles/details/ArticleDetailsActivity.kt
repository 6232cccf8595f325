/*
 * Shows one article and a bottom banner ad. onCreate sets the binding's root as content and makes
 * the toolbar's arrow finish the screen. It then has DispatchLambda fill the views from the view
 * model's article, and on a first start adds the banner fragment.
 */
package com.soldetra.cryptotradingacademy.feature.articles.details

import ads.UniversalBannerFragment
import ads.banner.AdPlacement
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.binding.ArticleDetailsBinding
import app.callbacks2.DispatchLambda
import injection.BaseInjectorActivity as ActivityInjectorBase
import one.cryptoguru.cryptotradingacademy.R

/**
 * One article: title, level, cover image, topic chips and the HTML content (filled by
 * DispatchLambda kind 9).
 */
class ArticleDetailsActivity : ActivityInjectorBase(0) {

    /**
     * Built on first use, on the main thread only, through setContentView in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ArticleDetailsBinding.inflate(layoutInflater) }
    val viewModel: ArticleDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        DispatchLambda(this, 9).invoke(viewModel.article)

        // After recreation the fragment manager restores the banner itself, so adding it again
        // would stack a second banner in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.ARTICLE_DETAIL_BOTTOM))
                setReorderingAllowed(true)
            }
        }
    }
}
