/*
 * Declares the two ways a map snapshot can arrive: as a Bitmap directly or wrapped in an
 * ObjectWrapper.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;

import app.platform.mobile.services.wrapper.ObjectWrapper;

public interface SnapshotReadyCallback extends IInterface
{
    void onSnapshotBitmapReady (Bitmap bitmap);

    void onSnapshotObjectReady (ObjectWrapper iObjectWrapper);
}
