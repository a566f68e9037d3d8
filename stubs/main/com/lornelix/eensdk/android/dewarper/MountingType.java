// Stand-in for the maker's SDK enum com.lornelix.eensdk.android.dewarper.MountingType (not served here):
// only what the app uses, which so far is the type itself (CompositeBriderio's field).
package com.lornelix.eensdk.android.dewarper;

/** How a fisheye camera is mounted. */
public enum MountingType {
}
