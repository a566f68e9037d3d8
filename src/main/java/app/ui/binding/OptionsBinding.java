/*
 * Holds references to an options screen made of a toolbar and a single-selection recycler under a
 * LinearLayoutCompat root. Either inflate method inflates the layout and calls bind, which looks
 * up the recycler first and then the toolbar. The first one missing is named in a
 * NullPointerException, so a returned binding always has both children set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.select.EenSingleSelectionRecyclerView;
import com.lornelix.mobotix.android.R;

public final class OptionsBinding implements ViewBinding {

  @NonNull
  public final EenSingleSelectionRecyclerView optionsRecycler;

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EenToolbar toolbar;

  /**
   * Stores the references with no null checks.
   */
  public OptionsBinding(@NonNull LinearLayoutCompat rootView, @NonNull EenSingleSelectionRecyclerView optionsRecycler, @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.optionsRecycler = optionsRecycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are left unresolved until a container assigns
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the parent only informs its layout parameters. addView
    // attaches it afterwards when asked, which throws a NullPointerException if parent is null.
    View view = inflater.inflate(R.layout.fragment_options, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OptionsBinding bind(@NonNull View rootView) {
    String missingId;
    EenSingleSelectionRecyclerView optionsRecycler = (EenSingleSelectionRecyclerView) rootView.findViewById(R.id.optionsRecycler);
    if (optionsRecycler != null) {
      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar != null) {
        // Throws ClassCastException if the root is not a LinearLayoutCompat.
        return new OptionsBinding((LinearLayoutCompat) rootView, optionsRecycler, toolbar);
      }
      missingId = "toolbar";
    } else {
      missingId = "optionsRecycler";
    }
    // If both children are absent the message names "optionsRecycler", since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override // ViewBinding
  @NonNull
  public LinearLayoutCompat getRoot() {
    return this.rootView;
  }
}
