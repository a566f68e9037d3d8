package app;

import android.app.Application;

import app.navigation2.Navigator;
import app.network.ConnectivityMonitor;

/**
 * The app's Application: gives Navigator the application context it starts screens from when
 * no activity is at hand (after login, on logout, on a 401), and watches the network type for the
 * analytics events.
 */
public final class HarborviewApplication extends Application {
    private ConnectivityMonitor connectivityMonitor;

    @Override
    public void onCreate() {
        super.onCreate();
        Navigator.INSTANCE.setApplicationContext(this);
        connectivityMonitor = new ConnectivityMonitor(this);
    }
}
