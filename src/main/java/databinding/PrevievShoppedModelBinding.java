// Generated-style view binding for layout previev_shopped_model.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

public final class PrevievShoppedModelBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, so the preview is always handled as one whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button btnOk;

  /**
   * Public and unchecked; bind is the route that guarantees icon, name and btnOk are all present
   * before this runs.
   */
  public PrevievShoppedModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView name,
      @NonNull Button btnOk) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrevievShoppedModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrevievShoppedModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, which is what bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.previev_shopped_model, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrevievShoppedModelBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Checks run icon, name, btnOk and stop at the first null; if name and btnOk are both missing,
    // only name appears in the message.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // ClassCastException here if the root element of the inflated layout is not a LinearLayout.
      return new PrevievShoppedModelBinding((LinearLayout) rootView, icon, name, btnOk);
    }
    // id is left at the lookup that failed, so the message names that view in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
