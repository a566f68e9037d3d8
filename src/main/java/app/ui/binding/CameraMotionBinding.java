/*
 * Wraps the inflated fragment_camera_motion layout in an object that holds its MotionLayout root
 * and fifteen child views as final, typed fields, so callers reach each widget without repeating
 * lookups. An instance comes from inflate, which builds the view tree and may add it to a parent,
 * or from bind, which takes a tree that already exists. Both inflate overloads end in bind. bind
 * resolves every child by id and either returns a fully populated instance or throws before any
 * instance is created. The object keeps no state beyond these view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

/**
 * Every field is final and assigned once in the constructor, so the set of bound views cannot
 * change after bind returns.
 */
public final class CameraMotionBinding implements ViewBinding {
    /**
     * This is the same object that bind received, cast to MotionLayout, and getRoot returns it.
     */
    @NonNull
    public final MotionLayout root;
    @NonNull
    public final TextView addRegionButton;
    @NonNull
    public final ConstraintLayout canvasHolder;
    @NonNull
    public final TextView defaultMotionButton;
    /**
     * Declared as the imported AnimatedImageView type. The view under iv_motion_loading must be
     * that class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AnimatedImageView ivMotionLoading;
    @NonNull
    public final ImageView ivSnapshot;
    @NonNull
    public final ConstraintLayout masterMotionTitle;
    @NonNull
    public final LinearLayout masterObjectSize;
    @NonNull
    public final LinearLayout masterSensitivity;
    /**
     * Found under master_sensitivity_bar. bind only stores the reference and reads no progress
     * value from it.
     */
    @NonNull
    public final SeekBar masterSensitivityBar;
    @NonNull
    public final TextView masterSensitivityText;
    @NonNull
    public final View motionDivision;
    @NonNull
    public final ConstraintLayout motionRegionTitle;
    /**
     * Typed as the imported SegmentedButtonGroup, so the view under object_size_segment must be
     * assignable to that class for bind to succeed.
     */
    @NonNull
    public final SegmentedButtonGroup objectSizeSegment;
    @NonNull
    public final RecyclerView regionsList;
    @NonNull
    public final EenToolbar toolbar;

    public CameraMotionBinding(@NonNull MotionLayout rootView, @NonNull TextView addRegionButton,
            @NonNull ConstraintLayout canvasHolder, @NonNull TextView defaultMotionButton,
            @NonNull AnimatedImageView ivMotionLoading, @NonNull ImageView ivSnapshot,
            @NonNull ConstraintLayout masterMotionTitle, @NonNull LinearLayout masterObjectSize,
            @NonNull LinearLayout masterSensitivity, @NonNull SeekBar masterSensitivityBar,
            @NonNull TextView masterSensitivityText, @NonNull View motionDivision,
            @NonNull ConstraintLayout motionRegionTitle, @NonNull SegmentedButtonGroup objectSizeSegment,
            @NonNull RecyclerView regionsList, @NonNull EenToolbar toolbar) {
        this.root = rootView;
        this.addRegionButton = addRegionButton;
        this.canvasHolder = canvasHolder;
        this.defaultMotionButton = defaultMotionButton;
        this.ivMotionLoading = ivMotionLoading;
        this.ivSnapshot = ivSnapshot;
        this.masterMotionTitle = masterMotionTitle;
        this.masterObjectSize = masterObjectSize;
        this.masterSensitivity = masterSensitivity;
        this.masterSensitivityBar = masterSensitivityBar;
        this.masterSensitivityText = masterSensitivityText;
        this.motionDivision = motionDivision;
        this.motionRegionTitle = motionRegionTitle;
        this.objectSizeSegment = objectSizeSegment;
        this.regionsList = regionsList;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root typed as MotionLayout, which is narrower than the View that ViewBinding
     * declares, so callers can use MotionLayout methods without a cast.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return this.root;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment. With no container, the
     * inflater does not turn the root's layout_width and layout_height into layout params.
     */
    @NonNull
    public static CameraMotionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes the parent to the inflater with attachToRoot false, so the root gets layout params
     * generated from that parent while the call still returns the inflated root rather than the
     * parent. When attachToParent is true, viewGroup must be non-null, because addView is called
     * on it directly.
     */
    @NonNull
    public static CameraMotionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_camera_motion, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs on the root whether or not it was attached, since the children are looked up
        // inside the root itself.
        return bind(root);
    }

