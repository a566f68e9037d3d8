package app.camera.settings.io;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for newly selected setting values
 */
public interface ValueCallback {
    /**
     * Triggers when a new value is selected
     *
     * @param selectedValue String with the selected value
     */
    void onValueChanged(@NotNull String selectedValue);
}
