// Written by hand in the shape of generated view-binding code (layout/list_item_header_letter.xml).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the header letter item, whose layout is a single TextView that serves both as root and as
 * textView.
 */
public final class ListItemHeaderLetterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  /**
   * Public; stores both references as given, and bind passes the same view for both.
   */
  public ListItemHeaderLetterBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.list_item_header_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderLetterBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup: the root is cast to TextView and used twice, so textView and getRoot()
    // return one object; a root of another type throws ClassCastException.
    return new ListItemHeaderLetterBinding((TextView) rootView, (TextView) rootView);
  }
}
