package app.util;

import android.app.Activity;
import android.view.WindowManager;

import com.lornelix.core.data_manager.SessionManager;

public final class WindowSecurity {
    public static final WindowSecurity INSTANCE = new WindowSecurity();

    /**
     * Clears or sets the keep-screen-on flag depending on the session manager state
     */
    public final void applySecureFlag(Activity activity) {
        // Demo users get the flag cleared; every other session keeps the screen on while this
        // activity's window is shown.
        if (SessionManager.Companion.isDemoUser()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
