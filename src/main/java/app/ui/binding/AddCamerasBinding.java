/*
 * Gives typed access to the views of the add-cameras layout, so callers use fields instead of
 * doing their own lookups. Both inflate methods build the view tree and then pass its root to
 * bind, and a caller can also call bind directly on a view it inflated itself. bind looks up seven
 * children in a fixed order and throws as soon as one is missing, so a binding only exists when
 * every field refers to a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

/**
 * The fields are fixed at construction, and getRoot returns the same view that bind was given, so
 * every field comes from that one tree.
 */
public final class AddCamerasBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView deselectAll;

  @NonNull
  public final ConstraintLayout infoBar;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectedView;

  @NonNull
  public final EenToolbar toolbar;

  /**
   * This constructor only assigns its arguments and checks nothing, so a caller that uses it
   * directly must pass views taken from root's own tree.
   */
  public AddCamerasBinding(@NonNull ConstraintLayout root, @NonNull TextView deselectAll,
      @NonNull ConstraintLayout infoBar, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectAll,
      @NonNull TextView selectedView, @NonNull EenToolbar toolbar) {
    this.root = root;
    this.deselectAll = deselectAll;
    this.infoBar = infoBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.selectedView = selectedView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, and parent only supplies its layout
    // parameters. The root is added afterwards, so bind runs on the new root whether or not it is
    // attached. If attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_layout_add_cameras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCamerasBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view before breaking out on a miss.
    String missingId;
    missingId: {
      missingId = "deselectAll";
      TextView deselectAll = rootView.findViewById(R.id.deselect_all);
      if (deselectAll == null) {
        break missingId;
      }

      missingId = "infoBar";
      ConstraintLayout infoBar = rootView.findViewById(R.id.info_bar);
      if (infoBar == null) {
        break missingId;
      }

      missingId = "progressBar";
      FrameLayout progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "selectAll";
      TextView selectAll = rootView.findViewById(R.id.select_all);
      if (selectAll == null) {
        break missingId;
      }

      missingId = "selectedView";
      TextView selectedView = rootView.findViewById(R.id.selected_view);
      if (selectedView == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view message.
      return new AddCamerasBinding((ConstraintLayout) rootView, deselectAll, infoBar, progressBar,
          recyclerView, selectAll, selectedView, toolbar);
    }
    // This line is reached only through a break, so missingId holds the name of the first lookup
    // that failed. For example, if deselect_all is found but info_bar is not, the message ends in
    // "infoBar", and the lookups after that one never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
