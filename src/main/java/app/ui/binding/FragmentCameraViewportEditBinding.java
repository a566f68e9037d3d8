/*
 * Holds typed references to the views of a viewport edit screen with a MotionLayout root: a
 * toolbar, a name field, notes, tags and viewport rows, a texture view, an image view, a scroll
 * view and a delete button. Both inflate overloads inflate the same layout and hand its root to
 * bind. bind finds the ten children by ID in a fixed order and builds the binding only when all of
 * them are present. All fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenButton;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.core.ui.camera_settings.util.LockableScrollView;
import com.lornelix.mobotix.android.R;

/**
 * @noinspection ALL
 */
public final class FragmentCameraViewportEditBinding implements ViewBinding {
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final EenButton deleteButton;

  /**
   * Found by ID like the other children; because findViewById also checks the view it is called
   * on, this can be the root itself if the root carries that ID.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final EenTextField nameTextField;

  @NonNull
  public final EenTextRow notesRow;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final EenTextRow tagsRow;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final EenToolbar toolbar;

  @NonNull
  public final EenTextRow viewportRow;

  @NonNull
  public final AppCompatImageView vptzImageView;

  /**
   * Takes views that were already found and checks nothing, so a caller outside bind must pass
   * views from the same tree.
   */
  public FragmentCameraViewportEditBinding(@NonNull final MotionLayout root,
      @NonNull final EenButton deleteButton, @NonNull final MotionLayout motionLayout,
      @NonNull final EenTextField nameTextField, @NonNull final EenTextRow notesRow,
      @NonNull final LockableScrollView scrollView, @NonNull final EenTextRow tagsRow,
      @NonNull final TextureView textureView, @NonNull final EenToolbar toolbar,
      @NonNull final EenTextRow viewportRow, @NonNull final AppCompatImageView vptzImageView) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.motionLayout = motionLayout;
    this.nameTextField = nameTextField;
    this.notesRow = notesRow;
    this.scrollView = scrollView;
    this.tagsRow = tagsRow;
    this.textureView = textureView;
    this.toolbar = toolbar;
    this.viewportRow = viewportRow;
    this.vptzImageView = vptzImageView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCameraViewportEditBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraViewportEditBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only provides layout parameters,
    // and a true flag with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.fragment_camera_viewport_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraViewportEditBinding bind(@NonNull final View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // The lookup order decides which name is reported: if both the tags row and the toolbar are
    // absent, the message ends in "tagsRow", because the block is left at the first null.
    missingId: {
      missingId = "deleteButton";
      EenButton deleteButton = rootView.findViewById(R.id.deleteButton);
      if (deleteButton == null) {
        break missingId;
      }

      missingId = "motionLayout";
      MotionLayout motionLayout = rootView.findViewById(R.id.motionLayout);
      if (motionLayout == null) {
        break missingId;
      }

      missingId = "nameTextField";
      EenTextField nameTextField = rootView.findViewById(R.id.nameTextField);
      if (nameTextField == null) {
        break missingId;
      }

      missingId = "notesRow";
      EenTextRow notesRow = rootView.findViewById(R.id.notesRow);
      if (notesRow == null) {
        break missingId;
      }

      missingId = "scrollView";
      LockableScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "tagsRow";
      EenTextRow tagsRow = rootView.findViewById(R.id.tagsRow);
      if (tagsRow == null) {
        break missingId;
      }

      missingId = "textureView";
      TextureView textureView = rootView.findViewById(R.id.textureView);
      if (textureView == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "viewportRow";
      EenTextRow viewportRow = rootView.findViewById(R.id.viewportRow);
      if (viewportRow == null) {
        break missingId;
      }

      missingId = "vptzImageView";
      AppCompatImageView vptzImageView = rootView.findViewById(R.id.vptzImageView);
      if (vptzImageView == null) {
        break missingId;
      }

      // The root view is cast to MotionLayout, so binding a tree with any other root type throws
      // ClassCastException even when all children exist.
      return new FragmentCameraViewportEditBinding((MotionLayout) rootView, deleteButton,
          motionLayout, nameTextField, notesRow, scrollView, tagsRow, textureView, toolbar,
          viewportRow, vptzImageView);
    }
    // Reached only through a break, and carries the name set just before the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
