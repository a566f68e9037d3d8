/*
 * Wraps the layout_test_history_browser layout in an object that holds its ConstraintLayout root
 * and twenty child views as final, typed fields: fourteen TextViews and six ConstraintLayouts.
 * inflate creates the tree and may add it to a parent. Both inflate overloads, and any caller with
 * an existing tree, end in bind. bind resolves each child by id in a fixed order and returns an
 * instance only when all twenty exist, so a binding built by bind never holds a null view. The
 * TextView field names drop the TextView suffix that their resource ids carry.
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

import com.lornelix.mobotix.android.R;

/**
 * Holds view references only. Every field is set once in the constructor and cannot be reassigned.
 */
public final class TestHistoryBrowserBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns the same
     * reference.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Bound from archiverNextTimestampTextView. The field name omits the id's TextView suffix,
     * which matters when searching the layout file for this view.
     */
    @NonNull
    public final TextView archiverNextTimestamp;
    @NonNull
    public final TextView archiverPrevTimestamp;
    @NonNull
    public final TextView archiverTimestamp;
    /**
     * Bound from cameraIdTextView. Like every TextView field here, the id must refer to a TextView
     * or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final TextView cameraId;
    @NonNull
    public final TextView composite;
    @NonNull
    public final TextView fragments;
    @NonNull
    public final TextView itemsCount;
    /**
     * One of six ConstraintLayout children. Their field names match their ids exactly, unlike the
     * fourteen TextView fields.
     */
    @NonNull
    public final ConstraintLayout leftConstraintLayout;
    @NonNull
    public final ConstraintLayout playConstraintLayout;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView pre;
    @NonNull
    public final TextView progress;
    @NonNull
    public final TextView queue;
    @NonNull
    public final ConstraintLayout rightConstraintLayout;
    @NonNull
    public final ConstraintLayout stopConstraintLayout;
    /**
     * Bound from test1ConstraintLayout. This name is used as it stands in both the id and the
     * field.
     */
    @NonNull
    public final ConstraintLayout test1ConstraintLayout;
    @NonNull
    public final ConstraintLayout tutorialConstraintLayout;
    @NonNull
    public final TextView videoAvailable;
    @NonNull
    public final TextView videoRequested;
    @NonNull
    public final TextView viewports;

    /**
     * Parameters follow the field order, which is alphabetical by field name, and bind passes its
     * locals in that same order, so adding a view means updating both lists in step. Fourteen
     * parameters share the TextView type, so two swapped arguments would still compile and bind
     * the wrong views.
     */
    public TestHistoryBrowserBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView archiverNextTimestamp, @NonNull TextView archiverPrevTimestamp,
                                     @NonNull TextView archiverTimestamp, @NonNull TextView cameraId,
                                     @NonNull TextView composite, @NonNull TextView fragments,
                                     @NonNull TextView itemsCount,
                                     @NonNull ConstraintLayout leftConstraintLayout,
                                     @NonNull ConstraintLayout playConstraintLayout,
                                     @NonNull TextView position, @NonNull TextView pre,
                                     @NonNull TextView progress, @NonNull TextView queue,
                                     @NonNull ConstraintLayout rightConstraintLayout,
                                     @NonNull ConstraintLayout stopConstraintLayout,
                                     @NonNull ConstraintLayout test1ConstraintLayout,
                                     @NonNull ConstraintLayout tutorialConstraintLayout,
                                     @NonNull TextView videoAvailable, @NonNull TextView videoRequested,
                                     @NonNull TextView viewports) {
        // Each assignment copies a reference only, and the views remain owned by the inflated
        // tree.
        this.root = rootView;
        this.archiverNextTimestamp = archiverNextTimestamp;
        this.archiverPrevTimestamp = archiverPrevTimestamp;
        this.archiverTimestamp = archiverTimestamp;
        this.cameraId = cameraId;
        this.composite = composite;
        this.fragments = fragments;
        this.itemsCount = itemsCount;
        this.leftConstraintLayout = leftConstraintLayout;
        this.playConstraintLayout = playConstraintLayout;
        this.position = position;
        this.pre = pre;
        this.progress = progress;
        this.queue = queue;
        this.rightConstraintLayout = rightConstraintLayout;
        this.stopConstraintLayout = stopConstraintLayout;
        this.test1ConstraintLayout = test1ConstraintLayout;
        this.tutorialConstraintLayout = tutorialConstraintLayout;
        this.videoAvailable = videoAvailable;
        this.videoRequested = videoRequested;
        this.viewports = viewports;
    }

    /**
     * Returns the root typed as ConstraintLayout, which is narrower than the View declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attachment, so the root gets
     * no layout params generated from a container.
     */
    @NonNull
    public static TestHistoryBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's own root, then
     * attaches it manually only when asked. A true attachToParent with a null parent fails with a
     * NullPointerException at the addView call.
     */
    @NonNull
    public static TestHistoryBrowserBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_test_history_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, because the children are found
        // inside the root and attachment does not affect the lookup.
        return bind(root);
    }

    /**
     * Resolves the twenty children in the constructor's order, nesting each lookup inside the
     * previous success, so lookups stop at the first absent id and only that id is reported. For
     * example, with both queueTextView and viewportsTextView absent, the chain stops at queue and
     * the message ends with "queueTextView". A view found under an id but of another class fails
     * with ClassCastException at its assignment instead.
     */
    @NonNull
    public static TestHistoryBrowserBinding bind(@NonNull View rootView) {
        // Assigned on the single failure branch that is taken. Every path either returns or sets
        // this before the throw below.
        String missingId;
        TextView archiverNextTimestamp = rootView.findViewById(R.id.archiverNextTimestampTextView);
        if (archiverNextTimestamp != null) {
            TextView archiverPrevTimestamp = rootView.findViewById(R.id.archiverPrevTimestampTextView);
            if (archiverPrevTimestamp != null) {
                TextView archiverTimestamp = rootView.findViewById(R.id.archiverTimestampTextView);
                if (archiverTimestamp != null) {
                    TextView cameraId = rootView.findViewById(R.id.cameraIdTextView);
                    if (cameraId != null) {
                        TextView composite = rootView.findViewById(R.id.compositeTextView);
                        if (composite != null) {
                            TextView fragments = rootView.findViewById(R.id.fragmentsTextView);
                            if (fragments != null) {
                                TextView itemsCount = rootView.findViewById(R.id.itemsCountTextView);
                                if (itemsCount != null) {
                                    // From here the lookups switch between TextView and
                                    // ConstraintLayout locals, following the alphabetical field
                                    // order rather than grouping by type.
                                    ConstraintLayout leftConstraintLayout = rootView.findViewById(R.id.leftConstraintLayout);
                                    if (leftConstraintLayout != null) {
                                        ConstraintLayout playConstraintLayout = rootView.findViewById(R.id.playConstraintLayout);
                                        if (playConstraintLayout != null) {
                                            TextView position = rootView.findViewById(R.id.positionTextView);
                                            if (position != null) {
                                                TextView pre = rootView.findViewById(R.id.preTextView);
                                                if (pre != null) {
                                                    TextView progress = rootView.findViewById(R.id.progressTextView);
                                                    if (progress != null) {
                                                        TextView queue = rootView.findViewById(R.id.queueTextView);
                                                        if (queue != null) {
                                                            ConstraintLayout rightConstraintLayout = rootView.findViewById(R.id.rightConstraintLayout);
                                                            if (rightConstraintLayout != null) {
                                                                ConstraintLayout stopConstraintLayout = rootView.findViewById(R.id.stopConstraintLayout);
                                                                if (stopConstraintLayout != null) {
                                                                    ConstraintLayout test1ConstraintLayout = rootView.findViewById(R.id.test1ConstraintLayout);
                                                                    if (test1ConstraintLayout != null) {
                                                                        ConstraintLayout tutorialConstraintLayout = rootView.findViewById(R.id.tutorialConstraintLayout);
                                                                        if (tutorialConstraintLayout != null) {
                                                                            TextView videoAvailable = rootView.findViewById(R.id.videoAvailableTextView);
                                                                            if (videoAvailable != null) {
                                                                                TextView videoRequested = rootView.findViewById(R.id.videoRequestedTextView);
                                                                                if (videoRequested != null) {
                                                                                    TextView viewports = rootView.findViewById(R.id.viewportsTextView);
                                                                                    if (viewports != null) {
                                                                                        // The root is cast only after all twenty lookups
                                                                                        // succeed, so a wrong root class appears as
                                                                                        // ClassCastException here and never as a
                                                                                        // missing-view error.
                                                                                        return new TestHistoryBrowserBinding((ConstraintLayout) rootView,
                                                                                                archiverNextTimestamp, archiverPrevTimestamp,
                                                                                                archiverTimestamp, cameraId, composite, fragments, itemsCount,
                                                                                                leftConstraintLayout, playConstraintLayout, position, pre,
                                                                                                progress, queue, rightConstraintLayout, stopConstraintLayout,
                                                                                                test1ConstraintLayout, tutorialConstraintLayout, videoAvailable,
                                                                                                videoRequested, viewports);
                                                                                    }
                                                                                    // Reached by falling through when viewports is null.
                                                                                    // The enclosing success branch returns, so this line
                                                                                    // is the implicit else.
                                                                                    missingId = "viewportsTextView";
                                                                                } else {
                                                                                    missingId = "videoRequestedTextView";
                                                                                }
                                                                            } else {
                                                                                missingId = "videoAvailableTextView";
                                                                            }
                                                                        } else {
                                                                            missingId = "tutorialConstraintLayout";
                                                                        }
                                                                    } else {
                                                                        missingId = "test1ConstraintLayout";
                                                                    }
                                                                } else {
                                                                    missingId = "stopConstraintLayout";
                                                                }
                                                            } else {
                                                                missingId = "rightConstraintLayout";
                                                            }
                                                        } else {
                                                            missingId = "queueTextView";
                                                        }
                                                    } else {
                                                        missingId = "progressTextView";
                                                    }
                                                } else {
                                                    missingId = "preTextView";
                                                }
                                            } else {
                                                missingId = "positionTextView";
                                            }
                                        } else {
                                            missingId = "playConstraintLayout";
                                        }
                                    } else {
                                        missingId = "leftConstraintLayout";
                                    }
                                } else {
                                    missingId = "itemsCountTextView";
                                }
                            } else {
                                missingId = "fragmentsTextView";
                            }
                        } else {
                            missingId = "compositeTextView";
                        }
                    } else {
                        missingId = "cameraIdTextView";
                    }
                } else {
                    missingId = "archiverTimestampTextView";
                }
            } else {
                missingId = "archiverPrevTimestampTextView";
            }
        } else {
            // This is the first lookup, so failing here means none of the later ids were checked.
            missingId = "archiverNextTimestampTextView";
        }
        // Reports the resource id name, for example viewportsTextView rather than the field name
        // viewports, so the message matches the R.id entry directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
