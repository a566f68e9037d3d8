// Stand-in for Google Play services' binder plumbing of the maps client (part of the Google Maps
// stand-in: the Play services app cannot run here), under the names the maps client's IPC contracts
// (app/maps/internal) use.
package app.platform.mobile.services.wrapper;

/** A view whose owner hands its lifecycle on. */
public interface LifecycleDelegate {
}
