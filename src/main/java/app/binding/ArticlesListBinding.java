// Generated-style view binding for layout fragment_articles_list.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binding for the fragment_articles_list layout: a search field, two chip groups of filters, a
 * list and a banner slot, each exposed as a final field that never changes after construction.
 */
public final class ArticlesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView articlesRecyclerView;

  /**
   * The banner container is both required by bind and kept as a field, so callers reach it
   * directly through the binding.
   */
  @NonNull
  public final FragmentContainerView bannerContainerView;

  @NonNull
  public final ChipGroup difficultyFiltersChipGroup;

  @NonNull
  public final TextInputEditText searchTextInputEditText;

  @NonNull
  public final ChipGroup topicsFiltersChipGroup;

  /**
   * Copies the references only; it does no lookups or null checks of its own, so views passed in
   * directly must come from a matching layout.
   */
  public ArticlesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView articlesRecyclerView,
      @NonNull FragmentContainerView bannerContainerView,
      @NonNull ChipGroup difficultyFiltersChipGroup,
      @NonNull TextInputEditText searchTextInputEditText,
      @NonNull ChipGroup topicsFiltersChipGroup) {
    this.rootView = rootView;
    this.articlesRecyclerView = articlesRecyclerView;
    this.bannerContainerView = bannerContainerView;
    this.difficultyFiltersChipGroup = difficultyFiltersChipGroup;
    this.searchTextInputEditText = searchTextInputEditText;
    this.topicsFiltersChipGroup = topicsFiltersChipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the root is left detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static ArticlesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; with a non-null parent it still uses it to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_articles_list, parent, false);
    // A null parent with attachToParent true would fail on this call, so that combination is not
    // supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the five required ids in order and stops at the first one not found;
   * ViewBindings.findChildViewById searches the children of rootView rather than matching rootView
   * itself, and finds nothing if rootView is not a ViewGroup.
   */
  @NonNull
  public static ArticlesListBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's id, which the
    // code after the block reports.
    missingId: {
      id = R.id.articlesRecyclerView;
      RecyclerView articlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecyclerView == null) {
        break missingId;
      }

      id = R.id.bannerContainerView;
      FragmentContainerView bannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerView == null) {
        break missingId;
      }

      id = R.id.difficultyFiltersChipGroup;
      ChipGroup difficultyFiltersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (difficultyFiltersChipGroup == null) {
        break missingId;
      }

      id = R.id.searchTextInputEditText;
      TextInputEditText searchTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInputEditText == null) {
        break missingId;
      }

      id = R.id.topicsFiltersChipGroup;
      ChipGroup topicsFiltersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicsFiltersChipGroup == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; the cast throws ClassCastException
      // otherwise, even when all children were found.
      return new ArticlesListBinding((LinearLayout) rootView, articlesRecyclerView, bannerContainerView, difficultyFiltersChipGroup, searchTextInputEditText, topicsFiltersChipGroup);
    }
    // Example: if searchTextInputEditText and topicsFiltersChipGroup are both absent, the checks
    // stop at the search field, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
