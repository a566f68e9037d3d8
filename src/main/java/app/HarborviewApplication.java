package app;

import android.app.Application;

import app.navigation2.Navigator;
import app.network.ConnectivityMonitor;

import app.inputdialog.log.BridgeConfiguratorEvent;

import com.lornelix.core.component.bridge_configurator.BridgeManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's Application: gives Navigator the application context it starts screens from when
 * no activity is at hand (after login, on logout, on a 401), watches the network type for the
 * analytics events, and looks for a bridge on the phone's network for the whole life of the app
 * (BridgeManager opens its configurator when the session allows it).
 */
public final class HarborviewApplication extends Application {
    private ConnectivityMonitor connectivityMonitor;
    private final BridgeManager bridgeManager = new BridgeManager(null, null);

    @Override
    public void onCreate() {
        super.onCreate();
        Navigator.INSTANCE.setApplicationContext(this);
        connectivityMonitor = new ConnectivityMonitor(this);
        EventBus.getDefault().register(this);
        bridgeManager.register();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBridgeConfiguratorEvent(BridgeConfiguratorEvent event) {
        bridgeManager.onBridgeConfiguratorEvent(this, event);
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }
}
