/*
 * Binds the item_download layout, a ConstraintLayout root holding twelve child views: a card, two
 * nested ConstraintLayouts, download and restart icons, a progress bar, two plain Views, a preview
 * image and three text views. Both inflate overloads end in bind. bind resolves every child by ID
 * in a fixed order and throws on the first one missing, so a returned binding never has a null
 * field. Each instance keeps its views in final fields, so one binding serves its inflated tree
 * for as long as that tree is reused, as with a list item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class DownloadItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Typed only as View, so only the base View API is available here; no particular widget class
     * is required of the layout.
     */
    @NonNull
    public final View backgroundView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentConstraintLayout;
    @NonNull
    public final ImageView downloadIcon;
    /**
     * A real android ProgressBar, unlike the FrameLayout used for progress in other bindings; the
     * layout's view must be a ProgressBar or a subclass.
     */
    @NonNull
    public final ProgressBar downloadProgressBar;
    /**
     * Also a plain View, with no cast in bind, so any widget type under this ID is accepted.
     */
    @NonNull
    public final View downloadSquareView;
    @NonNull
    public final TextView expiration;
    @NonNull
    public final ImageView preview;
    /**
     * A second ConstraintLayout inside the tree, separate from the root and from
     * contentConstraintLayout; each one is reached only by its own ID.
     */
    @NonNull
    public final ConstraintLayout previewConstraintLayout;
    @NonNull
    public final ImageView restartIcon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Thirteen views: the root first, then the twelve children alphabetically by field name, which
     * is the same order bind looks them up and passes them.
     */
    public DownloadItemBinding(@NonNull ConstraintLayout rootParam1, @NonNull View backgroundViewParam2, @NonNull CardView cardViewParam3, @NonNull ConstraintLayout contentConstraintLayoutParam4, @NonNull ImageView downloadIconParam5, @NonNull ProgressBar downloadProgressBarParam6, @NonNull View downloadSquareViewParam7, @NonNull TextView expirationParam8, @NonNull ImageView previewParam9, @NonNull ConstraintLayout previewConstraintLayoutParam10, @NonNull ImageView restartIconParam11, @NonNull TextView subtitleParam12, @NonNull TextView titleParam13) {
        this.root = rootParam1;
        this.backgroundView = backgroundViewParam2;
        this.cardView = cardViewParam3;
        this.contentConstraintLayout = contentConstraintLayoutParam4;
        this.downloadIcon = downloadIconParam5;
        this.downloadProgressBar = downloadProgressBarParam6;
        this.downloadSquareView = downloadSquareViewParam7;
        this.expiration = expirationParam8;
        this.preview = previewParam9;
        this.previewConstraintLayout = previewConstraintLayoutParam10;
        this.restartIcon = restartIconParam11;
        this.subtitle = subtitleParam12;
        this.title = titleParam13;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DownloadItemBinding inflate(@NonNull LayoutInflater inflaterParam) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return inflate(inflaterParam, null, false);
    }

    @NonNull
    public static DownloadItemBinding inflate(@NonNull LayoutInflater inflaterParam, @Nullable ViewGroup parentParam, boolean attachToParentParam) {
        // Inflating with attachToRoot false makes the call return the item's root rather than the
        // parent, so bind receives the right view; when given, the parent still provides the
        // layout params.
        View rootParam = inflaterParam.inflate(R.layout.item_download, parentParam, false);
        if (attachToParentParam) {
            // Reaching addView needs a non-null parentParam; passing true with null would fail at
            // this call.
            parentParam.addView(rootParam);
        }
        return bind(rootParam);
    }

    @NonNull
    public static DownloadItemBinding bind(@NonNull View rootViewParam) {
        // Stays unassigned on success; every path that falls through to the throw sets it to
        // exactly one field name.
        String missingIdParam;
        // Each of the twelve lookups nests inside the previous success, so a miss ends the search;
        // with preview and title both absent, only preview is reported and title is never
        // searched.
        View backgroundViewParam = rootViewParam.findViewById(R.id.backgroundView);
        if (backgroundViewParam == null) {
            missingIdParam = "backgroundView";
        } else {
            CardView cardViewParam = (CardView) rootViewParam.findViewById(R.id.cardView);
            if (cardViewParam == null) {
                missingIdParam = "cardView";
            } else {
                ConstraintLayout contentConstraintLayoutParam = (ConstraintLayout) rootViewParam.findViewById(R.id.contentConstraintLayout);
                if (contentConstraintLayoutParam == null) {
                    missingIdParam = "contentConstraintLayout";
                } else {
                    ImageView downloadIconParam = (ImageView) rootViewParam.findViewById(R.id.downloadIcon);
                    if (downloadIconParam == null) {
                        missingIdParam = "downloadIcon";
                    } else {
                        // The cast requires a ProgressBar or a subclass; a view of another type
                        // under this ID throws ClassCastException and not the missing-view error.
                        ProgressBar downloadProgressBarParam = (ProgressBar) rootViewParam.findViewById(R.id.downloadProgressBar);
                        if (downloadProgressBarParam == null) {
                            missingIdParam = "downloadProgressBar";
                        } else {
                            // No cast is needed, because the field is typed View, so only absence
                            // can fail here.
                            View downloadSquareViewParam = rootViewParam.findViewById(R.id.downloadSquareView);
                            if (downloadSquareViewParam == null) {
                                missingIdParam = "downloadSquareView";
                            } else {
                                TextView expirationParam = (TextView) rootViewParam.findViewById(R.id.expiration);
                                if (expirationParam == null) {
                                    missingIdParam = "expiration";
                                } else {
                                    ImageView previewParam = (ImageView) rootViewParam.findViewById(R.id.preview);
                                    if (previewParam == null) {
                                        missingIdParam = "preview";
                                    } else {
                                        // findViewById searches the whole tree under the root, so
                                        // this view may sit at any depth, not only as a direct
                                        // child.
                                        ConstraintLayout previewConstraintLayoutParam = (ConstraintLayout) rootViewParam.findViewById(R.id.previewConstraintLayout);
                                        if (previewConstraintLayoutParam == null) {
                                            missingIdParam = "previewConstraintLayout";
                                        } else {
                                            ImageView restartIconParam = (ImageView) rootViewParam.findViewById(R.id.restartIcon);
                                            if (restartIconParam == null) {
                                                missingIdParam = "restartIcon";
                                            } else {
                                                TextView subtitleParam = (TextView) rootViewParam.findViewById(R.id.subtitle);
                                                if (subtitleParam == null) {
                                                    missingIdParam = "subtitle";
                                                } else {
                                                    TextView titleParam = (TextView) rootViewParam.findViewById(R.id.title);
                                                    if (titleParam == null) {
                                                        missingIdParam = "title";
                                                    } else {
                                                        // The root is cast to ConstraintLayout only after
                                                        // all twelve children are found, so a wrong root
                                                        // type surfaces here as ClassCastException.
                                                        return new DownloadItemBinding((ConstraintLayout) rootViewParam, backgroundViewParam, cardViewParam, contentConstraintLayoutParam, downloadIconParam, downloadProgressBarParam, downloadSquareViewParam, expirationParam, previewParam, previewConstraintLayoutParam, restartIconParam, subtitleParam, titleParam);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a tree without restartIcon throws "Missing required view with ID: restartIcon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdParam));
    }
}
