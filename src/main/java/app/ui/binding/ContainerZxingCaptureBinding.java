/*
 * Binds the scanner container layout to typed fields for a manual-entry text, a toolbar and a
 * barcode scanner view from the journeyapps library. The inflate overloads create the layout and
 * pass its root to bind, which resolves the three children in declaration order before building
 * the instance. A missing child ends the lookup at once with a NullPointerException naming that
 * child's field.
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

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ContainerZxingCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textManually;

  @NonNull
  public final EenToolbar toolbar;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  public ContainerZxingCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textManually, @NonNull EenToolbar toolbar,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.textManually = textManually;
    this.toolbar = toolbar;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerZxingCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerZxingCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attachToRoot stays false so the returned
    // view is the inflated root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.container_zxing_capture, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerZxingCaptureBinding bind(@NonNull View rootView) {
    // Each missing child reports its binding field name.
    String missingId;
    // The block is exited at the first missing view, so if both text_manually and toolbar are
    // absent only "textManually" is reported.
    missingId: {
      TextView textManually = (TextView) rootView.findViewById(R.id.text_manually);
      if (textManually == null) {
        missingId = "textManually";
        break missingId;
      }

      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      DecoratedBarcodeView zxingBarcodeScanner =
          (DecoratedBarcodeView) rootView.findViewById(R.id.zxing_barcode_scanner);
      if (zxingBarcodeScanner == null) {
        missingId = "zxingBarcodeScanner";
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout for this cast to succeed.
      return new ContainerZxingCaptureBinding((ConstraintLayout) rootView, textManually, toolbar,
          zxingBarcodeScanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
