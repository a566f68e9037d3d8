/*
 * Binds the fragment_long_press_preview layout: a ConstraintLayout root with an anchor view, two
 * nested FrameLayouts and a preview view. As in the other bindings, inflate hands the new tree to
 * bind, which resolves the four IDs in order. bind returns a binding only when all are present and
 * otherwise throws NullPointerException with the name of the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenDevicePreviewView;
import com.lornelix.mobotix.android.R;

public final class LongPressPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so the layout may use any element type for it without a
   * cast failure.
   */
  @NonNull
  public final View popupAnchor;

  @NonNull
  public final EenDevicePreviewView preview;

  /**
   * previewContainer and previewContainerBackground are separate FrameLayouts with separate IDs.
   * Swapping the IDs in the layout would still bind without error but give each field the other
   * view.
   */
  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final FrameLayout previewContainerBackground;

  public LongPressPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View popupAnchor,
      @NonNull EenDevicePreviewView preview, @NonNull FrameLayout previewContainer,
      @NonNull FrameLayout previewContainerBackground) {
    this.rootView = rootView;
    this.popupAnchor = popupAnchor;
    this.preview = preview;
    this.previewContainer = previewContainer;
    this.previewContainerBackground = previewContainerBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongPressPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongPressPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; addView below performs any attach, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_long_press_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongPressPreviewBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "popupAnchor";
      // There is no cast on this lookup, so only a missing ID can fail it, never a type mismatch.
      View popupAnchor = rootView.findViewById(R.id.popupAnchor);
      if (popupAnchor == null) {
        break missingId;
      }

      missingId = "preview";
      // From here on each result is cast, so a wrong element type throws ClassCastException before
      // the null check.
      EenDevicePreviewView preview = (EenDevicePreviewView) rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      missingId = "previewContainer";
      FrameLayout previewContainer = (FrameLayout) rootView.findViewById(R.id.previewContainer);
      if (previewContainer == null) {
        break missingId;
      }

      missingId = "previewContainerBackground";
      FrameLayout previewContainerBackground =
          (FrameLayout) rootView.findViewById(R.id.previewContainerBackground);
      if (previewContainerBackground == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast is the last step that can still fail.
      return new LongPressPreviewBinding((ConstraintLayout) rootView, popupAnchor, preview,
          previewContainer, previewContainerBackground);
    }
    // The message names the view whose lookup returned null, as recorded in missingId just before
    // the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
