/*
 * Binds the fragment_profile_sharing_email layout, a ConstraintLayout root with an empty state, a
 * progress view, a RecyclerView and a toolbar, to typed fields. inflate builds the tree and hands
 * it to bind. bind resolves the four ids in order and throws a NullPointerException naming the
 * first one not found; otherwise it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenEmptyState;
import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class ProfileSharingEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EenEmptyState emptyState;

  @NonNull
  public final EenProgressView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EenToolbar toolbar;

  public ProfileSharingEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EenEmptyState emptyState, @NonNull EenProgressView progressBar,
      @NonNull RecyclerView recyclerView, @NonNull EenToolbar toolbar) {
    // Stores the references unchecked; bind verifies them before calling this.
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSharingEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSharingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call, so root is the inflated layout and not the parent that
    // an attaching inflate would return; the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile_sharing_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSharingEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "emptyState";
      EenEmptyState emptyState = rootView.findViewById(R.id.emptyState);
      if (emptyState == null) {
        break missingId;
      }

      missingId = "progressBar";
      EenProgressView progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ProfileSharingEmailBinding((ConstraintLayout) rootView, emptyState, progressBar,
          recyclerView, toolbar);
    }
    // Only the first missing id is named: with recyclerView and toolbar both absent, the message
    // ends in recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
