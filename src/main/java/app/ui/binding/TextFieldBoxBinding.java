/*
 * Binds the boxed text field layout, whose root is a Material Components MaterialCardView holding
 * a counter TextView and an EditText. inflate creates the card and calls bind. bind finds counter
 * and then textField by id and throws for the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;
import com.google.android.material.card.MaterialCardView;

public final class TextFieldBoxBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final EditText textField;

  public TextFieldBoxBinding(@NonNull MaterialCardView rootView, @NonNull TextView counter,
      @NonNull EditText textField) {
    this.rootView = rootView;
    this.counter = counter;
    this.textField = textField;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFieldBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is not attached by the inflater. addView below does that, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_box_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFieldBoxBinding bind(@NonNull View rootView) {
    // Exits with the name of the first required view that is missing.
    String missingId;
    missingId: {
      TextView counter = (TextView) rootView.findViewById(R.id.counter);
      if (counter == null) {
        missingId = "counter";
        break missingId;
      }

      // Cast to EditText, so the text_field id must refer to an EditText or a subclass. A plain
      // TextView under that id throws ClassCastException.
      EditText textField = (EditText) rootView.findViewById(R.id.text_field);
      if (textField == null) {
        missingId = "textField";
        break missingId;
      }

      // The root is cast to MaterialCardView, so bind succeeds only on a view of that type.
      return new TextFieldBoxBinding((MaterialCardView) rootView, counter, textField);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
