/*
 * Adds to LifecycleDelegate a request for the map projection whose result is delivered later to a
 * ProjectionResultCallback.
 */
package app.maps.internal;

import app.platform.mobile.services.maps.ProjectionResultCallback;
import app.platform.mobile.services.wrapper.LifecycleDelegate;
import androidx.annotation.NonNull;

public interface ProjectionCallback extends LifecycleDelegate
{
    void getProjectionAsync (@NonNull ProjectionResultCallback projectionResultCallback);
}
