// Generated-style view binding for layout activity_lucky_spin.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binding for activity_lucky_spin: a LinearLayout root holding the toolbar, the balance block, two
 * image buttons, two spin buttons and the carousel, each found by id in bind.
 */
public final class ActivitySelvaFenBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final ConstraintLayout balanceView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageButton infoImageButton;

  @NonNull
  public final ImageButton legendaImageButton;

  @NonNull
  public final Button spinButton;

  @NonNull
  public final Button spinForAdButton;

  /**
   * Same object as carousel: both fields are final and set from one argument, so either name
   * reaches the one view.
   */
  @NonNull
  public final CarouselRecyclerview spinRecyclerView;

  /**
   * The category carousel (spinRecyclerView) under the name the screen's setup uses.
   */
  @NonNull
  public final CarouselRecyclerview carousel;

  /**
   * Stores the views without lookup or check; bind is where the ids are verified.
   */
  public ActivitySelvaFenBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView balanceTextView,
      @NonNull ConstraintLayout balanceView,
      @NonNull View gradientView,
      @NonNull ImageButton infoImageButton,
      @NonNull ImageButton legendaImageButton,
      @NonNull Button spinButton,
      @NonNull Button spinForAdButton,
      @NonNull CarouselRecyclerview spinRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.balanceTextView = balanceTextView;
    this.balanceView = balanceView;
    this.gradientView = gradientView;
    this.infoImageButton = infoImageButton;
    this.legendaImageButton = legendaImageButton;
    this.spinButton = spinButton;
    this.spinForAdButton = spinForAdButton;
    this.spinRecyclerView = spinRecyclerView;
    // The alias is set here, and the other constructor delegates to this one, so every instance
    // has carousel == spinRecyclerView.
    this.carousel = spinRecyclerView;
  }

  /**
   * The same binding with the toolbar given last (the order the screen's binding factory uses).
   */
  public ActivitySelvaFenBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceTextView,
      @NonNull ConstraintLayout balanceView, @NonNull View gradientView,
      @NonNull ImageButton infoImageButton, @NonNull ImageButton legendaImageButton,
      @NonNull Button spinButton, @NonNull Button spinForAdButton,
      @NonNull CarouselRecyclerview spinRecyclerView, @NonNull MaterialToolbar toolbar) {
    // Reorders the arguments into the main constructor. The two ImageButtons share a type, and so
    // do the two Buttons, so swapping either pair compiles but binds the wrong views.
    this(rootView, toolbar, balanceTextView, balanceView, gradientView, infoImageButton,
        legendaImageButton, spinButton, spinForAdButton, spinRecyclerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated LinearLayout root, the view holding every bound child.
    return rootView;
  }

  @NonNull
  public static ActivitySelvaFenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelvaFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when asked; asking with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_lucky_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelvaFenBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Labelled block: a null lookup breaks out with id still naming that view, and the code after
    // the block reports it.
    missingId: {
      // Lookups follow field order, starting with the toolbar, so when several views are missing
      // the first in this order is named.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.balanceView;
      ConstraintLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.gradientView;
      // gradientView is required like the others, though it is typed as a plain View.
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.infoImageButton;
      ImageButton infoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (infoImageButton == null) {
        break missingId;
      }

      id = R.id.legendaImageButton;
      ImageButton legendaImageButton = ViewBindings.findChildViewById(rootView, id);
      if (legendaImageButton == null) {
        break missingId;
      }

      id = R.id.spinButton;
      Button spinButton = ViewBindings.findChildViewById(rootView, id);
      if (spinButton == null) {
        break missingId;
      }

      id = R.id.spinForAdButton;
      Button spinForAdButton = ViewBindings.findChildViewById(rootView, id);
      if (spinForAdButton == null) {
        break missingId;
      }

      id = R.id.spinRecyclerView;
      // The carousel is looked up once; the constructor copies it into both fields.
      CarouselRecyclerview spinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (spinRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivitySelvaFenBinding((LinearLayout) rootView, toolbar, balanceTextView, balanceView, gradientView, infoImageButton, legendaImageButton, spinButton, spinForAdButton, spinRecyclerView);
    }
    // The message names the view by its full resource name, of the form package:id/spinButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
