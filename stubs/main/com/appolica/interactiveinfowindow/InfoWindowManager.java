// Stand-in for com.appolica:interactive-info-window-android (not served here): an info window
// is a fragment shown over the map, above its marker; the Google Maps stand-in keeps the map.
package com.appolica.interactiveinfowindow;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

/**
 * Shows one info window at a time in a container over the map.
 */
public class InfoWindowManager {
    private final FragmentManager fragmentManager;
    private ViewGroup container;
    private InfoWindow currentWindow;
    private WindowShowListener windowShowListener;
    private boolean hideOnFling;

    public InfoWindowManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The view the windows go in; set by MapInfoWindowFragment once its view exists. */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setHideOnFling(boolean hideOnFling) {
        this.hideOnFling = hideOnFling;
    }

    public boolean isHideOnFling() {
        return hideOnFling;
    }

    public void setWindowShowListener(WindowShowListener listener) {
        this.windowShowListener = listener;
    }

    public InfoWindow getCurrentWindow() {
        return currentWindow;
    }

    /** Hides the window when it is the one showing, else shows it (replacing any other). */
    public void toggle(InfoWindow infoWindow, boolean animated) {
        if (currentWindow == infoWindow) {
            hide(infoWindow, animated);
        } else {
            show(infoWindow, animated);
        }
    }

    public void show(InfoWindow infoWindow, boolean animated) {
        if (currentWindow != null) hide(currentWindow, animated);
        if (container == null) return;
        if (windowShowListener != null) windowShowListener.onWindowShowStarted(infoWindow);
        currentWindow = infoWindow;
        container.setVisibility(View.VISIBLE);
        fragmentManager.beginTransaction().replace(container.getId(), infoWindow.getWindowFragment()).commitNow();
        if (windowShowListener != null) windowShowListener.onWindowShown(infoWindow);
    }

    public void hide(InfoWindow infoWindow, boolean animated) {
        if (currentWindow != infoWindow) return;
        if (windowShowListener != null) windowShowListener.onWindowHideStarted(infoWindow);
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().remove(infoWindow.getWindowFragment()).commitNow();
        }
        if (container != null) container.setVisibility(View.GONE);
        currentWindow = null;
        if (windowShowListener != null) windowShowListener.onWindowHidden(infoWindow);
    }

    public interface WindowShowListener {
        void onWindowShowStarted(InfoWindow infoWindow);

        void onWindowShown(InfoWindow infoWindow);

        void onWindowHideStarted(InfoWindow infoWindow);

        void onWindowHidden(InfoWindow infoWindow);
    }
}
