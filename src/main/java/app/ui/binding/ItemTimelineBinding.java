/*
 * Holds typed references to the views of one timeline item: a card background, two image views,
 * several plain overlay and marker views, and a timestamp text. Inflate the item with either
 * inflate overload, or call bind on an item view that already exists. bind finds each child by ID
 * and throws naming the first absent one. Each instance is tied to one inflated item tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class ItemTimelineBinding implements ViewBinding {
  /**
   * The item's root view; bind casts the given view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView backgroundView;

  @NonNull
  public final ImageView motionImageView;

  @NonNull
  public final View overlayCurtainView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View testingMotionView;

  @NonNull
  public final View testingVideoView;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final ImageView videoImageView;

  /**
   * Keeps the given references unchecked; bind performs the null checks before calling this.
   */
  public ItemTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backgroundView,
      @NonNull ImageView motionImageView, @NonNull View overlayCurtainView,
      @NonNull View overlayView, @NonNull View testingMotionView, @NonNull View testingVideoView,
      @NonNull TextView timestampTextView, @NonNull ImageView videoImageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.motionImageView = motionImageView;
    this.overlayCurtainView = overlayCurtainView;
    this.overlayView = overlayView;
    this.testingMotionView = testingMotionView;
    this.testingVideoView = testingVideoView;
    this.timestampTextView = timestampTextView;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so its root layout parameters are not taken from any
    // container until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent resolves layout parameters, and attaching is always left to the addView
    // below.
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by name.
    String missingId;
    // A failed lookup sets missingId and breaks out of this block, skipping the return so that
    // only the throw below remains.
    missingId: {
      CardView backgroundView = rootView.findViewById(R.id.backgroundView);
      if (backgroundView == null) {
        missingId = "backgroundView";
        break missingId;
      }

      ImageView motionImageView = rootView.findViewById(R.id.motionImageView);
      if (motionImageView == null) {
        missingId = "motionImageView";
        break missingId;
      }

      View overlayCurtainView = rootView.findViewById(R.id.overlayCurtainView);
      if (overlayCurtainView == null) {
        missingId = "overlayCurtainView";
        break missingId;
      }

      View overlayView = rootView.findViewById(R.id.overlayView);
      if (overlayView == null) {
        missingId = "overlayView";
        break missingId;
      }

      View testingMotionView = rootView.findViewById(R.id.testingMotionView);
      if (testingMotionView == null) {
        missingId = "testingMotionView";
        break missingId;
      }

      View testingVideoView = rootView.findViewById(R.id.testingVideoView);
      if (testingVideoView == null) {
        missingId = "testingVideoView";
        break missingId;
      }

      TextView timestampTextView = rootView.findViewById(R.id.timestampTextView);
      if (timestampTextView == null) {
        missingId = "timestampTextView";
        break missingId;
      }

      ImageView videoImageView = rootView.findViewById(R.id.videoImageView);
      if (videoImageView == null) {
        missingId = "videoImageView";
        break missingId;
      }

      // This throws a ClassCastException if the item root is not a ConstraintLayout.
      return new ItemTimelineBinding((ConstraintLayout) rootView, backgroundView, motionImageView,
          overlayCurtainView, overlayView, testingMotionView, testingVideoView, timestampTextView,
          videoImageView);
    }
    // Reports only the first missing view in lookup order; for example, a missing overlayView
    // hides any later miss such as videoImageView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
