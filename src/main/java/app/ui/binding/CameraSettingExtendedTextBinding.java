/*
 * Holds direct references to the views of the extended-text settings layout, whose root is a
 * MotionLayout holding a toolbar, a text field and a scrollable chip group. Both inflate methods
 * build the view tree and end in bind, and callers with an already inflated tree can call bind
 * directly. bind looks up four child views by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The resulting object keeps the root
 * and children in final fields, so its references never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.text_field.EenBoxTextField;
import com.lornelix.mobotix.android.R;
import com.google.android.material.chip.ChipGroup;

public final class CameraSettingExtendedTextBinding implements ViewBinding {

  @NonNull
  public final ScrollView chipGroupContainer;

  @NonNull
  public final ChipGroup containerExtendedTextChips;

  @NonNull
  public final EenBoxTextField editExtendedText;

  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final EenToolbar toolbar;

  /**
   * Stores the references as given with no checks; the NonNull annotations are only lint hints, so
   * a direct caller passing null gets no error here.
   */
  public CameraSettingExtendedTextBinding(@NonNull MotionLayout rootView, @NonNull ScrollView chipGroupContainer, @NonNull ChipGroup containerExtendedTextChips, @NonNull EenBoxTextField editExtendedText, @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.chipGroupContainer = chipGroupContainer;
    this.containerExtendedTextChips = containerExtendedTextChips;
    this.editExtendedText = editExtendedText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CameraSettingExtendedTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root element's layout_ attributes until some
    // container assigns its own layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSettingExtendedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the parent only supplies layout
    // parameters for the root. Attaching is done below, so the returned binding always wraps the
    // layout root and never the parent. If attachToParent is true while parent is null, the
    // addView call throws a NullPointerException.
    View view = inflater.inflate(R.layout.fragment_camera_setting_extended_text, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CameraSettingExtendedTextBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup runs only after the previous one succeeds, so the first absent view decides the
    // error message. A view found with an unexpected type fails the cast with a ClassCastException
    // instead.
    ScrollView chipGroupContainer = (ScrollView) rootView.findViewById(R.id.chip_group_container);
    if (chipGroupContainer != null) {
      ChipGroup containerExtendedTextChips = (ChipGroup) rootView.findViewById(R.id.container_extended_text_chips);
      if (containerExtendedTextChips != null) {
        EenBoxTextField editExtendedText = (EenBoxTextField) rootView.findViewById(R.id.edit_extended_text);
        if (editExtendedText != null) {
          EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
          if (toolbar != null) {
            // Casting the root throws ClassCastException if bind is handed a view that is not a
            // MotionLayout.
            return new CameraSettingExtendedTextBinding((MotionLayout) rootView, chipGroupContainer, containerExtendedTextChips, editExtendedText, toolbar);
          }
          missingId = "toolbar";
        } else {
          missingId = "editExtendedText";
        }
      } else {
        missingId = "containerExtendedTextChips";
      }
    } else {
      missingId = "chipGroupContainer";
    }
    // For example, if both the text field and the toolbar are absent, the message ends in
    // "editExtendedText", because the text field is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override // ViewBinding
  @NonNull
  public MotionLayout getRoot() {
    // The return type is narrowed to MotionLayout, so callers need no cast to use motion APIs on
    // the root.
    return this.rootView;
  }
}
