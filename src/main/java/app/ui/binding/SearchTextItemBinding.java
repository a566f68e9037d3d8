/*
 * Binds the view_search_text_item layout, whose root is a MaterialCardView holding an ImageView
 * and a TextView. Both inflate overloads end in bind. bind finds the two children by ID, in order,
 * and returns a binding only if both are present, so the three fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;
import com.google.android.material.card.MaterialCardView;

public final class SearchTextItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final ImageView selectImg;
    @NonNull
    public final TextView value;

    /**
     * The root card comes first, then the image and the text view, in the order bind finds them.
     */
    public SearchTextItemBinding(@NonNull MaterialCardView rootParam1, @NonNull ImageView selectImgParam2, @NonNull TextView valueParam3) {
        this.root = rootParam1;
        this.selectImg = selectImgParam2;
        this.value = valueParam3;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.root;
    }

    @NonNull
    public static SearchTextItemBinding inflate(@NonNull LayoutInflater inflaterParam) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflaterParam, null, false);
    }

    @NonNull
    public static SearchTextItemBinding inflate(@NonNull LayoutInflater inflaterParam, @Nullable ViewGroup parentParam, boolean attachToParentParam) {
        // attachToRoot false makes inflate return the card itself rather than the parent; the
        // parent, if given, only shapes the layout params.
        View rootParam = inflaterParam.inflate(R.layout.view_search_text_item, parentParam, false);
        if (attachToParentParam) {
            // A true flag needs a non-null parentParam, since addView is called on it.
            parentParam.addView(rootParam);
        }
        return bind(rootParam);
    }

    @NonNull
    public static SearchTextItemBinding bind(@NonNull View rootViewParam) {
        String missingIdParam;
        // Checked first; if select_img is missing, value is never searched and the error names
        // selectImg.
        ImageView selectImgParam = (ImageView) rootViewParam.findViewById(R.id.select_img);
        if (selectImgParam == null) {
            missingIdParam = "selectImg";
        } else {
            TextView valueParam = (TextView) rootViewParam.findViewById(R.id.value);
            if (valueParam == null) {
                missingIdParam = "value";
            } else {
                // The root must be a MaterialCardView; any other type throws ClassCastException
                // here, after both children are found.
                return new SearchTextItemBinding((MaterialCardView) rootViewParam, selectImgParam, valueParam);
            }
        }
        // A tree without value throws "Missing required view with ID: value".
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdParam));
    }
}
