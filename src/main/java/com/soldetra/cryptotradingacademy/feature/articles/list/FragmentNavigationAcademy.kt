/*
 * Shows a searchable, filterable article list with a bottom banner ad. Chip and search listeners
 * push the selected categories, sort order and query into the view model. Observers feed articles,
 * load state, chip labels and empty state back into the views. Loading starts in onStart, after
 * the view exists.
 */
package com.soldetra.cryptotradingacademy.feature.articles.list

import adapters.ArticlesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import articles.ArticlesListViewModel
import articles.ArticlesScrollListener
import ads.banner.AdPlacement as BannerPlacement
import com.google.android.material.chip.Chip
import com.soldetra.cryptotradingacademy.R
import ads.UniversalBannerFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNavigationAcademyBinding
import app.listadapter.ModeDiffCallback as LazyHelper
import listeners.LoadStateListener

@AndroidEntryPoint
class FragmentNavigationAcademy : Hilt_FragmentNavigationAcademy() {
    /**
     * Set only between onCreateView and onDestroyView, so the observers reach it through safe
     * calls because it is null outside that span.
     */
    private var binding: FragmentNavigationAcademyBinding? = null
    val viewModel: ArticlesListViewModel by viewModels()
    private val adapter = ArticlesAdapter()
    private val lazyHelper = LazyHelper(2)
    /**
     * The adapter lives as long as the fragment, not its view, so this flag keeps a recreated view
     * from registering a second load state listener.
     */
    private var loadStateListenerAdded = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNavigationAcademyBinding.inflate(inflater, container, false)
        with(binding!!) {
            if (!loadStateListenerAdded) {
                adapter.addLoadStateListener(LoadStateListener { states ->
                    viewModel.onLoadStateChanged(states)
                })
                loadStateListenerAdded = true
            }
            articlesList.adapter = adapter
            articlesList.addOnScrollListener(
                ArticlesScrollListener(this@FragmentNavigationAcademy)
            )
            // The selected categories are the texts of all checked chips; ids that no longer
            // resolve to a Chip are dropped.
            categoryChips.setOnCheckedStateChangeListener { _, ids ->
                viewModel.selectedCategory.value = ids
                    .mapNotNull { id -> root.findViewById<Chip>(id)?.text?.toString() }
                    .toSet()
            }
            // Each sort chip carries a Boolean tag and the last checked one wins; with nothing
            // checked, or with no Boolean tag, the value falls back to true.
            sortChips.setOnCheckedStateChangeListener { _, ids ->
                viewModel.sortNewest.value = ids
                    .mapNotNull { id -> root.findViewById<Chip>(id)?.tag as? Boolean }
                    .lastOrNull() ?: true
            }
            searchInput.addTextChangedListener(onTextChanged = { text, _, _, _ ->
                viewModel.setSearch(text?.toString().orEmpty())
            })

            // After a configuration change the child fragment manager restores the banner itself,
            // so adding it again would stack a second banner.
            if (childFragmentManager.findFragmentById(R.id.banner_container) == null) {
                childFragmentManager.commit {
                    add(
                        R.id.banner_container,
                        UniversalBannerFragment().apply {
                            arguments = bundleOf(
                                "ARG_BANNER_PLACEMENT" to
                                        BannerPlacement.ARTICLES_LIST_BOTTOM
                            )
                        }
                    )
                    setReorderingAllowed(true)
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the screen starts a session and reloads both chips
        // and articles.
        getBaseActivity().analyticsTracker.startSession(requireActivity())
        viewModel.loadChips()
        viewModel.loadArticles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.articles.observe(viewLifecycleOwner) { articles ->
            adapter.submitList(articles)
        }
        // Category chips are disabled while a load is in progress.
        viewModel.loadStates.observe(viewLifecycleOwner) { isLoading ->
            binding?.categoryChips?.isEnabled = !isLoading
        }

        viewModel.chips.observe(viewLifecycleOwner) {
            // Clearing first makes each new label list replace the old chips rather than add to
            // them; the rebuilt chips start unchecked.
            binding?.categoryChips?.removeAllViews()
            it.forEach { chip ->
                binding?.categoryChips?.addView(
                    Chip(requireContext()).apply {
                        text = chip
                        isCheckable = true
                    }
                )
            }
        }

        viewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
            binding?.articlesList?.isVisible = !isEmpty
        }
    }
}
