// Generated-style view binding for layout activity_sign.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Binds a LinearLayout root with twenty exposed children; bind requires twenty-eight ids in all,
 * and eight of them (the app bar, four TextInputLayouts, a description text view and the two tab
 * radio buttons) get no field.
 */
public final class SignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextInputEditText codeTextInputEditText;

  @NonNull
  public final LinearLayout codeView;

  @NonNull
  public final Button continueWithGoogleButton;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final TextInputEditText nameTextInputEditText;

  /**
   * Only two of the six TextInputLayouts, this one and setPasswordTextInputLayout, are kept as
   * fields; bind only checks that the other four exist.
   */
  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  /**
   * loginView, registrationView and codeView are typed as LinearLayout, so each must be a
   * LinearLayout in the layout or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout registrationView;

  @NonNull
  public final TextInputEditText setEmailTextInputEditText;

  @NonNull
  public final TextInputEditText setPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout setPasswordTextInputLayout;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  /**
   * The group is exposed but its two RadioButtons are not; bind still requires both ids,
   * signInTabRadioButton and singUpTabRadioButton, to be present.
   */
  @NonNull
  public final RadioGroup tabRadioGroup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order must match the argument list in bind. Six parameters are TextInputEditText,
   * five are Button, three are LinearLayout and two are TextView, so swapping two of the same type
   * still compiles but binds a view to the wrong field.
   */
  public SignBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton,
      @NonNull TextInputEditText codeTextInputEditText,
      @NonNull LinearLayout codeView,
      @NonNull Button continueWithGoogleButton,
      @NonNull TextInputEditText emailTextInputEditText,
      @NonNull Button forgotPasswordButton,
      @NonNull TextView legalText,
      @NonNull LinearLayout loginView,
      @NonNull TextInputEditText nameTextInputEditText,
      @NonNull TextInputLayout nameTextInputLayout,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull LinearLayout registrationView,
      @NonNull TextInputEditText setEmailTextInputEditText,
      @NonNull TextInputEditText setPasswordTextInputEditText,
      @NonNull TextInputLayout setPasswordTextInputLayout,
      @NonNull Button signInButton,
      @NonNull Button signUpButton,
      @NonNull RadioGroup tabRadioGroup,
      @NonNull TextView titleTextView,
      @NonNull MaterialToolbar toolbar) {
    // Each field is final and set once; the binding never repeats a lookup, so every reference
    // stays tied to the tree that bind searched.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.codeTextInputEditText = codeTextInputEditText;
    this.codeView = codeView;
    this.continueWithGoogleButton = continueWithGoogleButton;
    this.emailTextInputEditText = emailTextInputEditText;
    this.forgotPasswordButton = forgotPasswordButton;
    this.legalText = legalText;
    this.loginView = loginView;
    this.nameTextInputEditText = nameTextInputEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.registrationView = registrationView;
    this.setEmailTextInputEditText = setEmailTextInputEditText;
    this.setPasswordTextInputEditText = setPasswordTextInputEditText;
    this.setPasswordTextInputLayout = setPasswordTextInputLayout;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.tabRadioGroup = tabRadioGroup;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters; addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // All twenty-eight lookups run in alphabetical order of id name, and the first null stops the
    // block. If both descriptionTextView and toolbar are missing, id is R.id.descriptionTextView
    // at the break, so only that one is reported.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // The app bar must exist or bind throws, but it is neither stored nor passed to the
      // constructor.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.codeTextInputEditText;
      TextInputEditText codeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.codeTextInputLayout;
      // This wrapper, and the email, password and setEmail wrappers further down, are only
      // required to exist; callers cannot reach them through the binding.
      TextInputLayout codeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.codeView;
      // findChildViewById has a generic return type, so a view with this id but another container
      // class throws ClassCastException at this assignment, before the null check.
      LinearLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.continueWithGoogleButton;
      Button continueWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithGoogleButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      // The description text view is required for bind to succeed, but callers get no field for
      // it.
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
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

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.nameTextInputEditText;
      TextInputEditText nameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.nameTextInputLayout;
      // Kept as a field, unlike the code, email, password and setEmail wrappers, so callers can
      // reach this wrapper directly.
      TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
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

      id = R.id.registrationView;
      LinearLayout registrationView = ViewBindings.findChildViewById(rootView, id);
      if (registrationView == null) {
        break missingId;
      }

      id = R.id.setEmailTextInputEditText;
      TextInputEditText setEmailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (setEmailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.setEmailTextInputLayout;
      TextInputLayout setEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (setEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.setPasswordTextInputEditText;
      TextInputEditText setPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.setPasswordTextInputLayout;
      // The second TextInputLayout kept as a field; the constructor takes it right after
      // setPasswordTextInputEditText.
      TextInputLayout setPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInTabRadioButton;
      // Both tab RadioButtons, this one and singUpTabRadioButton, must exist for bind to succeed,
      // though only their group is stored.
      RadioButton signInTabRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (signInTabRadioButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.singUpTabRadioButton;
      RadioButton singUpTabRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (singUpTabRadioButton == null) {
        break missingId;
      }

      id = R.id.tabRadioGroup;
      // The search covers every descendant of rootView, so the radio group and its buttons are
      // found at any depth; if an id occurs twice, the first match in child order is bound.
      RadioGroup tabRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabRadioGroup == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new SignBinding((LinearLayout) rootView, actionButton, codeTextInputEditText, codeView, continueWithGoogleButton, emailTextInputEditText, forgotPasswordButton, legalText, loginView, nameTextInputEditText, nameTextInputLayout, passwordTextInputEditText, registrationView, setEmailTextInputEditText, setPasswordTextInputEditText, setPasswordTextInputLayout, signInButton, signUpButton, tabRadioGroup, titleTextView, toolbar);
    }
    // id still holds the failing lookup's id, and getResourceName gives the package:type/entry
    // form; a missing legalText yields a message ending in id/legalText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
