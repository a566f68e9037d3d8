/*
 * Binds the layout_rounded_edit_field layout: a ConstraintLayout root with an inner
 * ConstraintLayout, a LinearLayout, three TextViews and a guideline. inflate inflates the layout
 * and attaches it if asked, then bind looks up the six views in order. bind returns a fully filled
 * binding or throws NullPointerException naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class RoundedEditFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from R.id.constraintLayout2, so its name differs from its ID. A failed
   * lookup is reported as "constraintLayout2", not "editLayout".
   */
  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final LinearLayout containerRoundedEdit;

  /**
   * firstError, secondError and textError are three separate TextViews. Each is required, so all
   * three IDs must be present even if only some are shown at a time.
   */
  @NonNull
  public final TextView firstError;

  /**
   * A Guideline only places other views, but bind treats it as required like the rest.
   */
  @NonNull
  public final Guideline guidelineUnderline;

  @NonNull
  public final TextView secondError;

  @NonNull
  public final TextView textError;

  public RoundedEditFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editLayout, @NonNull LinearLayout containerRoundedEdit,
      @NonNull TextView firstError, @NonNull Guideline guidelineUnderline,
      @NonNull TextView secondError, @NonNull TextView textError) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.containerRoundedEdit = containerRoundedEdit;
    this.firstError = firstError;
    this.guidelineUnderline = guidelineUnderline;
    this.secondError = secondError;
    this.textError = textError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedEditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the conditional addView below does any attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rounded_edit_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedEditFieldBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently looked up, for the error message.
    String missingId;
    missingId: {
      // Unlike the other names in this method, this one is the XML ID rather than the field name,
      // so a search for "editLayout" will not find it in the error message.
      missingId = "constraintLayout2";
      ConstraintLayout editLayout = (ConstraintLayout) rootView.findViewById(R.id.constraintLayout2);
      if (editLayout == null) {
        break missingId;
      }

      missingId = "containerRoundedEdit";
      LinearLayout containerRoundedEdit =
          (LinearLayout) rootView.findViewById(R.id.container_rounded_edit);
      if (containerRoundedEdit == null) {
        break missingId;
      }

      missingId = "firstError";
      // Each lookup casts its result, so an element of the wrong type throws ClassCastException
      // instead of reaching the null check.
      TextView firstError = (TextView) rootView.findViewById(R.id.first_error);
      if (firstError == null) {
        break missingId;
      }

      missingId = "guidelineUnderline";
      Guideline guidelineUnderline = (Guideline) rootView.findViewById(R.id.guideline_underline);
      if (guidelineUnderline == null) {
        break missingId;
      }

      missingId = "secondError";
      TextView secondError = (TextView) rootView.findViewById(R.id.second_error);
      if (secondError == null) {
        break missingId;
      }

      missingId = "textError";
      TextView textError = (TextView) rootView.findViewById(R.id.text_error);
      if (textError == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast then requires the root element itself
      // to be a ConstraintLayout.
      return new RoundedEditFieldBinding((ConstraintLayout) rootView, editLayout,
          containerRoundedEdit, firstError, guidelineUnderline, secondError, textError);
    }
    // Reached only through a break, with missingId naming the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
