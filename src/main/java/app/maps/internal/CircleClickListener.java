/*
 * Binder-side interface whose single call hands over the delegate of the circle that was clicked.
 */
package app.maps.internal;

import android.os.IInterface;

import app.platform.mobile.services.core.ipc.CircleDelegate;

/**
 * Receives circle clicks from CircleClickListenerStub.
 */
public interface CircleClickListener extends IInterface
{
    void onCircleClick (CircleDelegate circleDelegate);
}
