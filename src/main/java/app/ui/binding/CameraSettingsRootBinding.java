/*
 * Wraps a camera-settings screen whose root is a MotionLayout, keeping direct references to its
 * button, card, edit field, loading icon, option-name text and dim view. The
 * two-argument-plus-flag inflate inflates the layout unattached, optionally adds it to the parent,
 * then passes the root to bind. bind looks up each child by ID in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first ID it could not find. Every field
 * is final and set once by the constructor, so a binding always points at one inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.LoadingButtonView;
import com.lornelix.core.component.RoundedEditField;
import com.lornelix.mobotix.android.R;

/**
 * A view binding for the activity_camera_settings_root.xml layout file.
 */
public final class CameraSettingsRootBinding implements ViewBinding {
    /**
     * containerRoot is found with findViewById, which also matches the view it is called on, so
     * this root and containerRoot may be the same MotionLayout.
     */
    @NonNull
    public final MotionLayout rootView;
    @NonNull
    public final LoadingButtonView updateButton;
    @NonNull
    public final ConstraintLayout settingTextValueCard;
    @NonNull
    public final MotionLayout containerRoot;
    @NonNull
    public final RoundedEditField editField;
    @NonNull
    public final AnimatedImageView loadingIcon;
    @NonNull
    public final TextView optionsName;
    @NonNull
    public final View dim;

    public CameraSettingsRootBinding(@NonNull MotionLayout rootView,
            @NonNull LoadingButtonView updateButton,
            @NonNull ConstraintLayout settingTextValueCard,
            @NonNull MotionLayout containerRoot, @NonNull RoundedEditField editField,
            @NonNull AnimatedImageView loadingIcon, @NonNull TextView optionsName, @NonNull View dim) {
        this.rootView = rootView;
        this.updateButton = updateButton;
        this.settingTextValueCard = settingTextValueCard;
        this.containerRoot = containerRoot;
        this.editField = editField;
        this.loadingIcon = loadingIcon;
        this.optionsName = optionsName;
        this.dim = dim;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>
     */
    @NonNull
    public static CameraSettingsRootBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflater has no parent to build layout parameters from, so the
        // root's own layout attributes are not applied until a container adds it.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>.
     *
     * @param parent the parent used for the layout parameters; the inflated binding is added to it only when <code>attachToParent</code> is <code>true</code>.
     * @param attachToParent when <code>true</code>, the <code>parent</code> is non-null and the binding is automatically attached to the parent.
     *                       When <code>parent</code> is null, this parameter should be set to <code>false</code>
     */
    @NonNull
    public static CameraSettingsRootBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here so the inflater returns the inflated root rather than the
        // parent, which bind needs as its argument.
        View root = layoutInflater.inflate(R.layout.activity_camera_settings_root, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view according to the IDs found inside.
     */
    @NonNull
    public static CameraSettingsRootBinding bind(@NonNull View rootView) {
        // missingId receives the camel-case name used in the exception message; it is assigned in
        // exactly one failing branch, since the success path returns first.
        String missingId;
        int id;
        // Lookups stop at the first absent view, so if both the edit field and the dim view are
        // missing, only "editSettingValue" is reported.
        id = R.id.btn_update_setting_value;
        LoadingButtonView updateButton = rootView.findViewById(id);
        if (updateButton == null) {
            missingId = "btnUpdateSettingValue";
        } else {
            id = R.id.card_update_setting_text_value;
            ConstraintLayout settingTextValueCard = rootView.findViewById(id);
            if (settingTextValueCard == null) {
                missingId = "cardUpdateSettingTextValue";
            } else {
                id = R.id.container_root_camera_settings;
                MotionLayout containerRoot = rootView.findViewById(id);
                if (containerRoot == null) {
                    missingId = "containerRootCameraSettings";
                } else {
                    id = R.id.edit_setting_value;
                    RoundedEditField editField = rootView.findViewById(id);
                    if (editField == null) {
                        missingId = "editSettingValue";
                    } else {
                        id = R.id.iv_settings_loading;
                        AnimatedImageView loadingIcon = rootView.findViewById(id);
                        if (loadingIcon == null) {
                            missingId = "ivSettingsLoading";
                        } else {
                            id = R.id.text_setting_options_name;
                            TextView optionsName = rootView.findViewById(id);
                            if (optionsName == null) {
                                missingId = "textSettingOptionsName";
                            } else {
                                id = R.id.view_setting_dim;
                                View dim = rootView.findViewById(id);
                                if (dim == null) {
                                    missingId = "viewSettingDim";
                                } else {
                                    // This cast throws ClassCastException if the supplied root is
                                    // not a MotionLayout, even when all seven children were found.
                                    return new CameraSettingsRootBinding((MotionLayout) rootView,
                                            updateButton, settingTextValueCard, containerRoot,
                                            editField, loadingIcon, optionsName, dim);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
