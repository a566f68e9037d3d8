/*
 * Wraps the bridge layouts-on-display view tree, keeping its root ConstraintLayout, a progress
 * view, a RecyclerView and the toolbar as final fields. Inflation goes through
 * R.layout.fragment_bridge_layouts_on_display and then bind. bind looks up the three children in a
 * fixed order and either builds the instance or throws naming the first one that is absent.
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

import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class FragmentBridgeLayoutsOnDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EenProgressView progressBar;

  @NonNull
  public final RecyclerView recyclerLayoutsOnDisplay;

  @NonNull
  public final EenToolbar toolbar;

  public FragmentBridgeLayoutsOnDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EenProgressView progressBar, @NonNull RecyclerView recyclerLayoutsOnDisplay,
      @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerLayoutsOnDisplay = recyclerLayoutsOnDisplay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridgeLayoutsOnDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBridgeLayoutsOnDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and attaches it afterwards. Passing attachToParent
    // true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bridge_layouts_on_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBridgeLayoutsOnDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "progressBar";
      // The progress view is an EenProgressView found under the camel-case id progressBar, so the
      // reported name and the resource id coincide.
      EenProgressView progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerLayoutsOnDisplay";
      RecyclerView recyclerLayoutsOnDisplay = rootView.findViewById(R.id.recyclerLayoutsOnDisplay);
      if (recyclerLayoutsOnDisplay == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root must itself be a
      // ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentBridgeLayoutsOnDisplayBinding((ConstraintLayout) rootView, progressBar,
          recyclerLayoutsOnDisplay, toolbar);
    }
    // missingId still holds the name set just before the failing lookup. For example, it reads
    // recyclerLayoutsOnDisplay when only the list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
