/*
 * Holds typed references to six views of the floor_filter_dialog layout: an apply button, two
 * ConstraintLayouts for content and background, a title, a NumberPicker and a plain view for the
 * picker background. inflate creates the tree and passes it to bind, which can also be called on
 * an existing tree. bind resolves the ids in a fixed order and throws a NullPointerException
 * naming the first one missing, so it returns a binding only when all six are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenButton;
import com.lornelix.mobotix.android.R;

public final class FloorFilterDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EenButton applyButton;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ConstraintLayout dialogBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final NumberPicker floorPicker;

  @NonNull
  public final View numberPickerBackground;

  /**
   * The constructor stores the references without checks; bind is the path that confirms each
   * lookup succeeded.
   */
  public FloorFilterDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EenButton applyButton,
      @NonNull ConstraintLayout dialogContent, @NonNull ConstraintLayout dialogBackground,
      @NonNull TextView title, @NonNull NumberPicker floorPicker, @NonNull View numberPickerBackground) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.dialogContent = dialogContent;
    this.dialogBackground = dialogBackground;
    this.title = title;
    this.floorPicker = floorPicker;
    this.numberPickerBackground = numberPickerBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floor_filter_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      // Field names differ from the reported ids: a missing applyButton appears as btnApply in the
      // message.
      missingId = "btnApply";
      EenButton applyButton = rootView.findViewById(R.id.btnApply);
      if (applyButton == null) {
        break missingId;
      }

      missingId = "filterDialogContent";
      ConstraintLayout dialogContent = rootView.findViewById(R.id.filterDialogContent);
      if (dialogContent == null) {
        break missingId;
      }

      missingId = "floorFilterDialogBackground";
      // The message carries the recorded camel-case string floorFilterDialogBackground, not the
      // resource name floor_filter_dialog_background.
      ConstraintLayout dialogBackground = rootView.findViewById(R.id.floor_filter_dialog_background);
      if (dialogBackground == null) {
        break missingId;
      }

      missingId = "floorFilterTitle";
      TextView title = rootView.findViewById(R.id.floor_filter_title);
      if (title == null) {
        break missingId;
      }

      missingId = "floorPicker";
      NumberPicker floorPicker = rootView.findViewById(R.id.floorPicker);
      if (floorPicker == null) {
        break missingId;
      }

      missingId = "numberPickerBg";
      View numberPickerBackground = rootView.findViewById(R.id.numberPickerBg);
      if (numberPickerBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new FloorFilterDialogBinding((ConstraintLayout) rootView, applyButton, dialogContent,
          dialogBackground, title, floorPicker, numberPickerBackground);
    }
    // If both floorPicker and numberPickerBg are missing, only floorPicker is named, because the
    // checks stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