    /**
     * Looks up the fifteen children in a fixed order, with each lookup nested inside the previous
     * non-null check, so the first absent id stops the chain and is the only one reported. For
     * example, if regions_list and toolbar are both absent, the chain stops at regionsList and the
     * message ends with "regionsList". A view whose class does not match its declared local type
     * fails with ClassCastException at the assignment, not with the exception below.
     */
    @NonNull
    public static CameraMotionBinding bind(@NonNull View view) {
        // Set on exactly one failure branch. On success the method returns before this is read.
        String missingId;
        TextView addRegionButton = view.findViewById(R.id.add_region_button);
        if (addRegionButton != null) {
            ConstraintLayout canvasHolder = view.findViewById(R.id.canvas_holder);
            if (canvasHolder != null) {
                TextView defaultMotionButton = view.findViewById(R.id.default_motion_button);
                if (defaultMotionButton != null) {
                    AnimatedImageView ivMotionLoading = view.findViewById(R.id.iv_motion_loading);
                    if (ivMotionLoading != null) {
                        ImageView ivSnapshot = view.findViewById(R.id.iv_snapshot);
                        if (ivSnapshot != null) {
                            ConstraintLayout masterMotionTitle =
                                    view.findViewById(R.id.master_motion_title);
                            if (masterMotionTitle != null) {
                                LinearLayout masterObjectSize = view.findViewById(R.id.master_object_size);
                                if (masterObjectSize != null) {
                                    LinearLayout masterSensitivity = view.findViewById(R.id.master_sensitivity);
                                    if (masterSensitivity != null) {
                                        SeekBar masterSensitivityBar = view.findViewById(R.id.master_sensitivity_bar);
                                        if (masterSensitivityBar != null) {
                                            TextView masterSensitivityText =
                                                    view.findViewById(R.id.master_sensitivity_text);
                                            if (masterSensitivityText != null) {
                                                View motionDivision = view.findViewById(R.id.motion_division);
                                                if (motionDivision != null) {
                                                    ConstraintLayout motionRegionTitle =
                                                            view.findViewById(R.id.motion_region_title);
                                                    if (motionRegionTitle != null) {
                                                        SegmentedButtonGroup objectSizeSegment = view.findViewById(R.id.object_size_segment);
                                                        if (objectSizeSegment != null) {
                                                            RecyclerView regionsList = view.findViewById(R.id.regions_list);
                                                            if (regionsList != null) {
                                                                EenToolbar toolbar = view.findViewById(R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    // The cast requires the view passed in to be a
                                                                    // MotionLayout itself. It runs only after all
                                                                    // fifteen lookups succeed, so a wrong root class
                                                                    // shows up here as ClassCastException.
                                                                    return new CameraMotionBinding((MotionLayout) view, addRegionButton, canvasHolder, defaultMotionButton, ivMotionLoading, ivSnapshot, masterMotionTitle, masterObjectSize, masterSensitivity, masterSensitivityBar, masterSensitivityText, motionDivision, motionRegionTitle, objectSizeSegment, regionsList, toolbar);
                                                                }
                                                                // Reached when toolbar is null. The success branch
                                                                // above returns, so this line acts as the else
                                                                // branch.
                                                                missingId = "toolbar";
                                                            }
                                                            else {
                                                                missingId = "regionsList";
                                                            }
                                                        } else {
                                                            missingId = "objectSizeSegment";
                                                        }
                                                    } else {
                                                        missingId = "motionRegionTitle";
                                                    }
                                                } else {
                                                    missingId = "motionDivision";
                                                }
                                            } else {
                                                missingId = "masterSensitivityText";
                                            }
                                        } else {
                                            missingId = "masterSensitivityBar";
                                        }
                                    } else {
                                        missingId = "masterSensitivity";
                                    }
                                } else {
                                    missingId = "masterObjectSize";
                                }
                            } else {
                                missingId = "masterMotionTitle";
                            }
                        } else {
                            missingId = "ivSnapshot";
                        }
                    } else {
                        missingId = "ivMotionLoading";
                    }
                } else {
                    missingId = "defaultMotionButton";
                }
            } else {
                missingId = "canvasHolder";
            }
        } else {
            missingId = "addRegionButton";
        }
        // The message carries the camelCase field name rather than the snake_case resource id, so
        // a missing add_region_button is reported as addRegionButton.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
