// Stand-in for Google Play services' binder plumbing of the maps client (part of the Google Maps
// stand-in: the Play services app cannot run here), under the names the maps client's IPC contracts
// (app/maps/internal) use.
package app.platform.mobile.services.core.ipc;

import android.os.IInterface;

/** A marker on the map, across the binder. */
public interface MarkerDelegate extends IInterface {
}
