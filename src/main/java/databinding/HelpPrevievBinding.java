// Generated-style view binding for layout help_previev.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

public final class HelpPrevievBinding implements ViewBinding {
  /**
   * Only getRoot exposes this, so the dialog content is shown or attached as one tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button ok;

  /**
   * Public, so a binding can be built from views already in hand; no check runs here, only bind
   * verifies each view first.
   */
  public HelpPrevievBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView description,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpPrevievBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false: the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpPrevievBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate returning the layout's own root rather than the parent, so bind
    // receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.help_previev, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPrevievBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Lookups run title, description, ok; the first miss breaks to the throw, so a layout lacking
    // both title and ok reports only title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new HelpPrevievBinding((LinearLayout) rootView, title, description, ok);
    }
    // id still holds the failed lookup's value, so getResourceName yields its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
