/*
 * Holds references to a video area laid out in a ConstraintLayout: a status text, a click-area
 * frame and a video container frame. Both inflate methods lead to bind, which resolves the three
 * children in that order. bind throws a NullPointerException naming the first missing one, so a
 * binding exists only when all three are present.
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
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class TimelineVideoBinding implements ViewBinding {

  @NonNull
  public final TextView cameraStatus;

  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * clickArea and videoContainer are both FrameLayouts, so the argument order must match the call
   * in bind or the two would be swapped silently.
   */
  public TimelineVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cameraStatus, @NonNull FrameLayout clickArea, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.cameraStatus = cameraStatus;
    this.clickArea = clickArea;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static TimelineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout parameters at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, and the parent is used only for layout parameters. Attaching
    // happens next, and passing attachToParent true with a null parent throws a
    // NullPointerException.
    View view = inflater.inflate(R.layout.fragment_timeline_video, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TimelineVideoBinding bind(@NonNull View rootView) {
    String missingId;
    TextView cameraStatus = (TextView) rootView.findViewById(R.id.camera_status);
    if (cameraStatus != null) {
      FrameLayout clickArea = (FrameLayout) rootView.findViewById(R.id.click_area);
      if (clickArea != null) {
        FrameLayout videoContainer = (FrameLayout) rootView.findViewById(R.id.video_container);
        if (videoContainer != null) {
          // Throws ClassCastException if the root is not a ConstraintLayout or a child has a
          // different type than its cast.
          return new TimelineVideoBinding((ConstraintLayout) rootView, cameraStatus, clickArea, videoContainer);
        }
        missingId = "videoContainer";
      } else {
        missingId = "clickArea";
      }
    } else {
      missingId = "cameraStatus";
    }
    // For example, with only the video container absent, the message ends in "videoContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override // ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
