/*
 * Binds a multi-line text row with a ConstraintLayout root and exposes a container for its texts
 * and an end icon. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * the two children in order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * @noinspection ALL
 */
public final class ViewMultilineTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView endIcon;

  /**
   * The texts themselves have no fields here; callers reach them through this container.
   */
  @NonNull
  public final LinearLayoutCompat textsContainer;

  public ViewMultilineTextRowBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView endIcon, @NonNull final LinearLayoutCompat textsContainer) {
    this.root = root;
    this.endIcon = endIcon;
    this.textsContainer = textsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMultilineTextRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultilineTextRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies only layout parameters; when attachToParent is true, the parent must be
    // non-null for addView below.
    final View root = inflater.inflate(R.layout.view_multiline_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultilineTextRowBinding bind(@NonNull final View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // The end icon is looked up first, so a row missing both views reports "endIcon", never
    // "textsContainer".
    missingId: {
      missingId = "endIcon";
      ImageView endIcon = rootView.findViewById(R.id.endIcon);
      if (endIcon == null) {
        break missingId;
      }

      missingId = "textsContainer";
      LinearLayoutCompat textsContainer = rootView.findViewById(R.id.textsContainer);
      if (textsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // were found.
      return new ViewMultilineTextRowBinding((ConstraintLayout) rootView, endIcon, textsContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
