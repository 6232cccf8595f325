/*
 * Reacts to a checked-chip change in the articles list: it reads the Integer tag of the first
 * checked chip, stores it in the view model's content and then asks the view model to refresh. The
 * variant field decides which chip group is searched and which argument of
 * ArticlesListContent.copyWithDefaults receives the tag. Both branches share the same fragment and
 * binding.
 */
package app.articles;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel;
import com.soldetra.cryptotradingacademy.feature.articles.list.models.ArticlesListContent;

import java.util.ArrayList;

import app.binding.ArticlesListBinding;

import app.collections.ListUtils;

import app.intrinsics.KotlinIntrinsics;

import app.chips.OnChipSelectionChangedListener;

public final class ChipSelectionListener implements OnChipSelectionChangedListener {
    // 0 handles the primary chip group, any other value the secondary one
    public final int variant;
    public final ArticlesListBinding binding;
    public final ArticlesListFragment fragment;

    public ChipSelectionListener(ArticlesListBinding articlesListBinding, ArticlesListFragment articlesListFragment, int i) {
        this.variant = i;
        this.binding = articlesListBinding;
        this.fragment = articlesListFragment;
    }

    @Override
    public final void onChipSelectionChanged(ChipGroup chipGroup, ArrayList arrayList) {
        int i = this.variant;
        ArticlesListFragment articlesListFragment = this.fragment;
        ArticlesListBinding articlesListBinding = this.binding;
        Integer num = null;
        switch (i) {
            case 0:
                int i2 = ArticlesListFragment.DEFAULT_INDEX;
                KotlinIntrinsics.requireNonNullParameter(articlesListBinding, "$this_with");
                KotlinIntrinsics.requireNonNullParameter(articlesListFragment, "this$0");
                KotlinIntrinsics.requireNonNullParameter(chipGroup, "<anonymous parameter 0>");
                // Only the first checked id is used. The tag passed on stays null when firstOrNull
                // gives null or when the chip's tag is not an Integer. For example, ids [12] lead
                // to the chip with id 12, and its Integer tag, say 3, goes into the content.
                Integer num2 = (Integer) ListUtils.firstOrNull(arrayList);
                if (num2 != null) {
                    // The id is resolved against primaryChipGroup, the group this variant is bound
                    // to.
                    Chip chip = (Chip) articlesListBinding.primaryChipGroup.findViewById(num2.intValue());
                    Object tag = chip.getTag();
                    if (tag instanceof Integer) {
                        num = (Integer) tag;
                    }
                }
                ArticlesListViewModel viewModel = articlesListFragment.getViewModel();
                // setContent runs before refresh, so the content already holds the new tag when
                // refresh is called.
                viewModel.setContent(ArticlesListContent.copyWithDefaults(viewModel.content, null, null, 0, 0, null, num, null, 95));
                viewModel.refresh();
                return;
            default:
                int i3 = ArticlesListFragment.DEFAULT_INDEX;
                KotlinIntrinsics.requireNonNullParameter(articlesListBinding, "$this_with");
                KotlinIntrinsics.requireNonNullParameter(articlesListFragment, "this$0");
                KotlinIntrinsics.requireNonNullParameter(chipGroup, "<anonymous parameter 0>");
                Integer num3 = (Integer) ListUtils.firstOrNull(arrayList);
                if (num3 != null) {
                    // Same steps as the primary branch, but the id is resolved against
                    // secondaryChipGroup.
                    Chip chip2 = (Chip) articlesListBinding.secondaryChipGroup.findViewById(num3.intValue());
                    Object tag2 = chip2.getTag();
                    if (tag2 instanceof Integer) {
                        num = (Integer) tag2;
                    }
                }
                ArticlesListViewModel viewModel2 = articlesListFragment.getViewModel();
                // Here the tag goes one argument position earlier than in the primary branch, and
                // the last argument is 111 instead of 95.
                viewModel2.setContent(ArticlesListContent.copyWithDefaults(viewModel2.content, null, null, 0, 0, num, null, null, 111));
                viewModel2.refresh();
                return;
        }
    }
}
