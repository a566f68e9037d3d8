package app.maps.internal;

import android.os.IInterface;

/**
 * The map itself, across the binder; the contracts here only hand it on.
 */
public interface MapDelegate extends IInterface
{
}
