// Stand-in for Google Play services' IObjectWrapper (part of the Google Maps stand-in: the Play
// services app cannot run here). Wraps a binder handed across the maps client's proxies.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public interface IObjectWrapper extends app.platform.mobile.services.wrapper.ObjectWrapper {
    abstract class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
