/*
 * Holds typed references to the views of the row_access_item layout, so callers reach them without
 * their own id lookups. Both inflate methods build the view tree and hand its root to bind. bind
 * finds each required child by id in a fixed order and stops at the first one absent. The result
 * is either a binding with the root and all nine children, or a NullPointerException that names
 * the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenButton;
import com.lornelix.core.component.EenSelectPicker;
import com.lornelix.mobotix.android.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the views it
 * was built from.
 */
public final class AccessItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EenSelectPicker dayPicker;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView pickerCustomHourEnd;

  @NonNull
  public final TextView pickerCustomHourStart;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final EenButton tvDeletePeriod;

  public AccessItemBinding(@NonNull ConstraintLayout rootView, @NonNull EenSelectPicker dayPicker,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull TextView pickerCustomHourEnd, @NonNull TextView pickerCustomHourStart,
      @NonNull TextView textEnd, @NonNull TextView textStart, @NonNull EenButton tvDeletePeriod) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.pickerCustomHourEnd = pickerCustomHourEnd;
    this.pickerCustomHourStart = pickerCustomHourStart;
    this.textEnd = textEnd;
    this.textStart = textStart;
    this.tvDeletePeriod = tvDeletePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, so LayoutInflater returns
   * the layout's own root rather than parent, which bind needs. parent still supplies layout
   * parameters. Attaching is then done by hand, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_access_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below; missingId holds
    // the name of the view being sought at that moment.
    missingId: {
      id = R.id.day_picker;
      missingId = "dayPicker";
      EenSelectPicker dayPicker = rootView.findViewById(id);
      if (dayPicker == null) {
        break missingId;
      }

      // Lookups run in field order, so if both divider5 and divider7 are absent the message
      // reports divider5, the first one reached.
      id = R.id.divider5;
      missingId = "divider5";
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      missingId = "divider6";
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      missingId = "divider7";
      View divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.picker_custom_hour_end;
      missingId = "pickerCustomHourEnd";
      TextView pickerCustomHourEnd = rootView.findViewById(id);
      if (pickerCustomHourEnd == null) {
        break missingId;
      }

      id = R.id.picker_custom_hour_start;
      missingId = "pickerCustomHourStart";
      TextView pickerCustomHourStart = rootView.findViewById(id);
      if (pickerCustomHourStart == null) {
        break missingId;
      }

      id = R.id.text_end;
      missingId = "textEnd";
      TextView textEnd = rootView.findViewById(id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.text_start;
      missingId = "textStart";
      TextView textStart = rootView.findViewById(id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.tvDeletePeriod;
      missingId = "tvDeletePeriod";
      EenButton tvDeletePeriod = rootView.findViewById(id);
      if (tvDeletePeriod == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException, even though every child was found.
      return new AccessItemBinding((ConstraintLayout) rootView, dayPicker, divider5, divider6,
          divider7, pickerCustomHourEnd, pickerCustomHourStart, textEnd, textStart, tvDeletePeriod);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
