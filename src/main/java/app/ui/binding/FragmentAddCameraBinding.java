/*
 * Holds typed references to the views of the add-camera screen, so a screen can reach its text
 * fields, rows, sections, toolbar and progress view without repeated lookups. Both inflate
 * overloads end in bind, and a caller that already has an inflated root can call bind directly.
 * bind looks up each child by resource ID, throws a NullPointerException naming the first one it
 * cannot find, and otherwise passes all of them to the constructor. The references are final and
 * point into one inflated tree, so a new binding is needed whenever the layout is inflated again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.mobotix.android.R;

public final class FragmentAddCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout availableSection;

  @NonNull
  public final EenConditionTextField cameraIpAddress;

  @NonNull
  public final EenConditionTextField cameraName;

  @NonNull
  public final EenConditionTextField cameraPassword;

  @NonNull
  public final EenConditionTextField cameraPort;

  @NonNull
  public final EenConditionTextField cameraUsername;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EenTextRow generalSectionTitle;

  @NonNull
  public final EenConditionTextField previewResourceUrl;

  @NonNull
  public final EenProgressView progressBar;

  @NonNull
  public final EenTextRow rowBridge;

  @NonNull
  public final EenTextRow rowCloudRetention;

  @NonNull
  public final EenTextRow rowMaxPremiseRetention;

  @NonNull
  public final EenTextRow rowScene;

  @NonNull
  public final EenTextRow rowTags;

  @NonNull
  public final LinearLayout rtspSection;

  @NonNull
  public final EenToolbar toolbar;

  @NonNull
  public final EenConditionTextField videoResourceUrl;

  /**
   * Stores the views as given, without checking them, so a caller that skips bind must supply
   * non-null views itself.
   */
  public FragmentAddCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout availableSection, @NonNull EenConditionTextField cameraIpAddress,
      @NonNull EenConditionTextField cameraName, @NonNull EenConditionTextField cameraPassword,
      @NonNull EenConditionTextField cameraPort, @NonNull EenConditionTextField cameraUsername,
      @NonNull LinearLayout content, @NonNull EenTextRow generalSectionTitle,
      @NonNull EenConditionTextField previewResourceUrl, @NonNull EenProgressView progressBar,
      @NonNull EenTextRow rowBridge, @NonNull EenTextRow rowCloudRetention,
      @NonNull EenTextRow rowMaxPremiseRetention, @NonNull EenTextRow rowScene,
      @NonNull EenTextRow rowTags, @NonNull LinearLayout rtspSection, @NonNull EenToolbar toolbar,
      @NonNull EenConditionTextField videoResourceUrl) {
    this.rootView = rootView;
    this.availableSection = availableSection;
    this.cameraIpAddress = cameraIpAddress;
    this.cameraName = cameraName;
    this.cameraPassword = cameraPassword;
    this.cameraPort = cameraPort;
    this.cameraUsername = cameraUsername;
    this.content = content;
    this.generalSectionTitle = generalSectionTitle;
    this.previewResourceUrl = previewResourceUrl;
    this.progressBar = progressBar;
    this.rowBridge = rowBridge;
    this.rowCloudRetention = rowCloudRetention;
    this.rowMaxPremiseRetention = rowMaxPremiseRetention;
    this.rowScene = rowScene;
    this.rowTags = rowTags;
    this.rtspSection = rtspSection;
    this.toolbar = toolbar;
    this.videoResourceUrl = videoResourceUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as a ConstraintLayout rather than a plain View, so callers need no cast to use
    // layout features.
    return rootView;
  }

  @NonNull
  public static FragmentAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container, and
    // the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be built from it, but attaching is
    // done separately below, so the inflater is always told not to attach.
    View root = inflater.inflate(R.layout.fragment_add_camera, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCameraBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by name.
    String missingId;
    // Each failed lookup stores a name and breaks out of this labeled block, which skips the
    // return and reaches the throw. A successful run returns from inside the block, so the throw
    // runs only after a break.
    missingId: {
      // findViewById searches the whole subtree of rootView, including rootView itself, and
      // returns null when no view carries the ID.
      LinearLayout availableSection = rootView.findViewById(R.id.available_section);
      if (availableSection == null) {
        missingId = "availableSection";
        break missingId;
      }

      EenConditionTextField cameraIpAddress = rootView.findViewById(R.id.camera_ip_address);
      if (cameraIpAddress == null) {
        missingId = "cameraIpAddress";
        break missingId;
      }

      EenConditionTextField cameraName = rootView.findViewById(R.id.camera_name);
      if (cameraName == null) {
        missingId = "cameraName";
        break missingId;
      }

      EenConditionTextField cameraPassword = rootView.findViewById(R.id.camera_password);
      if (cameraPassword == null) {
        missingId = "cameraPassword";
        break missingId;
      }

      EenConditionTextField cameraPort = rootView.findViewById(R.id.camera_port);
      if (cameraPort == null) {
        missingId = "cameraPort";
        break missingId;
      }

      EenConditionTextField cameraUsername = rootView.findViewById(R.id.camera_username);
      if (cameraUsername == null) {
        missingId = "cameraUsername";
        break missingId;
      }

      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      EenTextRow generalSectionTitle = rootView.findViewById(R.id.general_section_title);
      if (generalSectionTitle == null) {
        missingId = "generalSectionTitle";
        break missingId;
      }

      EenConditionTextField previewResourceUrl = rootView.findViewById(R.id.preview_resource_url);
      if (previewResourceUrl == null) {
        missingId = "previewResourceUrl";
        break missingId;
      }

      EenProgressView progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      EenTextRow rowBridge = rootView.findViewById(R.id.row_bridge);
      if (rowBridge == null) {
        missingId = "rowBridge";
        break missingId;
      }

      EenTextRow rowCloudRetention = rootView.findViewById(R.id.row_cloud_retention);
      if (rowCloudRetention == null) {
        missingId = "rowCloudRetention";
        break missingId;
      }

      EenTextRow rowMaxPremiseRetention = rootView.findViewById(R.id.row_max_premise_retention);
      if (rowMaxPremiseRetention == null) {
        missingId = "rowMaxPremiseRetention";
        break missingId;
      }

      EenTextRow rowScene = rootView.findViewById(R.id.row_scene);
      if (rowScene == null) {
        missingId = "rowScene";
        break missingId;
      }

      EenTextRow rowTags = rootView.findViewById(R.id.row_tags);
      if (rowTags == null) {
        missingId = "rowTags";
        break missingId;
      }

      LinearLayout rtspSection = rootView.findViewById(R.id.rtsp_section);
      if (rtspSection == null) {
        missingId = "rtspSection";
        break missingId;
      }

      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      EenConditionTextField videoResourceUrl = rootView.findViewById(R.id.video_resource_url);
      if (videoResourceUrl == null) {
        missingId = "videoResourceUrl";
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout, for
      // example if a child view is passed to bind by mistake.
      return new FragmentAddCameraBinding((ConstraintLayout) rootView, availableSection,
          cameraIpAddress, cameraName, cameraPassword, cameraPort, cameraUsername, content,
          generalSectionTitle, previewResourceUrl, progressBar, rowBridge, rowCloudRetention,
          rowMaxPremiseRetention, rowScene, rowTags, rtspSection, toolbar, videoResourceUrl);
    }
    // For example, if both camera_name and toolbar are absent, the message is "Missing required
    // view with ID: cameraName", because the checks stop at the first miss and toolbar is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
