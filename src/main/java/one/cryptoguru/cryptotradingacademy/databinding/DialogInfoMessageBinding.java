// Written by hand in the shape of generated view-binding code (layout/dialog_info_message.xml).
package one.cryptoguru.cryptotradingacademy.databinding;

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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the info dialog layout: its LinearLayout root, the title and message text views, and the
 * continue button. Instances come only from bind, which checks that every required view exists.
 */
public final class DialogInfoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogInfoMessageBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton, @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when asked. With attach set,
    // inflate would return the parent instead, and bind would search the wrong view. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoMessageBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw after the block can name the view that
    // was not found.
    int id;
    // Any missing view breaks out to the throw below. The return inside the block runs only when
    // all three views are found.
    missingId: {
      id = R.id.continueButton;
      // findChildViewById searches the root's descendants for this id.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type of the layout's root view.
      return new DialogInfoMessageBinding((LinearLayout) rootView, continueButton, messageTextView, titleTextView);
    }
    // getResourceName gives the full resource name (package, type and entry), so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
