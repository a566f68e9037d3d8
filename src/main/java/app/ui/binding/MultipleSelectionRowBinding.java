/*
 * Binds item_multiple_selection_row: a row with a checkbox, title and body texts, and a device
 * preview in a CardView, under a ConstraintLayout root. inflate builds the row and bind looks up
 * its six children by id in the order body, checkBox, content, device_preview_container,
 * preview_view, title. It returns the binding only if all are found, and otherwise throws a
 * NullPointerException naming the first missing one in camelCase.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenPreviewView;
import com.lornelix.mobotix.android.R;

public final class MultipleSelectionRowBinding implements ViewBinding {
    /**
     * root is the view passed to bind. content is whatever findViewById returns for R.id.content,
     * which is a descendant unless the root carries that id itself.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView body;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final CardView devicePreviewContainer;
    @NonNull
    public final EenPreviewView previewView;
    @NonNull
    public final TextView title;

    /**
     * The list holds two TextView and two ConstraintLayout parameters: body comes first and title
     * last, root first and content third. Swapping same-typed arguments compiles and misroutes the
     * widgets.
     */
    public MultipleSelectionRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull CheckBox checkBox2, @NonNull ConstraintLayout constraintLayout2, @NonNull CardView cardView, @NonNull EenPreviewView eenPreviewView, @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.body = textView;
        this.checkBox = checkBox2;
        this.content = constraintLayout2;
        this.devicePreviewContainer = cardView;
        this.previewView = eenPreviewView;
        this.title = textView2;
    }

    @NonNull
    public static MultipleSelectionRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MultipleSelectionRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies only layout params. Attaching is done by addView when attachToParent
        // is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_multiple_selection_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MultipleSelectionRowBinding bind(@NonNull View view) {
        String str;
        TextView textView = (TextView) view.findViewById(R.id.body);
        if (textView != null) {
            CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.checkBox);
            if (checkBox2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.content);
                if (constraintLayout != null) {
                    CardView cardView = (CardView) view.findViewById(R.id.device_preview_container);
                    if (cardView != null) {
                        // For example, a layout that has the CardView but no preview_view inside
                        // it reaches this check and throws with a message naming previewView.
                        EenPreviewView eenPreviewView = (EenPreviewView) view.findViewById(R.id.preview_view);
                        if (eenPreviewView != null) {
                            TextView textView2 = (TextView) view.findViewById(R.id.title);
                            if (textView2 != null) {
                                return new MultipleSelectionRowBinding((ConstraintLayout) view, textView, checkBox2, constraintLayout, cardView, eenPreviewView, textView2);
                            }
                            str = "title";
                        } else {
                            str = "previewView";
                        }
                    } else {
                        str = "devicePreviewContainer";
                    }
                } else {
                    str = "content";
                }
            } else {
                str = "checkBox";
            }
        } else {
            str = "body";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
