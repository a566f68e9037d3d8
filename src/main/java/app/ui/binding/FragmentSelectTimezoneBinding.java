/*
 * Binds the time-zone selection screen, a ConstraintLayout root with a list and a toolbar, to
 * typed references. inflate creates the tree without letting the inflater attach it, then passes
 * the root to bind. bind looks up both children in order and throws, naming the first one missing.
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

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code R.layout.fragment_select_timezone}</li>
 * </ul>
 */
public final class FragmentSelectTimezoneBinding implements ViewBinding {
  /**
   * bind casts its input to ConstraintLayout, so the layout's top-level view must be that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EenToolbar toolbar;

  public FragmentSelectTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root; attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTimezoneBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the exception can report which one is missing.
    String missingId;
    missingId: {
      // The field name is recorded, so a missing R.id.recycler_view is reported as recyclerView.
      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both children were found.
      return new FragmentSelectTimezoneBinding((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    // Reached only through a break, naming the first view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
