// Written by hand in the shape of generated view-binding code (layout/list_item_article.xml).
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the root and three child views of list_item_article, each found once by ID so callers
 * never look them up again.
 */
public final class BalanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView articleImageView;

  @NonNull
  public final TextView articleTitleTextView;

  @NonNull
  public final TextView difficultyTextView;

  private BalanceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView articleImageView, @NonNull TextView articleTitleTextView, @NonNull TextView difficultyTextView) {
    this.rootView = rootView;
    this.articleImageView = articleImageView;
    this.articleTitleTextView = articleTitleTextView;
    this.difficultyTextView = difficultyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added below only when asked. With
    // attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.list_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, while id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.articleImageView;
      ImageView articleImageView = ViewBindings.findChildViewById(rootView, id);
      if (articleImageView == null) {
        break missingId;
      }

      id = R.id.articleTitleTextView;
      TextView articleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTextView == null) {
        break missingId;
      }

      id = R.id.difficultyTextView;
      TextView difficultyTextView = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws a
      // ClassCastException here.
      return new BalanceItemBinding((ConstraintLayout) rootView, articleImageView, articleTitleTextView, difficultyTextView);
    }
    // The message names the missing view by its resource name, for example an ID entry name,
    // rather than by its raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
