// Stand-in for Google Play services' binder plumbing of the maps client (part of the Google Maps
// stand-in: the Play services app cannot run here), under the names the maps client's IPC contracts
// (app/maps/internal) use.
package app.platform.mobile.services.core.ipc;

import android.os.IBinder;

public final class MarkerDelegateStub {
    private MarkerDelegateStub() {
    }

    /** The marker behind a binder: the local object when it lives in this process. */
    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) return null;
        if (binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate") instanceof MarkerDelegate) {
            return (MarkerDelegate) binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        }
        return () -> binder;
    }
}
