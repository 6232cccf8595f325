// Generated-style view binding for layout activity_restore_password.xml (written by hand: view binding is not generated in this build).
package app.binding;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds a LinearLayout root with thirteen exposed children; bind requires eighteen ids, and five
 * of them (the app bar, three TextInputLayouts and the requirements text view) get no field.
 */
public final class RestorePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button codeContinueButton;

  /**
   * The code, email and password edit texts are each looked up directly by their own id; their
   * TextInputLayout wrappers are checked separately in bind and not stored.
   */
  @NonNull
  public final TextInputEditText codeTextInputEditText;

  @NonNull
  public final Button emailContinueButton;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  /**
   * forgotPasswordView, otpView, resetPasswordView and verifyForgotPasswordView are typed as
   * LinearLayout, so each must be a LinearLayout in the layout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout forgotPasswordView;

  @NonNull
  public final TextView forgotSubTitle;

  @NonNull
  public final TextView forgotTitle;

  @NonNull
  public final LinearLayout otpView;

  @NonNull
  public final Button passwordContinueButton;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final LinearLayout resetPasswordView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout verifyForgotPasswordView;

  /**
   * Parameter order must match the argument list in bind. Three parameters are TextInputEditText,
   * three are Button, four are LinearLayout and two are TextView, so swapping two of the same type
   * still compiles but binds a view to the wrong field.
   */
  public RestorePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button codeContinueButton,
      @NonNull TextInputEditText codeTextInputEditText,
      @NonNull Button emailContinueButton,
      @NonNull TextInputEditText emailTextInputEditText,
      @NonNull LinearLayout forgotPasswordView,
      @NonNull TextView forgotSubTitle,
      @NonNull TextView forgotTitle,
      @NonNull LinearLayout otpView,
      @NonNull Button passwordContinueButton,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull LinearLayout resetPasswordView,
      @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout verifyForgotPasswordView) {
    // Each field is final and set once; the binding never repeats a lookup, so these references
    // stay tied to the tree bind searched.
    this.rootView = rootView;
    this.codeContinueButton = codeContinueButton;
    this.codeTextInputEditText = codeTextInputEditText;
    this.emailContinueButton = emailContinueButton;
    this.emailTextInputEditText = emailTextInputEditText;
    this.forgotPasswordView = forgotPasswordView;
    this.forgotSubTitle = forgotSubTitle;
    this.forgotTitle = forgotTitle;
    this.otpView = otpView;
    this.passwordContinueButton = passwordContinueButton;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.resetPasswordView = resetPasswordView;
    this.toolbar = toolbar;
    this.verifyForgotPasswordView = verifyForgotPasswordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters; addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestorePasswordBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical order of id name, and the first null stops the block, so only
    // one missing view is ever reported. With both appBarLayout and toolbar absent, the message
    // names appBarLayout.
    missingId: {
      id = R.id.appBarLayout;
      // The app bar is checked but not kept: the layout must still contain this id or bind throws,
      // even though no field or constructor parameter refers to it.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.codeContinueButton;
      Button codeContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (codeContinueButton == null) {
        break missingId;
      }

      id = R.id.codeTextInputEditText;
      // As with every lookup, a view with this id but another class, such as a plain EditText,
      // throws ClassCastException from the generic return before the null check runs.
      TextInputEditText codeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.codeTextInputLayout;
      // This wrapper and the email and password TextInputLayouts are required only to exist; none
      // of the three is passed to the constructor.
      TextInputLayout codeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailContinueButton;
      Button emailContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (emailContinueButton == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordView;
      LinearLayout forgotPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordView == null) {
        break missingId;
      }

      id = R.id.forgotSubTitle;
      TextView forgotSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotSubTitle == null) {
        break missingId;
      }

      id = R.id.forgotTitle;
      TextView forgotTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotTitle == null) {
        break missingId;
      }

      id = R.id.otpView;
      LinearLayout otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.passwordContinueButton;
      Button passwordContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordContinueButton == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsTextView;
      // The requirements text view must be present as well, though callers get no field for it.
      TextView passwordRequirementsTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirementsTextView == null) {
        break missingId;
      }

      id = R.id.passwordTextInputEditText;
      TextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordView;
      LinearLayout resetPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Like the other lookups, this searches every descendant of rootView, so a toolbar nested at
      // any depth under the root passes the check.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verifyForgotPasswordView;
      LinearLayout verifyForgotPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (verifyForgotPasswordView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new RestorePasswordBinding((LinearLayout) rootView, codeContinueButton, codeTextInputEditText, emailContinueButton, emailTextInputEditText, forgotPasswordView, forgotSubTitle, forgotTitle, otpView, passwordContinueButton, passwordTextInputEditText, resetPasswordView, toolbar, verifyForgotPasswordView);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into package:type/entry
    // form; when otpView is absent, the message ends in id/otpView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
