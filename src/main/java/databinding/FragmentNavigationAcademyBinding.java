// Generated-style view binding for layout fragment_navigation_academy.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.soldetra.cryptotradingacademy.R;

public final class FragmentNavigationAcademyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers show or attach the whole inflated
   * tree, not a piece of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null when built through bind, because bind throws before it
   * reaches the constructor if any lookup fails.
   */
  @NonNull
  public final RecyclerView articlesList;

  @NonNull
  public final ChipGroup categoryChips;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ChipGroup sortChips;

  /**
   * Stores the references as given, with no checks; bind is the path that confirms each view
   * exists before calling this.
   */
  public FragmentNavigationAcademyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView articlesList,
      @NonNull ChipGroup categoryChips,
      @NonNull EditText searchInput,
      @NonNull ChipGroup sortChips) {
    this.rootView = rootView;
    this.articlesList = articlesList;
    this.categoryChips = categoryChips;
    this.searchInput = searchInput;
    this.sortChips = sortChips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand below keeps inflate returning the layout's own root rather
    // than the parent, which bind needs; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_navigation_academy, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationAcademyBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Every null lookup breaks out of this block to the throw below, so only the first missing
    // view in lookup order is named; with both searchInput and sortChips absent, the message names
    // searchInput.
    missingId: {
      id = R.id.articlesList;
      RecyclerView articlesList = ViewBindings.findChildViewById(rootView, id);
      if (articlesList == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FragmentContainerView banner_container = ViewBindings.findChildViewById(rootView, id);
      if (banner_container == null) {
        break missingId;
      }

      id = R.id.categoryChips;
      ChipGroup categoryChips = ViewBindings.findChildViewById(rootView, id);
      if (categoryChips == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.sortChips;
      ChipGroup sortChips = ViewBindings.findChildViewById(rootView, id);
      if (sortChips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new FragmentNavigationAcademyBinding((LinearLayout) rootView, articlesList, categoryChips, searchInput, sortChips);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/categoryChips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
