/*
 * Binds the fragment_search_items layout: a ConstraintLayout root with a RecyclerView for results,
 * an empty-state view and a FrameLayout used as the progress area. Both inflate overloads end in
 * bind, which resolves the three views by ID. bind returns a binding only when all three exist and
 * otherwise throws NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenEmptyState;
import com.lornelix.mobotix.android.R;

public final class SearchItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final EenEmptyState noData;

  /**
   * This field is declared as a FrameLayout, so callers get only FrameLayout and View methods on
   * it, such as setting visibility, and no progress-specific API.
   */
  @NonNull
  public final FrameLayout progressBar;

  public SearchItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsRecycler, @NonNull EenEmptyState noData,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.itemsRecycler = itemsRecycler;
    this.noData = noData;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the explicit add below keeps root as this layout's own
    // top view.
    View root = inflater.inflate(R.layout.fragment_search_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemsBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "itemsRecycler";
      // The lookups run in the order itemsRecycler, noData, progressBar, and the message names the
      // first of them that returns null.
      RecyclerView itemsRecycler = (RecyclerView) rootView.findViewById(R.id.items_recycler);
      if (itemsRecycler == null) {
        break missingId;
      }

      missingId = "noData";
      EenEmptyState noData = (EenEmptyState) rootView.findViewById(R.id.no_data);
      if (noData == null) {
        break missingId;
      }

      missingId = "progressBar";
      FrameLayout progressBar = (FrameLayout) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type is reported as
      // ClassCastException rather than as a missing view.
      return new SearchItemsBinding((ConstraintLayout) rootView, itemsRecycler, noData,
          progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
