package app.camera.settings.io;

import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem;

import org.jetbrains.annotations.NotNull;

/**
 * Unlike ValueCallback, a selection arrives here as a key plus an int rather than as the value
 * string.
 */
public interface ItemCallback {
    /**
     * Triggers when a camera setting is clicked
     *
     * @param item [CameraSettingsItem] with the clicked item data
     */
    void onItemClicked(@NotNull CameraSettingsItem item);

    /**
     * Triggers when a new value is selected on any of the options
     *
     * @param key String with the field to change
     * @param selected The newly selected value
     */
    void onItemValueSelected(@NotNull String key, int selected);
}
