package app.util;

import android.app.Activity;
import android.view.WindowManager;

import com.lornelix.core.data_manager.SessionManager;

public final class WindowSecurity {
    public static final WindowSecurity INSTANCE = new WindowSecurity();

    /**
     * Clears or sets the secure flag depending on the session manager state
     */
    public final void applySecureFlag(Activity activity) {
        // Demo users get the flag cleared; every other session marks this activity's window
        // as secure while it is shown.
        if (SessionManager.Companion.isDemoUser()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
