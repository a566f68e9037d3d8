/*
 * Binds the fragment_diagnostics_bridge_configurator layout, a ConstraintLayout root with a
 * LinearLayout, a TextView, a ScrollView and a toolbar, to typed fields. Calling inflate builds
 * the tree and passes it to bind. bind looks up the four views in order and throws a
 * NullPointerException naming the first id it cannot find; otherwise it casts the root and returns
 * the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class DiagnosticsBridgeConfiguratorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView diagnosticsText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EenToolbar toolbar;

  public DiagnosticsBridgeConfiguratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView diagnosticsText, @NonNull ScrollView scrollView,
      @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.diagnosticsText = diagnosticsText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosticsBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosticsBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_diagnostics_bridge_configurator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosticsBridgeConfiguratorBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // The exception reports the id name diagnosticsTextView, not the field name diagnosticsText.
      missingId = "diagnosticsTextView";
      TextView diagnosticsText = rootView.findViewById(R.id.diagnosticsTextView);
      if (diagnosticsText == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DiagnosticsBridgeConfiguratorBinding((ConstraintLayout) rootView, content,
          diagnosticsText, scrollView, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
