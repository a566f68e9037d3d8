/*
 * Binds the video notes layout to typed fields for its box text field and toolbar. Both inflate
 * overloads end in bind, which resolves the text field and then the toolbar, throwing on the first
 * one absent. Otherwise it wraps them with the ConstraintLayout root in an instance whose fields
 * are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.text_field.EenBoxTextField;
import com.lornelix.mobotix.android.R;

public final class VideoNotesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EenBoxTextField editExtendedText;

  @NonNull
  public final EenToolbar toolbar;

  public VideoNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EenBoxTextField editExtendedText, @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.editExtendedText = editExtendedText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps parent-derived layout parameters but returns
    // the root itself; any attaching is done below.
    View root = inflater.inflate(R.layout.fragment_video_notes, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNotesBinding bind(@NonNull View rootView) {
    // Each missing child reports its binding field name.
    String missingId;
    // A missing edit_extended_text ends the block before toolbar is searched.
    missingId: {
      EenBoxTextField editExtendedText =
          (EenBoxTextField) rootView.findViewById(R.id.edit_extended_text);
      if (editExtendedText == null) {
        missingId = "editExtendedText";
        break missingId;
      }

      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new VideoNotesBinding((ConstraintLayout) rootView, editExtendedText, toolbar);
    }
    // Example: without edit_extended_text, the text is "Missing required view with ID:
    // editExtendedText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
