// Stand-in for the maker's SDK enum com.lornelix.eensdk.android.dewarper.MountingType (not served here):
// only what the app uses: the type (CompositeBriderio's field) and CEILING, render/Device2's
// fallback when a device's "mount" is missing or unknown.
package com.lornelix.eensdk.android.dewarper;

/** How a fisheye camera is mounted. */
public enum MountingType {
    CEILING
}
