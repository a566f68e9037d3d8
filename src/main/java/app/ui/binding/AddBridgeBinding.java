/*
 * Holds typed references to the views of the fragment_add_bridge layout: two condition text
 * fields, a content container, a progress view, a QR scan button and a toolbar. The inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up each child
 * by ID and throws on the first one it cannot find. The result is one object whose public final
 * fields are fixed for its lifetime, with getRoot returning the top view.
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

import com.lornelix.core.component.EenButton;
import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.mobotix.android.R;

public final class AddBridgeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EenConditionTextField attachId;

    @NonNull
    public final EenConditionTextField bridgeName;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EenProgressView progressBar;

    @NonNull
    public final EenButton scanQrButton;

    @NonNull
    public final EenToolbar toolbar;

    /**
     * Stores each argument as given without checking for null; the NonNull annotations are only
     * hints, so bind is the path that guarantees every view was found.
     */
    public AddBridgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull EenConditionTextField attachId, @NonNull EenConditionTextField bridgeName,
            @NonNull LinearLayout content, @NonNull EenProgressView progressBar,
            @NonNull EenButton scanQrButton, @NonNull EenToolbar toolbar) {
        this.rootView = rootView;
        this.attachId = attachId;
        this.bridgeName = bridgeName;
        this.content = content;
        this.progressBar = progressBar;
        this.scanQrButton = scanQrButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddBridgeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes from the XML have no parent to build
        // LayoutParams from, so the inflater drops them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddBridgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches the root; a non-null parent only
        // supplies LayoutParams for it, and attaching happens below.
        View root = inflater.inflate(R.layout.fragment_add_bridge, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddBridgeBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup, so a break leaves it naming the first view not
        // found. For example, a layout without bridge_name ends with "Missing required view with
        // ID: bridgeName", and the views after it are never checked.
        missingId: {
            missingId = "attachId";
            EenConditionTextField attachId = rootView.findViewById(R.id.attach_id);
            if (attachId == null) {
                break missingId;
            }

            missingId = "bridgeName";
            EenConditionTextField bridgeName = rootView.findViewById(R.id.bridge_name);
            if (bridgeName == null) {
                break missingId;
            }

            missingId = "content";
            LinearLayout content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            missingId = "progressBar";
            EenProgressView progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "scanQrButton";
            EenButton scanQrButton = rootView.findViewById(R.id.scan_qr_button);
            if (scanQrButton == null) {
                break missingId;
            }

            missingId = "toolbar";
            EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
            return new AddBridgeBinding((ConstraintLayout) rootView, attachId, bridgeName, content,
                    progressBar, scanQrButton, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
