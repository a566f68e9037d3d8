/*
 * Holds typed references to the views of the release-notes layout: a back-and-menu container, a
 * back button, a progress bar, a web view and a title. inflate builds the view tree detached,
 * attaches it by hand when asked, and passes the root to bind. bind finds each child by resource
 * ID and constructs the instance only when all five exist, so every field is non-null once an
 * instance is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class ActivityReleaseNotesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout backAndMenuContainer;
    @NonNull
    public final LinearLayout btnBack;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView releaseWebView;
    @NonNull
    public final TextView tvTitle;

    public ActivityReleaseNotesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout backAndMenuContainer, @NonNull LinearLayout btnBack,
            @NonNull ProgressBar progressBar, @NonNull WebView releaseWebView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backAndMenuContainer = backAndMenuContainer;
        this.btnBack = btnBack;
        this.progressBar = progressBar;
        this.releaseWebView = releaseWebView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so parent only lends layout params and inflate
        // returns the layout's own root for bind. Attaching is done by hand afterwards. With
        // attachToParent true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_release_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReleaseNotesBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Lookups run in this order. The first null one records a name and breaks out of the
        // block, skipping the rest. For example, a tree lacking btn_back throws with a message
        // ending in btnBack, after back_and_menu_container was already found.
        missingId: {
            id = R.id.back_and_menu_container;
            ConstraintLayout backAndMenuContainer = rootView.findViewById(id);
            if (backAndMenuContainer == null) {
                missingId = "backAndMenuContainer";
                break missingId;
            }

            id = R.id.btn_back;
            LinearLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                missingId = "btnBack";
                break missingId;
            }

            // Here the reported name is pb, the ID entry, rather than the field name progressBar.
            id = R.id.pb;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                missingId = "pb";
                break missingId;
            }

            id = R.id.release_web_view;
            WebView releaseWebView = rootView.findViewById(id);
            if (releaseWebView == null) {
                missingId = "releaseWebView";
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            return new ActivityReleaseNotesBinding((ConstraintLayout) rootView, backAndMenuContainer, btnBack,
                    progressBar, releaseWebView, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
