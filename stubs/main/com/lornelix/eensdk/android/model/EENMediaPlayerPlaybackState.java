// Stand-in for the EEN video SDK's EENMediaPlayerPlaybackState (the maker's SDK is not served here):
// what the SDK player is doing with its media.
package com.lornelix.eensdk.android.model;

public enum EENMediaPlayerPlaybackState {
    Paused, Playing, Stopped, Buffering
}
