/*
 * Shows a paged, filterable list of articles with a banner ad below it. The view binding connects
 * the adapter, the paging scroll listener, the difficulty and topic chip groups and the search
 * field, so each user change is pushed into ArticlesListViewModel. onViewCreated observes the view
 * model's errors, results, levels and tags to refresh the list and rebuild the chips. onStart
 * drives loading: it shows an interstitial, starts the tag and level fetch, and requests the first
 * page. The binding exists only between onCreateView and onDestroyView, and the observers are tied
 * to the view lifecycle, so they can dereference it.
 */
package app.articles

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.listadapter.PageScrollListener
import app.base.BaseActivity
import app.binding.ArticlesListBinding
import app.adapter.AdapterItemFactory
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import com.google.android.material.chip.Chip
import ads.UniversalBannerFragment
import com.soldetra.cryptotradingacademy.feature.articles.details.ArticleDetailsActivity
import com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import one.cryptoguru.cryptotradingacademy.R
import ads.banner.AdPlacement

@AndroidEntryPoint
class ArticlesListFragment : HiltFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold views after
     * they are gone; every !! use relies on that window.
     */
    private var binding: ArticlesListBinding? = null

    val viewModel: ArticlesListViewModel by viewModels()
    val articlesAdapter = ListAdapterGroup()
    val clickListener = ModeDiffCallback()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val bind = ArticlesListBinding.inflate(inflater, container, false)
        binding = bind.apply {

            // Tapping an article opens ArticleDetailsActivity with the article stored under the
            // EXTRA_ARTICLE_CONTENT extra.
            val itemFactory = AdapterItemFactory { article ->
                val intent = Intent(requireContext(), ArticleDetailsActivity::class.java)
                intent.putExtra("EXTRA_ARTICLE_CONTENT", article)
                startActivity(intent)
            }
            articlesAdapter.addFactory(itemFactory)
            articlesRecyclerView.adapter = articlesAdapter
            articlesRecyclerView.addOnScrollListener(PageScrollListener(this@ArticlesListFragment, 1))

            // Takes the first checked chip's tag as the level id; with no chip checked, the level
            // filter is cleared with null.
            difficultyFiltersChipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
                checkedIds.firstOrNull()?.let { id ->
                    val checkedView: Chip? = group.findViewById(id)
                    val tag = checkedView?.tag as Int?
                    viewModel.setLevelFilter(tag)
                } ?: viewModel.setLevelFilter(null)
            }

            // Same handling as the level chips, but it feeds the topic filter.
            topicsFiltersChipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
                checkedIds.firstOrNull()?.let { id ->
                    val checkedView: Chip? = group.findViewById(id)
                    val tag = checkedView?.tag as Int?
                    viewModel.setTagFilter(tag)
                } ?: viewModel.setTagFilter(null)
            }

            searchTextInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Every edit pushes the whole current text; nothing here debounces it.
                    viewModel.setSearchQuery(s?.toString())
                }
            })
        }

        // Banner ad below the articles list
        if (childFragmentManager.findFragmentById(R.id.bannerContainerView) == null) childFragmentManager.beginTransaction().apply {
            // The null check above stops a recreated view, whose child fragments the manager
            // restores, from getting a second banner.
            add(
                R.id.bannerContainerView,
                UniversalBannerFragment.newInstance(AdPlacement.ARTICLES_LIST_BOTTOM),
                null
            )
            setReorderingAllowed(true)
            commit()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment can outlive them without keeping them alive.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as BaseActivity).interstitialInteractor.showAd(requireActivity())
        // The launch returns at once, so loadFirstPage below runs without waiting for tags and
        // levels, and both repeat on every start.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            loadArticlesList(viewModel)
        }
        viewModel.loadFirstPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            errors.observe(viewLifecycleOwner) {
                (requireActivity() as BaseActivity).showError(it)
            }
            results.observe(viewLifecycleOwner) {
                // Each results emission is handed to the adapter together with the clickListener
                // field.
                articlesAdapter.submit(it, clickListener)
            }
            levels.observe(viewLifecycleOwner) {
                // Chips are rebuilt from scratch on each emission; the filter in force stays checked.
                binding!!.difficultyFiltersChipGroup.removeAllViews()
                it.forEach {
                    val newChip =
                        Chip(requireContext(), null, R.attr.articleFilterChip).also { chip ->
                            chip.id = View.generateViewId()
                            chip.text = it.title
                            chip.tag = it.id
                            chip.isClickable = true
                            // Re-checks the chip that matches the level filter the view model
                            // already holds.
                            chip.isChecked = it.id == viewModel.content.currentLevelId
                        }
                    binding!!.difficultyFiltersChipGroup.addView(newChip)
                }
            }
            tags.observe(viewLifecycleOwner) {
                binding!!.topicsFiltersChipGroup.removeAllViews()
                it.forEach {
                    val newChip =
                        Chip(requireContext(), null, R.attr.articleFilterChip).also { chip ->
                            chip.id = View.generateViewId()
                            chip.text = it.title
                            chip.tag = it.id
                            chip.isClickable = true
                            // Same as above, for the topic chip that matches the held tag filter.
                            chip.isChecked = it.id == viewModel.content.currentTagId
                        }
                    binding!!.topicsFiltersChipGroup.addView(newChip)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
