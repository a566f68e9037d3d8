/*
 * Holds typed references to the empty-state item's root, icon, title, body and button. inflate
 * builds the view detached, adds it to the parent only on request, then bind resolves the four
 * children by id in order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenButton;
import com.lornelix.mobotix.android.R;

/**
 * Binding for item_empty_state: the icon, title, body and button of an EenEmptyState.
 */
public final class ItemEmptyStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final TextView emptyStateBody;

  @NonNull
  public final EenButton emptyStateButton;

  public ItemEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyStateIcon,
      @NonNull TextView emptyStateTitle, @NonNull TextView emptyStateBody,
      @NonNull EenButton emptyStateButton) {
    this.rootView = rootView;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateBody = emptyStateBody;
    this.emptyStateButton = emptyStateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyStateBinding bind(@NonNull View rootView) {
    String missingId;
    // A labeled block replaces nested ifs: each break skips to the throw with missingId set to the
    // child just tried, so a missing body after icon and title were found reports emptyStateBody.
    missingId: {
      missingId = "emptyStateIcon";
      ImageView emptyStateIcon = rootView.findViewById(R.id.empty_state_icon);
      if (emptyStateIcon == null) {
        break missingId;
      }
      missingId = "emptyStateTitle";
      TextView emptyStateTitle = rootView.findViewById(R.id.empty_state_title);
      if (emptyStateTitle == null) {
        break missingId;
      }
      missingId = "emptyStateBody";
      TextView emptyStateBody = rootView.findViewById(R.id.empty_state_body);
      if (emptyStateBody == null) {
        break missingId;
      }
      missingId = "emptyStateButton";
      EenButton emptyStateButton = rootView.findViewById(R.id.empty_state_button);
      if (emptyStateButton == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemEmptyStateBinding((LinearLayout) rootView, emptyStateIcon, emptyStateTitle,
          emptyStateBody, emptyStateButton);
    }
    // The message carries field names, not resource names, so a missing empty_state_icon view is
    // reported as emptyStateIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
