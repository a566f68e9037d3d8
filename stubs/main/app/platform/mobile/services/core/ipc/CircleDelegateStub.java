// Stand-in for Google Play services' binder plumbing of the maps client (part of the Google Maps
// stand-in: the Play services app cannot run here), under the names the maps client's IPC contracts
// (app/maps/internal) use.
package app.platform.mobile.services.core.ipc;

import android.os.IBinder;

public final class CircleDelegateStub {
    private CircleDelegateStub() {
    }

    /** The circle behind a binder: the local object when it lives in this process. */
    public static CircleDelegate asInterface(IBinder binder) {
        if (binder == null) return null;
        if (binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate") instanceof CircleDelegate) {
            return (CircleDelegate) binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
        }
        return () -> binder;
    }
}
