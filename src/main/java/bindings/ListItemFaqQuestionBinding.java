// Generated-style view binding for layout list_item_faq_question.xml (written by hand: view binding is not generated in this build).
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * The FAQ question row: the root is the question's TextView itself. variant is the merged
 * binding's kind (15 for this row).
 */
public final class ListItemFaqQuestionBinding implements ViewBinding {
  public final int variant;

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView questionTextView;

  public ListItemFaqQuestionBinding(int variant, @NonNull TextView rootView,
      @NonNull TextView questionTextView) {
    this.variant = variant;
    this.rootView = rootView;
    this.questionTextView = questionTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_faq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFaqQuestionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView questionTextView = (TextView) rootView;
    return new ListItemFaqQuestionBinding(15, questionTextView, questionTextView);
  }
}
