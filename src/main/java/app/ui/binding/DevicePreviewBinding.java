/*
 * Holds direct references to the twelve views of a device preview card layout rooted in a
 * ConstraintLayout. The views include the preview, an analytics view, a private-mode overlay with
 * its text, a status holder with its text, a dot image, the name and timestamp texts and a more
 * button. The two inflate methods build the tree from the layout resource and hand it to bind, and
 * callers with an already inflated tree can call bind directly. bind checks eleven child IDs in a
 * fixed order and throws a NullPointerException naming the first one that is missing, so a binding
 * is only created when all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenDeviceAnalyticsView;
import com.lornelix.core.component.EenPreviewView;
import com.lornelix.mobotix.android.R;

public final class DevicePreviewBinding implements ViewBinding {

  /**
   * Unlike most of the sibling binding classes, the root field here is called root rather than
   * rootView; getRoot reads it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EenDeviceAnalyticsView analyticsView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final EenPreviewView devicePreview;

  @NonNull
  public final FrameLayout devicePrivateOverlay;

  @NonNull
  public final TextView devicePrivateText;

  @NonNull
  public final FrameLayout deviceStatusHolder;

  @NonNull
  public final TextView deviceStatusText;

  @NonNull
  public final ImageView greenDot;

  @NonNull
  public final CardView previewCard;

  @NonNull
  public final TextView timestamp;

  /**
   * Stores all twelve references unchecked. The argument order must match the call in bind,
   * because several parameters share the same type: two ImageViews, two FrameLayouts and four
   * TextViews. Swapping any two of them would compile but bind the wrong views.
   */
  public DevicePreviewBinding(@NonNull ConstraintLayout root, @NonNull EenDeviceAnalyticsView analyticsView, @NonNull ImageView btnMore, @NonNull TextView deviceNameText, @NonNull EenPreviewView devicePreview, @NonNull FrameLayout devicePrivateOverlay, @NonNull TextView devicePrivateText, @NonNull FrameLayout deviceStatusHolder, @NonNull TextView deviceStatusText, @NonNull ImageView greenDot, @NonNull CardView previewCard, @NonNull TextView timestamp) {
    super();
    this.root = root;
    this.analyticsView = analyticsView;
    this.btnMore = btnMore;
    this.deviceNameText = deviceNameText;
    this.devicePreview = devicePreview;
    this.devicePrivateOverlay = devicePrivateOverlay;
    this.devicePrivateText = devicePrivateText;
    this.deviceStatusHolder = deviceStatusHolder;
    this.deviceStatusText = deviceStatusText;
    this.greenDot = greenDot;
    this.previewCard = previewCard;
    this.timestamp = timestamp;
  }

  @NonNull
  public static DevicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML are not applied until a
    // container gives the view its own layout parameters.
    return DevicePreviewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and the parent is used only to build layout
    // parameters. addView below does the attaching, so the method returns a binding for the
    // inflated root in both cases. If attachToParent is true with a null parent, the addView call
    // throws a NullPointerException.
    View view = inflater.inflate(R.layout.view_device_preview, parent, false);
    if(attachToParent) {
      parent.addView(view);
    }

    return DevicePreviewBinding.bind(view);
  }

  @NonNull
  @Override  // ViewBinding
  public ConstraintLayout getRoot() {
    // Returns the root field typed as ConstraintLayout, a narrower type than the interface
    // declares.
    return this.root;
  }

  @NonNull
  public static DevicePreviewBinding bind(@NonNull View rootView) {
    String missingId;
    // The eleven lookups are nested, and each runs only if every earlier one found its view. A
    // view that exists but has a different type fails its cast with a ClassCastException rather
    // than reaching the missing-ID message.
    EenDeviceAnalyticsView analyticsView = (EenDeviceAnalyticsView)rootView.findViewById(R.id.analytics_view);
    if(analyticsView != null) {
      ImageView btnMore = (ImageView)rootView.findViewById(R.id.btn_more);
      if(btnMore != null) {
        TextView deviceNameText = (TextView)rootView.findViewById(R.id.device_name_text);
        if(deviceNameText != null) {
          EenPreviewView devicePreview = (EenPreviewView)rootView.findViewById(R.id.device_preview);
          if(devicePreview != null) {
            FrameLayout devicePrivateOverlay = (FrameLayout)rootView.findViewById(R.id.device_private_overlay);
            if(devicePrivateOverlay != null) {
              TextView devicePrivateText = (TextView)rootView.findViewById(R.id.device_private_text);
              if(devicePrivateText != null) {
                FrameLayout deviceStatusHolder = (FrameLayout)rootView.findViewById(R.id.device_status_holder);
                if(deviceStatusHolder != null) {
                  TextView deviceStatusText = (TextView)rootView.findViewById(R.id.device_status_text);
                  if(deviceStatusText != null) {
                    ImageView greenDot = (ImageView)rootView.findViewById(R.id.green_dot);
                    if(greenDot != null) {
                      CardView previewCard = (CardView)rootView.findViewById(R.id.preview_card);
                      if(previewCard != null) {
                        TextView timestamp = (TextView)rootView.findViewById(R.id.timestamp);
                        if(timestamp != null) {
                          // The cast of rootView throws ClassCastException if the inflated root is
                          // not a ConstraintLayout.
                          return new DevicePreviewBinding(((ConstraintLayout)rootView), analyticsView, btnMore, deviceNameText, devicePreview, devicePrivateOverlay, devicePrivateText, deviceStatusHolder, deviceStatusText, greenDot, previewCard, timestamp);
                        }

                        // Reaching this line means the ten earlier views were all found and only
                        // the timestamp is absent.
                        missingId = "timestamp";
                      }
                      else {
                        missingId = "previewCard";
                      }
                    }
                    else {
                      missingId = "greenDot";
                    }
                  }
                  else {
                    missingId = "deviceStatusText";
                  }
                }
                else {
                  missingId = "deviceStatusHolder";
                }
              }
              else {
                missingId = "devicePrivateText";
              }
            }
            else {
              missingId = "devicePrivateOverlay";
            }
          }
          else {
            missingId = "devicePreview";
          }
        }
        else {
          missingId = "deviceNameText";
        }
      }
      else {
        missingId = "btnMore";
      }
    }
    else {
      missingId = "analyticsView";
    }

    // missingId is set on every branch that falls through, so the message always names exactly one
    // field. For example, with both the dot image and the timestamp absent it reads "Missing
    // required view with ID: greenDot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
