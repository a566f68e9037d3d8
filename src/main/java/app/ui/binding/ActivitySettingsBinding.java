/*
 * Wraps the settings screen's inflated view tree and keeps the root plus ten named children as
 * final fields, so callers reach them directly instead of looking them up again. Both inflate
 * overloads build the tree from R.layout.activity_layout_settings and pass it to bind. bind
 * resolves each child by id in a fixed order, then either constructs the instance or throws naming
 * the first child it could not find. Callers that already own a matching tree call bind directly.
 * Fields are assigned once in the constructor, so an instance keeps pointing at the same views for
 * its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenSwitchRow;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.mobotix.android.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView rowActionLabel;

  @NonNull
  public final EenTextRow rowAddCameras;

  @NonNull
  public final EenTextRow rowAspectRatio;

  @NonNull
  public final ConstraintLayout rowDelete;

  @NonNull
  public final EenTextRow rowMaxCameras;

  @NonNull
  public final EenTextField rowName;

  @NonNull
  public final EenSwitchRow rowShowCamerasTitle;

  @NonNull
  public final EenToolbar toolbar;

  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull FrameLayout progressBar,
      @NonNull TextView rowActionLabel, @NonNull EenTextRow rowAddCameras,
      @NonNull EenTextRow rowAspectRatio, @NonNull ConstraintLayout rowDelete,
      @NonNull EenTextRow rowMaxCameras, @NonNull EenTextField rowName,
      @NonNull EenSwitchRow rowShowCamerasTitle, @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.progressBar = progressBar;
    this.rowActionLabel = rowActionLabel;
    this.rowAddCameras = rowAddCameras;
    this.rowAspectRatio = rowAspectRatio;
    this.rowDelete = rowDelete;
    this.rowMaxCameras = rowMaxCameras;
    this.rowName = rowName;
    this.rowShowCamerasTitle = rowShowCamerasTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so layout params can be generated for the root; attaching
    // happens separately below. With attachToParent true, the parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_layout_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw, with missingId still
    // naming that view; only the return inside the block avoids the throw. Example: if rowName and
    // toolbar are both absent, the break at rowName fires first, so the message ends in rowName.
    missingId: {
      missingId = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // The reported text is the field name, not the resource name: a missing R.id.progress_bar is
      // reported as progressBar.
      missingId = "progressBar";
      FrameLayout progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "rowActionLabel";
      TextView rowActionLabel = rootView.findViewById(R.id.row_action_label);
      if (rowActionLabel == null) {
        break missingId;
      }

      missingId = "rowAddCameras";
      EenTextRow rowAddCameras = rootView.findViewById(R.id.row_add_cameras);
      if (rowAddCameras == null) {
        break missingId;
      }

      missingId = "rowAspectRatio";
      EenTextRow rowAspectRatio = rootView.findViewById(R.id.row_aspect_ratio);
      if (rowAspectRatio == null) {
        break missingId;
      }

      missingId = "rowDelete";
      ConstraintLayout rowDelete = rootView.findViewById(R.id.row_delete);
      if (rowDelete == null) {
        break missingId;
      }

      missingId = "rowMaxCameras";
      EenTextRow rowMaxCameras = rootView.findViewById(R.id.row_max_cameras);
      if (rowMaxCameras == null) {
        break missingId;
      }

      missingId = "rowName";
      EenTextField rowName = rootView.findViewById(R.id.row_name);
      if (rowName == null) {
        break missingId;
      }

      missingId = "rowShowCamerasTitle";
      EenSwitchRow rowShowCamerasTitle = rootView.findViewById(R.id.row_show_cameras_title);
      if (rowShowCamerasTitle == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The passed root must itself be a ConstraintLayout. Any other view type fails at this cast
      // with a ClassCastException, even though all ten lookups succeeded.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, content, progressBar,
          rowActionLabel, rowAddCameras, rowAspectRatio, rowDelete, rowMaxCameras, rowName,
          rowShowCamerasTitle, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
