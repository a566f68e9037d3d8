// Stand-in for Google Play services' binder plumbing of the maps client (part of the Google Maps
// stand-in: the Play services app cannot run here), under the names the maps client's IPC contracts
// (app/maps/internal) use.
package app.platform.mobile.services.wrapper;

import android.os.IBinder;
import android.os.IInterface;

/** An object (a view, a screen point) handed across the binder. */
public interface ObjectWrapper extends IInterface {
    abstract class Stub {
        public static ObjectWrapper asInterface(IBinder binder) {
            return com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(binder);
        }
    }
}
