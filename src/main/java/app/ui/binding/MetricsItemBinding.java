/*
 * Holds typed references to the row_custom_item_metrics layout, with an image view and a text view
 * inside a ConstraintLayout root. inflate builds the row and passes it to bind, which resolves
 * both IDs and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class MetricsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemSubSettings;

    @NonNull
    public final TextView textItemMetricsName;

    public MetricsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemSubSettings, @NonNull TextView textItemMetricsName) {
        this.rootView = rootView;
        this.ivItemSubSettings = ivItemSubSettings;
        this.textItemMetricsName = textItemMetricsName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetricsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetricsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; if attachToParent is true, parent must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.row_custom_item_metrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetricsItemBinding bind(@NonNull View rootView) {
        String missingId;
        // The two lookups run in order; if iv_item_sub_settings is absent the message names
        // "ivItemSubSettings", and text_item_metrics_name is not checked.
        missingId: {
            missingId = "ivItemSubSettings";
            ImageView ivItemSubSettings = rootView.findViewById(R.id.iv_item_sub_settings);
            if (ivItemSubSettings == null) {
                break missingId;
            }

            missingId = "textItemMetricsName";
            TextView textItemMetricsName = rootView.findViewById(R.id.text_item_metrics_name);
            if (textItemMetricsName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new MetricsItemBinding((ConstraintLayout) rootView, ivItemSubSettings,
                    textItemMetricsName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
